/*
 * Binds a list of ReservationInfo objects into reservation cards for a RecyclerView, and every row
 * inflates the single layout resource given at construction. ViewHolder looks up views by id once:
 * a shared set first, then a layout-specific set chosen by switching on that same resource id, so
 * fields outside the chosen branch stay null. onBindViewHolder fills a card from top to bottom and
 * hands off to helpers: setupTags for tags, setMinimums for the minimum-spend label,
 * fillReqCompValues for the comp/reduced badges, and changeStatusColor, setSeatingNumber and
 * completeConfirmedSectionsFill for status-specific parts. Holders are recycled, so each bind
 * resets visibilities and clears dynamically added children before filling them again. Taps on the
 * top section and on guest or confirmer photos are reported through OnElementClick.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.InternalNoteTO;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.GroupType;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.domain.models.SignatureTO;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;

/**
 * All adapter state is fixed at construction. The list is kept by reference rather than copied, so
 * a caller that changes it must notify the adapter itself before RecyclerView redraws. The
 * permission flags are stored alongside the display options.
 */
public class ReservationRecyclerListAdapter extends RecyclerView.Adapter<ReservationRecyclerListAdapter.ViewHolder> {

    /**
     * Rows in display order, indexed by adapter position. A null entry is allowed, but its holder
     * keeps showing whatever it last displayed, because binding returns before any reset.
     */
    private final List<ReservationInfo> reservationInfos;
    /**
     * When false, internal notes are never shown, even for reservations that have some.
     */
    private final boolean isInternalNotesShowed;
    /**
     * Prefix for money amounts, placed directly before the number with no space. With "$" and a
     * minimum of 350 the card reads "Min $350".
     */
    private final String currencySymbol;
    /**
     * Layout id inflated for every row. It is also passed to ViewHolder to choose which view ids
     * are looked up.
     */
    private final int resource;
    /**
     * Context for colors, strings, dimensions, drawables and the inflation of internal-note rows.
     */
    private final Activity activity;
    /**
     * Receives row taps. The top-section handler checks it for null at tap time and skips the call
     * when it is null.
     */
    private final OnElementClick listener;
    private final boolean canViewAndModifyAllReservations;
    private final boolean canViewEverything;

    /**
     * Callbacks raised from a bound row. onClick fires on taps on the top section.
     * onCustomerImageClickListener fires on taps on the guest photo and, in
     * completed-and-confirmed rows, on the confirmer photo; both pass the row's reservation.
     */
    public interface OnElementClick{
        void onClick(ReservationInfo item);

        void onCustomerImageClickListener(ReservationInfo item);
    }

    /**
     * Stores the arguments without copying or checking them. The resource should be one of the
     * layouts ViewHolder switches on; with any other id only the shared views are looked up.
     */
    public ReservationRecyclerListAdapter(final List<ReservationInfo> liveSpendList,
                                          final String currencySymbol,
                                          final int resource,
                                          final Activity activity,
                                          final boolean isInternalNotesShowed,
                                          final boolean canViewAndModifyAllReservations,
                                          final boolean canViewEverything,
                                          final OnElementClick listener) {
        this.reservationInfos = liveSpendList;
        this.currencySymbol = currencySymbol;
        this.resource = resource;
        this.activity = activity;
        this.isInternalNotesShowed = isInternalNotesShowed;
        this.canViewAndModifyAllReservations = canViewAndModifyAllReservations;
        this.canViewEverything = canViewEverything;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself. viewType is ignored because every row uses the
        // same resource.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(resource, parent, false);

        return new ViewHolder(view, resource);
    }



