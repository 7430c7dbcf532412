/*
 * Turns a db state into a Boolean for the delegate: true only for CONNECTED, and false for every
 * other state. The r overload also sends false, so the delegate never receives the r itself.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.developer.foxi.activities.MainActivity;

public class ConnectionStateCallback implements c_2<db> {

    public final MainActivity activity;
    public final c_2 delegate;

    public ConnectionStateCallback(MainActivity activity, c_2 delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void a(@NonNull db state) {
        delegate.a(state == db.CONNECTED);
    }

    @Override
    public void a(@NonNull r throwable) {
        delegate.a(false);
    }
}
