/*
 * Wraps the received country code in a CountryFlagRunnable and runs it through runOnUiThread,
 * because that runnable changes the activity's views.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.developer.foxi.activities.UIActivity;

public class CountryCodeCallback implements c_2<String> {

    public final UIActivity activity;

    public CountryCodeCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull String countryCode) {
        activity.runOnUiThread(new CountryFlagRunnable(this, countryCode));
    }

    @Override
    public void a(@NonNull r throwable) {
    }
}
