/*
 * Gson sets code and premium by field name, so premium reads as false when the key is absent.
 */
package app.dialogs;

/**
 * A server country as the VPN SDK lists it, mapped by Gson.
 */
public class Country {

    private String code;
    private boolean premium;

    public String getCode() {
        return code;
    }

    public boolean isPremium() {
        return premium;
    }
}
