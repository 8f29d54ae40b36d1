/*
 * Binds reservation data into list rows for display. createAdapter returns an anonymous
 * ReservationsListAdapter whose fillItem writes one ReservationInfo into a reused ViewHolder. The
 * work runs in a fixed order: setupTags, then setMinimums, then the plain fields, then
 * fillReqCompValues, then a switch on status that calls changeStatusColor and usually
 * setSeatingNumber, and finally a visibility pass. Later steps overwrite what earlier ones set on
 * the same views, so the seating label and bottomDotted end up as the last step leaves them. The
 * activity, rolesHelper and currencySymbol are fixed at construction and shared by every row the
 * adapter binds.
 */
package tech.lanbelix.mrblack.ui.utils;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.domain.InternalNoteTO;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.GroupType;
import tech.lanbelix.mrblack.domain.models.SignatureTO;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.ui.adapters.ReservationsListAdapter;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;

/**
 * Keeps no per-row state of its own; everything row-specific is written into the holder passed to
 * fillItem.
 */
public class CardViewGenerator {

    private final Activity activity;
    /**
     * Decides whether internal notes are listed and whether a cancelled row shows its own menu
     * button.
     */
    private final RolesHelper rolesHelper;
    /**
     * Prefixed to the minimum-spend amount, so "$" with a total of 500 produces "Min $500".
     */
    private final String currencySymbol;

    public CardViewGenerator(Activity activity, RolesHelper rolesHelper, String currencySymbol) {
        this.activity = activity;
        this.rolesHelper = rolesHelper;
        this.currencySymbol = currencySymbol;
    }

