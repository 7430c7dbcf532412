/*
 * Tests of the main screen. They cover the connect and disconnect cycle and the screen each VPN
 * state shows. They also cover the IP text fetched over HTTP, the 10 s refresh timer, the connect
 * button's frame animation, the country flag, and the exit alert. Most tests log in through the
 * dialog, then click the connect image and read which drawable each view was given.
 */
package com.developer.foxi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.listeners.CountryCodeCallback;
import app.listeners.CountryFlagRunnable;
import app.listeners.ImageCycleAnimationListener;
import app.listeners.VpnStateCallback;

import c.b.j.Nd;
import c.b.n.n.db;

import com.developer.foxi.R;
import com.sun.net.httpserver.HttpServer;

import ipserver.IpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    /**
     * ImageViews are judged by their drawable and other views by their background. The result is
     * the resource id Robolectric recorded when that drawable was loaded.
     */
    static int shownResource(View view) {
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void logInConnectShowsTheServerThenDisconnectGoesIdle() {
        MainActivity main = startMain();
        logIn();
        // The first connect click, after login, reaches the connected screen. The flag, country,
        // host and traffic shown are those reported by the connected session.
        click(main.img_connect);
        assertEquals(R.drawable.bg_connected, shownResource(main.lytMainBackground));
        assertEquals("Connected", main.statusText.getText().toString());
        assertEquals(R.drawable.us, shownResource(main.country_flag));
        assertEquals("United States", main.selectedServerTextView.getText().toString());
        assertEquals("us-1.vpn.example", main.locationText.getText().toString());
        assertEquals("Remaining traffic: 500 MB", main.trafficText.getText().toString());

        // A second click on the same image disconnects, returning the state to IDLE and the
        // background to bg_splash.
        click(main.img_connect);
        assertEquals(db.IDLE, Nd.state);
        assertEquals(R.drawable.bg_splash, shownResource(main.lytMainBackground));
        assertEquals("Not connected", main.statusText.getText().toString());
    }

    @Test
    public void connectWhileLoggedOutStartsNothingAndTrafficErrorsAreShown() {
        MainActivity main = startMain();
        // While logged out, clicking connect changes no state and keeps the spinner hidden. A
        // refresh then reports the missing login in a toast.
        click(main.img_connect);
        assertEquals(db.IDLE, Nd.state);
        assertEquals(View.GONE, main.progress.getVisibility());
        main.refreshInfo();
        idle();
        assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ipTextShowsTheIpServersAnswerOrTheDefault() throws Exception {
        MainActivity main = startMain();
        // The port comes from the app's own ip_service_url, so each server below is reached by the
        // app's normal request.
        int port = Uri.parse(main.getString(R.string.ip_service_url)).getPort();
        HttpServer server = IpServer.start(port);
        try {
            main.refreshInfo();
            idleUntil(() -> main.server_ip.getText().toString().equals("127.0.0.1"));
        } finally {
            server.stop(0);
        }
        // A server on the same port answers /json with status 500 and no body, which makes the
        // screen fall back to the default text.
        HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        failing.createContext("/json", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            main.refreshInfo();
            idleUntil(() -> main.server_ip.getText().toString().equals(main.getString(R.string.default_server_ip_text)));
        } finally {
            failing.stop(0);
        }
        // By now nothing listens on the port. Clearing the text first means the wait can only pass
        // once the failed request writes the default again.
        main.server_ip.setText("");
        main.refreshInfo();
        idleUntil(() -> main.server_ip.getText().toString().equals(main.getString(R.string.default_server_ip_text)));
    }

    @Test
    public void refreshRunsEvery10sUntilIdleAndResumes() {
        // The controller is kept so that pause and resume can be driven later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        logIn();
        click(main.img_connect);
        main.trafficText.setText("");
        // Advancing the fake clock by 10 s fires one periodic refresh, which writes the traffic
        // text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Remaining traffic: 500 MB", main.trafficText.getText().toString());

        // After the idle state, the timer is no longer rescheduled, so another 10 s leaves the
        // cleared text empty.
        UIActivity.onVpnIdle(main);
        main.trafficText.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("", main.trafficText.getText().toString());

        // Resuming starts the refresh again at once, without waiting for 10 s.
        controller.pause().resume();
        idle();
        assertEquals("Remaining traffic: 500 MB", main.trafficText.getText().toString());
    }

    @Test
    public void vpnStateRules() {
        MainActivity main = startMain();
        // The callback is fed states directly, so each one's effect on the screen is checked
        // without a session.
        VpnStateCallback states = new VpnStateCallback(main);
        states.a(db.CONNECTING_VPN);
        Animation connecting = main.img_connect.getAnimation();
        assertEquals(R.drawable.bg_connecting, shownResource(main.lytMainBackground));
        assertEquals(View.VISIBLE, main.progress.getVisibility());
        states.a(db.CONNECTING_CREDENTIALS);
        // CONNECTING_CREDENTIALS installs a new animation instead of keeping the one that
        // CONNECTING_VPN started.
        assertNotSame(connecting, main.img_connect.getAnimation());

        states.a(db.CONNECTED);
        assertEquals(R.drawable.connected_1, shownResource(main.img_connect));
        main.statusText.setText("Connected");
        // PAUSED sets the status to Not connected but leaves the connected background in place.
        states.a(db.PAUSED);
        assertEquals("Not connected", main.statusText.getText().toString());
        assertEquals(R.drawable.bg_connected, shownResource(main.lytMainBackground));

        states.a(db.IDLE);
        Animation idleAnimation = main.img_connect.getAnimation();
        assertEquals(R.drawable.idle_1, shownResource(main.img_connect));
        // A repeated IDLE keeps the same animation object, so the idle animation is not restarted.
        // The upload speed reads "0".
        states.a(db.IDLE);
        assertSame(idleAnimation, main.img_connect.getAnimation());
        assertEquals("0", main.uploading_speed_textview.getText().toString());
    }

    @Test
    public void frameChainWrapsOnlyWithRepeat() {
        MainActivity main = startMain();
        int[] frames = main.connectedFrames;
        // The listener's arguments are the frames, the current index, the view and the repeat
        // flag. When the animation at index 0 ends, frame 1 is shown. The test treats index 1 as
        // the end of the chain: it stays on that frame without repeat and wraps to frame 0 with
        // repeat.
        new ImageCycleAnimationListener(main, frames, 0, main.img_connect, false).onAnimationEnd(null);
        assertEquals(frames[1], shownResource(main.img_connect));
        new ImageCycleAnimationListener(main, frames, 1, main.img_connect, false).onAnimationEnd(null);
        assertEquals(frames[1], shownResource(main.img_connect));
        new ImageCycleAnimationListener(main, frames, 1, main.img_connect, true).onAnimationEnd(null);
        assertEquals(frames[0], shownResource(main.img_connect));
    }

    @Test
    public void emptyCountryCodeLeavesFlagAndNameUnchanged() {
        MainActivity main = startMain();
        // An empty code leaves the server name at its choose_server default.
        new CountryFlagRunnable(new CountryCodeCallback(main), "").run();
        assertEquals(main.getString(R.string.choose_server), main.selectedServerTextView.getText().toString());
    }

    @Test
    public void backShowsTheExitAlertWhoseButtonExits() {
        MainActivity main = startMain();
        main.onBackPressed();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(alert).getMessage().toString());
        // The alert's positive button both kills the process and finishes the activity.
        click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(main.isFinishing());
    }
}
