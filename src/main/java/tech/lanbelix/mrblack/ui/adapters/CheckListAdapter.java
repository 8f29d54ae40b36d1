/*
 * Lists the POS checks of a reservation in a RecyclerView, one text line and one menu button per
 * check. The currency prefix is worked out once in the constructor. Each bind builds the line from
 * the check's number, table and total, and points the menu button at that check's id through the
 * listener.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import tech.lanbelix.mrblack.databinding.ElementCheckBinding;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.ui.fragments.reservations.CheckInformation;

/**
 * POS checks of a reservation, one row each: number, table and total in the venue's currency. The
 * row menu hands the check id to the listener.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied: the caller may change this list and then notify the adapter.
     */
    private final List<OmnivoreTicketTO> checks;
    private final String currency;
    private final CheckInformation.SelectElementClickListener listener;

    public CheckListAdapter(Venue venue, List<OmnivoreTicketTO> checks, CheckInformation.SelectElementClickListener listener) {
        this.checks = checks;
        // Read only once, here; a later change to the venue's currency does not reach rows that
        // are already bound.
        this.currency = ModelsKt.currency(venue);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ElementCheckBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OmnivoreTicketTO check = checks.get(position);
        // For example "#12  T-4  $42.50"; a missing number or table is left out.
        StringBuilder info = new StringBuilder();
        if (check.getTicketNumber() != null) info.append('#').append(check.getTicketNumber()).append("  ");
        if (check.getTableName() != null) info.append(check.getTableName()).append("  ");
        // A null total prints as 0.00 and Locale.US keeps the dot, so with a currency string of
        // "$" a total of 42.5 appends "$42.50".
        info.append(currency).append(String.format(Locale.US, "%.2f", check.getTotal() == null ? 0.0 : check.getTotal()));
        holder.binding.checkInfo.setText(info.toString());
        // Set again on every bind, so a recycled row reports the check it shows now, not the one
        // it was first bound to.
        holder.binding.checkMenu.setOnClickListener(v -> listener.onClick(check.getId()));
    }

    @Override
    public int getItemCount() {
        return checks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ElementCheckBinding binding;

        ViewHolder(ElementCheckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
