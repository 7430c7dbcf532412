/*
 * Dialog button handler that cancels the dialog first and then runs the splash activity's
 * back-press handling.
 */
package app.listeners;

import android.content.DialogInterface;

import com.developer.foxi.activities.SplashActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public ExitDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.onBackPressed();
    }
}
