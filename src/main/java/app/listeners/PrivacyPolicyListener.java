/*
 * Click handler that opens the address held in the privacy_policy_link string resource through an
 * ACTION_VIEW intent, which the system hands to a browser or another app that handles it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.developer.foxi.R;
import com.developer.foxi.activities.MenuActivity;

public class PrivacyPolicyListener implements View.OnClickListener {

    public final MenuActivity activity;

    public PrivacyPolicyListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(activity.getResources().getString(R.string.privacy_policy_link));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
