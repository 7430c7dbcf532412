/*
 * Receives banner callbacks from the Facebook SDK and writes the load event to the log under the
 * AdsManager's tag, taking no other action.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

/**
 * Logs the Facebook banner's events.
 */
public class AdViewListener implements AdListener {

    public final AdsManager manager;

    public AdViewListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(manager.tag, "Facebook banner loaded");
    }
}
