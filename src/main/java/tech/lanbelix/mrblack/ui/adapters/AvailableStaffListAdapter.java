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

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of staff a reservation can be given to (fragment_available_staff_list): photo, name
 * and roles. The holder also carries the row's selection, which subclasses keep in step with its
 * highlight.
 */
public abstract class AvailableStaffListAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    public AvailableStaffListAdapter(Context context, int resource, List<T> list) {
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
            holder.employee = view.findViewById(R.id.employee_id);
            holder.photo = view.findViewById(R.id.employee_photo_id);
            holder.name = view.findViewById(R.id.employee_name_id);
            holder.roles = view.findViewById(R.id.employee_roles_id);
            view.setTag(holder);
        } else {
            holder = (FindViewHolder) view.getTag();
        }
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, FindViewHolder holder);

    public class FindViewHolder {
        public RelativeLayout employee;
        public RoundedImageView photo;
        public TextView name, roles;
        public boolean selected;
    }
}
