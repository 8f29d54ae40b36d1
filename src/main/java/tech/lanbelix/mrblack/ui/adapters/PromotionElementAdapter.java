/*
 * Base ArrayAdapter for promotion companies, turning each item into a row with a name. getView
 * inflates the given layout only when no recycled row is offered, keeps the row container and name
 * view in a ViewHolder tag, and lets the subclass's fillItem bind the item.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of promotion companies (promotion_list_item): the name row. Subclasses bind each
 * row in fillItem.
 */
public abstract class PromotionElementAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    /**
     * The resource must contain promoListItem and promoName; if one is absent, its holder field
     * stays null.
     */
    public PromotionElementAdapter(Context context, int resource, List<T> list) {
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
            holder.promoListItem = view.findViewById(R.id.promoListItem);
            holder.promoName = view.findViewById(R.id.promoName);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Runs for recycled rows too, so fillItem must set the name and any click or highlight
        // state each time.
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, ViewHolder holder);

    public class ViewHolder {
        public RelativeLayout promoListItem;
        public TextView promoName;
    }
}
