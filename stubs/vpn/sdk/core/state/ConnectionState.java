// Stand-in for the VPN SDK (not served): the VPN's states, named as c.b.n.n.db names them.
package vpn.sdk.core.state;

public enum ConnectionState {
    IDLE, CONNECTING_VPN, CONNECTING_PERMISSIONS, CONNECTING_CREDENTIALS, CONNECTED, PAUSED
}
