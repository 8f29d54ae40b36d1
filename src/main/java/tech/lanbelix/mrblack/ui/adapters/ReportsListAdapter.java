/*
 * Lists report entries as rows with a name and an optional rounded picture, and tracks one
 * selected entry. Tapping a row selects it, and tapping the selected row again clears the
 * selection; either way every row is redrawn and the click listener is told. Highlighting compares
 * each row's id with the selected item's id. A selection set through setSelectedReportsItem, or
 * kept across replaceData, therefore still marks the matching row. Data is copied into an internal
 * list at construction and by replaceData.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.ReportsSimple;

public class ReportsListAdapter extends RecyclerView.Adapter<ReportsListAdapter.ReportsViewHolder> {

    public interface OnItemClickListener {
        void onClick(ReportsSimple reportsItem, View view);
    }

    private OnItemClickListener onItemClickListener;
    private final List<ReportsSimple> dataList = new ArrayList<>();
    /**
     * -1 means no selected row; it is compared with the clicked adapter position to detect a
     * repeat tap.
     */
    private int selectedItemPosition = -1;
    /**
     * Drives highlighting in onBindViewHolder; it is set and cleared together with the position.
     */
    private ReportsSimple selectedReportsItem = null;
    private final Activity activity;
    private final boolean isPicturesVisible;

    public ReportsListAdapter(Activity activity, List<ReportsSimple> reportsSimpleList, boolean isPicturesVisible) {
        this.activity = activity;
        // The caller's list is copied, so later changes to it are not seen until replaceData.
        dataList.addAll(reportsSimpleList);
        this.isPicturesVisible = isPicturesVisible;
    }

    @NonNull
    @Override
    public ReportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_employee_item, parent, false);
        return new ReportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportsViewHolder holder, int position) {
        Drawable img = ContextCompat.getDrawable(activity, R.drawable.ava2x);
        ReportsSimple item = dataList.get(position);

        holder.name.setText(item.getName());

        // When pictures are off the picture view is hidden, but the image is still loaded into it.
        holder.roundedImageView.setVisibility(isPicturesVisible ? View.VISIBLE : View.GONE);
        // A null or empty URL shows the default avatar directly. Otherwise Picasso loads, fits and
        // centre-crops the image, showing the avatar while loading and on error.
        if (item.getPicture() != null && !item.getPicture().isEmpty()) {
            Picasso.with(activity)
                    .load(item.getPicture())
                    .fit()
                    .centerCrop()
                    .error(img)
                    .placeholder(img)
                    .into(holder.roundedImageView);
        } else {
            holder.roundedImageView.setImageDrawable(img);
        }

        int backColor = activity.getResources().getColor(R.color.employee_list_item_back);
        int selectedBackColor = activity.getResources().getColor(R.color.selected_list_item);
        // Rows are highlighted by id match, not by position, so the highlight follows the item if
        // its position changes.
        if (selectedReportsItem != null && item.getId() == selectedReportsItem.getId()) {
            holder.employeeId.setBackgroundColor(selectedBackColor);
        } else {
            holder.employeeId.setBackgroundColor(backColor);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Only updates the stored position; it does not redraw, and the highlight is still decided by
     * the selected item.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    /**
     * Does not redraw; the caller must notify the adapter for the highlight to change.
     */
    public void setSelectedReportsItem(ReportsSimple selectedReportsItem) {
        this.selectedReportsItem = selectedReportsItem;
    }

    class ReportsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout employeeId;
        RoundedImageView roundedImageView;
        TextView name;

        public ReportsViewHolder(@NonNull View itemView) {
            super(itemView);
            employeeId = itemView.findViewById(R.id.employee_id);
            roundedImageView = itemView.findViewById(R.id.employee_photo_id);
            name = itemView.findViewById(R.id.employee_name_id);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both branches redraw rows; on deselect the listener receives null. The
            // listener must be set before any click, because it is called without a null check.
            if (selectedItemPosition == getAdapterPosition()) {
                // Repeat tap: position and item both reset, so no row is highlighted after the
                // redraw.
                selectedItemPosition = -1;
                selectedReportsItem = null;
                notifyDataSetChanged();
                onItemClickListener.onClick(selectedReportsItem, v);
            } else {
                // New tap: the item is taken from the internal list at the clicked position.
                selectedItemPosition = getAdapterPosition();
                selectedReportsItem = dataList.get(selectedItemPosition);
                notifyDataSetChanged();
                onItemClickListener.onClick(selectedReportsItem, v);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the contents without notifying the RecyclerView, so the caller must refresh it. The
     * selection is kept, so a row with the same id stays highlighted.
     */
    public void replaceData(List<ReportsSimple> dataList) {
        if (!this.dataList.isEmpty()) {
            this.dataList.clear();
        }
        this.dataList.addAll(dataList);
    }
}
