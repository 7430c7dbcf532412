/*
 * Completes the CONNECTED branch of ConnectionCheckCallback. It saves a() of the first entry from
 * profile.e().n() as the server location, shows that location and answers the owner's delegate. On
 * the r overload the delegate gets the selected country instead.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.b.j.Gd;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.developer.foxi.activities.MainActivity;

public class ProfileCallback implements c_2<Gd> {

    public final ConnectionCheckCallback owner;

    public ProfileCallback(ConnectionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(@NonNull Gd profile) {
        // get(0) requires the list to hold at least one entry; an empty list throws
        // IndexOutOfBoundsException here.
        c.b.f.a.f.g country = profile.e().n().get(0);
        MainActivity.setServerLocation(owner.activity, country.a());
        owner.activity.showServerLocation(MainActivity.getServerLocation(owner.activity));
        owner.delegate.a(c.b.n.b.a_2.b(profile.e()));
    }

    @Override
    public void a(@NonNull r throwable) {
        owner.delegate.a(MainActivity.getSelectedCountry(owner.activity));
    }
}
