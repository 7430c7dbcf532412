/*
 * Shows a loading view and a list, asks VpnSdk for the servers, and hands the answer to
 * ServerLoadListener. Row taps go from ServerAdapter to ServerChoiceForwarder. selector is a
 * separate ServerChoiceListener, reachable through getSelector. The static accessors expose the
 * loading view, the adapter and the selector to other classes.
 */
package com.developer.foxi.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.adapters.ServerAdapter;
import app.dialogs.Country;
import app.listeners.ServerChoiceForwarder;
import app.listeners.ServerCloseListener;
import app.listeners.ServerLoadListener;
import app.listeners.ServerSelectionListener;

import com.developer.foxi.R;

import vpn.sdk.api.VpnSdk;

/**
 * The VPN SDK's servers; a chosen one goes back to MainActivity.
 */
public class ServerActivity extends Activity {

    public interface ServerChoiceListener {
        void onServerChosen(Country country);
    }

    private View loading;
    private ServerAdapter adapter;
    private ServerChoiceListener selector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        loading = findViewById(R.id.loading);
        // The adapter and selector are set before the server request is sent last, so an early
        // answer always finds them in place.
        adapter = new ServerAdapter(this, new ServerChoiceForwarder(this));
        ((ListView) findViewById(R.id.server_list)).setAdapter(adapter);
        selector = new ServerSelectionListener(this);
        findViewById(R.id.close_btn).setOnClickListener(new ServerCloseListener(this));
        VpnSdk.getInstance().getServers(new ServerLoadListener(this));
    }

    public static void hideLoading(ServerActivity activity) {
        // GONE takes the loading view out of the layout, so the list can use its space.
        activity.loading.setVisibility(View.GONE);
    }

    public static ServerAdapter getAdapter(ServerActivity activity) {
        return activity.adapter;
    }

    public static ServerChoiceListener getSelector(ServerActivity activity) {
        return activity.selector;
    }
}
