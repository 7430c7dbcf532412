/*
 * Runs the subscription purchase flow through its own IabHelper. onCreate wires three plan buttons
 * and a close button to their listeners, then starts billing setup. launchSubscriptionPurchase
 * buys whatever selectedSku holds, so that field must be set first. The store's answer arrives in
 * onActivityResult, and it must reach handleActivityResult for the purchase listener to run and
 * for the helper's lock to clear. Premium state is written under the primium_state preference, the
 * same key UIActivity writes.
 */
package com.developer.foxi.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import app.PrefsHelper;
import app.ads.AdConfig;
import app.billing.IabBroadcastReceiver;
import app.billing.IabHelper;
import app.billing.Purchase;
import app.listeners.CloseClickListener;
import app.listeners.FirstPlanClickListener;
import app.listeners.PremiumBillingSetupListener;
import app.listeners.PremiumInventoryListener;
import app.listeners.PurchaseFinishedListener;
import app.listeners.SecondPlanClickListener;
import app.listeners.ThirdPlanClickListener;

import com.developer.foxi.R;

/**
 * The premium screen: three subscription plans bought through the store.
 */
public class GetPremiumActivity extends Activity implements IabBroadcastReceiver.IabBroadcastListener {

    public static final String TAG = "GetPremiumActivity";
    /**
     * Ties the store's buy-screen result back to IabHelper.handleActivityResult, so it must not
     * clash with other request codes used in this activity.
     */
    public static final int RC_REQUEST = 10001;
    /** Sent with every purchase; a purchase the store reports must carry it back. */
    public static final String DEVELOPER_PAYLOAD = "brightlane-subscription";

    public IabHelper billingHelper;
    public IabBroadcastReceiver broadcastReceiver;
    public final IabHelper.QueryInventoryFinishedListener gotInventoryListener = new PremiumInventoryListener(this);
    public final IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);
    /**
     * These SKU ids come from AdConfig, the same values UIActivity reads.
     */
    public final String monthlySku = AdConfig.oneMonthSubscriptionId;
    public final String halfYearlySku = AdConfig.sixMonthSubscriptionId;
    public final String yearlySku = AdConfig.oneYearSubscriptionId;
    /**
     * Stays empty until something sets it; launchSubscriptionPurchase passes it to the store as it
     * is.
     */
    public String selectedSku = "";
    public String subscribedSku = "";
    public boolean autoRenewing;
    public boolean subscribed;
    /**
     * Created in onCreate, so getPrefs and the premium methods need onCreate to have run first.
     */
    private PrefsHelper prefs;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        prefs = new PrefsHelper(this);
        statusText = findViewById(R.id.premium_status);
        findViewById(R.id.plan_one_month).setOnClickListener(new FirstPlanClickListener(this));
        findViewById(R.id.plan_six_months).setOnClickListener(new SecondPlanClickListener(this));
        findViewById(R.id.plan_one_year).setOnClickListener(new ThirdPlanClickListener(this));
        findViewById(R.id.close_btn).setOnClickListener(new CloseClickListener(this));
        // This helper is separate from UIActivity's, so its lock and listeners belong to this
        // screen alone.
        billingHelper = new IabHelper(this, AdConfig.googleInAppKey);
        // The setup answer is posted to the main thread and arrives after onCreate returns, so
        // nothing here may rely on billing being ready.
        billingHelper.startSetup(new PremiumBillingSetupListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null helper means onDestroy has run. Results the helper does not claim go to the
        // default handling.
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only when the field was set.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        // dispose runs before the field is nulled, so a late inventory answer is not delivered to
        // a destroyed screen.
        billingHelper.dispose();
        billingHelper = null;
    }

    @Override
    public void receivedBroadcast() {
        try {
            // When the store reports changed purchases, the inventory is queried again unless
            // another operation holds the helper's lock.
            billingHelper.queryInventoryAsync(gotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    public void complain(String message) {
        Log.e(TAG, "Error: " + message);
        // The alert shows the same text that was logged, including the "Error: " prefix.
        alert("Error: " + message);
    }

    public void alert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).show();
    }

    public boolean verifyDeveloperPayload(Purchase purchase) {
        // Calling equals on the constant avoids a null check, so a purchase with no payload simply
        // fails.
        return DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
    }

    public void onSubscriptionPurchased() {
        // Writes true under the shared key and updates the label at once, without querying the
        // inventory again.
        prefs.putBoolean("primium_state", true);
        statusText.setText(R.string.subscribed);
    }

    public static PrefsHelper getPrefs(GetPremiumActivity activity) {
        return activity.prefs;
    }

    public static void updatePremiumUi(GetPremiumActivity activity) {
        // The label and the stored flag both follow subscribed, so a false value also resets the
        // preference.
        activity.statusText.setText(activity.subscribed ? R.string.subscribed : R.string.not_subscribed);
        activity.prefs.putBoolean("primium_state", activity.subscribed);
    }

    public static void launchSubscriptionPurchase(GetPremiumActivity activity) {
        try {
            // A refusal from the store does not land in the catch; it reaches
            // purchaseFinishedListener instead. Only a busy helper reaches the catch.
            activity.billingHelper.launchSubscriptionPurchaseFlow(activity, activity.selectedSku, RC_REQUEST,
                    activity.purchaseFinishedListener, DEVELOPER_PAYLOAD);
        } catch (IabHelper.IabAsyncInProgressException e) {
            activity.complain("Error launching purchase flow. Another async operation in progress.");
        }
    }
}
