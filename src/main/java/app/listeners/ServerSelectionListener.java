/*
 * Handles a server pick in ServerActivity. A free server ends the screen with RESULT_OK and the
 * country serialized to JSON; a premium one opens GetPremiumActivity and leaves the server screen
 * open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.developer.foxi.activities.GetPremiumActivity;
import com.developer.foxi.activities.ServerActivity;

import app.dialogs.Country;

import com.google.gson.Gson;

public class ServerSelectionListener implements ServerActivity.ServerChoiceListener {

    public final ServerActivity activity;

    public ServerSelectionListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServerChosen(Country country) {
        if (!country.isPremium()) {
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            // The caller has to read the "Bundle" extra, then its "Country_data" string, and parse
            // that JSON back into a Country.
            bundle.putString("Country_data", new Gson().toJson(country));
            returnIntent.putExtra("Bundle", bundle);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
        }
        else {
            Intent intent = new Intent(activity, GetPremiumActivity.class);
            activity.startActivity(intent);
        }
    }
}
