/*
 * Selection callback for server list rows that passes the chosen Country to the ServerActivity's
 * current selector, which it looks up on every call instead of storing it.
 */
package app.listeners;

import app.adapters.ServerAdapter;
import app.dialogs.Country;

import com.developer.foxi.activities.ServerActivity;

public class ServerChoiceForwarder implements ServerAdapter.ServerSelectListener {

    public final ServerActivity activity;

    public ServerChoiceForwarder(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServerSelected(Country country) {
        ServerActivity.getSelector(activity).onServerChosen(country);
    }
}
