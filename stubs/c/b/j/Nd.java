// Stand-in for the VPN SDK's entry point (the SDK is not served): one in-memory session, shared with
// vpn.sdk.api.VpnSdk. No tunnel is made. Each answer is posted to the main looper, as the SDK answers.
package c.b.j;

import android.os.Handler;
import android.os.Looper;

import c.b.f.a.f.g;
import c.b.f.a.f.h_2;
import c.b.f.a.f.j;
import c.b.n.a.c_2;
import c.b.n.a.e_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.anchorfree.sdk.SessionConfig;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Nd {
    /** The traffic a user may use; nothing flows through the stand-in, so all of it remains. */
    private static final long TRAFFIC_LIMIT_BYTES = 500L * 1024 * 1024;
    public static boolean loggedIn;
    public static db state = db.IDLE;
    private static g server;
    private static final Nd instance = new Nd();
    private final Vpn vpn = new Vpn();

    public static Nd b() {
        return instance;
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The servers of stubs/servers.json, read as the given array type. */
    public static <T> T[] servers(Class<T[]> type) {
        return new Gson().fromJson(new InputStreamReader(
                Nd.class.getResourceAsStream("/servers.json"), StandardCharsets.UTF_8), type);
    }

    public static void stopSession() {
        state = db.IDLE;
        server = null;
    }

    /** The status of the running session. */
    public static void b(c_2<Gd> callback) {
        post(() -> {
            if (state == db.CONNECTED) callback.a(new Gd(server));
            else callback.a(new r("No session is running"));
        });
    }

    public void login(c_2<j> callback) {
        post(() -> {
            loggedIn = true;
            callback.a(new j());
        });
    }

    public void isLoggedIn(c_2<Boolean> callback) {
        post(() -> callback.a(loggedIn));
    }

    public void remainingTraffic(c_2<h_2> callback) {
        post(() -> {
            if (loggedIn) callback.a(new h_2(TRAFFIC_LIMIT_BYTES));
            else callback.a(new r("Not logged in"));
        });
    }

    public Vpn d() {
        return vpn;
    }

    public static class Vpn {
        /** Starts a session to the config's country; an empty country takes the first server. */
        public void a(SessionConfig config, e_2 callback) {
            g chosen = null;
            for (g candidate : servers(g[].class)) {
                if (config.country.isEmpty() || candidate.code.equals(config.country)) {
                    chosen = candidate;
                    break;
                }
            }
            if (!loggedIn || chosen == null) {
                String message = loggedIn ? "Unknown country " + config.country : "Not logged in";
                post(() -> callback.a(new r(message)));
                return;
            }
            state = db.CONNECTING_VPN;
            g connected = chosen;
            post(() -> {
                server = connected;
                state = db.CONNECTED;
                callback.complete();
            });
        }

        public void stop(String reason, e_2 callback) {
            post(() -> {
                stopSession();
                callback.complete();
            });
        }

        public void state(c_2<db> callback) {
            post(() -> callback.a(state));
        }
    }
}
