/*
 * Feeds a ListView with one row per Country. getView reuses a recycled row when it is given one,
 * then fills the flag, display name and premium mark from the country's code. It also wires a
 * click that hands that row's Country to the ServerSelectListener given at construction. update
 * swaps in a whole new list and tells the view to redraw.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialogs.Country;

import com.developer.foxi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the server list: flag, country name and premium mark. A tap goes to the listener.
 */
public class ServerAdapter extends BaseAdapter {

    public interface ServerSelectListener {
        void onServerSelected(Country country);
    }

    private final Context context;
    private final ServerSelectListener listener;
    private List<Country> countries = new ArrayList<>();

    public ServerAdapter(Context context, ServerSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The list is kept by reference, not copied, so a later change to it by the caller shows up at
     * the next redraw.
     */
    public void update(List<Country> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across update calls.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_server, parent, false);
        }
        // The flag drawable is looked up by the lower-cased code, so code "DE" looks for a
        // drawable named de, and getIdentifier answers 0 when there is none. The name text is the
        // system's display name for a locale with that region.
        Country country = getItem(position);
        ((ImageView) row.findViewById(R.id.flag)).setImageResource(context.getResources().getIdentifier(
                country.getCode().toLowerCase(Locale.ROOT), "drawable", context.getPackageName()));
        ((TextView) row.findViewById(R.id.name)).setText(new Locale("", country.getCode()).getDisplayCountry());
        // INVISIBLE rather than GONE keeps the mark's space in the layout, so free and premium
        // rows keep the same shape.
        row.findViewById(R.id.premium_mark).setVisibility(country.isPremium() ? View.VISIBLE : View.INVISIBLE);
        // The click listener is set again on every bind, so a recycled row always reports the
        // country it currently shows.
        row.setOnClickListener(view -> listener.onServerSelected(country));
        return row;
    }
}
