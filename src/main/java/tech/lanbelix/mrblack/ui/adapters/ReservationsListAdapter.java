/*
 * An abstract ArrayAdapter that builds reservation list rows from one of four row layouts, chosen
 * by the layout id given to the constructor. getView inflates a row only when there is no recycled
 * view to reuse. It then looks up the row's child views once into a ViewHolder and stores that
 * holder as the row's tag, so recycled rows skip the lookups. Every row's item and holder then go
 * to the subclass's fillItem for binding. The holder has fields for all four layouts, and fillItem
 * may rely only on the fields that the branch for its layout assigns.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import tech.lanbelix.mrblack.R;

/**
 * Subclasses supply fillItem; the row layout and the backing list are fixed at construction.
 */
public abstract class ReservationsListAdapter<T> extends ArrayAdapter<T> {

    /**
     * Layout inflated for every row, and the switch key in getView that decides which holder
     * fields are looked up; one adapter instance therefore serves exactly one row layout.
     */
    private final int resource;
    /**
     * Kept alongside the copy handed to super because getView and getSize read items from this
     * reference directly instead of through getItem.
     */
    private final List<T> list;
    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private final LayoutInflater mInflater;

    public ReservationsListAdapter(Context context, int resource, List<T> list) {
        super(context, resource, list);
        this.resource = resource;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the same list object that getView reads rows from, so edits made through it change
     * what later rows bind.
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Counts the held list, which is the one getView indexes, rather than asking the superclass.
     */
    public int getSize() {
        return list.size();
    }


    /**
     * Returns the row for a position, creating and caching its holder on first use and then
     * delegating all data binding to fillItem.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A null view means the list has no row to recycle, so a new one is inflated and its
        // holder built.
        if (view == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while leaving it to the list to add the view itself.
            view = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();

            // These lookups run for every layout; findViewById returns null for any id the
            // inflated layout does not contain, so such fields stay null.
            holder.topSection = view.findViewById(R.id.topSection);
            holder.tvGuestCounterArrived = view.findViewById(R.id.tvCounterArrived);
            holder.tvGuestCounterAll = view.findViewById(R.id.tvCounterAll);
            holder.textBookingNote = view.findViewById(R.id.textBookingNote);
            holder.middleLL = view.findViewById(R.id.middleLL);
            holder.layoutTags = view.findViewById(R.id.layoutTags);
            holder.layoutStatusC = view.findViewById(R.id.layoutStatusC);
            holder.layoutStatusCAllGirls = view.findViewById(R.id.layoutStatusCAllGirls);
            holder.layoutStatusCAllGuys = view.findViewById(R.id.layoutStatusCAllGuys);
            holder.layoutStatusHalfC = view.findViewById(R.id.layoutStatusHalfC);
            holder.layoutStatusR = view.findViewById(R.id.layoutStatusR);
            holder.layoutStatusRAllGirls = view.findViewById(R.id.layoutStatusRAllGirls);
            holder.layoutStatusRAllGuys = view.findViewById(R.id.layoutStatusRAllGuys);
            holder.layoutStatusHalfR = view.findViewById(R.id.layoutStatusHalfR);
            holder.layoutStatusG = view.findViewById(R.id.layoutStatusG);
            holder.cGirls = view.findViewById(R.id.cGirls);
            holder.cGuys = view.findViewById(R.id.cGuys);
            holder.rGirls = view.findViewById(R.id.rGirls);
            holder.rGuys = view.findViewById(R.id.rGuys);
            holder.statusGTV = view.findViewById(R.id.statusGTV);
            holder.tvStatusC = view.findViewById(R.id.tvStatusC);
            holder.tvStatusHalfC = view.findViewById(R.id.tvStatusHalfC);
            holder.tvStatusR = view.findViewById(R.id.tvStatusR);
            holder.tvStatusHalfR = view.findViewById(R.id.tvStatusHalfR);
            holder.menuButton = view.findViewById(R.id.menuButton);
            holder.bottomDotted = view.findViewById(R.id.bottomDotted);
            holder.bottomLL = view.findViewById(R.id.bottomLL);
            holder.cancelledLL = view.findViewById(R.id.cancelledLL);
            holder.checksLL = view.findViewById(R.id.checksLL);
            holder.imageRegularClient = view.findViewById(R.id.imageRegularClient);
            holder.reservationStatus = view.findViewById(R.id.reservationStatus);

            // Adds the lookups that differ per layout; a resource id matching none of the cases
            // gets only the common fields above.
            switch (resource) {
                // Guest rows carry guest counters, booking note, internal notes and an event
                // ticket block with QR code and redeem button.
                case R.layout.fragment_reservations_item_guest:

                    // In this layout reservationLayout is found under its own id, whereas the
                    // other three layouts use the newState id for the same field.
                    holder.reservationLayout = view.findViewById(R.id.reservationLayout);
                    holder.tvFullName = view.findViewById(R.id.tvTitle);
                    holder.tvBookedFullName = view.findViewById(R.id.tvSubtitle);
                    holder.textInternalNotes = view.findViewById(R.id.textInternalNotes);
                    holder.layoutInternalNotes = view.findViewById(R.id.layoutInternalNotes);
                    holder.tvBookingNote = view.findViewById(R.id.tvDescription);
                    holder.bookedMan = view.findViewById(R.id.bookedMan);
                    holder.bookedWoman = view.findViewById(R.id.bookedWoman);
                    holder.profileImageView = view.findViewById(R.id.profileImageView);
                    holder.countersLayer = view.findViewById(R.id.countersLayer);
                    holder.addMore = view.findViewById(R.id.addMoreButton);

                    holder.eventTicketLayout = view.findViewById(R.id.eventTicketLayout);
                    holder.qrCodeIV = view.findViewById(R.id.qrCodeIV);
                    holder.ticketNumberTV = view.findViewById(R.id.ticketNumberTV);
                    holder.ticketTypeTV = view.findViewById(R.id.ticketTypeTV);
                    holder.ticketPurchaseNameTV = view.findViewById(R.id.ticketPurchaseNameTV);
                    holder.ticketSoldByTV = view.findViewById(R.id.ticketSoldByTV);
                    holder.ticketRedeemBtn = view.findViewById(R.id.ticketRedeemBtn);
                    break;

                // Rows for non-pending reservations: spend, time, seating, staff, deposits, dome
                // info and a cancellation block.
                case R.layout.fragment_reservations_item_other:

                    holder.reservationLayout = view.findViewById(R.id.newState);
                    holder.statusBar = view.findViewById(R.id.statusBar);
                    holder.liveSpend = view.findViewById(R.id.liveSpend);
                    holder.minSpend = view.findViewById(R.id.minSpend);
                    holder.time = view.findViewById(R.id.time);
                    holder.seatingNumber = view.findViewById(R.id.seatingNumber);
                    holder.profileImageView = view.findViewById(R.id.profileImageView);
                    holder.guestName = view.findViewById(R.id.tvTitle);
                    holder.bookerName = view.findViewById(R.id.tvSubtitle);
                    holder.reservationNote = view.findViewById(R.id.reservationNote);
                    holder.staffLL = view.findViewById(R.id.staffLL);
                    holder.internalNotesLL = view.findViewById(R.id.internalNotesLL);
                    holder.preferredSection = view.findViewById(R.id.preferredSection);
                    holder.cancelledImageView = view.findViewById(R.id.cancelledImageView);
                    holder.cancelledName = view.findViewById(R.id.cancelledName);
                    holder.cancellationReason = view.findViewById(R.id.cancellationReason);
                    holder.cancelledMenuButton = view.findViewById(R.id.cancelledMenuButton);
                    holder.depositsLL = view.findViewById(R.id.depositsLL);
                    holder.domeLL = view.findViewById(R.id.domeLL);
                    holder.domeInfo = view.findViewById(R.id.dome_info);
                    holder.cancelledDottedUp = view.findViewById(R.id.cancelledDottedUp);
                    break;

                // Pending rows store their rejection block in layoutRejection, imageRejected,
                // textNameRejected, textRejectionReason, layoutRejectedDottedDown and
                // buttonRejectedMenu. The pending_other layout uses the rejectedLL family of
                // fields for the same ids instead.
                case R.layout.fragment_reservations_item_pending:

                    holder.reservationLayout = view.findViewById(R.id.newState);
                    holder.statusBar = view.findViewById(R.id.statusBar);
                    holder.guestName = view.findViewById(R.id.tvTitle);
                    holder.bookerName = view.findViewById(R.id.tvSubtitle);
                    holder.profileImageView = view.findViewById(R.id.profileImageView);
                    holder.liveSpend = view.findViewById(R.id.liveSpend);
                    holder.minSpend = view.findViewById(R.id.minSpend);
                    holder.time = view.findViewById(R.id.time);
                    holder.seatingNumber = view.findViewById(R.id.seatingNumber);
                    holder.topDotted = view.findViewById(R.id.topDotted);
                    // Here the reservationNote id is held only in notes; the reservationNote field
                    // stays null for this layout.
                    holder.notes = view.findViewById(R.id.reservationNote);
                    holder.internalNotesLL = view.findViewById(R.id.internalNotesLL);
                    holder.preferredSection = view.findViewById(R.id.preferredSection);
                    holder.resLead = view.findViewById(R.id.resLead);
                    holder.depositsLL = view.findViewById(R.id.depositsLL);
                    // The reservationCancel id is stored as unApproveButton and reservationApprove
                    // as approveButton, for both pending layouts.
                    holder.unApproveButton = view.findViewById(R.id.reservationCancel);
                    holder.approveButton = view.findViewById(R.id.reservationApprove);
                    holder.rejectedDim = view.findViewById(R.id.rejectedDim);
                    holder.rejectedMenu = view.findViewById(R.id.rejectedMenu);
                    holder.menuDotted = view.findViewById(R.id.menuDotted);

                    holder.layoutRejection = view.findViewById(R.id.layoutRejection);
                    holder.imageRejected = view.findViewById(R.id.rejectedImageView);
                    holder.textNameRejected = view.findViewById(R.id.rejectedName);
                    holder.textRejectionReason = view.findViewById(R.id.rejectionReason);
                    holder.layoutRejectedDottedDown = view.findViewById(R.id.rejectedDottedDown);
                    holder.buttonRejectedMenu = view.findViewById(R.id.rejectedMenuButton);

                    break;

                // Combines the fields of the other and pending layouts and adds a completion block
                // with feedback title and control buttons.
                case R.layout.fragment_reservations_item_pending_other:

                    holder.reservationLayout = view.findViewById(R.id.newState);
                    holder.statusBar = view.findViewById(R.id.statusBar);
                    holder.liveSpend = view.findViewById(R.id.liveSpend);
                    holder.minSpend = view.findViewById(R.id.minSpend);
                    holder.time = view.findViewById(R.id.time);
                    holder.seatingNumber = view.findViewById(R.id.seatingNumber);
                    holder.profileImageView = view.findViewById(R.id.profileImageView);
                    holder.guestName = view.findViewById(R.id.tvTitle);
                    holder.bookerName = view.findViewById(R.id.tvSubtitle);
                    // This reassigns the field set by the common lookup, using the same id in the
                    // same view, so the holder ends up with the same view.
                    holder.reservationStatus = view.findViewById(R.id.reservationStatus);
                    holder.reservationNote = view.findViewById(R.id.reservationNote);
                    holder.preferredSection = view.findViewById(R.id.preferredSection);
                    holder.staffLL = view.findViewById(R.id.staffLL);
                    holder.internalNotesLL = view.findViewById(R.id.internalNotesLL);

                    holder.cancelledImageView = view.findViewById(R.id.cancelledImageView);
                    holder.cancelledName = view.findViewById(R.id.cancelledName);
                    holder.cancellationReason = view.findViewById(R.id.cancellationReason);
                    holder.cancelledMenuButton = view.findViewById(R.id.cancelledMenuButton);

                    holder.rejectedLL = view.findViewById(R.id.rejectedLL);
                    holder.rejectedImageView = view.findViewById(R.id.rejectedImageView);
                    holder.rejectedName = view.findViewById(R.id.rejectedName);
                    holder.rejectionReason = view.findViewById(R.id.rejectionReason);
                    holder.rejectedDottedDown = view.findViewById(R.id.rejectedDottedDown);
                    holder.rejectedMenuButton = view.findViewById(R.id.rejectedMenuButton);

                    holder.completedConfirmedLL = view.findViewById(R.id.completedConfirmedLL);
                    holder.completedLL = view.findViewById(R.id.completedLL);
                    holder.completedImageView = view.findViewById(R.id.completedImageView);
                    holder.completedName = view.findViewById(R.id.completedName);
                    holder.completionComment = view.findViewById(R.id.completionComment);
                    holder.completionFeedbackTitle = view.findViewById(R.id.eodCompletionFeedbackTitle);

                    // In this layout notes and reservationNote both hold the view with the
                    // reservationNote id, so fillItem may use either.
                    holder.notes = view.findViewById(R.id.reservationNote);
                    holder.resLead = view.findViewById(R.id.resLead);
                    holder.depositsLL = view.findViewById(R.id.depositsLL);
                    holder.controlButtonsLL = view.findViewById(R.id.controlButtonsLL);
                    holder.unApproveButton = view.findViewById(R.id.reservationCancel);
                    holder.approveButton = view.findViewById(R.id.reservationApprove);
                    holder.rejectedDim = view.findViewById(R.id.rejectedDim);
                    holder.rejectedMenu = view.findViewById(R.id.rejectedMenu);
                    holder.menuDotted = view.findViewById(R.id.menuDotted);
                    break;
            }

            // Storing the holder on the row lets the else branch recover it when the list hands
            // this view back for reuse.
            view.setTag(holder);

        } else {
            // The cast holds because every view this adapter creates gets a ViewHolder tag, and
            // all of them come from the same resource.
            holder = (ViewHolder) view.getTag();
        }

        // Indexes the held list directly, so a position outside its size throws instead of
        // yielding a placeholder.
        T rowItem = list.get(position);

        // Runs for fresh and recycled rows alike, so fillItem must set every view state it uses;
        // otherwise a recycled row keeps whatever the previous item left on it.
        fillItem(rowItem, holder);

        return view;
    }

    /**
     * Binds one item into the holder's views; it is called on every getView, and fields not looked
     * up for the adapter's layout are null.
     */
    public abstract void fillItem(T rowItem, ViewHolder holder);

    /**
     * Inner, not static, class, so each holder keeps a reference to its adapter; only getView
     * creates holders, one per inflated row.
     */
    public class ViewHolder {
        public TextView tvGuestCounterArrived, tvGuestCounterAll;
        public TextView tvFullName, tvBookedFullName, tvBookingNote;
        public TextView guestName, bookerName;
        public TextView reservationStatus;
        public LinearLayout layoutStatusC, layoutStatusHalfC, layoutStatusR, layoutStatusHalfR, layoutStatusG, countersLayer;
        public ConstraintLayout topSection;
        public LinearLayout checksLL, cancelledLL, reservationLayout;
        public ViewGroup bottomLL;
        public TextView tvStatusC, tvStatusHalfC, tvStatusR, tvStatusHalfR, statusGTV;
        public TextView minSpend, time, seatingNumber, liveSpend;
        public TextView bookedMan, bookedWoman;
        public TextView cGirls, cGuys, rGirls, rGuys;
        public LinearLayout layoutStatusCAllGuys, layoutStatusCAllGirls, layoutStatusRAllGirls, layoutStatusRAllGuys;
        public ViewGroup eventTicketLayout;
        public TextView ticketNumberTV, ticketTypeTV, ticketPurchaseNameTV, ticketSoldByTV;
        public ImageView qrCodeIV, imageRegularClient, icon;
        public LinearLayout staffLL, bottomDotted, topDotted, internalNotesLL, domeLL, cancelledDottedUp,
                depositsLL, menuDotted, layoutRejection, rejectedDottedDown, completedLL, completedConfirmedLL,
                controlButtonsLL, layoutInternalNotes, rejectedLL, layoutRejectedDottedDown;
        public TextView notes, preferredSection, resLead, domeInfo, cancellationReason, reservationNote,
                textBookingNote, textNameRejected, textRejectionReason, rejectedName, rejectionReason, completedName, completionComment, completionFeedbackTitle, textInternalNotes;
        public RoundedImageView profileImageView, cancelledImageView, rejectedImageView, completedImageView;
        public ImageButton menuButton, cancelledMenuButton, unApproveButton, approveButton, rejectedMenu, rejectedMenuButton, buttonRejectedMenu;
        public Button addMore, ticketRedeemBtn;
        public TextView cancelledName;
        public RoundedImageView imageRejected;
        public LinearLayout middleLL;
        /**
         * Assigned by the common lookup for every layout, so it is null wherever the layout lacks
         * the layoutTags id.
         */
        public DragFlowLayout layoutTags;
        public TagGroup tagGroup;
        /**
         * Typed as a plain View because fillItem only needs the view itself; it is looked up for
         * the other, pending and pending_other layouts but not the guest layout.
         */
        public View statusBar;
        /**
         * Looked up only for the two pending layouts, so guest and other rows leave it null.
         */
        public View rejectedDim;
    }


}
