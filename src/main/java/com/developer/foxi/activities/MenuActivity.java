/*
 * Loads the menu layout and attaches one listener per button: share, privacy policy and close. The
 * activity keeps no state of its own, so each button's action lives in its listener.
 */
package com.developer.foxi.activities;

import android.app.Activity;
import android.os.Bundle;

import app.listeners.MenuCloseListener;
import app.listeners.PrivacyPolicyListener;
import app.listeners.ShareAppListener;

import com.developer.foxi.R;

/**
 * Share the app, read the privacy policy, or close.
 */
public class MenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.share_btn).setOnClickListener(new ShareAppListener(this));
        findViewById(R.id.privacy_btn).setOnClickListener(new PrivacyPolicyListener(this));
        findViewById(R.id.close_btn).setOnClickListener(new MenuCloseListener(this));
    }
}
