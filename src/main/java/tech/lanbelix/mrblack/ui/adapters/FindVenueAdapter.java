/*
 * Base ArrayAdapter for venue search results, turning each item into a row with a cover image, a
 * name and an address. getView inflates the given layout only when the list offers no recycled
 * row, finds the four views once and keeps them in a FindViewHolder tag. It then lets the
 * subclass's fillItem bind the item into them.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of venue search results (fragment_venue_search_item): cover, name and address.
 * Subclasses bind each row in fillItem.
 */
public abstract class FindVenueAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    /**
     * The resource must contain add_item_venue_id, find_add_image, find_add_venue_name and
     * find_add_address_venue; if one is absent, its holder field is null.
     */
    public FindVenueAdapter(Context context, int resource, List<T> list) {
        super(context, resource, list);
        this.resource = resource;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The holder is built once per inflated row and kept in its tag; recycled rows reuse it.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        FindViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(resource, parent, false);
            holder = new FindViewHolder();
            holder.contentItem = view.findViewById(R.id.add_item_venue_id);
            holder.venueImage = view.findViewById(R.id.find_add_image);
            holder.titleVenue = view.findViewById(R.id.find_add_venue_name);
            holder.addressVenue = view.findViewById(R.id.find_add_address_venue);
            view.setTag(holder);
        } else {
            holder = (FindViewHolder) view.getTag();
        }
        // Recycled rows come here with another venue's data still in place, so fillItem must
        // overwrite the image and both texts each time.
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, FindViewHolder holder);

    /**
     * An inner class, named FindVenueAdapter<T>.FindViewHolder from subclasses; it holds only view
     * references and no item state.
     */
    public class FindViewHolder {
        public RelativeLayout contentItem;
        public ImageView venueImage;
        public TextView titleVenue, addressVenue;
    }
}
