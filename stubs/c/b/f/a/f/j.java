// Stand-in for the VPN SDK (not served): the logged-in user; the stand-in keeps no details of it.
package c.b.f.a.f;

public class j {
}
