/*
 * Drives subscription billing in three steps. startSetup checks support, queryInventoryAsync
 * collects owned purchases on a worker thread, and launchSubscriptionPurchaseFlow opens the
 * store's buy screen, whose result must come back through handleActivityResult. asyncOperation is
 * the shared lock: flagStartAsync sets it or throws when it is already set, and it is cleared when
 * the inventory answer is posted or when endPurchase reports a purchase outcome. dispose stops
 * inventory answers from reaching their listener and drops the purchase listener.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.google.gson.JsonParseException;

/**
 * Subscriptions through the Play Store's in-app billing service. Every answer reaches its listener
 * on the main thread; one async operation runs at a time.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Negative codes are this helper's own failures, kept apart from the store's response codes,
     * which start at 0.
     */
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    static final String ITEM_TYPE_SUBS = "subs";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Context context;
    /**
     * Setup and inventory answers are posted through this main-looper handler, so their listeners
     * run where views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only inside startSetup's posted task, so it reads false until that task has run.
     */
    private boolean subscriptionsSupported;
    /**
     * Once true, inventory answers still clear the lock but are no longer delivered.
     */
    private boolean disposed;
    /**
     * The name of the running operation, or null when idle; it appears in the busy exception's
     * message.
     */
    private String asyncOperation;
    /**
     * The request code of the last purchase launch; handleActivityResult ignores results carrying
     * any other code.
     */
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    /** The key is the app's licence key from the store; this helper makes no signature check. */
    public IabHelper(Context context, String base64PublicKey) {
        // The helper keeps the application context, so it holds no reference to the Activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // The check is posted rather than run inline, so the listener is always called after
        // startSetup has returned, even when startSetup is called on the main thread.
        mainHandler.post(() -> {
            int response = InAppBillingService.isBillingSupported(context.getPackageName(), ITEM_TYPE_SUBS);
            // Only a zero response counts as support; any other code is passed on unchanged inside
            // the result.
            subscriptionsSupported = response == BILLING_RESPONSE_RESULT_OK;
            listener.onIabSetupFinished(new IabResult(response,
                    subscriptionsSupported ? "Setup successful." : "Billing not supported."));
        });
    }

    public boolean subscriptionsSupported() {
        return subscriptionsSupported;
    }

    /** Reads the owned subscriptions off the main thread. */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // This throws before any thread starts, so the operation already holding the lock is left
        // untouched.
        flagStartAsync("refresh inventory");
        new Thread(() -> {
            Bundle owned = InAppBillingService.getPurchases(context.getPackageName(), ITEM_TYPE_SUBS);
            Inventory inventory = new Inventory();
            // The result takes the store's own code; it is replaced only when the purchase JSON
            // fails to parse.
            IabResult result = new IabResult(owned.getInt("RESPONSE_CODE"), "Inventory refresh successful.");
            try {
                for (String json : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                    Purchase purchase = Purchase.fromJson(json);
                    // Purchases are keyed by SKU, so a later entry for the same SKU replaces the
                    // earlier one.
                    inventory.purchases.put(purchase.getSku(), purchase);
                }
            } catch (JsonParseException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response.");
            }
            // A final copy is needed because the lambda below may capture only effectively final
            // locals, and result is reassigned above.
            IabResult answer = result;
            mainHandler.post(() -> {
                // The lock is cleared on the main thread even after dispose, so a later call is
                // not blocked forever.
                asyncOperation = null;
                if (!disposed) listener.onQueryInventoryFinished(answer, inventory);
            });
        }).start();
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String developerPayload) throws IabAsyncInProgressException {
        flagStartAsync("launchPurchaseFlow");
        // The request code and listener are stored before the buy request, because every exit
        // path, early or through handleActivityResult, relies on them.
        this.requestCode = requestCode;
        purchaseListener = listener;
        Bundle buy = InAppBillingService.getBuyIntent(activity.getPackageName(), sku, ITEM_TYPE_SUBS, developerPayload);
        int response = buy.getInt("RESPONSE_CODE");
        // A non-zero answer ends the purchase at once. The lock is cleared and the listener is
        // called synchronously, on the caller's thread.
        if (response != BILLING_RESPONSE_RESULT_OK) {
            endPurchase(new IabResult(response, "Unable to buy item"), null);
            return;
        }
        try {
            PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
            // The buy screen answers through the activity's onActivityResult, and the lock stays
            // set until that result is passed to handleActivityResult.
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            endPurchase(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /** Hands a purchase result to the purchase listener; false when it is not ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or arriving after dispose has cleared the listener,
        // are left for the caller to handle.
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        String json = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        // With no data the response counts as a bad response. With data but no code extra, it
        // defaults to 0.
        int response = data == null ? IABHELPER_BAD_RESPONSE : data.getIntExtra("RESPONSE_CODE", 0);
        // Any result code other than RESULT_OK is reported as a user cancel, whatever the data
        // holds.
        if (resultCode != Activity.RESULT_OK) {
            endPurchase(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else if (response != BILLING_RESPONSE_RESULT_OK || json == null) {
            // A store code of 0 with no purchase JSON becomes IABHELPER_BAD_RESPONSE, so a failure
            // never reads as success. For example, response 0 with json null gives -1002, while
            // response 7 is passed through as 7.
            endPurchase(new IabResult(response == 0 ? IABHELPER_BAD_RESPONSE : response, "Problem purchasing item."), null);
        } else {
            try {
                // Only this branch hands a Purchase to the listener; every other path passes null.
                endPurchase(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), Purchase.fromJson(json));
            } catch (JsonParseException e) {
                endPurchase(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        }
        // True means the result was consumed, including every failure path above.
        return true;
    }

    public void dispose() {
        disposed = true;
        // With the listener gone, handleActivityResult returns false for any later result.
        purchaseListener = null;
    }

    private void endPurchase(IabResult result, Purchase purchase) {
        // The lock is cleared before the listener is called, so the listener may start the next
        // operation at once.
        asyncOperation = null;
        purchaseListener.onIabPurchaseFinished(result, purchase);
    }

    /**
     * The check and the set are plain field accesses, so this guard holds only while every
     * operation is started on the main thread, where the lock is also cleared.
     */
    private void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }
}
