// Stand-in for the VPN SDK (not served): the VPN's states.
package c.b.n.n;

public enum db {
    IDLE, CONNECTING_VPN, CONNECTING_PERMISSIONS, CONNECTING_CREDENTIALS, CONNECTED, PAUSED
}
