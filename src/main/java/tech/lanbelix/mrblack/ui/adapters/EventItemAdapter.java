/*
 * Base ArrayAdapter for event rows: each item becomes a row with a name, a date, a time field, the
 * venue image, two ticket icons and a delete button. getView inflates the given layout only when
 * no recycled row is offered. It looks up all the views once into a FindViewHolder stored as the
 * row's tag, then passes the item and holder to the subclass's fillItem, which sets the texts,
 * images and visibility.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of events (event_item_adapter): name, date, venue image and ticket marks.
 * Subclasses bind each row in fillItem.
 */
public abstract class EventItemAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    /**
     * The layout passed here must hold every id that getView looks up; an absent id leaves that
     * holder field null.
     */
    public EventItemAdapter(Context context, int resource, List<T> list) {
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
            holder.eventItemLayout = view.findViewById(R.id.itemEventRl);
            holder.eventName = view.findViewById(R.id.event_name_txt);
            holder.eventDate = view.findViewById(R.id.event_date_txt);
            holder.eventTimeSup = view.findViewById(R.id.event_time_sup);
            holder.venueItemImg = view.findViewById(R.id.venue_item_img);
            holder.eventTicketIcon = view.findViewById(R.id.event_ticket_icon);
            holder.eventTicketLargeIcon = view.findViewById(R.id.event_ticket_large_icon);
            holder.deleteEvent = view.findViewById(R.id.delete_event_img);
            view.setTag(holder);
        } else {
            // The tag was set when this row was inflated, so the cast returns the holder built for
            // it.
            holder = (FindViewHolder) view.getTag();
        }
        // Runs on recycled rows too, so fillItem must reset anything a previous item changed, such
        // as the delete button or the ticket icons.
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, FindViewHolder holder);

    /**
     * An inner, non-static class, so its instances exist only through an adapter; subclasses refer
     * to it as EventItemAdapter<T>.FindViewHolder.
     */
    public class FindViewHolder {
        public RelativeLayout eventItemLayout;
        public TextView eventName, eventDate, eventTimeSup;
        public RoundedImageView venueItemImg, eventTicketIcon, eventTicketLargeIcon;
        public ImageButton deleteEvent;
    }
}
