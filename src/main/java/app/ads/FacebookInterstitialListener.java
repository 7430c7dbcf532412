/*
 * Logs Facebook interstitial events under the AdsManager's tag. On dismissal it asks the manager
 * to load the next interstitial.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * When a Facebook interstitial is dismissed, the next one is loaded.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {

    public final AdsManager manager;

    public FacebookInterstitialListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(manager.tag, "Facebook interstitial loaded");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d(manager.tag, "Facebook interstitial displayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d(manager.tag, "Facebook interstitial dismissed");
        // The next request starts right after dismissal, so a loaded ad can be waiting before the
        // following show is asked for.
        manager.loadFacebookInterstitial();
    }
}
