// Stand-in for the VPN SDK (not served): the rule of domains that bypass the tunnel.
package c.b.j.j;

import java.util.List;

public class b_3 {
    public List<String> domains;

    public static b_3 b() {
        return new b_3();
    }

    public b_3 a(List<String> domains) {
        this.domains = domains;
        return this;
    }
}
