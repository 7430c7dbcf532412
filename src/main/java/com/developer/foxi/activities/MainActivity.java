/*
 * Adds the VPN calls to UIActivity's screen. onCreate restores the last chosen country, builds an
 * IpService whose Retrofit callbacks run on the main thread, and opens the login dialog. Connect,
 * server-chooser, refresh and state requests each start an asynchronous call whose answer goes to
 * a callback object holding this activity. The static accessors let other classes read and write
 * selectedCountry and serverLocation. A server chosen in ServerActivity comes back in
 * onActivityResult as Gson text, is saved as selected_country, and triggers a UI refresh.
 */
package com.developer.foxi.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.ads.AdConfig;
import app.api.IpService;
import app.dialogs.Country;
import app.listeners.ConnectionCheckCallback;
import app.listeners.ConnectionStateCallback;
import app.listeners.CountryCodeCallback;
import app.listeners.ExitDialogListener;
import app.listeners.MainConnectResultCallback;
import app.listeners.MainResultCallback;
import app.listeners.ServerIpCallback;
import app.listeners.ServerListCallback;
import app.listeners.SessionStartCallback;
import app.listeners.VpnStateCallback;
import app.listeners.VpnStateListener;

import c.b.f.a.f.h_2;
import c.b.j.Nd;
import c.b.n.a.c_2;
import c.b.n.a.e_2;
import c.b.n.d.r;

import com.developer.foxi.R;
import com.developer.foxi.dialog.LoginDialog;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import vpn.sdk.api.VpnSdk;

/**
 * The main screen: logs in, connects and disconnects the VPN, and shows its state.
 */
public class MainActivity extends UIActivity {

    /**
     * The chooser's result must carry this request code for onActivityResult to read it.
     */
    public static final int SERVER_REQUEST = 3000;

    public final ConnectionObserver connectionObserver = new ConnectionObserver();
    private String selectedCountry = "";
    private String serverLocation = "";
    private IpService ipService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs is created in UIActivity.onCreate, so super.onCreate must run before this line.
        selectedCountry = prefs.getString("selected_country");
        // The callbackExecutor posts Retrofit's responses to the main looper, so ServerIpCallback
        // runs on the main thread.
        ipService = new Retrofit.Builder()
                .baseUrl(getString(R.string.ip_service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(IpService.class);
        // The dialog opens on every create, including re-creation after a configuration change.
        new LoginDialog(this).show();
    }

    public static String getSelectedCountry(MainActivity activity) {
        return activity.selectedCountry;
    }

    public static void setSelectedCountry(MainActivity activity, String country) {
        activity.selectedCountry = country;
    }

    public static String getServerLocation(MainActivity activity) {
        return activity.serverLocation;
    }

    public static void setServerLocation(MainActivity activity, String location) {
        activity.serverLocation = location;
    }

    public void loginToVpn() {
        Nd.b().login(new MainResultCallback(this));
    }

    @Override
    public void isLoggedIn(c_2<Boolean> callback) {
        Nd.b().isLoggedIn(callback);
    }

    @Override
    public void isConnected(c_2<Boolean> callback) {
        Nd.b().d().state(new ConnectionStateCallback(this, callback));
    }

    /** Answers the connected server's country, or the selected one when not connected. */
    public void getCurrentServer(c_2<String> callback) {
        Nd.b().d().state(new ConnectionCheckCallback(this, callback));
    }

    @Override
    public void connectToVpn() {
        // Connecting begins with a login check, whose answer goes to SessionStartCallback.
        isLoggedIn(new SessionStartCallback(this));
    }

    @Override
    public void disconnectFromVpn() {
        // The progress view is shown before the stop request and hidden in both outcomes, so it
        // never stays up after an answer.
        showConnectProgress();
        Nd.b().d().stop("m_ui", new e_2() {
            @Override
            public void complete() {
                hideConnectProgress();
                // On success the periodic refresh is stopped first, then the UI is refreshed once
                // more.
                onVpnIdle(MainActivity.this);
                updateUi();
            }

            @Override
            public void a(@NonNull r error) {
                hideConnectProgress();
                handleError(error);
            }
        });
    }

    /** Reconnects to the selected country. */
    public void reloadServers() {
        connectToVpn();
    }

    @Override
    public void onServerChooserClick(View view) {
        // Opening the server list also begins with a login check.
        isLoggedIn(new ServerListCallback(this));
    }

    @Override
    public void updateUi() {
        // Two separate state queries run here, one for the connection state and one for the
        // country to show.
        Nd.b().d().state(new VpnStateCallback(this));
        getCurrentServer(new CountryCodeCallback(this));
    }

    @Override
    public void refreshInfo() {
        // Both requests are sent without waiting for each other, and each answer goes to its own
        // callback.
        ipService.getIp().enqueue(new ServerIpCallback(this));
        Nd.b().remainingTraffic(new MainConnectResultCallback(this));
    }

    public void updateRemainingTraffic(h_2 traffic) {
        // Integer division by 1024 × 1024 truncates. For example, 5,767,168 bytes shows as 5 MB,
        // and anything under 1,048,576 bytes shows as 0 MB.
        trafficText.setText("Remaining traffic: " + traffic.remainingBytes / (1024 * 1024) + " MB");
    }

    public void showServerLocation(String location) {
        locationText.setText(location);
    }

    public void handleError(r error) {
        // The same message is logged and shown as a short toast.
        log("Error: " + error.getMessage());
        showMessage(error.getMessage());
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, or from a cancelled chooser, are ignored.
        if (requestCode == SERVER_REQUEST && resultCode == RESULT_OK) {
            // The result is read as Gson text under Country_data, inside the extra named Bundle.
            Country country = new Gson().fromJson(data.getBundleExtra("Bundle").getString("Country_data"), Country.class);
            selectedCountry = country.getCode();
            // Saving the choice lets onCreate restore it on the next launch.
            prefs.putString("selected_country", selectedCountry);
            updateUi();
            // After the UI refresh, the VPN state is queried once more, and the answer goes to
            // VpnStateListener.
            VpnSdk.getInstance().getVpn().getState(new VpnStateListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving. Cancel only closes the dialog, and Exit is handled by
        // ExitDialogListener.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new ExitDialogListener(this))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Told when a connect completes. */
    public class ConnectionObserver {
        /**
         * The status text is set before the interstitial is requested, so the label is already
         * updated behind any ad.
         */
        public void onConnected() {
            statusText.setText(R.string.connected);
            if (AdConfig.adsEnabled) {
                adsManager.showInterstitialIfFree();
            }
        }
    }
}
