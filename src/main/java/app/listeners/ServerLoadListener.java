/*
 * Callback for the server list request: both outcomes hide the loading indicator, and only a
 * successful response replaces the adapter's contents with the returned servers; on error the list
 * stays as it was.
 */
package app.listeners;

import androidx.annotation.NonNull;

import vpn.sdk.core.callbacks.ResultCallback;
import vpn.sdk.core.errors.ErrorInfo;
import vpn.sdk.network.api.response.ServerResponse;

import com.developer.foxi.activities.ServerActivity;

public class ServerLoadListener implements ResultCallback<ServerResponse> {

    public final ServerActivity activity;

    public ServerLoadListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull ServerResponse serverResponse) {
        ServerActivity.hideLoading(activity);
        ServerActivity.getAdapter(activity).update(serverResponse.getServers());
    }

    @Override
    public void onError(@NonNull ErrorInfo errorInfo) {
        ServerActivity.hideLoading(activity);
    }
}
