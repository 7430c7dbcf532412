// Stand-in for the VPN SDK (not served): the status of a running session.
package c.b.j;

import c.b.f.a.f.g;

import java.util.Collections;
import java.util.List;

public class Gd {
    private final Credentials credentials;

    Gd(g server) {
        credentials = new Credentials(server);
    }

    public Credentials e() {
        return credentials;
    }

    public static class Credentials {
        private final g server;

        Credentials(g server) {
            this.server = server;
        }

        /** The servers the session is connected to. */
        public List<g> n() {
            return Collections.singletonList(server);
        }
    }
}
