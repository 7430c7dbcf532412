// Stand-in for the VPN SDK (not served): reads the connected country from session credentials.
package c.b.n.b;

import c.b.j.Gd;

public class a_2 {
    public static String b(Gd.Credentials credentials) {
        return credentials.n().get(0).code;
    }
}
