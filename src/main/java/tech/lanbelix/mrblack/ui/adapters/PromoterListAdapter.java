/*
 * An ArrayAdapter for venues that adds a name filter and leaves each row's content to a subclass
 * through fillItem. The constructor keeps the given list as the displayed list and copies it into
 * a second, unfiltered list. Filtering searches the copy and rewrites the displayed list in place.
 * getView inflates the row layout once per recycled view, caches its views in a ViewHolder tag,
 * then calls fillItem for the venue at that position.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.Venue;

public abstract class PromoterListAdapter extends ArrayAdapter<Venue> {

    private LayoutInflater mInflater;
    /**
     * The same list passed to ArrayAdapter, so clearing and refilling it changes what the adapter
     * shows.
     */
    private List<Venue> objects;
    /**
     * Snapshot of the venues at construction; filtering never changes it, so clearing the query
     * restores the full set.
     */
    private List<Venue> etanList = new ArrayList<>();
    private int resource;


    protected PromoterListAdapter(Context context, int resource, List<Venue> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.objects = objects;
        this.etanList.addAll(objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                FilterResults results = new FilterResults();
                // An empty query returns the whole snapshot. Otherwise, venues whose lower-cased
                // name contains the lower-cased query are kept, so "bar" matches "Sky Bar".
                if (constraint.length() == 0) {
                    results.values = etanList;
                } else {
                    results.values = new ArrayList<Venue>() {{
                        for (Venue etan: etanList)
                            if (etan.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                                add(etan);
                    }};
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering; the displayed list is emptied and
                // refilled from the result before rows are redrawn.
                objects.clear();
                objects.addAll((ArrayList<Venue>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so view lookups happen only on
        // first inflation.
        if (convertView == null) {
            convertView = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();

            holder.promoterItemRL = convertView.findViewById(R.id.promoterItemRL);
            holder.promoterTitle = convertView.findViewById(R.id.promoterTitle);
            holder.promoterRoles = convertView.findViewById(R.id.promoterRoles);
            holder.promoterInfo = convertView.findViewById(R.id.promoterInfo);
            holder.promoterStatus = convertView.findViewById(R.id.promoterStatus);

            convertView.setTag(holder);
        }
        else holder = (ViewHolder) convertView.getTag();

        fillItem(objects.get(position), holder);
        return convertView;
    }

    public abstract void fillItem(Venue promoter, ViewHolder holder);

    /**
     * Counts the unfiltered snapshot, not the rows currently shown.
     */
    public int getEtanListCount() {
        return etanList.size();
    }

    protected class ViewHolder {
        public RelativeLayout promoterItemRL;
        public TextView promoterTitle;
        public TextView promoterRoles;
        public ImageButton promoterInfo;
        public TextView promoterStatus;
    }
}