    /**
     * Passes items and resourceId to the adapter constructor unchanged; all binding happens in the
     * overriding fillItem below.
     */
    public ReservationsListAdapter<ReservationInfo> createAdapter(
            List<ReservationInfo> items, int resourceId) {
        return new ReservationsListAdapter<ReservationInfo>(activity, resourceId, items) {
            @Override
            public void fillItem(final ReservationInfo item,
                                 final ReservationsListAdapter<ReservationInfo>.ViewHolder holder) {
                // A null entry returns before any view is touched, so the holder keeps whatever
                // its previous binding wrote.
                if (item == null) return;

                // Tags come first; this call also marks the item's tags checked and sorts its tag
                // list in place.
                setupTags(item, holder);
                // Every row gets the same background colour whatever its status; the status colour
                // goes on the status bar and text instead.
                holder.reservationLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.pendResMidBack));
                holder.liveSpend.setVisibility(View.GONE);
                setMinimums(item, holder);

                // Time
                if (item.getEstimatedArrivalTime() == null) {
                    // Placeholder shown when no estimated arrival time is known.
                    holder.time.setText("--:--");
                } else {
                    holder.time.setText(StringFormatter.formatTime(item.getEstimatedArrivalTime(), false));
                }

                // Seating number
                if (item.getBottleServiceEnum() != null) {
                    // The label is the first letter of the enum constant's name, plus a count when
                    // more than one table is needed. A constant starting with V and tablesRequired
                    // 3 gives "V (3)". The status switch below may replace this text.
                    String seatingNumber = item.getBottleServiceEnum().name().substring(0, 1);
                    if (item.getTablesRequired() != null && item.getTablesRequired() > 1) {
                        seatingNumber += " (" + item.getTablesRequired() + ")";
                    }
                    holder.seatingNumber.setText(seatingNumber);
                    holder.seatingNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.seatingNumber.setText("");
                    // INVISIBLE rather than GONE keeps the label's space in the row, so the layout
                    // does not shift between rows with and without a service type.
                    holder.seatingNumber.setVisibility(View.INVISIBLE);
                }

                // Guest info
                VisitorInfo guestInfo = item.getGuestInfo();
                if (guestInfo != null) {
                    holder.guestName.setText(guestInfo.getFullName());
                    // The else branch sets the default avatar directly, so a reused holder never
                    // keeps the previous guest's picture.
                    ViewKt.load(holder.profileImageView, guestInfo.getUserpic(), R.drawable.ava2x, null, null, true);
                } else {
                    holder.guestName.setText("");
                    holder.profileImageView.setImageResource(R.drawable.ava2x);
                }

                // Booker
                holder.bookerName.setText("by " + item.getBookedBy().getFullName());

                // Arrived guests
                holder.tvGuestCounterArrived.setText(String.valueOf(item.getArrivedGuests()));
                // A nonzero arrived count is drawn in the highlight text colour and zero in the
                // muted one.
                if (item.getArrivedGuests() > 0) {
                    holder.tvGuestCounterArrived.setTextColor(ContextCompat.getColor(activity, R.color.colorWhiteText));
                } else {
                    holder.tvGuestCounterArrived.setTextColor(ContextCompat.getColor(activity, R.color.tvColor));
                }

                // Total guests
                holder.tvGuestCounterAll.setText(String.valueOf(item.getTotalGuests()));

                // Notes
                if (StringUtils.isEmpty(item.getBookingNote())) {
                    holder.notes.setVisibility(View.GONE);
                } else {
                    holder.notes.setVisibility(View.VISIBLE);
                    holder.notes.setText(item.getBookingNote());
                }

                // Internal notes
                holder.internalNotesLL.removeAllViews();
                // Notes appear only if the list is non-null and non-empty and the role allows
                // them; otherwise the container is hidden, even though it was cleared above.
                if (item.getInternalNotes() != null && !item.getInternalNotes().isEmpty() && rolesHelper.isInternalNotesShowed()) {
                    for (InternalNoteTO internalNote : item.getInternalNotes()) {
                        // Each note gets its own inflated element with the author's name and the
                        // note text; getUser must be non-null for each note.
                        LinearLayout internalNoteView = (LinearLayout) LayoutInflater.from(activity)
                                .inflate(R.layout.internal_note_element, null);
                        ((TextView) internalNoteView.findViewById(R.id.internalNoteUser))
                                .setText(internalNote.getUser().getName());
                        ((TextView) internalNoteView.findViewById(R.id.internalNoteText))
                                .setText(internalNote.getNote());
                        holder.internalNotesLL.addView(internalNoteView);
                    }
                    holder.internalNotesLL.setVisibility(View.VISIBLE);
                } else {
                    holder.internalNotesLL.setVisibility(View.GONE);
                }

                // Preferred section
                if (item.getPreferedSection() != null) {
                    holder.preferredSection.setText("Pref Section: " + item.getPreferedSection().getName());
                    holder.preferredSection.setVisibility(View.VISIBLE);
                } else {
                    holder.preferredSection.setVisibility(View.GONE);
                }

                // Reservation lead
                if (item.getReservationLead() != null) {
                    holder.resLead.setText("Lead: " + item.getReservationLead().getName());
                    holder.resLead.setVisibility(View.VISIBLE);
                } else {
                    holder.resLead.setVisibility(View.GONE);
                }

                // Runs before the final visibility pass, so the menuButton visibility it reads is
                // whatever the layout default or the holder's previous binding left.
                fillReqCompValues(item, holder);

                // Buttons and status
                holder.approveButton.setVisibility(View.GONE);
                holder.unApproveButton.setVisibility(View.GONE);
                holder.reservationStatus.setVisibility(View.VISIBLE);
                holder.middleLL.setVisibility(View.VISIBLE);

                // Staff
                if (item.getStaff().isEmpty()) {
                    holder.staffLL.setVisibility(View.GONE);
                } else {
                    holder.staffLL.removeAllViews();
                    for (int i = 0; i < item.getStaff().size(); i++) {
                        TextView staff = new TextView(activity);
                        staff.setTextColor(ContextCompat.getColor(activity, R.color.colorWhiteText));
                        staff.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                activity.getResources().getDimension(R.dimen.text_size_h3));
                        // Each entry reads "role: name", with the role text first passed through
                        // StringFormatter.stringToFirstCapitalized.
                        staff.setText(String.format("%s: %s",
                                StringFormatter.stringToFirstCapitalized(item.getStaff().get(i).getRole()),
                                item.getStaff().get(i).getName()));
                        holder.staffLL.addView(staff);
                    }
                    holder.staffLL.setVisibility(View.VISIBLE);
                }

