/*
 * Checks the active network once, in onCreate. When it is connected, a Timer runs SplashTimerTask
 * after the delay; otherwise only the exit dialog is shown.
 */
package com.developer.foxi.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.listeners.ExitDialogClickListener;
import app.listeners.SplashTimerTask;

import com.developer.foxi.R;

import java.util.Timer;

/**
 * The launcher: shows the splash, then opens MainActivity. Without a network it only offers to exit.
 */
public class SplashActivity extends Activity {

    /**
     * The delay, in milliseconds, before the timer task runs: two seconds.
     */
    public static final long SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // getActiveNetworkInfo answers null when there is no active network, so the null check
        // must come before isConnected.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            // Timer runs its task on its own background thread, so any view work in the task has
            // to be posted back to the main thread.
            new Timer().schedule(new SplashTimerTask(this), SPLASH_DELAY_MS);
        } else {
            // setCancelable(false) stops Back and outside taps from closing the dialog, so Exit is
            // the only way out of it.
            new AlertDialog.Builder(this)
                    .setMessage("No internet connection")
                    .setCancelable(false)
                    .setPositiveButton("Exit", new ExitDialogClickListener(this))
                    .show();
        }
    }
}
