/*
 * Base ArrayAdapter for picking people, turning each list item into a row with a photo and a name.
 * getView inflates the layout given to the constructor only when the list offers no recycled row.
 * It then finds the three views once, keeps them in a ViewHolder stored as the row's tag, and
 * hands the item and holder to the subclass's fillItem.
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

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of people to pick from (fragment_employee_item): photo and name. Subclasses bind
 * each row in fillItem.
 */
public abstract class EmployeeListAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    /**
     * The resource must contain employee_id, employee_photo_id and employee_name_id; if one is
     * absent, the matching holder field stays null.
     */
    public EmployeeListAdapter(Context context, int resource, List<T> list) {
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
            holder.employeeLayout = view.findViewById(R.id.employee_id);
            holder.photo = view.findViewById(R.id.employee_photo_id);
            holder.employeeName = view.findViewById(R.id.employee_name_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Called for new and recycled rows alike, so fillItem must set every view it touches or
        // the previous item's values remain.
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, ViewHolder holder);

    public class ViewHolder {
        public RelativeLayout employeeLayout;
        public RoundedImageView photo;
        public TextView employeeName;
    }
}
