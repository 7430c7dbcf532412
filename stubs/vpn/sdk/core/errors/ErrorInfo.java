// Stand-in for the VPN SDK (not served): the error its callbacks receive.
package vpn.sdk.core.errors;

public class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }
}
