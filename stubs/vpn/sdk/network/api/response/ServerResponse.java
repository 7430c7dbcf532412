// Stand-in for the VPN SDK (not served): the list of servers it offers.
package vpn.sdk.network.api.response;

import app.dialogs.Country;

import java.util.List;

public class ServerResponse {
    private final List<Country> servers;

    public ServerResponse(List<Country> servers) {
        this.servers = servers;
    }

    public List<Country> getServers() {
        return servers;
    }
}
