package app.ads;

/**
 * Build-time constants. Changing any value needs a rebuild.
 */
public class AdConfig {

    //You Must Change all these keys and Id that are look like *_* Please check are you inserting real key and id



    /**
     * Put it true to enable ad
     * Put false to disable ad;
     */

    public static final boolean adsEnabled = true ;

    /**
     * Subscription ID of One Month
     * Sample Subscription id from google console
     * monthly_subscription_id_one_month_
     */

    public static final String oneMonthSubscriptionId = "put_your_onemonth_subscription_id";


    /**
     * Subscription ID of 6 Months
     * Sample Subscription id from google console
     * monthly_subscription_id_six_month_
     */
    public static final String sixMonthSubscriptionId = "put_your_sixmonth_subscription_id";


    /**
     * Subscription ID of one year
     * Sample Subscription id from google console
     * monthly_subscription_id_one_year_
     */
    public static final String oneYearSubscriptionId = "put_your_one_year_subscription_id";

    /**
     * Google in App Key
     * Sample key "MIKJGDJKDSKSHI34434HHHHFKH4M4KMKYNOF".
     */
    public final static String googleInAppKey = "put_your_google_in_app_key_here";

    /**
     * Enable crash reporting.
     */
    public static final boolean crashReportingEnabled = false;

    /**
     * Enable analytics.
     */
    public static final boolean analyticsEnabled = true;

    /**
     * Banner Id of Facebook Add
     * Sample Ad Id IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID.
     * Add Banner ID From Facebook Audience Network
     */
    public static final String facebookBannerId  = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * Interstitial Ad Id of Facebook Ad.
     * Sample Ad Id VID_HD_9_16_39S_APP_INSTALL#YOUR_PLACEMENT_ID.
     * Add InterstitialAd Banner ID From Facebook Audience Network
     */
    public static final String facebookInterstitialId = "VID_HD_9_16_39S_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * Banner Id of Admob Ad
     * Sample Ad Id ca-app-pub-xxxxxxxxxxxxxxx/yyyyyyyyyy.
     * Add Banner ID From Admob ID
     */
    public static final String admobBannerId  = "YOUR_ADMOB_BANNER_UNIT_ID";

    /**
     * Interstitial Ad Id of Admob Ad.
     * Sample Ad Id ca-app-pub-xxxxxxxxxxxxxxx/yyyyyyyyyy.
     * Add InterstitialAd Banner ID From Admob
     */
    public static final String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";


}
