/*
 * Redraws the main screen for each db value it receives: the background drawable, which of the
 * status and IP layouts is visible, the connect image animation and the progress indicator.
 * connectedAnimationShown makes the connected frames play once per connection, and the idle frames
 * play only after a connection. The three CONNECTING values share one branch, and values the
 * switch does not list change nothing.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.developer.foxi.R;
import com.developer.foxi.activities.UIActivity;

public class VpnStateCallback implements c_2<db> {

    public final UIActivity activity;

    public VpnStateCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull db state) {
        switch (state) {
            case PAUSED:
                Log.e(UIActivity.TAG, "success: PAUSED");
                UIActivity.onVpnNotConnected(activity);
                break;
            case IDLE:
                Log.e(UIActivity.TAG, "success: IDLE");
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_splash);
                activity.connectionStatusLayout.setVisibility(View.INVISIBLE);
                activity.ipLayout.setVisibility(View.VISIBLE);
                UIActivity.onVpnIdle(activity);

                // The idle frames play only if an earlier CONNECTED set the flag. Clearing the
                // flag lets the next CONNECTED play its frames again.
                if (activity.connectedAnimationShown) {
                    activity.connectedAnimationShown = false;
                    UIActivity.startImageAnimation(activity, activity.img_connect, activity.idleFrames, 0, false);
                }
                UIActivity.onVpnNotConnected(activity);
                // Only IDLE resets the speed labels to "0"; PAUSED and the CONNECTING values keep
                // the last text.
                activity.uploading_speed_textview.setText("0");
                activity.downloading_speed_textview.setText("0");

                activity.hideConnectProgress();

                break;
            case CONNECTING_VPN:
            case CONNECTING_PERMISSIONS:
            case CONNECTING_CREDENTIALS:
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_connecting);
                // Each CONNECTING value restarts the connecting frames at index 0 with repeat
                // false, so three such values in a row start the animation three times.
                UIActivity.startImageAnimation(activity, activity.img_connect, activity.connectingFrames, 0, false);
                activity.connectionStatusLayout.setVisibility(View.VISIBLE);
                activity.ipLayout.setVisibility(View.INVISIBLE);

                UIActivity.onVpnNotConnected(activity);

                activity.showConnectProgress();
                break;
            case CONNECTED:
                Log.e(UIActivity.TAG, "success: CONNECTED");
                // The flag keeps repeated CONNECTED values from restarting the connected animation
                // while it is already shown.
                if (!activity.connectedAnimationShown) {
                    activity.connectedAnimationShown = true;
                    UIActivity.startImageAnimation(activity, activity.img_connect, activity.connectedFrames, 0, false);
                }
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_connected);
                activity.connectionStatusLayout.setVisibility(View.INVISIBLE);
                activity.ipLayout.setVisibility(View.VISIBLE);
                activity.hideConnectProgress();
                break;
        }
    }

    @Override
    public void a(@NonNull r throwable) {

    }
}
