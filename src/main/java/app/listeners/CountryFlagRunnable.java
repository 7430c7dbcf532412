/*
 * Runs on the UI thread and sets the activity's flag image and server label from one country code.
 */
package app.listeners;

import android.content.res.Resources;

import java.util.Locale;

public class CountryFlagRunnable implements Runnable {

    public final CountryCodeCallback host;
    public final String countryCode;

    public CountryFlagRunnable(CountryCodeCallback host, String countryCode) {
        this.host = host;
        this.countryCode = countryCode;
    }

    @Override
    public void run() {
        // An empty code returns without changing either view.
        if (!countryCode.equals("")) {
            Locale locale = new Locale("", countryCode);
            Resources res = host.activity.getResources();

            // The drawable is looked up by its lowercased name, so "DE" looks up drawable/de.
            // getIdentifier returns 0 when no drawable has that name.
            host.activity.country_flag.setImageResource(res.getIdentifier("drawable/" +
                    countryCode.toLowerCase(Locale.ROOT), null, host.activity.getPackageName()));
            host.activity.selectedServerTextView.setText(locale.getDisplayCountry());
        }
    }
}
