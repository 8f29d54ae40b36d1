/*
 * Base list adapter for rows of any item type. getView inflates the given layout only when no
 * recycled row is passed in, caches five child views in a ViewHolder stored as the row's tag, then
 * hands the item at that position plus the holder to the subclass's fillItem. Because rows are
 * reused, fillItem receives holders that still show the previous item's values.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tech.lanbelix.mrblack.R;

public abstract class AssociatedVenueListAdapter<T> extends ArrayAdapter<T> {

    private int resource;
    private List<T> objects;

    private LayoutInflater mInflater;

    protected AssociatedVenueListAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.objects = objects;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The parent is passed for layout parameters but attachToRoot is false, since the list
        // adds the returned row itself.
        if (convertView == null) {

            convertView = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();

            // The ids looked up are the promoter row ids, so the layout given as resource must
            // contain them or these fields stay null.
            holder.venueItemRL = (RelativeLayout) convertView.findViewById(R.id.promoterItemRL);
            holder.venueTitle = (TextView) convertView.findViewById(R.id.promoterTitle);
            holder.venueAddress = (TextView) convertView.findViewById(R.id.promoterRoles);
            holder.venueInfo = (ImageButton) convertView.findViewById(R.id.promoterInfo);
            holder.venueStatus = (TextView) convertView.findViewById(R.id.promoterStatus);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        fillItem(objects.get(position), holder);

        return convertView;
    }

    public abstract void fillItem(T object, ViewHolder holder);

    public class ViewHolder {
        public RelativeLayout venueItemRL;
        public TextView venueTitle;
        public TextView venueAddress;
        public ImageButton venueInfo;
        public TextView venueStatus;

        protected ViewHolder() {
        }
    }
}
