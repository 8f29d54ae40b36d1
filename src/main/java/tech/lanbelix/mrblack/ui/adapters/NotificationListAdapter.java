package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of notifications (notification_element): type icon, text and time, and a dimmer for
 * read ones. Subclasses bind each row in fillItem.
 */
public abstract class NotificationListAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    public NotificationListAdapter(Context context, int resource, List<T> list) {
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
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();
            holder.notificationLL = view.findViewById(R.id.notificationLL);
            holder.picture = view.findViewById(R.id.notificationType);
            holder.text = view.findViewById(R.id.notificationText);
            holder.time = view.findViewById(R.id.notificationTime);
            holder.notificationDimmer = view.findViewById(R.id.notificationDimmer);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, ViewHolder holder);

    public class ViewHolder {
        public LinearLayout notificationLL;
        public ImageView picture;
        public TextView text, time;
        public View notificationDimmer;
    }
}
