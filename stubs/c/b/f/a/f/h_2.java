// Stand-in for the VPN SDK (not served): the user's remaining traffic.
package c.b.f.a.f;

public class h_2 {
    public final long remainingBytes;

    public h_2(long remainingBytes) {
        this.remainingBytes = remainingBytes;
    }
}
