/*
 * Second-plan click handler. It stops with a message if the billing helper reports that
 * subscriptions are unsupported. Otherwise it sets selectedSku to halfYearlySku and starts the
 * subscription purchase.
 */
package app.listeners;

import android.view.View;

import com.developer.foxi.activities.GetPremiumActivity;

public class SecondPlanClickListener implements View.OnClickListener {

    public final GetPremiumActivity activity;

    public SecondPlanClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.billingHelper.subscriptionsSupported()) {
            activity.complain("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        activity.selectedSku = activity.halfYearlySku;
        GetPremiumActivity.launchSubscriptionPurchase(activity);
    }
}
