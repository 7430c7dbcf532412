/*
 * Tests the splash screen. With a network, its timer opens MainActivity and the splash finishes;
 * without one, it shows an alert whose button closes the splash.
 */
package com.developer.foxi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SplashTest extends AppTestBase {

    @Test
    public void splashOpensMainActivityAfterItsTimer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The timer is waited out with idleUntil, checking in short real-time rounds until the
        // splash is finishing.
        idleUntil(splash::isFinishing);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheAlertsButtonClosesTheSplash() {
        Context context = RuntimeEnvironment.getApplication();
        // The active network is removed before the splash is built, so the splash's network check
        // at startup sees no connection and shows the alert.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet connection", shadowOf(alert).getMessage().toString());
        click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(splash.isFinishing());
    }
}
