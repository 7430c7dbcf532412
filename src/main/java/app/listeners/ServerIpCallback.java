/*
 * Retrofit callback that shows the IP from a ServerIpResponse in the activity's server_ip view. It
 * falls back to the default_server_ip_text string when the response or its body is missing, or
 * when the call fails.
 */
package app.listeners;

import android.util.Log;

import app.api.ServerIpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.developer.foxi.R;
import com.developer.foxi.activities.UIActivity;

public class ServerIpCallback implements Callback<ServerIpResponse> {

    public final UIActivity activity;

    public ServerIpCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerIpResponse> call, Response<ServerIpResponse> response) {
        // Retrofit gives a null body for a response with an error status, so that case also shows
        // the default text.
        if (response != null && response.body() != null) {
            Log.e(UIActivity.TAG, "onResponse: " + response.body().getIp());
            activity.server_ip.setText(response.body().getIp());
        } else {
            activity.server_ip.setText(R.string.default_server_ip_text);
        }
    }

    @Override
    public void onFailure(Call<ServerIpResponse> call, Throwable t) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }
}
