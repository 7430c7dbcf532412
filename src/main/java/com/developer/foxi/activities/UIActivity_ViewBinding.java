/*
 * Binds the main screen's views into the activity's fields and attaches its three click listeners.
 * All fields are assigned before any listener is set, because the connect and premium listeners
 * are attached through the fields just filled.
 */
package com.developer.foxi.activities;

import android.view.View;

import app.listeners.ConnectClickListener;
import app.listeners.PremiumMenuClickListener;
import app.listeners.ServerChooserClickListener;

import com.developer.foxi.R;

/**
 * Finds the main screen's views and wires its debounced clicks.
 */
public class UIActivity_ViewBinding {

    /**
     * Each lookup searches the source view's tree. A missing id leaves its field null, and a null
     * img_connect or premiumButton makes the listener lines below throw.
     */
    public UIActivity_ViewBinding(UIActivity target, View source) {
        target.lytMainBackground = source.findViewById(R.id.lytMainBackground);
        target.connectionStatusLayout = source.findViewById(R.id.connectionStatusLayout);
        target.ipLayout = source.findViewById(R.id.ipLayout);
        target.progress = source.findViewById(R.id.progress);
        target.premiumButton = source.findViewById(R.id.premium_btn);
        target.img_connect = source.findViewById(R.id.img_connect);
        target.country_flag = source.findViewById(R.id.country_flag);
        target.selectedServerTextView = source.findViewById(R.id.selectedServerTextView);
        target.server_ip = source.findViewById(R.id.server_ip);
        target.uploading_speed_textview = source.findViewById(R.id.uploading_speed_textview);
        target.downloading_speed_textview = source.findViewById(R.id.downloading_speed_textview);
        target.statusText = source.findViewById(R.id.status_text);
        target.trafficText = source.findViewById(R.id.traffic_text);
        target.locationText = source.findViewById(R.id.location_text);

        target.img_connect.setOnClickListener(new ConnectClickListener(this, target));
        // The server chooser is not kept in a field, so it is looked up here only to receive its
        // listener.
        source.findViewById(R.id.server_chooser).setOnClickListener(new ServerChooserClickListener(this, target));
        target.premiumButton.setOnClickListener(new PremiumMenuClickListener(this, target));
    }
}
