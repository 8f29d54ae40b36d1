/*
 * Shows venue staff as rows with an avatar, name, phone and checkbox, and reports each checkbox
 * toggle through SelectElementClickListener. A row is checked when its staff id is in ownersList.
 * The adapter only reads that list, so whoever handles the callback must keep it in step, or a
 * recycled row shows its old state on the next bind.
 */
package tech.lanbelix.mrblack.ui.adapters.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.VenueStaffInfo;

public class EventOwnerEmployeeAdapter extends RecyclerView.Adapter<EventOwnerEmployeeAdapter.CheckViewHolder>{

    private List<VenueStaffInfo> list;
    /**
     * Ids of the staff marked as owners. They are matched against VenueStaffInfo ids with
     * contains, so each lookup is linear in the list's size.
     */
    private List<Long> ownersList;
    /**
     * May be null; a click then only toggles the box itself.
     */
    private SelectElementClickListener listener;

    public EventOwnerEmployeeAdapter(List<VenueStaffInfo> list, List<Long> ownersList,
                                     SelectElementClickListener listener){
        this.list=list;
        this.ownersList = ownersList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_event_owner, parent, false);
        return new CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckViewHolder holder, final int position) {
        VenueStaffInfo info = list.get(position);
        // The default avatar shows both while the userpic loads and when it fails. fit() needs the
        // view's measured size, so the request waits for layout.
        Picasso.with(holder.avatar.getContext())
                .load(info.getUserpic())
                .fit().centerCrop()
                .error(R.drawable.ava2x)
                .placeholder(R.drawable.ava2x)
                .into(holder.avatar);
        holder.name.setText(info.getFullName());
        holder.phone.setText(info.getPhoneNumber());
        holder.checkBox.setChecked(ownersList.contains(info.getId()));
        // This is a click listener, not a change listener, so the setChecked call above does not
        // fire the callback during binding. The reported state is the one after the click toggled
        // the box.
        holder.checkBox.setOnClickListener(view -> {
                if (listener!=null) listener.onClick(list.get(position).getId(), holder.checkBox.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @FunctionalInterface
    public interface SelectElementClickListener {
        void onClick(Long id, boolean select);
    }

    static class CheckViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView avatar;
        TextView name;
        TextView phone;
        CheckBox checkBox;

        CheckViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar      = itemView.findViewById(R.id.employee_photo_id);
            name        = itemView.findViewById(R.id.employee_name_id);
            phone       = itemView.findViewById(R.id.employeePhone);
            checkBox    = itemView.findViewById(R.id.checkBox);
        }
    }
}
