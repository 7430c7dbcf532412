/*
 * Tests the menu screen's share, privacy and close buttons, the banner and interstitial for free
 * users, no ads for premium users, and when the Facebook interstitial may show. Ad behaviour is
 * checked by counting exact messages logged under the AdsManagerTAG tag.
 */
package com.developer.foxi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import app.PrefsHelper;
import app.ads.AdsManager;

import com.developer.foxi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MenuAdsTest extends AppTestBase {

    static long logged(String message) {
        // Counts only log entries whose message matches exactly, so the count shows how many times
        // an ad actually opened.
        return ShadowLog.getLogsForTag("AdsManagerTAG").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void menuSharesOpensThePolicyAndCloses() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.menu_btn));
        assertEquals(MenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A started activity is only recorded, never launched, so the menu is built here
        // separately.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        click(menu.findViewById(R.id.share_btn));
        // The shared intent is wrapped in a chooser, so the actual share text sits inside its
        // EXTRA_INTENT.
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Brightlane"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.developer.foxi"));

        click(menu.findViewById(R.id.privacy_btn));
        Intent policy = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(menu.getString(R.string.privacy_policy_link), policy.getDataString());

        click(menu.findViewById(R.id.close_btn));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aFreeUserGetsABannerAndTheInterstitialAfterAConnect() {
        MainActivity main = startMain();
        // A free user's adView holds one child, the banner.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.adView)).getChildCount());
        logIn();
        click(main.img_connect);
        assertEquals(1, logged("Admob interstitial opened"));
    }

    @Test
    public void aPremiumUserGetsNoAds() {
        // The premium flag is written before startMain, so the main screen reads it while being
        // created.
        new PrefsHelper(RuntimeEnvironment.getApplication()).putBoolean("primium_state", true);
        MainActivity main = startMain();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adView)).getChildCount());
        logIn();
        click(main.img_connect);
        assertEquals(0, logged("Admob interstitial opened"));
    }

    @Test
    public void facebookInterstitialShowsOnlyOnceLoadedAndNotInvalidated() {
        MainActivity main = startMain();
        AdsManager ads = new AdsManager(main, main);
        ads.loadFacebookInterstitial();
        // The first show comes before the looper has run the load, so nothing is displayed. After
        // idling, two shows display the ad only once.
        ads.showFacebookInterstitial();
        assertEquals(0, logged("Facebook interstitial displayed"));
        idle();
        ads.showFacebookInterstitial();
        ads.showFacebookInterstitial();
        assertEquals(1, logged("Facebook interstitial displayed"));
    }
}
