/*
 * Tests the subscription screen and the main screen's premium state against the billing service's
 * list of owned purchases. Each test fills that list with purchase JSON, opens a screen, and waits
 * until the inventory query has written the primium_state preference. It then checks the chosen
 * plan, the stored sku and purchase time, the status text, and the alerts for refused or forged
 * purchases.
 */
package com.developer.foxi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.PrefsHelper;
import app.ads.AdConfig;

import com.android.vending.billing.InAppBillingService;
import com.developer.foxi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PremiumTest extends AppTestBase {

    /**
     * Builds the purchase data the billing service reports. The purchaseTime is fixed so that a
     * later check can see it stored unchanged.
     */
    static String purchase(String sku, boolean autoRenewing, String payload) {
        return "{\"productId\":\"" + sku + "\",\"purchaseTime\":1700000000000,\"autoRenewing\":" + autoRenewing
                + ",\"developerPayload\":\"" + payload + "\"}";
    }

    /** Opens the premium screen and waits for its inventory. */
    static GetPremiumActivity startPremium() {
        GetPremiumActivity premium = Robolectric.buildActivity(GetPremiumActivity.class).setup().get();
        // The wait passes only once subscriptions are reported as supported and the inventory
        // result has written primium_state to app_prefs.
        idleUntil(() -> premium.billingHelper.subscriptionsSupported() && premium.getSharedPreferences("app_prefs", 0).contains("primium_state"));
        return premium;
    }

    static String status(GetPremiumActivity premium) {
        return ((TextView) premium.findViewById(R.id.premium_status)).getText().toString();
    }

    static String latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void unpaidUserIsNotSubscribedAndEachPlansBuyIsRefused() {
        GetPremiumActivity premium = startPremium();
        assertEquals("Not subscribed", status(premium));
        assertFalse(new PrefsHelper(premium).getBoolean("primium_state"));
        // The plan button ids and the skus are matched by index.
        int[] plans = {R.id.plan_one_month, R.id.plan_six_months, R.id.plan_one_year};
        String[] skus = {premium.monthlySku, premium.halfYearlySku, premium.yearlySku};
        for (int i = 0; i < 3; i++) {
            click(premium.findViewById(plans[i]));
            assertEquals(skus[i], premium.selectedSku);
            // With nothing bought, each plan's purchase is refused, and the error shows in an
            // alert.
            assertTrue(latestAlert().startsWith("Error: Error purchasing: IabResult: Unable to buy item"));
        }
        click(premium.findViewById(R.id.close_btn));
        assertTrue(premium.isFinishing());
    }

    @Test
    public void inventoryPicksTheFirstAutoRenewingPlan() {
        // One year is added before six months, yet six months is expected. The choice therefore
        // follows the order in which the activity checks plans, not the order of the list.
        InAppBillingService.ownedPurchases.add(purchase(AdConfig.oneYearSubscriptionId, true, GetPremiumActivity.DEVELOPER_PAYLOAD));
        InAppBillingService.ownedPurchases.add(purchase(AdConfig.sixMonthSubscriptionId, true, GetPremiumActivity.DEVELOPER_PAYLOAD));
        GetPremiumActivity premium = startPremium();
        assertTrue(premium.subscribed);
        assertEquals(premium.halfYearlySku, premium.subscribedSku);
        PrefsHelper prefs = new PrefsHelper(premium);
        assertEquals(premium.halfYearlySku, prefs.getString("inappskuunit"));
        // The raw purchaseTime is read back as a long from app_prefs.
        assertEquals(1700000000000L, premium.getSharedPreferences("app_prefs", 0).getLong("purchasetime", 0));
        assertTrue(prefs.getBoolean("primium_state"));
        assertEquals("Subscribed", status(premium));
    }

    @Test
    public void aNonRenewingPlanSubscribesWithoutStoringItsSku() {
        InAppBillingService.ownedPurchases.add(purchase(AdConfig.oneMonthSubscriptionId, false, GetPremiumActivity.DEVELOPER_PAYLOAD));
        GetPremiumActivity premium = startPremium();
        assertTrue(premium.subscribed);
        // A purchase that does not auto-renew still counts as subscribed, but the sku stays empty
        // and nothing is stored under inappskuunit.
        assertEquals("", premium.subscribedSku);
        assertEquals("", new PrefsHelper(premium).getString("inappskuunit"));
    }

    @Test
    public void aPurchaseResultIsGrantedOnlyWithTheAppsPayload() {
        GetPremiumActivity premium = startPremium();
        click(premium.findViewById(R.id.plan_one_year));
        // The result is delivered with RC_REQUEST and RESULT_OK, as the store would send it. A
        // developerPayload other than the app's fails verification and grants nothing.
        premium.onActivityResult(GetPremiumActivity.RC_REQUEST, Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", purchase(premium.yearlySku, true, "someone else's")));
        assertEquals("Error: Error purchasing. Authenticity verification failed.", latestAlert());
        assertFalse(premium.subscribed);

        // The same purchase carrying the app's payload is accepted: it stores the sku and sets the
        // premium flag.
        premium.onActivityResult(GetPremiumActivity.RC_REQUEST, Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", purchase(premium.yearlySku, true, GetPremiumActivity.DEVELOPER_PAYLOAD)));
        assertEquals("Thank you for subscribing to Brightlane!", latestAlert());
        assertTrue(premium.subscribed);
        assertEquals(premium.yearlySku, new PrefsHelper(premium).getString("inappskuunit"));
        assertTrue(new PrefsHelper(premium).getBoolean("primium_state"));
    }

    @Test
    public void mainScreenHidesPremiumOnceAPurchaseIsBroadcast() {
        MainActivity main = startMain();
        // Waiting for the startup query to finish first means the broadcast's query does not
        // collide with a query still running.
        idleUntil(() -> main.getSharedPreferences("app_prefs", 0).contains("primium_state"));
        assertEquals(View.VISIBLE, main.premiumButton.getVisibility());
        InAppBillingService.ownedPurchases.add(purchase(AdConfig.oneMonthSubscriptionId, true, GetPremiumActivity.DEVELOPER_PAYLOAD));
        // The purchases-updated broadcast makes the main screen query again, which finds the new
        // purchase and hides the premium button.
        main.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        idleUntil(() -> main.subscribed);
        assertEquals(View.GONE, main.premiumButton.getVisibility());
        assertTrue(main.prefs.getBoolean("primium_state"));

        // performClick still runs on a GONE view, so the listener still opens the premium screen.
        click(main.premiumButton);
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondQueryWhileOneRunsComplains() {
        MainActivity main = startMain();
        // Two calls with no idling in between start a second query while the first is still
        // running, which raises the error toast.
        main.receivedBroadcast();
        main.receivedBroadcast();
        assertEquals("Error querying inventory. Another async operation in progress.", ShadowToast.getTextOfLatestToast());
    }
}
