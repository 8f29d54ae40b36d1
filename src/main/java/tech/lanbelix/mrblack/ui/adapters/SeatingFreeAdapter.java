package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of free tables (seating_free_item): the table number. Subclasses bind each row in
 * fillItem.
 */
public abstract class SeatingFreeAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    public SeatingFreeAdapter(Context context, int resource, List<T> list) {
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
            holder.seatingLL = view.findViewById(R.id.seatingLL);
            holder.seatingNumber = view.findViewById(R.id.seatingNumber);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, ViewHolder holder);

    public class ViewHolder {
        public LinearLayout seatingLL;
        public TextView seatingNumber;
    }
}
