/*
 * Handles the end of a subscription purchase. A failed result or a failed payload check is
 * reported through complain. A verified purchase of one of the three SKUs saves its SKU and
 * purchase time, calls onSubscriptionPurchased, shows an alert and sets subscribed, autoRenewing
 * and subscribedSku. A verified purchase of any other SKU changes nothing.
 */
package app.listeners;

import app.billing.IabHelper;
import app.billing.IabResult;
import app.billing.Purchase;

import com.developer.foxi.activities.GetPremiumActivity;

public class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
    public final GetPremiumActivity activity;

    public PurchaseFinishedListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // If the helper was cleared before the purchase flow returned, the result is ignored.
        if (activity.billingHelper == null) return;
        // The branches are checked in order. The purchase is read only after the result reports
        // success, and its payload is verified before any SKU is matched.
        if (result.isFailure()) {
            activity.complain("Error purchasing: " + result);
        }
        else if (!activity.verifyDeveloperPayload(purchase)) {
            activity.complain("Error purchasing. Authenticity verification failed.");
        }
        else if (purchase.getSku().equals(activity.monthlySku)) {
            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", purchase.getSku());
            GetPremiumActivity.getPrefs(activity).putLong("purchasetime", purchase.getPurchaseTime());
            // The activity fields are set after onSubscriptionPurchased and the alert, so those
            // calls still see the values from before this purchase; the same order holds in all
            // three branches.
            activity.onSubscriptionPurchased();
            activity.alert("Thank you for subscribing to Brightlane!");
            activity.subscribed = true;
            activity.autoRenewing = purchase.isAutoRenewing();
            activity.subscribedSku = purchase.getSku();
        }
        else if (purchase.getSku().equals(activity.halfYearlySku)) {
            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", purchase.getSku());
            GetPremiumActivity.getPrefs(activity).putLong("purchasetime", purchase.getPurchaseTime());
            activity.onSubscriptionPurchased();
            activity.alert("Thank you for subscribing to Brightlane!");
            activity.subscribed = true;
            activity.autoRenewing = purchase.isAutoRenewing();
            activity.subscribedSku = purchase.getSku();
        }
        else if (purchase.getSku().equals(activity.yearlySku)) {
            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", purchase.getSku());
            GetPremiumActivity.getPrefs(activity).putLong("purchasetime", purchase.getPurchaseTime());
            activity.onSubscriptionPurchased();
            activity.alert("Thank you for subscribing to Brightlane!");
            activity.subscribed = true;
            activity.autoRenewing = purchase.isAutoRenewing();
            activity.subscribedSku = purchase.getSku();
        }
    }
}
