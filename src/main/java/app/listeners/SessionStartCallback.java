/*
 * On true it shows the connect progress and builds a SessionConfig through SessionConfig.a_2. The
 * config takes fixed strings, a list of three protocol names, the selected country and a list of
 * two excluded domain patterns. It then passes that config and a new MainCompletionObserver to
 * Nd.b().d().a. A false value starts nothing.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.j.Nd;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.anchorfree.sdk.SessionConfig;
import com.developer.foxi.activities.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SessionStartCallback implements c_2<Boolean> {

    public final MainActivity activity;

    public SessionStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean value) {
        if (value) {
            List<String> connectionAddressProtocols = new ArrayList<>();
            connectionAddressProtocols.add("hydra");
            connectionAddressProtocols.add("openvpn_tcp");
            connectionAddressProtocols.add("openvpn_udp");
            // The progress is shown before the request is made, and MainCompletionObserver hides
            // it again on either outcome.
            activity.showConnectProgress();

            // Both lists are created anew on each true result, so two session starts never share a
            // list.
            List<String> excludeDomains = new LinkedList<>();
            excludeDomains.add("*facebook.com");
            excludeDomains.add("*wtfismyip.com");
            // The country is read from getSelectedCountry when the request is built.
            Nd.b().d()
                    .a(
                            new SessionConfig.a_2()
                                    .b("m_ui")
                                    .c(connectionAddressProtocols)
                                    .e(MainActivity.getSelectedCountry(activity))
                                    .d("hydra")
                                    .a(
                                            c.b.j.j.b_3
                                                    .b()
                                                    .a(excludeDomains)
                                    )
                                    .a(),
                            new MainCompletionObserver(activity)
                    );
        }
    }

    @Override
    public void a(@NonNull r throwable) {

    }
}
