/*
 * Gson fills the fields by name from the store's purchase JSON, so productId must match the JSON
 * key; getSku exposes that field. Fields missing from the JSON keep their defaults: null, 0 or
 * false.
 */
package app.billing;

import com.google.gson.Gson;

/**
 * A purchase as the store reports it, mapped by Gson from its purchase JSON.
 */
public class Purchase {

    private String productId;
    private long purchaseTime;
    private boolean autoRenewing;
    private String developerPayload;

    /** Throws JsonParseException when the JSON is not a purchase. */
    public static Purchase fromJson(String json) {
        return new Gson().fromJson(json, Purchase.class);
    }

    public String getSku() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
