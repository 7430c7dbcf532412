// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a banner is a plain
// view that shows where the ad would be; a load tells its listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setMinHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This banner always reports a load and never an error; the real banner can fail through
        // onError.
        post(() -> {
            if (listener != null) listener.onAdLoaded(this);
        });
    }
}
