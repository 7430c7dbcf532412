// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a banner is a plain view that
// shows where the ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        setMinHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    /**
     * The id is ignored here; the real AdView needs both the id and a size set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** The placeholder shows at once; no ad is fetched. */
    public void loadAd(AdRequest request) {
    }
}
