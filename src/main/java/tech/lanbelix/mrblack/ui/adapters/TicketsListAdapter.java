/*
 * Binds each TicketTO to a ticket card: name, price formatted with the one currency given at
 * construction, publish state, sold and allocated counts against their capacities, and the sales
 * start and live time. Every label is set in code as a fixed English string on each bind. The row
 * menu is a new TicketPopupMenu on each tap, shown through the given FragmentManager with the
 * given fragment as its target.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.databinding.FragmentSingleTicketBinding;
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.ui.fragments.menu.TicketPopupMenu;
import tech.lanbelix.mrblack.ui.fragments.ticketing.ManageTicketsFragment;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;

/**
 * Tickets of the event (fragment_single_ticket). Starts empty and is filled through
 * replaceOrClear. The row menu opens a TicketPopupMenu whose choice comes back to the fragment
 * under MANAGE_TICKETS_REQUEST_CODE.
 */
public class TicketsListAdapter extends RecyclerView.Adapter<TicketsListAdapter.ViewHolder> {

    /**
     * Owned by the adapter and changed only by replaceOrClear, which copies the caller's entries
     * in.
     */
    private final List<TicketTO> dataList = new ArrayList<>();

    private final Context context;
    private final FragmentManager fragmentManager;
    private final Fragment fragment;
    private final String currency;

    public TicketsListAdapter(Context context, FragmentManager fragmentManager, Fragment fragment, String currency) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentSingleTicketBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TicketTO ticket = dataList.get(position);
        FragmentSingleTicketBinding binding = holder.binding;
        binding.ticketName.setText(ticket.getName());
        binding.ticketPrice.setText(StringFormatter.formattedValueOfMoney(currency, ticket.getPrice()));
        // Only an explicit TRUE counts; a null publish flag shows "Unpublished".
        binding.ticketStatus.setText(Boolean.TRUE.equals(ticket.getPublish()) ? "Published" : "Unpublished");
        binding.ticketDescTextView.setText("Description");
        binding.ticketDescription.setText(ticket.getDescription());
        binding.ticketSalesTextView.setText("Sales capacity");
        // Counts and capacities are Short values; valueOf shows a null one as "0".
        binding.ticketSalesCount.setText(valueOf(ticket.getSoldCount()));
        binding.ticketSalesCapacity.setText(valueOf(ticket.getSalesCapacity()));
        binding.ticketAllocatedTextView.setText("Allocated");
        binding.ticketAllocatedCount.setText(valueOf(ticket.getAllocatedCount()));
        binding.ticketAllocatedSlash.setText("/");
        binding.ticketAllocatedCapacity.setText(valueOf(ticket.getAllocateCapacity()));
        binding.ticketSalesStartsTextView.setText("Sales start");
        binding.ticketSalesStarts.setText(dateAndTime(ticket.getSalesStart()));
        binding.ticketLiveTimeTextView.setText("Live time");
        binding.ticketLiveTime.setText(dateAndTime(ticket.getLiveTime()));
        // Set on every bind, since a recycled card may have shown this label for another ticket.
        binding.ticketAllowedToUncheckTextView.setVisibility(ticket.canUncheck() ? View.VISIBLE : View.GONE);
        binding.ticketAllowedToUncheckTextView.setText("Allowed to uncheck");

        // Replaced on each bind, so the menu gets the ticket bound at that moment.
        binding.ticketDotsButton.setOnClickListener(v -> {
            TicketPopupMenu menu = new TicketPopupMenu();
            menu.addTicketMenuItems(ticket);
            menu.setTargetFragment(fragment, ManageTicketsFragment.MANAGE_TICKETS_REQUEST_CODE);
            menu.show(fragmentManager, menu.getTag());
        });
    }

    /** A date and a time, as the ticket form shows them. */
    private static String dateAndTime(String time) {
        // The text must be something Joda's ISO parser accepts, or parse throws. The date part is
        // formatted with the Canadian locale and the time part with the default one, both using
        // patterns taken from DateFormatEnum.
        DateTime t = DateTime.parse(time);
        return t.toString(DateFormatEnum.DOB.toString(), Locale.CANADA) + " " + t.toString(DateFormatEnum.JUST_TIME.toString());
    }

    private static String valueOf(Short value) {
        // For example, 12 gives "12" and null gives "0".
        return value == null ? "0" : String.valueOf(value);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces all items, and null just clears them; the caller notifies.
     */
    public void replaceOrClear(Collection<TicketTO> list) {
        // Cleared first, so null leaves the list empty. The entries are copied, so later changes
        // to the caller's collection do not show until the next call.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentSingleTicketBinding binding;

        ViewHolder(FragmentSingleTicketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
