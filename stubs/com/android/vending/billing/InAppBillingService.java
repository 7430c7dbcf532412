// Stand-in for the Play Store's in-app billing service (a billing service, not rebuilt). It answers as
// the store does for an unpaid user: billing and subscriptions are supported, nothing is owned, and
// every buy is refused. Only a test's own call adds to ownedPurchases (purchase JSON).
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 6;
    public static final ArrayList<String> ownedPurchases = new ArrayList<>();

    public static int isBillingSupported(String packageName, String itemType) {
        return RESULT_OK;
    }

    public static Bundle getPurchases(String packageName, String itemType) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        // Only the data list is filled; the Play billing service's answer also carries item and
        // signature lists.
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(ownedPurchases));
        return answer;
    }

    public static Bundle getBuyIntent(String packageName, String sku, String itemType, String payload) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_ERROR);
        return answer;
    }
}
