// Stand-in for the VPN SDK (not served): the callback of a call that answers only done or failed.
package c.b.n.a;

import c.b.n.d.r;

public interface e_2 {
    void complete();

    void a(r error);
}
