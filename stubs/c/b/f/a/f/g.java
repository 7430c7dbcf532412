// Stand-in for the VPN SDK (not served): one VPN server, as listed in stubs/servers.json.
package c.b.f.a.f;

public class g {
    public String code;
    public String address;

    /** The server's address. */
    public String a() {
        return address;
    }
}
