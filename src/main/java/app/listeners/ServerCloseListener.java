/*
 * Click handler that closes the server list by finishing ServerActivity without setting a result,
 * so the caller receives the default canceled result.
 */
package app.listeners;

import android.view.View;

import com.developer.foxi.activities.ServerActivity;

public class ServerCloseListener implements View.OnClickListener {

    public final ServerActivity activity;

    public ServerCloseListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
