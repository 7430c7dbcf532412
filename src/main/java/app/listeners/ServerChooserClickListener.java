/*
 * Click handler that forwards a click to UIActivity.onServerChooserClick with the clicked view.
 * DebouncingOnClickListener calls doClick and ignores clicks that come too close together.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.developer.foxi.activities.UIActivity;
import com.developer.foxi.activities.UIActivity_ViewBinding;

public class ServerChooserClickListener extends DebouncingOnClickListener {

    public final UIActivity_ViewBinding binding;
    public final UIActivity activity;

    public ServerChooserClickListener(UIActivity_ViewBinding binding, UIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onServerChooserClick(view);
    }
}
