/*
 * Base screen for MainActivity. onCreate binds the main layout's views, creates prefs and the
 * AdsManager, loads ads when AdConfig allows, and starts billing setup. onResume asks for the
 * connection state and refreshes the UI through abstract hooks that the subclass fills in. The
 * periodic refresh lives on uiHandler: startUiUpdateTask posts uiUpdateRunnable and onVpnIdle
 * removes it. Premium state is stored under primium_state, the key GetPremiumActivity also writes,
 * and the premium button is hidden while subscribed.
 */
package com.developer.foxi.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.PrefsHelper;
import app.ads.AdConfig;
import app.ads.AdsManager;
import app.billing.IabBroadcastReceiver;
import app.billing.IabHelper;
import app.billing.Purchase;
import app.listeners.BillingSetupListener;
import app.listeners.ConnectionBooleanCallback;
import app.listeners.ConnectionToggleCallback;
import app.listeners.ImageCycleAnimationListener;
import app.listeners.InventoryLoadedListener;
import app.listeners.MenuClickListener;
import app.listeners.RefreshRunnable;

import c.b.n.a.c_2;

import com.developer.foxi.R;

/**
 * The main screen's views, animations, refresh, ads and premium state. MainActivity holds the VPN
 * calls.
 */
public abstract class UIActivity extends Activity implements IabBroadcastReceiver.IabBroadcastListener {

    public static final String TAG = "UIActivity";

    public View lytMainBackground;
    public View connectionStatusLayout;
    public View ipLayout;
    public View progress;
    public View premiumButton;
    public ImageView img_connect;
    public ImageView country_flag;
    public TextView selectedServerTextView;
    public TextView server_ip;
    public TextView uploading_speed_textview;
    public TextView downloading_speed_textview;
    public TextView statusText;
    public TextView trafficText;
    public TextView locationText;

    public boolean connectedAnimationShown;
    /**
     * Each state has a two-frame cycle for the connect image, and startImageAnimation indexes into
     * these arrays.
     */
    public final int[] idleFrames = {R.drawable.idle_1, R.drawable.idle_2};
    public final int[] connectingFrames = {R.drawable.connecting_1, R.drawable.connecting_2};
    public final int[] connectedFrames = {R.drawable.connected_1, R.drawable.connected_2};
    /**
     * Kept as a single instance, because removeCallbacks matches the Runnable by identity.
     */
    public final Runnable uiUpdateRunnable = new RefreshRunnable(this);
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    public PrefsHelper prefs;
    public AdsManager adsManager;

    public IabHelper billingHelper;
    public IabBroadcastReceiver broadcastReceiver;
    /**
     * Unlike GetPremiumActivity, this screen sends its inventory answers to
     * InventoryLoadedListener.
     */
    public final IabHelper.QueryInventoryFinishedListener gotInventoryListener = new InventoryLoadedListener(this);
    /**
     * These are the same AdConfig SKUs GetPremiumActivity uses, so both screens judge premium by
     * the same ids.
     */
    public final String monthlySku = AdConfig.oneMonthSubscriptionId;
    public final String halfYearlySku = AdConfig.sixMonthSubscriptionId;
    public final String yearlySku = AdConfig.oneYearSubscriptionId;
    public String subscribedSku = "";
    public boolean autoRenewing;
    public boolean subscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView, so the decor view it receives already holds the main layout.
        new UIActivity_ViewBinding(this, getWindow().getDecorView());
        findViewById(R.id.menu_btn).setOnClickListener(new MenuClickListener(this));
        // prefs is set here because MainActivity reads it right after its super.onCreate call
        // returns.
        prefs = new PrefsHelper(this);
        adsManager = new AdsManager(this, this);
        if (AdConfig.adsEnabled) {
            adsManager.loadBannerIfFree();
            adsManager.loadInterstitialIfFree();
        }
        // Each activity creates its own billing helper, and the setup answer reaches
        // BillingSetupListener on the main thread after onCreate returns.
        billingHelper = new IabHelper(this, AdConfig.googleInAppKey);
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, and both calls are answered by the subclass.
        isConnected(new ConnectionBooleanCallback(this));
        updateUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only when set. dispose stops inventory answers before the
        // helper is dropped.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        billingHelper.dispose();
        billingHelper = null;
    }

    public abstract void isConnected(c_2<Boolean> callback);

    public abstract void isLoggedIn(c_2<Boolean> callback);

    public abstract void connectToVpn();

    public abstract void disconnectFromVpn();

    public abstract void onServerChooserClick(View view);

    public abstract void updateUi();

    public abstract void refreshInfo();

    public void onConnectBtnClick(View view) {
        // A click first asks whether the VPN is connected, and ConnectionToggleCallback receives
        // the answer.
        isConnected(new ConnectionToggleCallback(this));
    }

    public void premiumMenu(View view) {
        startActivity(new Intent(this, GetPremiumActivity.class));
    }

    public void resumeUiUpdates() {
        startUiUpdateTask();
    }

    /** Runs uiUpdateRunnable now; it repeats every 10 s until onVpnIdle removes it. */
    public void startUiUpdateTask() {
        // Removing first keeps at most one pending run, so repeated starts do not stack extra
        // refresh loops.
        uiHandler.removeCallbacks(uiUpdateRunnable);
        uiHandler.post(uiUpdateRunnable);
    }

    public void showConnectProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideConnectProgress() {
        progress.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void complain(String message) {
        Log.e(TAG, message);
        showMessage(message);
    }

    public boolean verifyDeveloperPayload(Purchase purchase) {
        // Checks for the same payload constant that GetPremiumActivity sends with every purchase.
        return GetPremiumActivity.DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
    }

    @Override
    public void receivedBroadcast() {
        try {
            // When the helper is busy, the query is skipped and a toast is shown, with no retry.
            billingHelper.queryInventoryAsync(gotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    public static Handler getUiHandler(UIActivity activity) {
        return activity.uiHandler;
    }

    /** Shows ids[index] with a short fade; when it ends ImageCycleAnimationListener goes on. */
    public static void startImageAnimation(UIActivity activity, ImageView imageView, int[] ids, int index, boolean repeat) {
        // index must lie within ids. The frame is shown at once, before the fade begins.
        imageView.setImageResource(ids[index]);
        // Fades from 40% to full opacity over 250 ms.
        Animation fade = new AlphaAnimation(0.4f, 1f);
        fade.setDuration(250);
        // The listener receives the array, index and repeat flag, so the cycle carries on from
        // this frame.
        fade.setAnimationListener(new ImageCycleAnimationListener(activity, ids, index, imageView, repeat));
        imageView.startAnimation(fade);
    }

    public static void onVpnIdle(UIActivity activity) {
        // This only removes pending runs; a run already in progress finishes.
        activity.uiHandler.removeCallbacks(activity.uiUpdateRunnable);
    }

    public static void onVpnNotConnected(UIActivity activity) {
        activity.statusText.setText(R.string.not_connected);
    }

    public static void updatePremiumUi(UIActivity activity) {
        // The preference and the button both follow subscribed, and true hides the premium button.
        activity.prefs.putBoolean("primium_state", activity.subscribed);
        activity.premiumButton.setVisibility(activity.subscribed ? View.GONE : View.VISIBLE);
    }
}