                // Reset status layouts
                holder.cancelledLL.setVisibility(View.GONE);
                holder.completedConfirmedLL.setVisibility(View.GONE);
                holder.rejectedLL.setVisibility(View.GONE);

                // Status handling
                switch (item.getResoStatus()) {
                    case APPROVED:
                        // getTableInfo must be non-null here, unlike in setSeatingNumber, which
                        // checks it. A null table id means the approved reservation has no table
                        // yet.
                        if (item.getTableInfo().getId() == null) {
                            changeStatusColor(holder, item, R.color.unassignedStatus, R.string.status_unassigned);

                            // The label has no place number, only the service letter plus attached
                            // tables. A service starting with V, attached places 12 and 14 and
                            // tablesRequired 3 give "V+12+14 (3)". getBottleServiceEnum must be
                            // non-null in this branch.
                            String seatingNumberA = item.getBottleServiceEnum().name().substring(0, 1);
                            if (item.getAttachedTables() != null && !item.getAttachedTables().isEmpty()) {
                                for (TableInfo tableInfo : item.getAttachedTables()) {
                                    seatingNumberA += "+" + tableInfo.getPlaceNumber();
                                }
                            }
                            if (item.getTablesRequired() != null && item.getTablesRequired() > 1) {
                                seatingNumberA += " (" + item.getTablesRequired() + ")";
                            }
                            holder.seatingNumber.setText(seatingNumberA);
                            holder.seatingNumber.setVisibility(View.VISIBLE);
                        } else {
                            // With a table id present, the label takes the full letter-place form
                            // built by setSeatingNumber.
                            changeStatusColor(holder, item, R.color.assignedStatus, R.string.status_assigned);
                            setSeatingNumber(holder, item);
                        }
                        break;

                    case ARRIVED:
                        changeStatusColor(holder, item, R.color.arrivedStatus, R.string.status_arrived);
                        setSeatingNumber(holder, item);
                        break;

                    // Cancelled rows colour the status and also decide on a dedicated menu button
                    // and the reason panel.
                    case CANCELLED:
                        changeStatusColor(holder, item, R.color.cancelledStatus, R.string.status_cancelled);
                        setSeatingNumber(holder, item);

                        // The menu shows only for a role that can view and modify all reservations
                        // but cannot view everything.
                        if (rolesHelper.canViewAndModifyAllReservations() && !rolesHelper.canViewEverything()) {
                            holder.cancelledMenuButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.cancelledMenuButton.setVisibility(View.GONE);
                        }

                        // A non-empty cancellation message also requires getCancelledBy to be
                        // non-null, since its name and picture are read without a check.
                        if (item.getCancellationMessage() != null && !item.getCancellationMessage().isEmpty()) {
                            holder.menuButton.setVisibility(View.GONE);
                            holder.cancelledLL.setVisibility(View.VISIBLE);
                            holder.cancellationReason.setText(item.getCancellationMessage());
                            holder.cancelledName.setText(item.getCancelledBy().getFullName());
                            ViewKt.load(holder.cancelledImageView, item.getCancelledBy().getUserpic(), R.drawable.ava2x, null, null, true);
                        }
                        break;

                    // PRE_RELEASED falls through, so it shows exactly the released colour and
                    // label.
                    case PRE_RELEASED:
                    case RELEASED:
                        changeStatusColor(holder, item, R.color.releasedStatus, R.string.status_released);
                        setSeatingNumber(holder, item);
                        break;

                    case COMPLETED:
                        changeStatusColor(holder, item, R.color.completedStatus, R.string.status_completed);
                        setSeatingNumber(holder, item);
                        break;

                    case CONFIRMED_COMPLETE:
                        changeStatusColor(holder, item, R.color.confirmedCompletedStatus, R.string.status_confirmed_completed);
                        setSeatingNumber(holder, item);
                        break;

                    case NO_SHOW:
                        changeStatusColor(holder, item, R.color.noShowStatus, R.string.status_no_show);
                        setSeatingNumber(holder, item);
                        break;

                    case PENDING:
                        changeStatusColor(holder, item, R.color.pendingStatus, R.string.status_pending);
                        setSeatingNumber(holder, item);
                        break;

                    case IN_REVIEW:
                        changeStatusColor(holder, item, R.color.inReviewStatus, R.string.status_in_review);
                        setSeatingNumber(holder, item);
                        break;

                    // GUESTLIST reuses the in-review colour and skips setSeatingNumber. The
                    // seating label keeps what the bottle-service block above set, which is empty
                    // without a service type. REJECTED behaves the same way.
                    case GUESTLIST:
                        changeStatusColor(holder, item, R.color.inReviewStatus, R.string.status_guestlist);
                        break;

                    // REJECTED never calls setSeatingNumber, and it hides the rejected menu button
                    // and the dotted divider before showing the reason.
                    case REJECTED:
                        changeStatusColor(holder, item, R.color.rejectedStatus, R.string.status_rejected);
                        holder.rejectedDottedDown.setVisibility(View.GONE);
                        holder.rejectedMenuButton.setVisibility(View.GONE);

                        // A non-empty rejection message requires getRejectedBy to be non-null for
                        // the name and picture.
                        if (item.getRejectionMessage() != null && !item.getRejectionMessage().isEmpty()) {
                            holder.rejectedMenuButton.setVisibility(View.GONE);
                            holder.rejectedLL.setVisibility(View.VISIBLE);
                            holder.rejectionReason.setText(item.getRejectionMessage());
                            holder.rejectedName.setText(item.getRejectedBy().getFullName());
                            ViewKt.load(holder.rejectedImageView, item.getRejectedBy().getUserpic(), R.drawable.ava2x, null, null, true);
                        }
                        break;
                }

