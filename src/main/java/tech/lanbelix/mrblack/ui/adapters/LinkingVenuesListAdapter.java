package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of venues to link or unlink (linking_venues_item): name, address and the link
 * button. Subclasses bind each row in fillItem.
 */
public abstract class LinkingVenuesListAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    public LinkingVenuesListAdapter(Context context, List<T> list) {
        super(context, R.layout.linking_venues_item, list);
        this.resource = R.layout.linking_venues_item;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The holder is built once per inflated row and kept in its tag; recycled rows reuse it.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();
            holder.venueName = view.findViewById(R.id.venueName);
            holder.venueAddress = view.findViewById(R.id.venueAddress);
            holder.linkButton = view.findViewById(R.id.linkButton);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, ViewHolder holder);

    public class ViewHolder {
        public TextView venueName, venueAddress;
        public Button linkButton;
    }
}
