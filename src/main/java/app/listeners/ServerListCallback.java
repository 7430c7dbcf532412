/*
 * Handles the Boolean that decides whether the server list may open. true starts ServerActivity
 * for a result with request code MainActivity.SERVER_REQUEST, false shows the login message, and
 * the r overload goes to handleError.
 */
package app.listeners;

import android.content.Intent;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.developer.foxi.activities.MainActivity;
import com.developer.foxi.activities.ServerActivity;

public class ServerListCallback implements c_2<Boolean> {

    public final MainActivity activity;

    public ServerListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean value) {
        if (value) {
            // The result returns to onActivityResult with the same request code.
            activity.startActivityForResult(
                    new Intent(activity, ServerActivity.class), MainActivity.SERVER_REQUEST
            );
        } else {
            // A false value shows a login prompt.
            activity.showMessage("Login please");
        }
    }

    @Override
    public void a(@NonNull r throwable) {
        activity.handleError(throwable);
    }
}
