/*
 * Click handler that opens the system share chooser with plain text made of the app name and a
 * Play Store link.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.developer.foxi.R;
import com.developer.foxi.activities.MenuActivity;

public class ShareAppListener implements View.OnClickListener {

    public final MenuActivity activity;

    public ShareAppListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain"); //Plain text
        String shareBody = "\n" + activity.getResources().getString(R.string.app_name) + "\n\n";
        // For an application id app.example the link ends in details?id=app.example;
        // getPackageName gives the application id, not the Java package of this class.
        shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
    }
}
