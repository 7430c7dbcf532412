/*
 * Forwards each click on the login dialog's button to LoginDialog.onLoginBtnClick; the debouncing
 * base class ignores clicks that come again before the previous one has been handled.
 */
package app.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.developer.foxi.dialog.LoginDialog;
import com.developer.foxi.dialog.LoginDialog_ViewBinding;

public class LoginButtonListener extends DebouncingOnClickListener {

    public final LoginDialog_ViewBinding binding;
    public final LoginDialog dialog;

    public LoginButtonListener(LoginDialog_ViewBinding binding, LoginDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override public void doClick(View view) {
        dialog.onLoginBtnClick(view);
    }
}
