// Stand-in for the VPN SDK's second form (not served): it works on c.b.j.Nd's in-memory session.
package vpn.sdk.api;

import app.dialogs.Country;

import c.b.j.Nd;

import java.util.Arrays;

import vpn.sdk.core.callbacks.CompletionCallback;
import vpn.sdk.core.callbacks.ResultCallback;
import vpn.sdk.core.state.ConnectionState;
import vpn.sdk.network.api.response.ServerResponse;

public class VpnSdk {
    private static final VpnSdk instance = new VpnSdk();

    public static VpnSdk getInstance() {
        return instance;
    }

    /** The VPN's calls stand on this class too. */
    public VpnSdk getVpn() {
        return this;
    }

    public void getServers(ResultCallback<ServerResponse> callback) {
        Nd.post(() -> callback.onResult(new ServerResponse(Arrays.asList(Nd.servers(Country[].class)))));
    }

    public void getState(ResultCallback<ConnectionState> callback) {
        Nd.post(() -> callback.onResult(ConnectionState.valueOf(Nd.state.name())));
    }

    public void stop(String reason, CompletionCallback callback) {
        Nd.post(() -> {
            Nd.stopSession();
            callback.complete();
        });
    }
}
