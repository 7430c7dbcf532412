/*
 * Attaches a listener to the dialog's login button, passing in both this binding and the dialog.
 */
package com.developer.foxi.dialog;

import android.view.View;

import app.dialogs.LoginButtonListener;

import com.developer.foxi.R;

/**
 * Wires the login dialog's button.
 */
public class LoginDialog_ViewBinding {

    public LoginDialog_ViewBinding(LoginDialog target, View source) {
        source.findViewById(R.id.login_btn).setOnClickListener(new LoginButtonListener(this, target));
    }
}
