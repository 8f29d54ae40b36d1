/*
 * Binds visitor contacts into RecyclerView rows, each showing a photo, full name and phone, with
 * an optional trailing "load more" footer row. The footer exists only after setLoadMore supplies a
 * callback. getItemCount then reports one extra slot, and getItemViewType maps the position just
 * past the list to the footer type, which onCreateViewHolder and onBindViewHolder turn into the
 * footer holder. Row taps and info-button taps both go to one GuestListClickListener, told apart
 * by its boolean flag. The adapter reads the caller's list directly, so changes to it show only
 * after the caller notifies the adapter.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.UserImageView;

public class GuestBookContactsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; the footer code is
     * produced only when a load-more callback is set.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<VisitorInfo> contactsList;
    private final GuestListClickListener clickListener;
    /**
     * Fixed at construction; it decides whether the per-row info button can ever appear.
     */
    private final boolean canViewAndModify;
    /**
     * Null means no footer; setting it changes the item count by one.
     */
    private LoadMoreInterface loadMoreInterface;

    public GuestBookContactsListAdapter(@NonNull List<VisitorInfo> contactsList,
                                        @NonNull GuestListClickListener clickListener,
                                        boolean canViewAndModify) {
        this.contactsList = contactsList;
        this.clickListener = clickListener;
        this.canViewAndModify = canViewAndModify;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_create_reso_search_element, parent, false);
            return new LiveSpendViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contact_list_load_more_element, parent, false);
            return new LiveSpendFooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LiveSpendViewHolder) {
            LiveSpendViewHolder holder = (LiveSpendViewHolder) viewHolder;
            VisitorInfo visitorInfo = contactsList.get(position);
            ContextCompat.getDrawable(holder.image.getContext(), R.drawable.ava2x);
            String userpic = visitorInfo.getUserpic();
            String firstName = visitorInfo.getFirstName();
            String lastName = visitorInfo.getLastName();

            // Null photo URLs or name parts become empty strings before reaching the image view;
            // every row passes -1L as the first argument.
            holder.image.set(-1L, StringUtils.defaultString(userpic), StringUtils.defaultString(firstName),
                    StringUtils.defaultString(lastName));
            holder.name.setText(visitorInfo.getFullName());
            holder.phone.setText(visitorInfo.getPhoneNumber());

            // Tapping the row body reports the visitor with the flag false; the info button below
            // reports true.
            holder.contactRL.setOnClickListener(v -> {
                if (clickListener != null)
                    clickListener.onClick(visitorInfo, false);
            });

            // The info button shows only when editing is allowed and the visitor has at least one
            // of the two ids. For example, canViewAndModify true with id null and guestInfoId 7
            // shows it, while both ids null hides it.
            boolean showInfoButton = canViewAndModify && ObjectUtils.anyNotNull(visitorInfo.getId(), visitorInfo.getGuestInfoId());
            holder.infoButton.setVisibility(!showInfoButton ? View.GONE : View.VISIBLE);
            holder.infoButton.setOnClickListener(v -> callClickListener(visitorInfo, true));

        } else if (viewHolder instanceof LiveSpendFooterViewHolder) {
            LiveSpendFooterViewHolder viewHolderFooter = (LiveSpendFooterViewHolder) viewHolder;

            // The callback is read at tap time, so a callback cleared after binding makes the tap
            // do nothing.
            viewHolderFooter.loadMoreGuestBook.setOnClickListener(v -> {
                if (loadMoreInterface != null) {
                    loadMoreInterface.loadMore();
                }
            });
        }
    }

    private void callClickListener(VisitorInfo element, boolean isInfoClicked) {
        if (clickListener != null)
            clickListener.onClick(element, isInfoClicked);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size(). With 20 contacts and a callback, positions 0 to 19 are
        // items and 20 is the footer; without a callback, position 20 never occurs because
        // getItemCount returns 20.
        if (position == contactsList.size()) {
            if (loadMoreInterface != null) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return loadMoreInterface == null ? contactsList.size() : contactsList.size() + 1;
    }

    /**
     * Does not notify the RecyclerView; the caller must refresh it for the footer slot to appear
     * or vanish.
     */
    public void setLoadMore(LoadMoreInterface loadMoreInterface) {
        this.loadMoreInterface = loadMoreInterface;
    }

    public interface LoadMoreInterface {
        void loadMore();
    }

    static class LiveSpendViewHolder extends RecyclerView.ViewHolder {
        UserImageView image;
        TextView name;
        TextView phone;
        RelativeLayout contactRL;
        ImageView infoButton;

        LiveSpendViewHolder(@NonNull View itemView) {
            super(itemView);
            this.contactRL = itemView.findViewById(R.id.contactRL);
            this.image = itemView.findViewById(R.id.contactPhoto);
            this.name = itemView.findViewById(R.id.contactName);
            this.phone = itemView.findViewById(R.id.contactPhone);
            this.infoButton = itemView.findViewById(R.id.infoButton);
            // Applies the touch highlight once per holder, so recycled rows keep it.
            TouchUtil.setHighlighter(infoButton);
        }
    }

    static class LiveSpendFooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout loadMoreGuestBook;

        LiveSpendFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            this.loadMoreGuestBook = itemView.findViewById(R.id.loadMoreGuestBook);
        }
    }

    @FunctionalInterface
    public interface GuestListClickListener {
        /**
         * The flag is false for a row tap and true for an info-button tap.
         */
        void onClick(VisitorInfo visitorInfo, boolean isForEntryLog);
    }
}