    /**
     * Every field this method and its helpers write to is assigned only by the
     * fragment_reservations_item_pending_other branch of ViewHolder; the other branches leave
     * some, such as completedConfirmedLL and rejectedLL, null. The steps run in an order that
     * later steps rely on: shared fields come first, the status switch can overwrite the seating
     * label, and the final block decides the menu buttons and bottomDotted.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ReservationInfo reservationInfo = reservationInfos.get(position);

        // Returning here skips every reset below, so the recycled holder keeps the previous row's
        // content.
        if (reservationInfo == null) {
            return;
        }

        // A new listener is attached on each bind, so the tap always reports the reservation
        // currently shown in this holder.
        holder.topSection.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(reservationInfo);
            }
        });

        setupTags(holder, reservationInfo);

        // Background and live-spend visibility are reset on every bind so a recycled holder
        // carries no state from its previous row.
        holder.reservationLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.pendResMidBack));
        holder.liveSpend.setVisibility(View.GONE);

        setMinimums(reservationInfo, holder);

        // A missing arrival time shows a fixed placeholder instead of passing null to the
        // formatter.
        if (reservationInfo.getEstimatedArrivalTime() == null) {
            holder.time.setText("--:--");
        } else {
            holder.time.setText(StringFormatter.formatTime(reservationInfo.getEstimatedArrivalTime(), false));
        }

        // Takes the first letter of the bottle service enum name and appends the table count when
        // more than one table is required: a name starting with X and 3 tables gives "X (3)". The
        // status switch below usually replaces this text; when the enum is null the label keeps
        // its previous content until then.
        if (reservationInfo.getBottleServiceEnum() != null) {
            String bottleServiceType = reservationInfo.getBottleServiceEnum().name()
                    .substring(0,1);
            if (reservationInfo.getTablesRequired() != null && reservationInfo.getTablesRequired() > 1) {
                bottleServiceType += " (" + reservationInfo.getTablesRequired() + ")";
            }
            holder.seatingNumber.setText(bottleServiceType);
            holder.seatingNumber.setVisibility(View.VISIBLE);
        }

        // Without guest info, the name, photo and photo click handler stay as the recycled holder
        // left them.
        VisitorInfo visitor = reservationInfo.getGuestInfo();
        if (visitor != null) {
            holder.guestName.setText(visitor.getFullName());

            String customerPhotoURL = visitor.getUserpic();
            // ava2x is the fallback drawable for a missing or failed photo.
            ViewKt.load(holder.profileImageView, customerPhotoURL, R.drawable.ava2x, null, null, true);

            holder.profileImageView.setOnClickListener(v -> listener.onCustomerImageClickListener(reservationInfo));
        }

        // getBookedBy() is dereferenced directly, so every bound reservation needs a booker.
        String bookerName = "by " + reservationInfo.getBookedBy().getFullName();
        holder.bookerName.setText(bookerName);

        // guests arrived/total
        holder.tvGuestCounterArrived.setText(String.valueOf(reservationInfo.getArrivedGuests()));
        // The arrived count turns white once at least one guest has arrived; 0 keeps the muted
        // tvColor. The total beside it is always written.
        if (reservationInfo.getArrivedGuests() > 0) {
            holder.tvGuestCounterArrived.setTextColor(ContextCompat.getColor(activity, R.color.colorWhiteText));
        } else {
            holder.tvGuestCounterArrived.setTextColor(ContextCompat.getColor(activity, R.color.tvColor));
        }
        holder.tvGuestCounterAll.setText(String.valueOf(reservationInfo.getTotalGuests()));

        // StringUtils.isEmpty treats null and "" alike, so either one hides the note view.
        if (StringUtils.isEmpty(reservationInfo.getBookingNote())) {
            holder.notes.setVisibility(View.GONE);
        } else {
            holder.notes.setVisibility(View.VISIBLE);
            holder.notes.setText(reservationInfo.getBookingNote());
        }

        // Cleared first because the holder is reused; without this, note rows from earlier binds
        // would pile up under the current ones.
        holder.internalNotesLL.removeAllViews();
        // Notes show only when the adapter flag is on and the list is non-null and non-empty;
        // otherwise the container is hidden.
        if ((reservationInfo.getInternalNotes() != null) && (!reservationInfo.getInternalNotes().isEmpty()) && isInternalNotesShowed) {
            holder.internalNotesLL.setVisibility(View.VISIBLE);

            for(InternalNoteTO note : reservationInfo.getInternalNotes()) {
                // Inflated with a null root, so the element's own root layout attributes are not
                // applied and addView gives it default LinearLayout params.
                LinearLayout linearLayout =
                        (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.internal_note_element, null);
                TextView userName = linearLayout.findViewById(R.id.internalNoteUser);
                // note.getUser() is dereferenced, so every internal note needs a user.
                userName.setText(note.getUser().getName());
                TextView noteText = linearLayout.findViewById(R.id.internalNoteText);
                noteText.setText(note.getNote());
                holder.internalNotesLL.addView(linearLayout);
            }
        } else {
            holder.internalNotesLL.setVisibility(View.GONE);
        }

        // The section is hidden rather than left empty, so a recycled row never shows the previous
        // reservation's section name.
        if (reservationInfo.getPreferedSection() != null) {
            final String preferredSection = "Pref Section: " + reservationInfo.getPreferedSection().getName();
            holder.preferredSection.setText(preferredSection);
            holder.preferredSection.setVisibility(View.VISIBLE);
        } else {
            holder.preferredSection.setVisibility(View.GONE);
        }

        // The lead line follows the same show-or-hide rule as the preferred section.
        if (reservationInfo.getReservationLead() != null) {
            final String reservationLead = "Lead: " + reservationInfo.getReservationLead().getName();
            holder.resLead.setText(reservationLead);
            holder.resLead.setVisibility(View.VISIBLE);
        } else {
            holder.resLead.setVisibility(View.GONE);
        }

        // Runs before the menu button is hidden further down, so its check reads menuButton's
        // visibility as left by the layout or by a previous bind.
        fillReqCompValues(reservationInfo, holder);

        // Reset before the status switch. CANCELLED and REJECTED only turn extra sections on, so
        // these baselines must already be in place.
        holder.approveButton.setVisibility(View.GONE);
        holder.unApproveButton.setVisibility(View.GONE);
        holder.reservationStatus.setVisibility(View.VISIBLE);
        holder.middleLL.setVisibility(View.VISIBLE);

        // A null staff list and an empty one both hide the section. Children are cleared only when
        // the section is rebuilt, and every rebuild replaces them all.
        if (reservationInfo.getStaff() != null) {
            if (reservationInfo.getStaff().isEmpty()) {
                holder.staffLL.setVisibility(View.GONE);
            } else {
                holder.staffLL.removeAllViews();
                for (int i = 0; i < reservationInfo.getStaff().size(); i++) {
                    // One TextView per staff assignment is created in code rather than inflated,
                    // styled with the white text color.
                    TextView staffName = new TextView(activity);
                    staffName.setTextColor(ContextCompat.getColor(activity, R.color.colorWhiteText));
                    // getDimension returns pixels, so the size is applied in PX to avoid scaling
                    // it a second time.
                    staffName.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_h3));
                    // Each line reads "Role: Name", with the role passed through
                    // stringToFirstCapitalized.
                    staffName.setText(String.format("%s: %s",
                            StringFormatter.stringToFirstCapitalized(reservationInfo.getStaff().get(i).getRole()), reservationInfo.getStaff().get(i).getName()));
                    holder.staffLL.addView(staffName);
                }
                holder.staffLL.setVisibility(View.VISIBLE);
            }
        } else {
            holder.staffLL.setVisibility(View.GONE);
        }

        // All three status sections start hidden so only the branch for the current status can
        // reveal one.
        holder.cancelledLL.setVisibility(View.GONE);
        holder.completedConfirmedLL.setVisibility(View.GONE);
        holder.rejectedLL.setVisibility(View.GONE);

        // A null status, or one with no case, leaves the status bar, status text and seating label
        // as the recycled holder had them.
        if (reservationInfo.getResoStatus() != null) {
            switch (reservationInfo.getResoStatus()) {
                case APPROVED:
                    // getTableInfo() is dereferenced here. An approved reservation with no table
                    // id is shown as unassigned; one with an id is shown as assigned and gets the
                    // full seating label.
                    if (reservationInfo.getTableInfo().getId() == null) {
                        changeStatusColor(holder, R.color.unassignedStatus, R.string.status_unassigned);

                        // Unlike setSeatingNumber, this label has no "-" and main place number.
                        // With a service name starting with X, attached tables 4 and 7, and 3
                        // tables required, it reads "X+4+7 (3)". getBottleServiceEnum() must be
                        // non-null on this path.
                        String bottleServiceType = reservationInfo.getBottleServiceEnum().name().substring(0,1);

                        if ((reservationInfo.getAttachedTables() != null) && (!reservationInfo.getAttachedTables().isEmpty())) {
                            for (TableInfo tableInfo : reservationInfo.getAttachedTables()) {
                                bottleServiceType += "+" + tableInfo.getPlaceNumber();
                            }
                        }

                        if (reservationInfo.getTablesRequired() != null && reservationInfo.getTablesRequired() > 1) {
                            bottleServiceType += " (" + reservationInfo.getTablesRequired() + ")";
                        }

                        holder.seatingNumber.setText(bottleServiceType);
                        holder.seatingNumber.setVisibility(View.VISIBLE);
                    } else {
                        changeStatusColor(holder, R.color.assignedStatus, R.string.status_assigned);

                        setSeatingNumber(holder, reservationInfo);
                    }
                    break;

                // Arrived rows get their own color and the full seating label.
                case ARRIVED:
                    changeStatusColor(holder, R.color.arrivedStatus, R.string.status_arrived);

                    setSeatingNumber(holder, reservationInfo);
                    break;

                // The divider and menu inside the cancelled block are always hidden. The block
                // itself appears only with a non-empty cancellation message, and then
                // getCancelledBy() must be non-null.
                case CANCELLED:
                    changeStatusColor(holder, R.color.cancelledStatus, R.string.status_cancelled);

                    setSeatingNumber(holder, reservationInfo);
                    holder.cancelledDottedDown.setVisibility(View.GONE);
                    holder.cancelledMenuButton.setVisibility(View.GONE);
                    if ((reservationInfo.getCancellationMessage() != null) && (!reservationInfo.getCancellationMessage().isEmpty())) {
                        holder.menuButton.setVisibility(View.GONE);
                        holder.cancelledLL.setVisibility(View.VISIBLE);
                        holder.cancellationReason.setText(reservationInfo.getCancellationMessage());
                        holder.cancelledName.setText(reservationInfo.getCancelledBy().getFullName());
                        String imagePath = reservationInfo.getCancelledBy().getUserpic();
                        ViewKt.load(holder.cancelledImageView, imagePath, R.drawable.ava2x, null, null, true);
                    }
                    break;

                // Both release statuses share one color, label and seating format.
                case PRE_RELEASED:
                case RELEASED:
                    changeStatusColor(holder, R.color.releasedStatus, R.string.status_released);

                    setSeatingNumber(holder, reservationInfo);
                    break;

                // Completed and confirmed-complete rows differ in color and in whether
                // completeConfirmedSectionsFill shows the confirmer.
                case COMPLETED:
                    changeStatusColor(holder, R.color.completedStatus, R.string.status_completed);

                    setSeatingNumber(holder, reservationInfo);

                    completeConfirmedSectionsFill(reservationInfo, holder);

                    break;

                case CONFIRMED_COMPLETE:
                    changeStatusColor(holder, R.color.confirmedCompletedStatus, R.string.status_confirmed_completed);

                    setSeatingNumber(holder, reservationInfo);

                    completeConfirmedSectionsFill(reservationInfo, holder);
                    break;

                // No-show, pending and in-review rows each differ only in color and label, and
                // each gets the full seating label.
                case NO_SHOW:
                    changeStatusColor(holder, R.color.noShowStatus, R.string.status_no_show);

                    setSeatingNumber(holder, reservationInfo);
                    break;

                case PENDING:
                    changeStatusColor(holder, R.color.pendingStatus, R.string.status_pending);

                    setSeatingNumber(holder, reservationInfo);
                    break;

                case IN_REVIEW:
                    changeStatusColor(holder, R.color.inReviewStatus, R.string.status_in_review);

                    setSeatingNumber(holder, reservationInfo);
                    break;

                // Guest-list rows reuse the in-review color and skip setSeatingNumber, so the
                // seating label keeps the bottle-service text set above or whatever an earlier
                // bind left.
                case GUESTLIST:
                    changeStatusColor(holder, R.color.inReviewStatus, R.string.status_guestlist);
                    break;

                // As with CANCELLED, the rejected block shows only with a non-empty message, which
                // then requires getRejectedBy() to be non-null. The seating label is not updated
                // for this status.
                case REJECTED:
                    changeStatusColor(holder, R.color.rejectedStatus, R.string.status_rejected);

                    holder.rejectedDottedDown.setVisibility(View.GONE);
                    holder.rejectedMenuButton.setVisibility(View.GONE);

                    if ((reservationInfo.getRejectionMessage() != null) && (!reservationInfo.getRejectionMessage().isEmpty())) {
                        holder.rejectedMenuButton.setVisibility(View.GONE);

                        holder.rejectedLL.setVisibility(View.VISIBLE);
                        holder.rejectionReason.setText(reservationInfo.getRejectionMessage());
                        holder.rejectedName.setText(reservationInfo.getRejectedBy().getFullName());
                        String imagePath = reservationInfo.getRejectedBy().getUserpic();
                        ViewKt.load(holder.rejectedImageView, imagePath, R.drawable.ava2x, null, null, true);
                    }
                    break;

                default:
            }
        }

        // Runs after the switch for every status, so these three buttons always end up hidden,
        // whatever the branches above set.
        holder.menuButton.setVisibility(View.GONE);
        holder.unApproveButton.setVisibility(View.GONE);
        holder.approveButton.setVisibility(View.GONE);

        // This decides bottomDotted's final visibility, replacing what fillReqCompValues set. The
        // divider shows only when there is a booking note or at least one colored tag.
        if (((reservationInfo.getBookingNote() != null) && (!reservationInfo.getBookingNote().isEmpty()))
                || ((reservationInfo.getColoredTags() != null) && (!reservationInfo.getColoredTags().isEmpty()))) {
            holder.bottomDotted.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDotted.setVisibility(View.GONE);
        }
    }

    /**
     * Marks every colored tag checked, sorts the list in place by orderIndex and hands it to the
     * row's DragFlowLayout, which is made non-draggable. getColoredTags() is read without a null
     * check, so it must return a list, possibly empty; an empty list hides the tag row and returns
     * early.
     */
    private void setupTags(@NotNull ViewHolder holder, ReservationInfo item) {
        final List<TagTO> tagList = item.getColoredTags();
        boolean isEmpty = tagList.isEmpty();
        holder.layoutTags.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            return;
        }

