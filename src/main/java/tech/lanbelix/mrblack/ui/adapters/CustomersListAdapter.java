/*
 * Filterable list of VisitorInfo rows. The constructor copies the incoming list into etalonList.
 * The Filter from getFilter searches that copy and writes the matches back into the shared list,
 * which getView reads by position. getView caches row views in a ViewHolder, calls the subclass's
 * fillItem, then attaches whatever click listener the holder now carries.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.ui.fragments.reporting.AdvancedFilter;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;

public abstract class CustomersListAdapter extends ArrayAdapter<VisitorInfo> {

    private List<VisitorInfo> list;

    private LayoutInflater mInflater;
    private static final int resource = R.layout.customers_list_item;

    /**
     * Copied once at construction, so every search starts from the original items; items added to
     * list later are never searched and are dropped by the next filter run.
     */
    private final List<VisitorInfo> etalonList = new ArrayList<>();

    private AdvancedFilter filter = new AdvancedFilter();

    protected CustomersListAdapter(Context context, List<VisitorInfo> list) {
        super(context, resource, list);
        this.list = list;
        etalonList.addAll(list);
        mInflater = LayoutInflater.from(context);
    }

    public void setAdvancedFilter(AdvancedFilter advancedFilter) {
        // Null is replaced with a fresh default AdvancedFilter, so the field never holds null.
        if (advancedFilter == null) {
            this.filter = new AdvancedFilter();
        } else {
            this.filter = advancedFilter;
        }
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {

                FilterResults results = new FilterResults();

                // An empty constraint yields the snapshot itself, restoring every original row.
                if (constraint.length() == 0) {
                    results.values = etalonList;
                } else {
                    // Case-insensitive substring match on the full name, so "an" keeps both
                    // "Joanna" and "Anton".
                    results.values = new ArrayList<VisitorInfo>() {{
                        for (VisitorInfo v : etalonList) {
                            if (v.getFullName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                add(v);
                            }
                        }
                    }};
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list passed to the constructor is edited in place rather than replaced, so
                // getView and the ArrayAdapter base keep reading the same object.
                list.clear();
                // Both branches of performFiltering produce an ArrayList, so this cast holds.
                list.addAll((ArrayList<VisitorInfo>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            convertView = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();

            holder.firstBookedByPhoto = convertView.findViewById(R.id.firstBookedByPhoto);
            holder.nameTxt = convertView.findViewById(R.id.nameTxt);
            holder.ratingBar = convertView.findViewById(R.id.ratingBar);
            holder.ratingCounterTxt = convertView.findViewById(R.id.ratingCounterTxt);
            holder.firstVisitsTxt = convertView.findViewById(R.id.firstVisitsTxt);
            holder.lastVisitsTxt = convertView.findViewById(R.id.lastVisitsTxt);
            holder.totalSpendTxt = convertView.findViewById(R.id.totalSpendTxt);
            holder.avgSpendTxt = convertView.findViewById(R.id.avgSpendTxt);
            holder.visitsTxt = convertView.findViewById(R.id.visitsTxt);
            holder.bsTxt = convertView.findViewById(R.id.bsTxt);
            holder.glTxt = convertView.findViewById(R.id.glTxt);

            convertView.setTag(holder);
            // Applied only to newly inflated rows; recycled rows already carry it.
            TouchUtil.setHighlighter(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        fillItem(list.get(position), holder);
        // The holder keeps its listener across rebinds, so fillItem must set it for each item, or
        // a recycled row fires the action of the item it showed before.
        convertView.setOnClickListener(holder.onClickListener);

        return convertView;
    }

    public abstract void fillItem(VisitorInfo v, ViewHolder holder);

    public class ViewHolder {

        public RoundedImageView firstBookedByPhoto;
        public TextView nameTxt;
        public RatingBar ratingBar;
        public TextView ratingCounterTxt;
        public TextView firstVisitsTxt;
        public TextView lastVisitsTxt;
        public TextView totalSpendTxt;
        public TextView avgSpendTxt;

        public TextView visitsTxt;

        public TextView bsTxt;

        public TextView glTxt;
        public View.OnClickListener onClickListener;
    }
}
