/*
 * Tests choosing a server. A free country is stored, shown, and reconnected to while connected. A
 * premium country opens the premium screen. A logged-out user is refused, and a failed stop resets
 * the selection. The main screen's request for a result is completed by building the list activity
 * separately and passing its result back.
 */
package com.developer.foxi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.PrefsHelper;
import app.listeners.ReconnectCallback;
import app.listeners.VpnStateListener;

import com.developer.foxi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import vpn.sdk.core.errors.ErrorInfo;

public class ServerListTest extends AppTestBase {

    static ServerActivity startServerList() {
        ServerActivity list = Robolectric.buildActivity(ServerActivity.class).setup().get();
        idle();
        return list;
    }

    /** Taps the row of the given position, as the list shows it. */
    static void tapRow(ServerActivity list, int position) {
        // The row view is taken fresh from the adapter, not from the laid-out list, so the click
        // handler must sit on the row view itself.
        ListView rows = list.findViewById(R.id.server_list);
        click(rows.getAdapter().getView(position, null, rows));
    }

    /** Opens the server list from the main screen and brings back the country of the given row. */
    static void choose(MainActivity main, int position) {
        click(main.findViewById(R.id.server_chooser));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The chooser must ask for a result with request code 3000. The test forwards the list's
        // result under that request's intent.
        assertEquals(3000, request.requestCode);
        assertEquals(ServerActivity.class.getName(), request.intent.getComponent().getClassName());
        ServerActivity list = startServerList();
        tapRow(list, position);
        assertTrue(list.isFinishing());
        // A started activity never runs by itself, so the list's result code and intent are handed
        // to the main screen here.
        shadowOf(main).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
    }

    @Test
    public void chooserWhileLoggedOutSaysLoginPlease() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.server_chooser));
        // While logged out, the chooser only toasts and starts no activity.
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void listShowsTheServersAndAFreeChoiceIsStoredAndShown() {
        MainActivity main = startMain();
        logIn();
        // Row 1 is Germany. Choosing it updates the name and flag and stores "DE" under
        // selected_country.
        choose(main, 1);
        assertEquals("Germany", main.selectedServerTextView.getText().toString());
        assertEquals(R.drawable.de, MainScreenTest.shownResource(main.country_flag));
        assertEquals("DE", new PrefsHelper(main).getString("selected_country"));

        ServerActivity list = startServerList();
        // A fresh list shows five servers and hides the loading view once they are loaded.
        assertEquals(5, ServerActivity.getAdapter(list).getCount());
        assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void choosingWhileConnectedReconnectsToTheNewCountry() {
        MainActivity main = startMain();
        logIn();
        click(main.img_connect);
        assertEquals("us-1.vpn.example", main.locationText.getText().toString());
        // Choosing row 2 while connected reconnects, so the host shown changes to the new
        // country's host.
        choose(main, 2);
        assertEquals("nl-1.vpn.example", main.locationText.getText().toString());
        assertEquals("Netherlands", main.selectedServerTextView.getText().toString());
    }

    @Test
    public void aPremiumCountryOpensThePremiumScreenAndReturnsNothing() {
        ServerActivity list = startServerList();
        // Row 3 is a premium country. It opens the premium screen, keeps the list open, and leaves
        // the result at RESULT_CANCELED.
        tapRow(list, 3);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GetPremiumActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }

    @Test
    public void aFailedStopResetsTheSelection() {
        MainActivity main = startMain();
        MainActivity.setSelectedCountry(main, "DE");
        main.prefs.putString("selected_country", "DE");
        // The selection is set both in memory and in prefs, so the test can check that an error
        // clears both.
        new ReconnectCallback(new VpnStateListener(main)).onError(new ErrorInfo("stop failed"));
        assertEquals("", MainActivity.getSelectedCountry(main));
        assertEquals("", main.prefs.getString("selected_country"));
    }
}
