// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an interstitial. A load marks it
// loaded; a show tells its listener that it opened and then closed. Answers come on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        // This closes by itself on the next main-looper turn; the real interstitial stays open
        // until the user closes it.
        handler.post(() -> listener.onAdClosed());
    }
}
