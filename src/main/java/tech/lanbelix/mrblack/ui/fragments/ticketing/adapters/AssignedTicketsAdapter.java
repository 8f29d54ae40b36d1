/*
 * Shows each ticket of a list as a named check box, both in the closed spinner and in its
 * drop-down, through one row builder. Ticking a box writes the choice straight into the ticket
 * object, so the list passed in carries the selection, and then tells the optional listener the
 * new state.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import tech.lanbelix.mrblack.databinding.ElementAssignedTicketBinding;
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;

/**
 * Spinner of the event's tickets a promo code applies to: every row is a check box that marks its
 * ticket selected, and the listener hears each change.
 */
public class AssignedTicketsAdapter extends ArrayAdapter<TicketTO> {

    public interface CheckBoxClickListener {
        void onItemCheckBoxClick(boolean isChecked);
    }

    /**
     * May stay null; ticks still reach the tickets without it.
     */
    private CheckBoxClickListener checkBoxListener;

    public AssignedTicketsAdapter(@NonNull Context context, int resource, @NonNull List<TicketTO> objects) {
        super(context, resource, objects);
    }

    public void setCheckBoxListener(CheckBoxClickListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getRow(position, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getRow(position, parent);
    }

    /**
     * Each call inflates a new row and ignores convertView, so the listener set below belongs to
     * this row and its ticket alone.
     */
    private View getRow(int position, ViewGroup parent) {
        ElementAssignedTicketBinding binding =
                ElementAssignedTicketBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        TicketTO ticket = getItem(position);
        if (ticket != null) {
            binding.name.setText(ticket.getName());
            // The box is checked before its listener is set, so showing a ticket that is already
            // selected does not count as a change.
            binding.checkBox.setChecked(ticket.isSelected());
            binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                ticket.setSelected(isChecked);
                if (checkBoxListener != null) {
                    checkBoxListener.onItemCheckBoxClick(isChecked);
                }
            });
        }
        return binding.getRoot();
    }
}