        // set with checked true
        for (TagTO tag : tagList) {
            tag.setChecked(true);
        }
        //sort
        Collections.sort(tagList, (t1, t2) -> {
            // Null orderIndex values sort after all numbered ones and tie with each other. Indexes
            // [2, null, 1] become [1, 2, null].
            if (t1.getOrderIndex() == null || t2.getOrderIndex() == null) {
                return t1.getOrderIndex() == null ? (t2.getOrderIndex() == null ? 0 : 1) : -1;
            } else {
                return t1.getOrderIndex().compareTo(t2.getOrderIndex());
            }
        });

        // A new TagsDragAdapter is attached on each bind, and replaceAll swaps in this row's tags
        // so none from the holder's previous row remain.
        final TagsDragAdapter adapter = new TagsDragAdapter(true);
        holder.layoutTags.setDragAdapter(adapter);
        holder.layoutTags.setDraggable(false);
        holder.layoutTags.getDragItemManager().replaceAll(tagList);
    }

    /**
     * With signatures present, the label uses the sum of their non-null minimum spends and the
     * confirm_minimums color. Otherwise it uses the reservation's own minimum in white.
     */
    private void setMinimums(ReservationInfo reservationInfo, ViewHolder holder) {
        // Boxed so the fallback branch can store a null minimum, which the positive check further
        // down tolerates.
        Integer spendSum = 0;
        if ((reservationInfo.getSignatures() != null) && (!reservationInfo.getSignatures().isEmpty())) {
            for(SignatureTO signatureTO : reservationInfo.getSignatures()) {
                if (signatureTO.getMinSpend() != null) {
                    // Signatures of 100, null and 250 sum to 350, giving "Min " + currencySymbol +
                    // "350".
                    spendSum += signatureTO.getMinSpend();
                }
            }
            holder.minSpend.setTextColor(ContextCompat.getColor(activity, R.color.confirm_minimums));
        } else {
            spendSum = reservationInfo.getMinSpend();
            holder.minSpend.setTextColor(ContextCompat.getColor(activity, R.color.colorWhiteText));
        }

        String minimum = activity.getResources().getString(R.string.indicates_minimums);

        // A sum of 0 or a null minimum keeps the indicates_minimums text, still in the color
        // chosen above.
        if ((spendSum != null) && (spendSum > 0)) {
            minimum = "Min " + currencySymbol + spendSum;
        }
        holder.minSpend.setText(minimum);
    }

    /**
     * Null flags count as false and null quantities as 0. The whole bottom block is hidden only
     * when all eight values are empty, the menu button is absent or gone, and the group type is
     * null or NONE; otherwise each badge decides its own visibility. Single-sided and combined
     * badges are exclusive: a one-sided badge needs the other side to have no flag and a quantity
     * of exactly 0, and the combined badge needs both sides.
     */
    @SuppressLint("SetTextI18n")
    private void fillReqCompValues(ReservationInfo item, ViewHolder viewHolder) {
        boolean complimentGirls = item.getComplimentGirls() != null ? item.getComplimentGirls() : false;
        boolean complimentGuys = item.getComplimentGuys() != null ? item.getComplimentGuys() : false;
        int complimentGirlsQty = (item.getComplimentGirlsQty() != null) ? item.getComplimentGirlsQty() : 0;
        int complimentGuysQty = (item.getComplimentGuysQty() != null) ? item.getComplimentGuysQty() : 0;
        boolean reducedGirls = item.getReducedGirls() != null ? item.getReducedGirls() : false;
        boolean reducedGuys = item.getReducedGuys() != null ? item.getReducedGuys() : false;
        int reducedGirlsQty = (item.getReducedGirlsQty() != null) ? item.getReducedGirlsQty() : 0;
        int reducedGuysQty = (item.getReducedGuysQty() != null) ? item.getReducedGuysQty() : 0;

        if (!complimentGirls && !complimentGuys && complimentGirlsQty == 0 && complimentGuysQty == 0 && !reducedGirls && !reducedGuys && reducedGirlsQty == 0 && reducedGuysQty == 0
                && (viewHolder.menuButton == null || viewHolder.menuButton.getVisibility() == View.GONE) && (item.getGroupTypeEnum() == null || item.getGroupTypeEnum().equals(GroupType.NONE))) {
            viewHolder.bottomDotted.setVisibility(View.GONE);
            viewHolder.bottomLL.setVisibility(View.GONE);
        } else {
            viewHolder.bottomDotted.setVisibility(View.VISIBLE);
            viewHolder.bottomLL.setVisibility(View.VISIBLE);

            //c group
            if (((item.getComplimentGroupQty() == null)
                    || (item.getComplimentGroupQty() == 0))) {
                // The group compliment count shows for any non-null, non-zero value, negatives
                // included.
                viewHolder.layoutStatusC.setVisibility(View.GONE);
            } else {
                viewHolder.layoutStatusC.setVisibility(View.VISIBLE);
                viewHolder.tvStatusC.setText(String.valueOf(item.getComplimentGroupQty()));
            }

            // CGirls
            if ((!complimentGirls && complimentGirlsQty <= 0)
                    || complimentGuys || complimentGuysQty != 0) {
                // Girls-only badge: girls need the flag or a positive quantity, and guys must have
                // no flag and a quantity of exactly 0. The flag wins over the number and shows the
                // girlsGuysAllStatus text; a girls quantity of 3 with no guys shows "3".
                viewHolder.layoutStatusCAllGirls.setVisibility(View.GONE);
            } else {
                if (complimentGirls) {
                    viewHolder.cGirls.setText(activity.getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    viewHolder.cGirls.setText(String.valueOf(complimentGirlsQty));
                }
                viewHolder.layoutStatusCAllGirls.setVisibility(View.VISIBLE);
            }

            // CGuys
            if ((!complimentGuys && complimentGuysQty <= 0)
                    || complimentGirls || complimentGirlsQty != 0) {
                // Mirror of the girls-only check with the sides swapped.
                viewHolder.layoutStatusCAllGuys.setVisibility(View.GONE);
            } else {
                if (complimentGuys) {
                    viewHolder.cGuys.setText(activity.getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    viewHolder.cGuys.setText(String.valueOf(complimentGuysQty));
                }
                viewHolder.layoutStatusCAllGuys.setVisibility(View.VISIBLE);
            }

            // C Half
            if ((!complimentGirls && complimentGirlsQty <= 0)
                    || (!complimentGuys && complimentGuysQty <= 0)) {
                // The combined badge needs each side to have its flag or a positive quantity. Its
                // text is girls then guys joined by "/", each side using the all text when
                // flagged: quantities 2 and 5 give "2/5". A negative quantity on one side hides
                // this badge and the other side's single badge too, because the single checks test
                // for != 0.
                viewHolder.layoutStatusHalfC.setVisibility(View.GONE);
            } else {
                String complimentBoth = "";

                if (complimentGirls) {
                    complimentBoth = activity.getResources().getString(R.string.girlsGuysAllStatus);
                } else {
                    complimentBoth = String.valueOf(complimentGirlsQty);
                }

                complimentBoth = complimentBoth + "/";

                if (complimentGuys) {
                    complimentBoth = complimentBoth + activity.getResources().getString(R.string.girlsGuysAllStatus);
                } else {
                    complimentBoth = complimentBoth + complimentGuysQty;
                }

                viewHolder.tvStatusHalfC.setText(complimentBoth);
                viewHolder.layoutStatusHalfC.setVisibility(View.VISIBLE);
            }

            //Rgroup
            if (((item.getReducedGroupQty() == null) || (item.getReducedGroupQty() == 0))) {
                // The reduced badges below follow the same rules as the compliment badges above,
                // using the reduced values.
                viewHolder.layoutStatusR.setVisibility(View.GONE);
            } else {
                viewHolder.layoutStatusR.setVisibility(View.VISIBLE);
                viewHolder.tvStatusR.setText(String.valueOf(item.getReducedGroupQty()));
            }

            // RGirls
            if ((!reducedGirls && reducedGirlsQty <= 0)
                    || reducedGuys || reducedGuysQty != 0) {
                viewHolder.layoutStatusRAllGirls.setVisibility(View.GONE);
            } else {
                if (reducedGirls) {
                    viewHolder.rGirls.setText(activity.getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    viewHolder.rGirls.setText(String.valueOf(reducedGirlsQty));
                }
                viewHolder.layoutStatusRAllGirls.setVisibility(View.VISIBLE);
            }

            // RGuys
            if ((!reducedGuys && reducedGuysQty <= 0)
                    || reducedGirls || reducedGirlsQty != 0) {
                viewHolder.layoutStatusRAllGuys.setVisibility(View.GONE);
            } else {
                if (reducedGuys) {
                    viewHolder.rGuys.setText(activity.getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    viewHolder.rGuys.setText(String.valueOf(reducedGuysQty));
                }
                viewHolder.layoutStatusRAllGuys.setVisibility(View.VISIBLE);
            }

            // R Half
            if ((!reducedGirls && reducedGirlsQty <= 0)
                    || (!reducedGuys && reducedGuysQty <= 0)) {
                viewHolder.layoutStatusHalfR.setVisibility(View.GONE);
            } else {
                String reducedBoth = "";

                if (reducedGirls) {
                    reducedBoth = activity.getResources().getString(R.string.girlsGuysAllStatus);
                } else {
                    reducedBoth = String.valueOf(reducedGirlsQty);
                }

                reducedBoth = reducedBoth + "/";

                if (reducedGuys) {
                    reducedBoth = reducedBoth + activity.getResources().getString(R.string.girlsGuysAllStatus);
                } else {
                    reducedBoth = reducedBoth + reducedGuysQty;
                }

                viewHolder.tvStatusHalfR.setText(reducedBoth);
                viewHolder.layoutStatusHalfR.setVisibility(View.VISIBLE);
            }

            // The group type badge shows the enum's toString() for any value other than NONE.
            if (item.getGroupTypeEnum() != null && !item.getGroupTypeEnum().equals(GroupType.NONE)) {
                viewHolder.statusGTV.setText(item.getGroupTypeEnum().toString());
                viewHolder.layoutStatusG.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layoutStatusG.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies one status color to both the status bar background and the status text, and resets
     * the seating label background to label_white. redStatus is a string resource id; 0 clears the
     * text instead of being resolved.
     */
    private void changeStatusColor(@NotNull ViewHolder holder, int color, int redStatus) {
        holder.seatingNumber.setBackground(ContextCompat.getDrawable(activity, R.drawable.label_white));
        holder.statusBar.setBackgroundColor(ContextCompat.getColor(activity, color));
        holder.reservationStatus.setTextColor(ContextCompat.getColor(activity, color));
        holder.reservationStatus.setText(redStatus == 0 ? "" : activity.getResources().getString(redStatus));
    }

    /**
     * Builds the label from the main table: first letter of its bottle service name, "-", its
     * place number, then "+place" per attached table and " (n)" when more than one table is
     * required. A name starting with X, place 12, attached table 4 and 2 required gives "X-12+4
     * (2)". Without a table or bottle service the label becomes INVISIBLE, which, unlike GONE,
     * keeps its space in the layout.
     */
    private void setSeatingNumber(@NotNull ViewHolder holder, ReservationInfo reservationInfo) {
        if ((reservationInfo.getTableInfo() != null) && (reservationInfo.getTableInfo().getBottleService() != null)) {
            String bottleServiceType = reservationInfo.getTableInfo().getBottleService().name().charAt(0)
                    + "-"
                    + reservationInfo.getTableInfo().getPlaceNumber();
            if ((reservationInfo.getAttachedTables() != null) && (!reservationInfo.getAttachedTables().isEmpty())) {
                for (TableInfo tableInfo : reservationInfo.getAttachedTables()) {
                    bottleServiceType += "+" + tableInfo.getPlaceNumber();
                }
            }
            if (reservationInfo.getTablesRequired() != null && reservationInfo.getTablesRequired() > 1) {
                bottleServiceType += " (" + reservationInfo.getTablesRequired() + ")";
            }

            holder.seatingNumber.setText(bottleServiceType);
            holder.seatingNumber.setVisibility(View.VISIBLE);
        } else {
            holder.seatingNumber.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the end-of-day block shared by COMPLETED and CONFIRMED_COMPLETE rows.
     * getCompletionFeedback() is dereferenced directly, so it must be non-null for those statuses.
     */
    private void completeConfirmedSectionsFill(ReservationInfo reservationInfo, ViewHolder holder) {
        holder.completedConfirmedLL.setVisibility(View.VISIBLE);
        holder.confirmedMenuButton.setVisibility(View.GONE);
        // The feedback author section shows only when there is an author. Within it, a null or
        // empty message shows the eod_no_comments text.
        if ((reservationInfo.getCompletionFeedback().getAuthor() != null)) {
            holder.completedLL.setVisibility(View.VISIBLE);
            UserInfo user = reservationInfo.getCompletionFeedback().getAuthor();
            String imagePath = user.getUserpic();
            ViewKt.load(holder.completedImageView, imagePath, R.drawable.ava2x, null, null, true);

            holder.completedName.setText(user.getFullName());

            String commentText = reservationInfo.getCompletionFeedback().getMessage();
            if ((commentText == null) || (commentText.isEmpty())) {
                holder.completionComment.setText(activity.getResources().getString(R.string.eod_no_comments));
            } else {
                holder.completionComment.setText(reservationInfo.getCompletionFeedback().getMessage());
            }
        } else {
            holder.completedLL.setVisibility(View.GONE);
        }

        // The format resource receives the currency symbol, and the raw minimum spend is appended
        // after a space.
        String tableMin = activity.getResources().getString(R.string.eod_table_min, currencySymbol) + " "
                + reservationInfo.getMinSpend();
        holder.tableMin.setText(tableMin);

        // Payees and photos are reduced to yes/no strings, and a null list counts as none.
        if ((reservationInfo.getPayees() == null) || reservationInfo.getPayees().isEmpty()) {
            holder.payeeInfo.setText(activity.getResources().getString(R.string.eod_payee_info_no));
        } else {
            holder.payeeInfo.setText(activity.getResources().getString(R.string.eod_payee_info_yes));
        }

        // Actual spend is built the same way as the table minimum, from its own format resource
        // and getTotalSpent().
        String actualSpend = activity.getResources().getString(R.string.eod_actual_spend, currencySymbol) + " "
                + reservationInfo.getTotalSpent();
        holder.actualSpend.setText(actualSpend);

        if ((reservationInfo.getPhotos() == null) || reservationInfo.getPhotos().isEmpty()) {
            holder.photoNotes.setText(activity.getResources().getString(R.string.eod_photo_no));
        } else {
            holder.photoNotes.setText(activity.getResources().getString(R.string.eod_photo_yes));
        }

        StaffAssignment confirmed = reservationInfo.getConfirmedBy();

        // The confirmer block appears only for CONFIRMED_COMPLETE rows that have a confirmer.
        // COMPLETED rows always show the no-confirmation text.
        if (ReservationStatus.COMPLETED.equals(reservationInfo.getResoStatus()) || (confirmed == null)){
            holder.confirmedInfoLL.setVisibility(View.GONE);
            holder.noConfirmation.setVisibility(View.VISIBLE);
        } else {
            holder.noConfirmation.setVisibility(View.GONE);
            holder.confirmedInfoLL.setVisibility(View.VISIBLE);
            String imagePath = confirmed.getUserpic();
            ViewKt.load(holder.confirmedImageView, imagePath, R.drawable.ava2x, null, null, true);

            // Tapping the confirmer photo raises the same callback as the guest photo and passes
            // the reservation, not the confirmer.
            holder.confirmedImageView.setOnClickListener(view -> {
                listener.onCustomerImageClickListener(reservationInfo);
            });
            holder.confirmedName.setText(reservationInfo.getConfirmedBy().getName());
        }
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too; they bind as described in onBindViewHolder.
        return reservationInfos.size();
    }

    /**
     * Holds view references looked up once per inflated row. The constructor first finds views
     * common to every layout, then switches on the resource id for the rest. Any field not
     * assigned by the matching branch stays null, and an unknown resource falls to the empty
     * default.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout topSection;
        public LinearLayout reservationLayout;

        public TagGroup tagGroup;    //не используется

        // reservation numbers
        public View statusBar;
        public TextView liveSpend;
        public TextView minSpend;
        public TextView time;
        public TextView seatingNumber;
        public RoundedImageView profileImageView;
        public TextView guestName;
        public TextView bookerName;

        // reservation status
        public TextView reservationStatus;
        public TextView reservationNote;
        public TextView preferredSection;
        public LinearLayout staffLL;
        public LinearLayout internalNotesLL;
        /**
         * Looked up from R.id.reservationNote, the same id reservationNote uses in pending_other.
         * The bind code writes through this field.
         */
        public TextView notes;

        //dome
        public LinearLayout domeLL;
        public TextView domeInfo;

        // counter layer
        public TextView tvGuestCounterArrived;
        public TextView tvGuestCounterAll;

        //middle layer
        public LinearLayout middleLL;

        // comp/req
        public ViewGroup bottomLL;
        public LinearLayout layoutStatusC;
        public LinearLayout layoutStatusCAllGirls;
        public LinearLayout layoutStatusCAllGuys;
        public LinearLayout layoutStatusHalfC;
        public LinearLayout layoutStatusR;
        public LinearLayout layoutStatusRAllGirls;
        public LinearLayout layoutStatusRAllGuys;
        public LinearLayout layoutStatusHalfR;
        public LinearLayout layoutStatusG;
        public TextView tvStatusC;
        public TextView cGirls;
        public TextView cGuys;
        public TextView tvStatusHalfC;
        public TextView tvStatusR;
        public TextView rGirls;
        public TextView rGuys;
        public TextView tvStatusHalfR;
        public TextView statusGTV;

        public ImageView icon;

        public ImageButton menuButton;

        // additional sections
        public LinearLayout bottomDotted;
        public LinearLayout controlButtonsLL;

        public LinearLayout cancelledLL;
        public LinearLayout cancelledDottedDown;
        public RoundedImageView cancelledImageView;
        public TextView cancelledName;
        public TextView cancellationReason;
        public ImageButton cancelledMenuButton;

        public LinearLayout rejectedLL;
        public RoundedImageView rejectedImageView;
        public TextView rejectedName;
        public TextView rejectionReason;
        public LinearLayout rejectedDottedDown;
        public ImageButton rejectedMenuButton;

        public LinearLayout checksLL;
        public LinearLayout completedConfirmedLL;
        public LinearLayout completedLL;
        public RoundedImageView completedImageView;
        public TextView completedName;
        public TextView completionComment;
        public TextView completionFeedbackTitle;

        // additional block
        public ViewGroup additionSectionLayout;
        public TextView tableMin;
        public TextView payeeInfo;
        public TextView actualSpend;
        public TextView photoNotes;

        public TextView noConfirmation;
        public LinearLayout confirmedInfoLL;
        public RoundedImageView confirmedImageView;
        public TextView confirmedName;
        public ImageButton confirmedMenuButton;

        // external guest
        public TextView tvFullName;
        public TextView tvBookedFullName;
        public TextView tvBookingNote;

        public TextView bookedMan;
        public TextView bookedWoman;
        public LinearLayout countersLayer;
        public Button addMore;

        public TextView resLead;

        // user status
        public LinearLayout depositsLL;

        public ImageButton unApproveButton;

        public ImageButton approveButton;

        public View rejectedDim;
        public ImageButton rejectedMenu;

        public LinearLayout menuDotted;

        // event tickets
        public ViewGroup eventTicketLayout;
        public ImageView qrCodeIV;
        public TextView ticketNumberTV;
        public TextView ticketTypeTV;
        public TextView ticketPurchaseNameTV;
        public TextView ticketSoldByTV;
        public Button ticketRedeemBtn;

        // tags
        public  DragFlowLayout layoutTags;

        /**
         * resource must be the layout the view was inflated from, since it decides which ids are
         * searched.
         */
        ViewHolder(View itemView, final int resource) {
            super(itemView);

            // The views from here to the switch are looked up for every layout.
            topSection = itemView.findViewById(R.id.topSection);

            // counter layer
            tvGuestCounterArrived = itemView.findViewById(R.id.tvCounterArrived);
            tvGuestCounterAll = itemView.findViewById(R.id.tvCounterAll);

            //middle layer
            middleLL = itemView.findViewById(R.id.middleLL);

            // requirements tags
            layoutTags = itemView.findViewById(R.id.layoutTags);

            // comp/req
            layoutStatusC = itemView.findViewById(R.id.layoutStatusC);
            layoutStatusCAllGirls = itemView.findViewById(R.id.layoutStatusCAllGirls);
            layoutStatusCAllGuys = itemView.findViewById(R.id.layoutStatusCAllGuys);
            layoutStatusHalfC = itemView.findViewById(R.id.layoutStatusHalfC);
            layoutStatusR = itemView.findViewById(R.id.layoutStatusR);
            layoutStatusRAllGirls = itemView.findViewById(R.id.layoutStatusRAllGirls);
            layoutStatusRAllGuys = itemView.findViewById(R.id.layoutStatusRAllGuys);
            layoutStatusHalfR = itemView.findViewById(R.id.layoutStatusHalfR);
            layoutStatusG = itemView.findViewById(R.id.layoutStatusG);
            cGirls = itemView.findViewById(R.id.cGirls);
            cGuys = itemView.findViewById(R.id.cGuys);
            rGirls = itemView.findViewById(R.id.rGirls);
            rGuys = itemView.findViewById(R.id.rGuys);
            statusGTV = itemView.findViewById(R.id.statusGTV);
            tvStatusC = itemView.findViewById(R.id.tvStatusC);
            tvStatusHalfC = itemView.findViewById(R.id.tvStatusHalfC);
            tvStatusR = itemView.findViewById(R.id.tvStatusR);
            tvStatusHalfR = itemView.findViewById(R.id.tvStatusHalfR);

            // menu button
            menuButton = itemView.findViewById(R.id.menuButton);

            // bottom comp/req
            bottomDotted = itemView.findViewById(R.id.bottomDotted);
            bottomLL = itemView.findViewById(R.id.bottomLL);

            // additional sections
            cancelledLL = itemView.findViewById(R.id.cancelledLL);
            cancelledDottedDown = itemView.findViewById(R.id.cancelledDottedDown);
            checksLL = itemView.findViewById(R.id.checksLL);

            // Each case lists the ids its layout provides. Guest rows map tvTitle and tvSubtitle
            // to tvFullName and tvBookedFullName rather than to guestName and bookerName.
            switch (resource) {
                case R.layout.fragment_reservations_item_other:
                    statusBar = itemView.findViewById(R.id.statusBar);

                    liveSpend = itemView.findViewById(R.id.liveSpend);
                    minSpend = itemView.findViewById(R.id.minSpend);
                    time = itemView.findViewById(R.id.time);
                    seatingNumber = itemView.findViewById(R.id.seatingNumber);

                    profileImageView = itemView.findViewById(R.id.profileImageView);

                    guestName = itemView.findViewById(R.id.tvTitle);

                    bookerName = itemView.findViewById(R.id.tvSubtitle);

                    reservationStatus = itemView.findViewById(R.id.reservationStatus);

                    // In this branch and both pending branches, reservationLayout comes from
                    // R.id.newState; the guest layout uses R.id.reservationLayout.
                    reservationLayout = itemView.findViewById(R.id.newState);

                    reservationNote = itemView.findViewById(R.id.reservationNote);

                    staffLL = itemView.findViewById(R.id.staffLL);

                    internalNotesLL = itemView.findViewById(R.id.internalNotesLL);

                    preferredSection = itemView.findViewById(R.id.preferredSection);

                    cancelledImageView = itemView.findViewById(R.id.cancelledImageView);
                    cancelledName = itemView.findViewById(R.id.cancelledName);
                    cancellationReason = itemView.findViewById(R.id.cancellationReason);
                    cancelledMenuButton = itemView.findViewById(R.id.cancelledMenuButton);

                    // user status
                    depositsLL = itemView.findViewById(R.id.depositsLL);

                    //dome
                    domeLL = itemView.findViewById(R.id.domeLL);
                    domeInfo = itemView.findViewById(R.id.dome_info);

                    break;
                case R.layout.fragment_reservations_item_guest:
                    reservationLayout = itemView.findViewById(R.id.reservationLayout);
                    tvFullName = itemView.findViewById(R.id.tvTitle);
                    tvBookedFullName = itemView.findViewById(R.id.tvSubtitle);
                    tvBookingNote = itemView.findViewById(R.id.tvDescription);
                    bookedMan = itemView.findViewById(R.id.bookedMan);
                    bookedWoman = itemView.findViewById(R.id.bookedWoman);
                    profileImageView = itemView.findViewById(R.id.profileImageView);

                    countersLayer = itemView.findViewById(R.id.countersLayer);
                    addMore = itemView.findViewById(R.id.addMoreButton);

                    // event tickets
                    eventTicketLayout = itemView.findViewById(R.id.eventTicketLayout);
                    qrCodeIV = itemView.findViewById(R.id.qrCodeIV);
                    ticketNumberTV = itemView.findViewById(R.id.ticketNumberTV);
                    ticketTypeTV = itemView.findViewById(R.id.ticketTypeTV);
                    ticketPurchaseNameTV = itemView.findViewById(R.id.ticketPurchaseNameTV);
                    ticketSoldByTV = itemView.findViewById(R.id.ticketSoldByTV);
                    ticketRedeemBtn = itemView.findViewById(R.id.ticketRedeemBtn);
                    break;
                case R.layout.fragment_reservations_item_pending:
                    reservationLayout = itemView.findViewById(R.id.newState);

                    statusBar = itemView.findViewById(R.id.statusBar);

                    guestName = itemView.findViewById(R.id.tvTitle);

                    bookerName = itemView.findViewById(R.id.tvSubtitle);

                    profileImageView = itemView.findViewById(R.id.profileImageView);
                    reservationStatus = itemView.findViewById(R.id.reservationStatus);

                    liveSpend = itemView.findViewById(R.id.liveSpend);
                    minSpend = itemView.findViewById(R.id.minSpend);
                    time = itemView.findViewById(R.id.time);
                    seatingNumber = itemView.findViewById(R.id.seatingNumber);

                    notes = itemView.findViewById(R.id.reservationNote);
                    internalNotesLL = itemView.findViewById(R.id.internalNotesLL);
                    resLead = itemView.findViewById(R.id.resLead);
                    preferredSection = itemView.findViewById(R.id.preferredSection);

                    // user status
                    depositsLL = itemView.findViewById(R.id.depositsLL);

                    // unApproveButton and approveButton map to the reservationCancel and
                    // reservationApprove ids.
                    unApproveButton = itemView.findViewById(R.id.reservationCancel);
                    approveButton = itemView.findViewById(R.id.reservationApprove);

                    rejectedDim = itemView.findViewById(R.id.rejectedDim);
                    rejectedMenu = itemView.findViewById(R.id.rejectedMenu);

                    menuDotted = itemView.findViewById(R.id.menuDotted);

                    break;
                // This is the only branch that assigns every field onBindViewHolder and its
                // helpers write to.
                case R.layout.fragment_reservations_item_pending_other:
                    reservationLayout = itemView.findViewById(R.id.newState);

                    statusBar = itemView.findViewById(R.id.statusBar);

                    liveSpend = itemView.findViewById(R.id.liveSpend);
                    minSpend = itemView.findViewById(R.id.minSpend);
                    time = itemView.findViewById(R.id.time);
                    seatingNumber = itemView.findViewById(R.id.seatingNumber);

                    profileImageView = itemView.findViewById(R.id.profileImageView);

                    guestName = itemView.findViewById(R.id.tvTitle);

                    bookerName = itemView.findViewById(R.id.tvSubtitle);

                    reservationStatus = itemView.findViewById(R.id.reservationStatus);

                    reservationNote = itemView.findViewById(R.id.reservationNote);

                    preferredSection = itemView.findViewById(R.id.preferredSection);

                    staffLL = itemView.findViewById(R.id.staffLL);

                    internalNotesLL = itemView.findViewById(R.id.internalNotesLL);

                    cancelledImageView = itemView.findViewById(R.id.cancelledImageView);
                    cancelledName = itemView.findViewById(R.id.cancelledName);
                    cancellationReason = itemView.findViewById(R.id.cancellationReason);
                    cancelledMenuButton = itemView.findViewById(R.id.cancelledMenuButton);

                    rejectedLL = itemView.findViewById(R.id.rejectedLL);
                    rejectedImageView = itemView.findViewById(R.id.rejectedImageView);
                    rejectedName = itemView.findViewById(R.id.rejectedName);
                    rejectionReason = itemView.findViewById(R.id.rejectionReason);
                    rejectedDottedDown = itemView.findViewById(R.id.rejectedDottedDown);
                    rejectedMenuButton = itemView.findViewById(R.id.rejectedMenuButton);


                    completedConfirmedLL = itemView.findViewById(R.id.completedConfirmedLL);

                    completedLL = itemView.findViewById(R.id.completedLL);
                    completedImageView = itemView.findViewById(R.id.completedImageView);
                    completedName = itemView.findViewById(R.id.completedName);
                    completionComment = itemView.findViewById(R.id.completionComment);
                    completionFeedbackTitle = itemView.findViewById(R.id.eodCompletionFeedbackTitle);

                    additionSectionLayout = itemView.findViewById(R.id.additionSectionLayout);
                    tableMin = itemView.findViewById(R.id.tableMin);
                    payeeInfo = itemView.findViewById(R.id.payeeInfo);
                    actualSpend = itemView.findViewById(R.id.actualSpend);
                    photoNotes = itemView.findViewById(R.id.photoNotes);

                    noConfirmation = itemView.findViewById(R.id.noConfirmation);
                    confirmedInfoLL = itemView.findViewById(R.id.confirmedInfoLL);
                    confirmedImageView = itemView.findViewById(R.id.confirmedImageView);
                    confirmedName = itemView.findViewById(R.id.confirmedName);
                    confirmedMenuButton = itemView.findViewById(R.id.confirmedMenuButton);

                    // notes and reservationNote both point at R.id.reservationNote here.
                    notes = itemView.findViewById(R.id.reservationNote);
                    resLead = itemView.findViewById(R.id.resLead);

                    // user status
                    depositsLL = itemView.findViewById(R.id.depositsLL);
                    controlButtonsLL = itemView.findViewById(R.id.controlButtonsLL);

                    unApproveButton = itemView.findViewById(R.id.reservationCancel);
                    approveButton = itemView.findViewById(R.id.reservationApprove);

                    rejectedDim = itemView.findViewById(R.id.rejectedDim);
                    rejectedMenu = itemView.findViewById(R.id.rejectedMenu);

                    menuDotted = itemView.findViewById(R.id.menuDotted);

                    break;
                default:
            }
        }
    }
}
