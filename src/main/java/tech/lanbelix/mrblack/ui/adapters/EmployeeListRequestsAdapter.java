/*
 * Generic list adapter for request rows. getView inflates the given layout only when no recycled
 * row is passed in, looks up eight child views once into a ViewHolder kept as the row's tag, and
 * adds the touch highlighter to new rows. It then passes the item at that position with its holder
 * to the subclass's fillItem.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;

public abstract class EmployeeListRequestsAdapter<T> extends ArrayAdapter<T> {

    /**
     * getView reads items from this list reference by position, so it must stay in step with the
     * count the base adapter reports.
     */
    private final int resource;
    private final List<T> list;

    private final LayoutInflater mInflater;

    protected EmployeeListRequestsAdapter(Context context, int resource, List<T> list) {
        super(context, resource, list);
        this.resource = resource;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            convertView = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();
            holder.photo = convertView.findViewById(R.id.imagePhoto);
            holder.name = convertView.findViewById(R.id.textFullName);
            holder.requestedOn = convertView.findViewById(R.id.textRequestOn);
            holder.requestedRoles = convertView.findViewById(R.id.textRole);
            holder.employeeLayout = convertView.findViewById(R.id.layoutEmployee);
            holder.buttonResend = convertView.findViewById(R.id.buttonResend);
            holder.buttonDelete = convertView.findViewById(R.id.buttonDelete);
            holder.textPhone = convertView.findViewById(R.id.textPhone);
            convertView.setTag(holder);
            // Only new rows get the highlighter; a recycled row keeps the one it was given when
            // inflated.
            TouchUtil.setHighlighter(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Buttons and texts keep the last item's state on recycled rows, so fillItem must set each
        // field it uses, including button listeners.
        fillItem(list.get(position), holder);
        return convertView;
    }

    public abstract void fillItem(T member, ViewHolder holder);

    public class ViewHolder {
        public RoundedImageView photo;
        public TextView name;
        public TextView requestedOn;
        public TextView requestedRoles;
        public ImageButton buttonResend;
        public ImageButton buttonDelete;
        public TextView textPhone;
        public ConstraintLayout employeeLayout;
    }

}
