/*
 * Observer for a session start. On completion it hides the connect progress, starts the UI update
 * task and then notifies connectionObserver. On the r overload it hides the progress, redraws the
 * UI and passes the r to handleError.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.e_2;
import c.b.n.d.r;

import com.developer.foxi.activities.MainActivity;

public class MainCompletionObserver implements e_2 {

    public final MainActivity activity;

    public MainCompletionObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        activity.hideConnectProgress();
        activity.startUiUpdateTask();
        activity.connectionObserver.onConnected();
    }

    @Override
    public void a(@NonNull r throwable) {
        activity.hideConnectProgress();
        activity.updateUi();
        activity.handleError(throwable);
    }
}
