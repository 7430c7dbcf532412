// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): what an ad tells its listener.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);
}
