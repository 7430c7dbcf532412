// Stand-in for the VPN SDK (not served): the error its callbacks receive.
package c.b.n.d;

public class r extends Exception {
    public r(String message) {
        super(message);
    }
}
