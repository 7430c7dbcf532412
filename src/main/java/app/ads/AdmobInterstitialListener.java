/*
 * Logs Admob interstitial events under the AdsManager's tag. On close it asks the manager to load
 * a fresh interstitial.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * When an Admob interstitial closes, the next one is loaded.
 */
public class AdmobInterstitialListener extends AdListener {

    public final AdsManager manager;

    public AdmobInterstitialListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        Log.d(manager.tag, "Admob interstitial loaded");
    }

    @Override
    public void onAdOpened() {
        Log.d(manager.tag, "Admob interstitial opened");
    }

    @Override
    public void onAdClosed() {
        Log.d(manager.tag, "Admob interstitial closed");
        // Loading as soon as the ad closes means one is ready for the next show without a separate
        // load call.
        manager.loadAdmobInterstitial();
    }
}
