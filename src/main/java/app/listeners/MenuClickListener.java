/*
 * Click handler that starts MenuActivity from the UIActivity on every click; the current activity
 * is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.developer.foxi.activities.MenuActivity;
import com.developer.foxi.activities.UIActivity;

public class MenuClickListener implements View.OnClickListener {

    public final UIActivity activity;

    public MenuClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
    }
}
