/*
 * Hands an h_2 result to updateRemainingTraffic. On the r overload it first refreshes the UI and
 * then passes the r to handleError.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.h_2;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.developer.foxi.activities.MainActivity;

public class MainConnectResultCallback implements c_2<h_2> {

    public final MainActivity activity;

    public MainConnectResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull h_2 result) {
        activity.updateRemainingTraffic(result);
    }

    @Override
    public void a(@NonNull r throwable) {
        activity.updateUi();
        activity.handleError(throwable);
    }
}
