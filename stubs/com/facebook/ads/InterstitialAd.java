// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): an interstitial. A load
// marks it loaded; it shows once, telling its listener it was displayed and then dismissed, and is
// invalidated by that. Answers come on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void show() {
        invalidated = true;
        listener.onInterstitialDisplayed(this);
        // Dismissal follows on the next main-looper turn by itself; the real interstitial stays
        // shown until the user closes it.
        handler.post(() -> listener.onInterstitialDismissed(this));
    }
}
