/*
 * Click handler that closes the menu screen by finishing its MenuActivity, which returns to the
 * activity below it in the back stack.
 */
package app.listeners;

import android.view.View;

import com.developer.foxi.activities.MenuActivity;

public class MenuCloseListener implements View.OnClickListener {

    public final MenuActivity activity;

    public MenuCloseListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
