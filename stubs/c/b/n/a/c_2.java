// Stand-in for the VPN SDK (not served): the callback of a call that answers a value.
package c.b.n.a;

import c.b.n.d.r;

public interface c_2<T> {
    void a(T value);

    void a(r error);
}
