/*
 * Receives the current VPN connection state and, only when it is CONNECTED, stops the VPN and
 * passes a ReconnectCallback that reloads the servers afterwards; other states and errors do
 * nothing.
 */
package app.listeners;

import androidx.annotation.NonNull;

import vpn.sdk.api.VpnSdk;
import vpn.sdk.core.callbacks.ResultCallback;
import vpn.sdk.core.errors.ErrorInfo;
import vpn.sdk.core.state.ConnectionState;

import com.developer.foxi.activities.MainActivity;

public class VpnStateListener implements ResultCallback<ConnectionState> {

    public final MainActivity activity;

    public VpnStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull ConnectionState state) {
        if (state == ConnectionState.CONNECTED) {
            activity.log("Reconnecting to VPN with " + MainActivity.getSelectedCountry(activity));

            VpnSdk.getInstance().getVpn().stop("m_ui", new ReconnectCallback(this));
        }
    }

    @Override
    public void onError(@NonNull ErrorInfo errorInfo) {

    }
}
