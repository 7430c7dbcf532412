/*
 * Base class for the activity tests. Before each test it resets the static login, session and
 * purchase state, so every test starts logged out with no purchases. It also provides helpers that
 * run the main looper's queued work, wait in real time for answers from other threads, start
 * MainActivity, click, and log in through the dialog.
 */
package com.developer.foxi.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import c.b.j.Nd;

import com.android.vending.billing.InAppBillingService;
import com.developer.foxi.R;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The stand-ins keep static state across tests in one sandbox: each test starts logged out and unpaid. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The reset runs before every test because these static fields outlive each test within the
     * shared sandbox.
     */
    @Before
    public void resetStandIns() {
        Nd.loggedIn = false;
        Nd.stopSession();
        InAppBillingService.ownedPurchases.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until an answer from another thread has arrived (in real time: Robolectric fakes Thread.sleep). */
    static void idleUntil(BooleanSupplier done) {
        // At most 500 rounds of 10 ms, so about five seconds of real time. Each round also runs
        // whatever the other thread has posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            idle();
        }
        // The condition is checked once more after the loop, so an answer that arrives in the last
        // round still passes.
        if (!done.getAsBoolean()) throw new AssertionError("no answer arrived");
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Logs in through the login dialog that MainActivity opens. */
    static void logIn() {
        // This assumes the most recent dialog is the one startMain opened; it clicks that dialog's
        // login button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_btn));
    }

    static void click(View view) {
        // Idling after the click runs any work the click posted before the caller asserts.
        view.performClick();
        idle();
    }
}
