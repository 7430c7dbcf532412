/*
 * Creates, loads and shows AdMob and Facebook Audience Network banner and interstitial ads for one
 * activity, using the unit ids in AdConfig. The banner methods add a new ad view into the
 * activity's R.id.adView layout. Interstitials are kept in fields, so a load call must come before
 * the matching show call, and a show does nothing until the SDK reports that ad as loaded. The
 * IfFree methods read the "primium_state" preference on every call and skip the AdMob work when it
 * is true.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.PrefsHelper;

import com.developer.foxi.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {

    public final Activity activity;
    public final Context context;
    public final String tag = "AdsManagerTAG";
    /**
     * Null until loadAdmobInterstitial runs; each load replaces it with a new instance.
     */
    public InterstitialAd admobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;


    public AdsManager(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    private void initBannerAd() {
        //Facebook Ad Initializing
        RelativeLayout addContainer = activity.findViewById(R.id.adView);
        //"IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID" this key is from Facebook.
        AdView addView = new AdView(context, AdConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // The ad view is added to the container before loading, so a missing adView layout makes
        // findViewById return null and this line throw.
        addContainer.addView(addView);
        addView.loadAd();
        addView.setAdListener(new AdViewListener(this));

    }

    public void loadAdmobBanner(){
        //Loading Admob Banner
        View layout=  activity.findViewById(R.id.adView);
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(context);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AdConfig.admobBannerId);
        // The cast throws ClassCastException if the adView layout is not a RelativeLayout.
        final RelativeLayout rootView = (RelativeLayout) layout;
        rootView.addView(mAdView);
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);
    }

    public void loadInterstitialIfFree(){
        PrefsHelper prefsHelper = new PrefsHelper(context);
        // The preference is reread on each call, so a change to it applies on the next call
        // without building a new manager.
        boolean isPremium = prefsHelper.getBoolean("primium_state");
        if (!isPremium)
            loadAdmobInterstitial();
    }

    public void loadAdmobInterstitial(){
        admobInterstitial = new InterstitialAd(activity);
        //"ca-app-pub-xxxxxxxxxxxxxxx/yyyyyyyyyy" this key is from admob.
        admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        admobInterstitial.loadAd(adRequest);
        // The listener gets this manager so its callbacks can reach the interstitial fields.
        AdListener adListner = new AdmobInterstitialListener(this);
        admobInterstitial.setAdListener(adListner);
    }

    public void loadFacebookInterstitial(){
        //"VID_HD_9_16_39S_APP_INSTALL#YOUR_PLACEMENT_ID" this key is from Facebook Audience Network.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, AdConfig.facebookInterstitialId);
        facebookInterstitial.loadAd();
        InterstitialAdListener interstitialAdListener = new FacebookInterstitialListener(this);
        // Set the listener to the InterstitialAd
        facebookInterstitial.setAdListener(interstitialAdListener);
        Log.d(tag,"loadFacebookInterstitialAd:");
    }

    public void showInterstitialIfFree(){
        PrefsHelper prefsHelper = new PrefsHelper(context);
        boolean isPremium = prefsHelper.getBoolean("primium_state");
        if (!isPremium)
            showAdmobInterstitial();
    }

    public void showAdmobInterstitial(){
        // Both checks are needed: the field is null before any load, and a request that is still
        // in flight or has failed reports not loaded, so show is skipped.
        if (admobInterstitial != null) {
            if (admobInterstitial.isLoaded()) {
                // Show ads on Interstitial Ads Listener
                admobInterstitial.show();
            }
        }
    }

    public void loadBannerIfFree(){
        PrefsHelper prefsHelper = new PrefsHelper(context);
        boolean isPremium = prefsHelper.getBoolean("primium_state");
        if (!isPremium)
           loadAdmobBanner();
    }

    public void showFacebookInterstitial(){
        //Show Interstitial Ads When Ads Loaded and isAdInvalidated will be false on Interstitial Ad Loaded
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated())
        {
            // Logs the three states checked above; the invalidated check keeps a loaded ad that
            // the SDK no longer treats as valid from being shown.
            Log.d(tag,"showInterstitialAd: true isLoaded "+facebookInterstitial.isAdLoaded()+" isInValid "+ facebookInterstitial.isAdInvalidated()+" is Null "+facebookInterstitial);
            facebookInterstitial.show();
        }
    }

}
