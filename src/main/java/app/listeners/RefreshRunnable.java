/*
 * One tick of the repeating refresh: it updates the UI and the info, then posts the activity's
 * uiUpdateRunnable to the UI handler again to run 10000 ms later.
 */
package app.listeners;

import com.developer.foxi.activities.UIActivity;

public class RefreshRunnable implements Runnable {

    public final UIActivity activity;

    public RefreshRunnable(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateUi();
        activity.refreshInfo();
        UIActivity.getUiHandler(activity).postDelayed(activity.uiUpdateRunnable, 10000); // every 10 seconds
    }
}
