/*
 * Applies an inventory query result to UIActivity. It checks the monthly, half-yearly and yearly
 * SKUs in that order to pick the auto-renewing one. It decides separately whether any owned
 * purchase passes payload verification. It saves the chosen SKU and its purchase time, and
 * refreshes the premium UI on both the failure and the success path.
 */
package app.listeners;

import app.billing.IabHelper;
import app.billing.IabResult;
import app.billing.Inventory;
import app.billing.Purchase;

import com.developer.foxi.activities.UIActivity;

public class InventoryLoadedListener implements IabHelper.QueryInventoryFinishedListener {

    public final UIActivity activity;

    public InventoryLoadedListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        // A result that arrives after the helper was cleared is dropped, and the UI is not
        // refreshed.
        if (activity.billingHelper == null) return;
        // Is it a failure?
        if (result.isFailure()) {
            activity.complain("Failed to query inventory: " + result);
            UIActivity.updatePremiumUi(activity);
            return;
        }
        Purchase sku_monthly_subscription = inventory.getPurchase(activity.monthlySku);
        Purchase sku_half_yearly_subscription = inventory.getPurchase(activity.halfYearlySku);
        Purchase sku_yearly_subscription = inventory.getPurchase(activity.yearlySku);
        // The first auto-renewing SKU in monthly, half-yearly, yearly order wins. With none,
        // subscribedSku becomes empty and autoRenewing false.
        if ((sku_monthly_subscription != null) && sku_monthly_subscription.isAutoRenewing()) {
            activity.subscribedSku = activity.monthlySku;
            activity.autoRenewing = true;
        } else if ((sku_half_yearly_subscription != null) && sku_half_yearly_subscription.isAutoRenewing()) {
            activity.subscribedSku = activity.halfYearlySku;
            activity.autoRenewing = true;
        } else if ((sku_yearly_subscription != null) && sku_yearly_subscription.isAutoRenewing()) {
            activity.subscribedSku = activity.yearlySku;
            activity.autoRenewing = true;
        } else {
            activity.subscribedSku = "";
            activity.autoRenewing = false;
        }
        // subscribed ignores auto-renewal. A verified yearly purchase with isAutoRenewing false
        // leaves subscribedSku empty but still sets subscribed to true.
        activity.subscribed = (sku_monthly_subscription != null && activity.verifyDeveloperPayload(sku_monthly_subscription)) || (sku_half_yearly_subscription != null && activity.verifyDeveloperPayload(sku_half_yearly_subscription)) || (sku_yearly_subscription != null && activity.verifyDeveloperPayload(sku_yearly_subscription));

        if (activity.subscribedSku != "") {
            activity.prefs.putString("inappskuunit", activity.subscribedSku);
            activity.prefs.putLong("purchasetime", inventory.getPurchase(activity.subscribedSku).getPurchaseTime());
        }
        UIActivity.updatePremiumUi(activity);
    }
}
