/*
 * Dialog button handler that exits the app: it moves the task to the background, kills the current
 * process, and then asks the activity to finish.
 */
package app.listeners;

import android.content.DialogInterface;

import com.developer.foxi.activities.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        activity.finish();
    }
}
