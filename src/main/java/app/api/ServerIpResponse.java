/*
 * Gson sets ip by field name, so getIp returns null when the answer has no ip key.
 */
package app.api;

/**
 * The IP service's answer, mapped by Gson.
 */
public class ServerIpResponse {

    private String ip;

    public String getIp() {
        return ip;
    }
}
