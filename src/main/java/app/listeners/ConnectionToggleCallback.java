/*
 * Runs the opposite action to the Boolean it receives: true calls disconnectFromVpn and false
 * calls connectToVpn.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.developer.foxi.activities.UIActivity;

public class ConnectionToggleCallback implements c_2<Boolean> {

    public final UIActivity activity;

    public ConnectionToggleCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean value) {
        if (value) {
            activity.disconnectFromVpn();
        } else {
            activity.connectToVpn();
        }
    }

    @Override
    public void a(@NonNull r throwable) {

    }
}
