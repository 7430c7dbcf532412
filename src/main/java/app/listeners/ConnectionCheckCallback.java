/*
 * Chooses what the delegate receives after a db state arrives. For CONNECTED it passes a new
 * ProfileCallback, which keeps a reference back to this object, to Nd.b, and that callback later
 * answers the delegate. Any other state gives the delegate the activity's selected country at
 * once. The r overload passes its argument straight to the delegate.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.j.Nd;
import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.developer.foxi.activities.MainActivity;

public class ConnectionCheckCallback implements c_2<db> {

    public final MainActivity activity;
    public final c_2 delegate;

    public ConnectionCheckCallback(MainActivity activity, c_2 delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void a(@NonNull db state) {
        if (state == db.CONNECTED) {
            Nd.b(new ProfileCallback(this));
        } else {
            delegate.a(MainActivity.getSelectedCountry(activity));
        }
    }

    @Override
    public void a(@NonNull r throwable) {
        delegate.a(throwable);
    }
}
