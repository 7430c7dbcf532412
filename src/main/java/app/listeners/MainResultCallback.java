/*
 * Refreshes the activity's UI on either outcome. Only the r overload also calls handleError, and
 * it does so after the refresh.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.j;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.developer.foxi.activities.MainActivity;

public class MainResultCallback implements c_2<j> {

    public final MainActivity activity;

    public MainResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull j result) {
        activity.updateUi();
    }

    @Override
    public void a(@NonNull r throwable) {
        activity.updateUi();
        activity.handleError(throwable);
    }
}
