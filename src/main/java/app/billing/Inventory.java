/*
 * A HashMap from SKU to Purchase, filled by IabHelper. getPurchase answers null for a SKU the user
 * does not own.
 */
package app.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns, by SKU.
 */
public class Inventory {

    final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
