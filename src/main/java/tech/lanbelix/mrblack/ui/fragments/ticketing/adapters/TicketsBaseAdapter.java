/*
 * Base for ticket list adapters: keeps tickets in a protected list, offers helpers to add,
 * replace, clear and look up tickets, and reports through a visibility manager whether the list
 * has content. Subclasses supply getTicketById.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import tech.lanbelix.mrblack.util.InterfacesClass;

public abstract class TicketsBaseAdapter<V extends RecyclerView.ViewHolder, T extends InterfacesClass.TicketModel>
        extends RecyclerView.Adapter<V> {

    protected ArrayList<T> tickets = new ArrayList<>();
    protected InterfacesClass.RecyclerVisibilityManager manager;

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull  V holder, int position){

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public void setVisibleManager(InterfacesClass.RecyclerVisibilityManager manager) {
        this.manager = manager;
        // Reports the current state at once: true when at least one ticket is held.
        manager.manageVisibility(!tickets.isEmpty());
    }

    public boolean isEmpty() {
        return tickets.isEmpty();
    }

    public boolean addAll(@NonNull Collection<? extends T> c) {
        return tickets.addAll(c);
    }

    public boolean add(@NonNull T ticketTO) {
        // Matching uses equals: an equal ticket is replaced at its own index, any other is
        // appended. Example: with [A, B], adding B2 equal to B gives [A, B2].
        int position = tickets.indexOf(ticketTO);
        if (position == -1) {
            tickets.add(ticketTO);
        } else {
            tickets.remove(position);
            tickets.add(position, ticketTO);
        }
        return true;
    }

    public void replaceOrClear(@Nullable Collection<? extends T> c) {
        clear();
        // A null collection leaves the list empty.
        if (c != null) {
            tickets.addAll(c);
        }
    }

    public void clear() {
        tickets.clear();
    }

    public T getTicketByPosition(int i) {
        // Out-of-range positions, such as -1 or size(), give null instead of throwing.
        if (i >= 0 && i < tickets.size()) {
            return tickets.get(i);
        } else {
            return null;
        }
    }

    public abstract T getTicketById(Object id);
}
