/*
 * A login dialog whose button, once the binding has wired it, asks the owning MainActivity to log
 * in to the VPN and then closes the dialog.
 */
package com.developer.foxi.dialog;

import android.app.Dialog;
import android.view.View;

import com.developer.foxi.R;
import com.developer.foxi.activities.MainActivity;

/**
 * Asks the user to log in to the VPN service.
 */
public class LoginDialog extends Dialog {

    private final MainActivity activity;

    public LoginDialog(MainActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_login);
        // The layout must be set first, because the binding searches the decor view for login_btn.
        new LoginDialog_ViewBinding(this, getWindow().getDecorView());
    }

    public void onLoginBtnClick(View view) {
        // The login is requested before dismiss, so the request is made even though the dialog
        // closes right away.
        activity.loginToVpn();
        dismiss();
    }
}
