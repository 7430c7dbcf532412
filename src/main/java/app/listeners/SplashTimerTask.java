package app.listeners;

import android.content.Intent;

import com.developer.foxi.activities.MainActivity;
import com.developer.foxi.activities.SplashActivity;

import java.util.TimerTask;

/**
 * Timer job that leaves the splash screen for MainActivity. run() executes on the Timer's own
 * thread, not on the UI thread.
 */
public class SplashTimerTask extends TimerTask{

    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Start the next activity
        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(mainIntent);
        // Close the activity so the user won't able to go back this
        // activity pressing Back button
        activity.finish();
    }
}
