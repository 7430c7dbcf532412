/*
 * Completion handler for stopping the VPN during a reconnect; on success or on error it reloads
 * the server list in MainActivity.
 */
package app.listeners;

import androidx.annotation.NonNull;

import vpn.sdk.core.callbacks.CompletionCallback;
import vpn.sdk.core.errors.ErrorInfo;

import com.developer.foxi.activities.MainActivity;

public class ReconnectCallback implements CompletionCallback {

    public final VpnStateListener parent;

    public ReconnectCallback(VpnStateListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(@NonNull ErrorInfo errorInfo) {
        // On error the selected country is cleared to an empty string, and that cleared value is
        // saved under selected_country before the reload.
        MainActivity.setSelectedCountry(parent.activity, "");
        parent.activity.prefs.putString("selected_country", MainActivity.getSelectedCountry(parent.activity));
        parent.activity.reloadServers();
    }

    @Override
    public void complete() {
        parent.activity.reloadServers();
    }
}
