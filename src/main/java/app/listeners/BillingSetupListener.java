/*
 * Finishes in-app billing setup for UIActivity. A failed setup is reported through complain and
 * nothing else happens. On success it registers an IabBroadcastReceiver for purchase-update
 * broadcasts, then starts an asynchronous inventory query whose result goes to the activity's
 * gotInventoryListener.
 */
package app.listeners;

import android.content.IntentFilter;

import app.billing.IabBroadcastReceiver;
import app.billing.IabHelper;
import app.billing.IabResult;

import com.developer.foxi.activities.UIActivity;

public class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener {
    public final UIActivity activity;

    public BillingSetupListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            activity.complain("Problem setting up in-app billing: " + result);
            return;
        }
        // Setup can finish after the activity has cleared its helper; in that case no receiver is
        // registered and no query starts.
        if (activity.billingHelper == null) return;
        activity.broadcastReceiver = new IabBroadcastReceiver(activity);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        activity.registerReceiver(activity.broadcastReceiver, broadcastFilter);
        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        try {
            // The helper runs one asynchronous operation at a time, so a clash is reported and the
            // query is not retried.
            activity.billingHelper.queryInventoryAsync(activity.gotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            activity.complain("Error querying inventory. Another async operation in progress.");
        }
    }
}