                // Visibility
                holder.menuButton.setVisibility(View.GONE);
                holder.unApproveButton.setVisibility(View.GONE);
                holder.approveButton.setVisibility(View.GONE);

                // This overrides the bottomDotted value set by fillReqCompValues. A row with comp
                // values but no note and no tags ends with bottomDotted GONE while bottomLL stays
                // visible.
                if ((item.getBookingNote() != null && !item.getBookingNote().isEmpty())
                        || (item.getColoredTags() != null && !item.getColoredTags().isEmpty())) {
                    holder.bottomDotted.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomDotted.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Tags must be non-null. Every tag is marked checked and the item's own list is sorted in
     * place, so both changes persist on the model. Tags without an orderIndex sort after those
     * with one.
     */
    private void setupTags(ReservationInfo item, ReservationsListAdapter<ReservationInfo>.ViewHolder holder) {
        // Sorting works on the list returned by getColoredTags itself, so the new order stays on
        // the model between bindings.
        List<TagTO> tags = item.getColoredTags();
        boolean empty = tags.isEmpty();
        holder.layoutTags.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) return;

        for (TagTO t : tags) {
            t.setChecked(true);
        }

        // For orderIndex values [2, null, 1] the result is [1, 2, null]. Collections.sort is
        // stable, so tags with a null index keep their relative order at the end.
        Collections.sort(tags, (t1, t2) -> {
            if (t1.getOrderIndex() == null) return t2.getOrderIndex() == null ? 0 : 1;
            if (t2.getOrderIndex() == null) return -1;
            return t1.getOrderIndex().compareTo(t2.getOrderIndex());
        });

        // A fresh drag adapter is created on each binding and dragging is turned off, so the row
        // only displays the tags.
        TagsDragAdapter adapter = new TagsDragAdapter(true);
        holder.layoutTags.setDragAdapter(adapter);
        holder.layoutTags.setDraggable(false);
        // Hands the sorted, checked list to the tag layout in place of whatever the previous
        // binding showed.
        holder.layoutTags.getDragItemManager().replaceAll(tags);
    }

