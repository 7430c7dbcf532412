/*
 * Resumes the activity's UI updates only when it receives true; a false value leaves the UI as it
 * is.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.developer.foxi.activities.UIActivity;

public class ConnectionBooleanCallback implements c_2<Boolean> {

    public final UIActivity activity;

    public ConnectionBooleanCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean value) {
        if (value) {
            activity.resumeUiUpdates();
        }
    }

    @Override
    public void a(@NonNull r throwable) {

    }
}
