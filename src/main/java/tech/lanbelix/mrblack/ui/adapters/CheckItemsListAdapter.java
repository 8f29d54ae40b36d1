/*
 * Shows the line items of one POS check in a RecyclerView. The constructor copies the given items
 * into a private list, getItemCount reports that list's size, and each bind turns one item into a
 * name line and a price line. Because the list is a copy, later changes to the caller's list never
 * reach the adapter.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tech.lanbelix.mrblack.databinding.ListElementCheckItemBinding;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;

/**
 * The items of one POS check: quantity and name, and the price with two decimals. A null list
 * shows no rows.
 */
public class CheckItemsListAdapter extends RecyclerView.Adapter<CheckItemsListAdapter.ViewHolder> {

    /**
     * Owned copy of the items and never null, so an absent list simply gives a count of zero.
     */
    private final List<OmnivoreTicketTO.Item> items = new ArrayList<>();

    public CheckItemsListAdapter(List<OmnivoreTicketTO.Item> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListElementCheckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OmnivoreTicketTO.Item item = items.get(position);
        // A quantity above one is put before the name, e.g. "2 x Water".
        Integer quantity = item.getQuantity();
        String name = item.getName() == null ? "" : item.getName();
        // A null quantity, or one of 0 or 1, leaves the name alone; a null name with quantity 3
        // still prints "3 x ".
        holder.binding.itemName.setText(quantity != null && quantity > 1 ? quantity + " x " + name : name);
        // Locale.US keeps a dot as the decimal separator on every device, and %.2f rounds, so 4.5
        // shows as 4.50 and 4.999 as 5.00; a null price leaves the cell empty.
        holder.binding.itemCost.setText(item.getPrice() == null ? "" : String.format(Locale.US, "%.2f", item.getPrice()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListElementCheckItemBinding binding;

        ViewHolder(ListElementCheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
