/*
 * Click handler that calls finish on the GetPremiumActivity it holds, which closes the premium
 * screen.
 */
package app.listeners;

import android.view.View;

import com.developer.foxi.activities.GetPremiumActivity;

public class CloseClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public CloseClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
