/*
 * Shows promo codes as RecyclerView cards. Each card shows the code name styled by its deleted
 * state, used and maximum use counts, expiry date, scope type, assigned tickets, and the discount
 * as a percent or money. Cards come from an internal list filled by replaceOrClear; the ticket
 * list given at construction is used only to turn a code's ticket ids into names. Each card's menu
 * button opens a PromoPopupMenu with edit and delete entries for that code. The menu targets the
 * host fragment with the ticket-promo request code, so the result goes back to that fragment.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.ticketing.PromoCodeTO;
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.enums.PromoCodeTypeEnum;
import tech.lanbelix.mrblack.extension.Extension;
import tech.lanbelix.mrblack.ui.fragments.menu.PromoPopupMenu;
import tech.lanbelix.mrblack.ui.fragments.ticketing.TicketPromoFragment;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;

public class PromoListAdapter extends RecyclerView.Adapter<PromoListAdapter.ViewHolder> {

    /**
     * Owned by the adapter; replaced wholesale by replaceOrClear and read by position in
     * onBindViewHolder.
     */
    private final List<PromoCodeTO> dataList = new ArrayList<>();

    private final List<TicketTO> ticketList;
    private final FragmentManager fragmentManager;
    private final Fragment fragment;
    private final String currency;

    public PromoListAdapter(List<TicketTO> ticketList, @NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
            String currency) {
        this.ticketList = ticketList;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_code_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PromoCodeTO item = dataList.get(position);

        Resources resources = holder.itemView.getContext().getResources();

        holder.promoCodeName.setText(setCodeNameStyle(resources, item));
        // Counts are printed with Locale.US so the digits stay ASCII whatever the device locale.
        holder.promoCodeUsedCount.setText(String.format(Locale.US, "%d", item.getUsesNumber()));
        holder.promoCodeUsedCountAll.setText(String.format(Locale.US, "%d", item.getMaxUsesNumber()));

        // The expiry string is parsed by Joda's ISO parser, then printed with the pattern held by
        // TICKET_REDEEMED in the US locale; an unparseable string throws during binding.
        DateTime until = DateTime.parse(item.getAvailableUntil());
        String formattedUntil = until.toString(DateFormatEnum.TICKET_REDEEMED.toString(), Locale.US);
        holder.promoCodeUntilDatetime.setText(formattedUntil);

        // ENTIRE shows its capitalised name alone; any other type gets a prefix, so a type
        // printing as ABC shows "Per Abc".
        String type = item.getType().equals(PromoCodeTypeEnum.ENTIRE) ? firstUpperCase(item.getType().toString())
                : "Per " + firstUpperCase(item.getType().toString());
        holder.promoCodeTypeName.setText(type);
        // Codes valid for all tickets show "All" instead of a name lookup.
        String ticket = item.getAllTickets() ? "All" : getTicketsString(item.getTickets());
        holder.promoCodeAssignedTicketsCategory.setText(ticket);

        // Percent codes show the value rounded to a whole number with a percent sign, so 15.0
        // becomes "15%". Other codes go through the money formatter with the adapter's currency.
        String price = item.getPercent() ? String.format(Locale.US, "%.0f%s", item.getValue(), "%")
                : StringFormatter.formattedValueOfMoney(currency, item.getValue());
        holder.promoCodePrice.setText(price);

        // A fresh menu is built on each tap, bound to the item captured at bind time.
        holder.promoCodeMenuButton.setOnClickListener(v -> {
            PromoPopupMenu promoPopupMenu = new PromoPopupMenu();
            promoPopupMenu.addEditPromoMenuItem(item);
            promoPopupMenu.addDeletePromoMenuItem(item);
            promoPopupMenu.setTargetFragment(fragment, TicketPromoFragment.TICKET_PROMO_REQUEST_CODE);
            promoPopupMenu.show(fragmentManager, promoPopupMenu.getTag());
        });
    }

    /**
     * Makes the code bold and colours it with tvColor when deleted or colorWhiteText otherwise.
     * Deleted codes also get " (Deleted)" appended, with that word recoloured and resized.
     */
    private SpannableStringBuilder setCodeNameStyle(Resources resources, PromoCodeTO promoCode) {
        String code = promoCode.getCode();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(code);
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (promoCode.getDeleted()) {
            sb.setSpan(new ForegroundColorSpan(resources.getColor(R.color.tvColor)), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(" (Deleted)");
            // " (Deleted)" is 10 characters, so the span from length+1 to length+10 skips the
            // leading space and covers exactly "(Deleted)". For code "SUMMER" the spans run from 7
            // to 16 in a 16-character string.
            sb.setSpan(new ForegroundColorSpan(resources.getColor(R.color.promo_code_deleted_word_color)),
                    code.length() + 1, code.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_size_h3)),
                    code.length() + 1, code.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sb.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorWhiteText)), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Capitalises the first letter and lower-cases the rest in the US locale, so "ENTIRE" becomes
     * "Entire"; null or empty input gives null.
     */
    private String firstUpperCase(String word) {
        if (word == null || word.isEmpty())
            return null;
        return word.substring(0, 1).toUpperCase(Locale.US) + word.substring(1).toLowerCase(Locale.US);
    }

    /**
     * Turns ticket ids into names, in ascending id order.
     */
    private String getTicketsString(List<Long> ticketIds) {
        List<String> ticketListName = new ArrayList<>();
        // Sorts the passed list in place, so the item's own id list is reordered.
        Collections.sort(ticketIds);

        // Without a ticket catalogue no names are collected and an empty list is joined. Ids with
        // no matching ticket are skipped, and each matching ticket adds its name.
        if (this.ticketList != null && ticketList.size() > 0) {
            for (Long id: ticketIds)
                for (TicketTO ticket: ticketList)
                    if (id.equals(ticket.getId()))
                        ticketListName.add(ticket.getName());
        }

        return joiningListToSingleString(ticketListName);
    }

    /**
     * Three or more names are shortened to the first two plus a suffix, so ["A","B","C","D"] gives
     * "A, B and others". Fewer than three names are passed to Extension.join with a ", "
     * separator.
     */
    private String joiningListToSingleString(List<String> ticketListName) {
        if (ticketListName.size() >= 3) {
            StringBuilder output = new StringBuilder();
            for (int i = 0; i < ticketListName.size(); i++) {
                if (i == 0) {
                    output.append(ticketListName.get(i)).append(", ");
                } else if ( i == 1) {
                    output.append(ticketListName.get(i)).append(" ");
                } else {
                    // Reached at index 2, after which the loop stops, so names past the third are
                    // never read.
                    output.append("and others");
                    break;
                }
            }
            return output.toString();
        } else {
            return Extension.join(", ", ticketListName);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null collection just empties the list. Does not notify the RecyclerView; the caller must
     * refresh it afterwards.
     */
    public void replaceOrClear(Collection<PromoCodeTO> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
    }

    /**
     * Looks up the card's views once per inflated layout, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView promoCodeName, promoCodeTextView, promoCodeUntilTextView, promoCodeTypeTextView,
                promoCodeAssignedTicketsTextView, promoCodeUsedCount, promoCodeUsedCountAll,
                promoCodeUsedCountSlash, promoCodeUntilDatetime, promoCodeTypeName,
                promoCodeAssignedTicketsCategory, promoCodePrice;
        ImageButton promoCodeMenuButton;
        View promoCodeDivider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            promoCodeName = itemView.findViewById(R.id.promoCodeName);
            promoCodeTextView = itemView.findViewById(R.id.promoCodeTextView);
            promoCodeUntilTextView = itemView.findViewById(R.id.promoCodeUntilTextView);
            promoCodeTypeTextView = itemView.findViewById(R.id.promoCodeTypeTextView);
            promoCodeAssignedTicketsTextView = itemView.findViewById(R.id.promoCodeAssignedTicketsTextView);
            promoCodeUsedCount = itemView.findViewById(R.id.promoCodeUsedCount);
            promoCodeUsedCountAll = itemView.findViewById(R.id.promoCodeUsedCountAll);
            promoCodeUsedCountSlash = itemView.findViewById(R.id.promoCodeUsedCountSlash);
            promoCodeUntilDatetime = itemView.findViewById(R.id.promoCodeUntilDatetime);
            promoCodeTypeName = itemView.findViewById(R.id.promoCodeTypeName);
            promoCodeAssignedTicketsCategory = itemView.findViewById(R.id.promoCodeAssignedTicketsCategory);
            promoCodePrice = itemView.findViewById(R.id.promoCodePrice);
            promoCodeMenuButton = itemView.findViewById(R.id.promoCodeMenuButton);
            promoCodeDivider = itemView.findViewById(R.id.promoCodeDivider);
        }
    }
}