    /**
     * Builds "letter-place", adds "+place" for each attached table and appends the required count
     * when it is above one. A service starting with V, place 7, attached place 12 and
     * tablesRequired 3 give "V-7+12 (3)".
     */
    private void setSeatingNumber(
            ReservationsListAdapter<ReservationInfo>.ViewHolder holder,
            ReservationInfo item) {
        // Without table info or a table service type, the label is made INVISIBLE but its old text
        // is left in place.
        if (item.getTableInfo() != null && item.getTableInfo().getBottleService() != null) {
            String seatingNumber = item.getTableInfo().getBottleService().name().charAt(0) + "-"
                    + item.getTableInfo().getPlaceNumber();
            if (item.getAttachedTables() != null && !item.getAttachedTables().isEmpty()) {
                for (TableInfo tableInfo : item.getAttachedTables()) {
                    seatingNumber += "+" + tableInfo.getPlaceNumber();
                }
            }

            if (item.getTablesRequired() != null && item.getTablesRequired() > 1) {
                seatingNumber += " (" + item.getTablesRequired() + ")";
            }

            holder.seatingNumber.setText(seatingNumber);
            holder.seatingNumber.setVisibility(View.VISIBLE);
        } else {
            holder.seatingNumber.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Signatures take precedence: their non-null minSpend values are summed and the text uses the
     * confirm colour. Without signatures, the item's own minSpend is used in white. For signatures
     * 300, null and 200 the total is 500, which shows as "Min " + currencySymbol + "500".
     */
    private void setMinimums(ReservationInfo item, ReservationsListAdapter.ViewHolder holder) {
        Integer minimums = 0;
        String currentString = activity.getResources().getString(R.string.indicates_minimums);
        if (item.getSignatures() != null && !item.getSignatures().isEmpty()) {
            for (SignatureTO signature : item.getSignatures()) {
                if (signature.getMinSpend() != null) {
                    minimums += signature.getMinSpend();
                }
            }
            holder.minSpend.setTextColor(ContextCompat.getColor(activity, R.color.confirm_minimums));
        } else {
            minimums = item.getMinSpend();
            holder.minSpend.setTextColor(ContextCompat.getColor(activity, R.color.colorWhiteText));
        }

        // A null or zero total keeps the default indicates_minimums text. This also covers
        // signatures whose minSpend values are all null.
        if (minimums != null && minimums > 0) {
            currentString = "Min " + currencySymbol + minimums;
        }
        holder.minSpend.setText(currentString);
    }

    /**
     * Null flags become false and null quantities become 0, so each check below works on
     * primitives.
     */
    private void fillReqCompValues(ReservationInfo item,
                                   ReservationsListAdapter<ReservationInfo>.ViewHolder holder) {
        boolean compG = item.getComplimentGirls() != null ? item.getComplimentGirls() : false;
        boolean compB = item.getComplimentGuys() != null ? item.getComplimentGuys() : false;
        int compGQty = item.getComplimentGirlsQty() != null ? item.getComplimentGirlsQty() : 0;
        int compBQty = item.getComplimentGuysQty() != null ? item.getComplimentGuysQty() : 0;
        boolean redG = item.getReducedGirls() != null ? item.getReducedGirls() : false;
        boolean redB = item.getReducedGuys() != null ? item.getReducedGuys() : false;
        int redGQty = item.getReducedGirlsQty() != null ? item.getReducedGirlsQty() : 0;
        int redBQty = item.getReducedGuysQty() != null ? item.getReducedGuysQty() : 0;

        // The bottom section is hidden only when all eight comp and reduced values are unset, the
        // menu button is absent or GONE, and the group type is null or NONE. The two group
        // quantities are not part of this test, so a nonzero group quantity alone leaves the
        // section hidden.
        if (!compG && !compB && compGQty == 0 && compBQty == 0
                && !redG && !redB && redGQty == 0 && redBQty == 0
                && (holder.menuButton == null || holder.menuButton.getVisibility() == View.GONE)
                && (item.getGroupTypeEnum() == null || item.getGroupTypeEnum().equals(GroupType.NONE))) {

            holder.bottomDotted.setVisibility(View.GONE);
            holder.bottomLL.setVisibility(View.GONE);
        } else {
            holder.bottomDotted.setVisibility(View.VISIBLE);
            holder.bottomLL.setVisibility(View.VISIBLE);

            // A null or zero group quantity hides the group comp badge.
            if (item.getComplimentGroupQty() == null || item.getComplimentGroupQty() == 0) {
                holder.layoutStatusC.setVisibility(View.GONE);
            } else {
                holder.layoutStatusC.setVisibility(View.VISIBLE);
                holder.tvStatusC.setText(String.valueOf(item.getComplimentGroupQty()));
            }

            // All girls status
            if ((compG || compGQty > 0) && !compB && compBQty == 0) {
                if (compG) {
                    holder.cGirls.setText(activity.getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    holder.cGirls.setText(String.valueOf(compGQty));
                }
                holder.layoutStatusCAllGirls.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusCAllGirls.setVisibility(View.GONE);
            }

            // All guys status
            if ((compB || compBQty > 0) && !compG && compGQty == 0) {
                if (compB) {
                    holder.cGuys.setText(activity.getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    holder.cGuys.setText(String.valueOf(compBQty));
                }
                holder.layoutStatusCAllGuys.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusCAllGuys.setVisibility(View.GONE);
            }

            // Half status
            if ((compG || compGQty > 0) && (compB || compBQty > 0)) {
                // For compGQty 4 with compB true, the text is "4/" followed by the
                // girlsGuysAllStatus text; two quantities 4 and 2 give "4/2".
                String text = compG ? activity.getResources().getString(R.string.girlsGuysAllStatus) : String.valueOf(compGQty);
                text += "/";
                // When compB is false, the int quantity is appended through string concatenation
                // as decimal digits.
                text += compB ? activity.getResources().getString(R.string.girlsGuysAllStatus) : compBQty;
                holder.tvStatusHalfC.setText(text);
                holder.layoutStatusHalfC.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusHalfC.setVisibility(View.GONE);
            }

            // Reduced status
            if (item.getReducedGroupQty() == null || item.getReducedGroupQty() == 0) {
                holder.layoutStatusR.setVisibility(View.GONE);
            } else {
                holder.layoutStatusR.setVisibility(View.VISIBLE);
                holder.tvStatusR.setText(String.valueOf(item.getReducedGroupQty()));
            }

            // Reduced all girls
            if ((redG || redGQty > 0) && !redB && redBQty == 0) {
                if (redG) {
                    holder.rGirls.setText(activity.getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    holder.rGirls.setText(String.valueOf(redGQty));
                }
                holder.layoutStatusRAllGirls.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusRAllGirls.setVisibility(View.GONE);
            }

            // Reduced all guys
            if ((redB || redBQty > 0) && !redG && redGQty == 0) {
                if (redB) {
                    holder.rGuys.setText(activity.getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    holder.rGuys.setText(String.valueOf(redBQty));
                }
                holder.layoutStatusRAllGuys.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusRAllGuys.setVisibility(View.GONE);
            }

            // Reduced half status
            if ((redG || redGQty > 0) && (redB || redBQty > 0)) {
                // The reduced half text is built the same way: redGQty 3 with redBQty 1 gives
                // "3/1".
                String text = redG ? activity.getResources().getString(R.string.girlsGuysAllStatus) : String.valueOf(redGQty);
                text += "/";
                text += redB ? activity.getResources().getString(R.string.girlsGuysAllStatus) : redBQty;
                holder.tvStatusHalfR.setText(text);
                holder.layoutStatusHalfR.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusHalfR.setVisibility(View.GONE);
            }

            // Group type
            if (item.getGroupTypeEnum() == null || item.getGroupTypeEnum().equals(GroupType.NONE)) {
                holder.layoutStatusG.setVisibility(View.GONE);
            } else {
                holder.statusGTV.setText(item.getGroupTypeEnum().toString());
                holder.layoutStatusG.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every call also resets the seating label background to label_white, so all statuses that
     * reach here share the same label style.
     */
    private void changeStatusColor(ReservationsListAdapter<ReservationInfo>.ViewHolder holder,
                                   ReservationInfo item, int colorResId, int stringResId) {
        holder.seatingNumber.setBackground(ContextCompat.getDrawable(activity, R.drawable.label_white));
        holder.statusBar.setBackgroundColor(ContextCompat.getColor(activity, colorResId));
        holder.reservationStatus.setTextColor(ContextCompat.getColor(activity, colorResId));
        // A zero string id gives an empty label rather than a resource lookup.
        holder.reservationStatus.setText(stringResId == 0 ? "" : activity.getResources().getString(stringResId));
    }
}
