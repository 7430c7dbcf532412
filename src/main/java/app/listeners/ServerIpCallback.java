package app.listeners;

import android.util.Log;

import app.api.ServerIpResponse;

import com.developer.foxi.R;
import com.developer.foxi.activities.UIActivity;

/**
 * Fills the server IP label from the response body, or from the default text.
 */
public class ServerIpCallback implements h.d_2<ServerIpResponse> {

    public final UIActivity activity;

    public ServerIpCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.b_2<ServerIpResponse> call, h.K<ServerIpResponse> response) {
        if (response != null && response.a() != null) {
            Log.e(UIActivity.TAG, "onResponse: " + response.a().getIp());
            activity.server_ip.setText(response.a().getIp());
        } else {
            activity.server_ip.setText(R.string.default_server_ip_text);
        }
    }

    @Override
    public void a(h.b_2<ServerIpResponse> call, Throwable t) {
        // A failed request shows the default server IP text.
        activity.server_ip.setText(R.string.default_server_ip_text);
    }
}
