/*
 * Renders an end-of-day list of reservation cards, one card per EODReservationInfo. The host hands
 * in past and upcoming lists plus an avatar-tap listener through setReservations. onViewCreated
 * then builds a presenter over a repository, and the contract callback setupViews stores the venue
 * currency and, if reservations were already handed in, installs an adapter. The adapter calls
 * fillHolderForEndOfDayItem for each row, which resets and fills the recycled holder and passes
 * tags, completion details and complimentary or reduced counts to setupTags,
 * completeConfirmedSectionsFill and fillRedCompValues. currencySymbol, reservations and the
 * listener are the state these steps share, so setReservations must run before setupViews for any
 * rows to appear.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.services.PrefService;
import tech.lanbelix.mrblack.di.controller.AppController;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.EODReservationInfo;
import tech.lanbelix.mrblack.domain.models.GroupType;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.source.DataSource;
import tech.lanbelix.mrblack.ui.adapters.EndOfDayListAdapter;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;

/**
 * Acts as the view side of ReservationsReportContract: the presenter drives progress, errors and
 * setup through the overridden callbacks, while row binding stays entirely inside this class.
 */
public class ReservationsReportFragment extends ListFragment implements ReservationsReportContract.View {

    private Venue venue;

    private ReservationsReportPresenter presenter;
    /**
     * Set in setupViews from the venue and read by the live, table-min and actual-spend labels;
     * rows are only bound after it is set, because the adapter is created in the same method.
     */
    private String currencySymbol;
    /**
     * Stays null until setReservations receives at least one non-null list; holds the reversed
     * past reservations followed by the reversed upcoming ones.
     */
    private ArrayList<EODReservationInfo> reservations;
    /**
     * Receives the converted ReservationInfo when a row's guest avatar is tapped; set together
     * with the reservations.
     */
    private OnProfileClickListener onProfileClickListener;

    /**
     * Callback for avatar taps; the row passes eodReservationInfo.toReservationInfo(), not the
     * end-of-day model itself.
     */
    public interface OnProfileClickListener {
        void onImageClick(ReservationInfo reservationInfo);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrefService sharedPreferences = new PrefService(
                AppController.INSTANCE.getGson(),
                requireActivity().getSharedPreferences("MrBlack_preferenceDataKey", Context.MODE_PRIVATE));
        TempRepository repository = new TempRepository(requireContext(), new DataSource(sharedPreferences));
        presenter = new ReservationsReportPresenter(repository);
        // The view and the fragment arguments are attached before viewIsReady, so the presenter
        // already has both when it begins calling back into this view.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(Venue venue) {
        currencySymbol = ModelsKt.currency(venue);
        setEmptyText("Current customer don't have reservations");
        getListView().setDivider(new ColorDrawable(0xFF000000));
        // setDividerHeight takes pixels, so the gap between cards is 30 px whatever the screen
        // density.
        getListView().setDividerHeight(30);
        if (reservations != null) {
            setListAdapter(createAdapter(reservations));
        }
    }

    @Override
    public void showProgress() {
        ProgressDialogManager.startProgress(requireActivity());
    }

    @Override
    public void hideProgress() {
        ProgressDialogManager.stopProgress();
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    @Override
    public void showError(final Throwable throwable) {
        ErrorManager.onError(throwable, requireActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Wraps the shared list in an anonymous EndOfDayListAdapter whose fillItem delegates to this
     * fragment; null entries are skipped and their holder is left as it was.
     */
    private ListAdapter createAdapter(ArrayList<EODReservationInfo> reservations) {
        EndOfDayListAdapter<EODReservationInfo> mAdapter = new EndOfDayListAdapter<EODReservationInfo>(requireActivity(), reservations) {
            @Override
            public void fillItem(final EODReservationInfo object, ViewHolder holder) {
                if (object != null)
                    fillHolderForEndOfDayItem(object, holder);
            }
        };
        mAdapter.notifyDataSetChanged();
        return mAdapter;
    }

    /**
     * Binds one card into a recycled holder, so every branch sets both the shown and the hidden
     * state of each view it touches; the order matters because fillRedCompValues, called last,
     * reads menuButton visibility set earlier here.
     */
    private void fillHolderForEndOfDayItem(final EODReservationInfo eodReservationInfo, EndOfDayListAdapter<EODReservationInfo>.ViewHolder holder) {
        // Builds the bottle-minimum label: minSpend 0 with bottleMin 2 gives "BTL2", minSpend 500
        // with bottleMin 2 gives " / BTL2", and any case with bottleMin 0 leaves it empty.
        String minSpend = "";
        if (eodReservationInfo.getMinSpend() == 0 && eodReservationInfo.getBottleMin() > 0) {
            minSpend = "BTL" + eodReservationInfo.getBottleMin();
        } else if (eodReservationInfo.getMinSpend() > 0 && eodReservationInfo.getBottleMin() > 0) {
            minSpend = " / " + "BTL" + eodReservationInfo.getBottleMin();
        }
        holder.minSpend.setText(minSpend);
        // A null live spend counts as 0 and intValue drops any fraction, so with currency "$" a
        // spend of 123 prints "Live: $123".
        int liveSpent = ObjectUtils.defaultIfNull(eodReservationInfo.getLiveSpend(), 0).intValue();
        holder.liveSpend.setText(String.format("Live: %s%d", currencySymbol, liveSpent));

        // set arrival time
        if (eodReservationInfo.getEstimatedArrivalTime() == null) {
            // Placeholder shown when no estimated arrival time is set.
            holder.time.setText("- - : - -");
        } else {
            String formattedTime = StringFormatter.formatTime(eodReservationInfo.getEstimatedArrivalTime(), false);
            holder.time.setText(formattedTime);
        }
        // user info
        VisitorInfo info = eodReservationInfo.getGuestInfo();
        // With a guest, the avatar loads with ava2x as fallback and tapping it reports the
        // converted reservation to onProfileClickListener.
        if (info != null) {
            holder.guestName.setText(info.getFullName());
            String profilePic = info.getUserpic();
            ViewKt.load(holder.profileImageView, profilePic, R.drawable.ava2x, null, null, true);
            holder.profileImageView.setOnClickListener(v -> onProfileClickListener.onImageClick(eodReservationInfo.toReservationInfo()));
        } else {
            // Without a guest the name, picture and click listener are cleared so a recycled card
            // does not keep the previous guest's data or tap action.
            holder.guestName.setText("");
            ViewKt.load(holder.profileImageView, null, R.drawable.ava2x, null, null, true);
            holder.profileImageView.setOnClickListener(null);
        }

        // set booker user name
        String bookedBy = eodReservationInfo.getBookedBy().getFullName();
        // The booker's full name is prefixed, e.g. a booker named "Ann Lee" shows "by Ann Lee".
        bookedBy = "by " + bookedBy;
        holder.bookerName.setText(bookedBy);

        // open reservation details
        holder.topSection.setOnClickListener(view -> {
            // Opens the details screen with the converted reservation under "reservationInfoKey"
            // and the booker under "BookedBy", replacing the current fragment through
            // changeFragment.
            Bundle args = new Bundle();
            args.putParcelable("reservationInfoKey", eodReservationInfo.toReservationInfo());
            args.putParcelable("BookedBy", eodReservationInfo.getBookedBy());
            ReservationDetailsFragment detailsFragment = new ReservationDetailsFragment();
            detailsFragment.setArguments(args);
            ExtensionKt.changeFragment(requireActivity().getSupportFragmentManager(), detailsFragment);
        });
        // set cancelled
        if (StringUtils.isNotEmpty(eodReservationInfo.getCancellationMessage())) {
            holder.cancelledLL.setVisibility(View.VISIBLE);
            holder.cancellationReason.setText(eodReservationInfo.getCancellationMessage());
            if (eodReservationInfo.getCancelledBy() != null) {
                holder.cancelledName.setText(eodReservationInfo.getCancelledBy().getFullName());
                String cancelledPic = eodReservationInfo.getCancelledBy().getUserpic();
                ViewKt.load(holder.cancelledImageView, cancelledPic, null, null, null, true);
            }
        } else {
            holder.cancelledLL.setVisibility(View.GONE);
        }
        // These optional parts start hidden on every bind; the status switch below re-shows the
        // ones its case needs, such as seatingNumber or the completion section.
        holder.completedConfirmedLL.setVisibility(View.GONE);
        holder.menuButton.setVisibility(View.GONE);
        holder.cancelledMenuButton.setVisibility(View.GONE);
        holder.confirmedMenuButton.setVisibility(View.GONE);
        holder.seatingNumber.setVisibility(View.GONE);
        // set Status
        holder.statusBar.setVisibility(View.VISIBLE);

        // A reservation without a status is shown in the guest-list colour and text, the same as
        // the default case.
        if (eodReservationInfo.getStatus() == null){
            holder.statusBar.setVisibility(View.GONE);
            holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.customer_guestlist));
            holder.reservationStatus.setText(getResources().getString(R.string.status_guestlist));
        } else {
            switch (eodReservationInfo.getStatus()) {
            case APPROVED:
                // Approved without a table or table id counts as unassigned; the badge then shows
                // only the first letter of the reservation's own bottle service enum name.
                if (eodReservationInfo.getTableInfo() == null || eodReservationInfo.getTableInfo().getId() == null) {
                    holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.unassignedStatus));
                    holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.unassignedStatus));
                    holder.reservationStatus.setText(getResources().getString(R.string.status_unassigned));
                    holder.seatingNumber.setText(eodReservationInfo.getBottleService().name().substring(0, 1));
                    holder.seatingNumber.setVisibility(View.VISIBLE);

                } else { // table assigned
                    // With a table, the badge joins the first letter of the table's bottle service
                    // name with its place number, e.g. a name starting with "B" and place 7 gives
                    // "B-7".
                    holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.assignedStatus));
                    holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.assignedStatus));
                    holder.reservationStatus.setText(getResources().getString(R.string.status_assigned));
                    if (eodReservationInfo.getTableInfo() != null && eodReservationInfo.getTableInfo().getBottleService() != null) {
                        holder.seatingNumber.setText(String.valueOf(eodReservationInfo.getTableInfo().getBottleService().name().charAt(0) + "-" + eodReservationInfo.getTableInfo().getPlaceNumber()));
                        holder.seatingNumber.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the badge's space in the layout when
                        // the table has no bottle service.
                        holder.seatingNumber.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case ARRIVED:
                holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.arrivedStatus));
                holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.arrivedStatus));
                holder.reservationStatus.setText(getResources().getString(R.string.status_arrived));
                if (eodReservationInfo.getTableInfo() != null && eodReservationInfo.getTableInfo().getBottleService() != null) {
                    holder.seatingNumber.setText(String.valueOf(eodReservationInfo.getTableInfo().getBottleService().name().charAt(0) + "-" + eodReservationInfo.getTableInfo().getPlaceNumber()));
                    holder.seatingNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.seatingNumber.setVisibility(View.INVISIBLE);
                }
                break;
            case CANCELLED:
                holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.cancelledStatus));
                holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.cancelledStatus));
                holder.reservationStatus.setText(getResources().getString(R.string.status_cancelled));
                if (eodReservationInfo.getTableInfo() != null && eodReservationInfo.getTableInfo().getBottleService() != null) {
                    holder.seatingNumber.setText(String.valueOf(eodReservationInfo.getTableInfo().getBottleService().name().charAt(0) + "-" + eodReservationInfo.getTableInfo().getPlaceNumber()));
                    holder.seatingNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.seatingNumber.setVisibility(View.INVISIBLE);
                }
                break;
            case PRE_RELEASED:
            // PRE_RELEASED falls through to RELEASED, so both share the released colour and text.
            case RELEASED:
                holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.releasedStatus));
                holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.releasedStatus));
                holder.reservationStatus.setText(getResources().getString(R.string.status_released));
                if (eodReservationInfo.getTableInfo() != null && eodReservationInfo.getTableInfo().getBottleService() != null) {
                    holder.seatingNumber.setText(String.valueOf(eodReservationInfo.getTableInfo().getBottleService().name().charAt(0) + "-" + eodReservationInfo.getTableInfo().getPlaceNumber()));
                    holder.seatingNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.seatingNumber.setVisibility(View.INVISIBLE);
                }
                break;

            case COMPLETED:
                // Completed and confirmed-complete cards hide the seat badge and show the
                // completion section filled by completeConfirmedSectionsFill.
                holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.completedStatus));
                holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.completedStatus));
                holder.reservationStatus.setText(getResources().getString(R.string.status_completed));
                holder.seatingNumber.setVisibility(View.INVISIBLE);
                completeConfirmedSectionsFill(eodReservationInfo, holder);
                break;

            case CONFIRMED_COMPLETE:
                holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.confirmedCompletedStatus));
                holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.confirmedCompletedStatus));
                holder.reservationStatus.setText(getResources().getString(R.string.status_confirmed));
                holder.seatingNumber.setVisibility(View.INVISIBLE);
                completeConfirmedSectionsFill(eodReservationInfo, holder);
                break;
            case NO_SHOW:
                holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.noShowStatus));
                holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.noShowStatus));
                holder.reservationStatus.setText(getResources().getString(R.string.status_no_show));
                if (eodReservationInfo.getTableInfo() != null && eodReservationInfo.getTableInfo().getBottleService() != null) {
                    holder.seatingNumber.setText(String.valueOf(eodReservationInfo.getTableInfo().getBottleService().name().charAt(0) + "-" + eodReservationInfo.getTableInfo().getPlaceNumber()));
                    holder.seatingNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.seatingNumber.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Any other status is drawn like a missing status: guest-list colour and text with
                // the status bar hidden.
                holder.statusBar.setVisibility(View.GONE);
                holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.customer_guestlist));
                holder.reservationStatus.setText(getResources().getString(R.string.status_guestlist));
                break;
            }
        }

        // set date
        if (eodReservationInfo.getCreationDate() != null) {
            holder.dateText.setVisibility(View.VISIBLE);
            // The creation date string is parsed with Joda DateTime.parse and then formatted with
            // the SINCE pattern; a string DateTime.parse cannot read throws here.
            String formattedDate = StringFormatter.formatDate(DateTime.parse(eodReservationInfo.getCreationDate()), DateFormatEnum.SINCE.toString());
            holder.dateText.setText(formattedDate);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

        holder.reservationStatus.setVisibility(View.VISIBLE);
        // Square on right (Guests count)
        holder.tvGuestCounterArrived.setText(String.valueOf(eodReservationInfo.getArrivedGuests()));
        if (eodReservationInfo.getArrivedGuests() > 0) {
            holder.tvGuestCounterArrived.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhiteText));
        } else {
            holder.tvGuestCounterArrived.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tvColor));
        }

        holder.tvGuestCounterAll.setText(String.valueOf(eodReservationInfo.getTotalGuests()));
        // notes tags staff
        if (!(eodReservationInfo.getBookingNote() == null || eodReservationInfo.getBookingNote().isEmpty()) ||
            !(eodReservationInfo.getColoredTags() == null || eodReservationInfo.getColoredTags().isEmpty()) ||
            !(eodReservationInfo.getStaff() == null || eodReservationInfo.getStaff().isEmpty())) {
            // Reached when at least one of booking note, coloured tags or staff list is non-empty;
            // each part then decides its own visibility inside the middle section.
            holder.middleLL.setVisibility(View.VISIBLE);

            if (!(eodReservationInfo.getBookingNote() == null || eodReservationInfo.getBookingNote().isEmpty())) {
                holder.reservationNote.setVisibility(View.VISIBLE);
                holder.reservationNote.setText(eodReservationInfo.getBookingNote());
            } else {
                holder.reservationNote.setVisibility(View.GONE);
            }

            setupTags(eodReservationInfo, holder);

            // Staff rows are added as new TextViews on every bind, so the container is emptied
            // first to keep a recycled card from stacking the previous reservation's staff.
            holder.staffLL.removeAllViews();

            if (eodReservationInfo.getStaff() == null || eodReservationInfo.getStaff().isEmpty()) {
                holder.staffLL.setVisibility(View.GONE);

            } else {
                holder.staffLL.setVisibility(View.VISIBLE);
                // one line per staff member
                for (int i = 0; i < eodReservationInfo.getStaff().size(); i++) {
                    // getDimension returns pixels, which is why the size is applied with
                    // COMPLEX_UNIT_PX; each line reads as the role passed through
                    // stringToFirstCapitalized, ": ", then the staff name.
                    TextView tv = new TextView(requireActivity());
                    tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhiteText));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_h3));
                    tv.setText(StringFormatter.stringToFirstCapitalized(eodReservationInfo.getStaff().get(i).getRole()) + ": " + eodReservationInfo.getStaff().get(i).getName());
                    holder.staffLL.addView(tv);
                }
            }
        } else {
            holder.middleLL.setVisibility(View.GONE);
        }
        // Runs after menuButton was set to GONE above, which is one of the conditions it uses to
        // decide whether the bottom section is shown.
        fillRedCompValues(eodReservationInfo, holder);
    }

    /**
     * Hides the tag layout for a null or empty list; otherwise every tag is marked checked and the
     * list returned by getColoredTags is sorted in place before being shown.
     */
    private void setupTags(EODReservationInfo eodReservationInfo, EndOfDayListAdapter<EODReservationInfo>.ViewHolder holder) {
        List<TagTO> coloredTags = eodReservationInfo.getColoredTags();

        boolean isTagsEmpty = coloredTags == null || coloredTags.isEmpty();
        holder.layoutTags.setVisibility(isTagsEmpty ? View.GONE : View.VISIBLE);
        if (isTagsEmpty) {
            return;
        }

        for (TagTO tag : coloredTags) {
            tag.setChecked(true);
        }
        // Tags with a null orderIndex sort after all numbered ones, e.g. indices [3, null, 1]
        // become [1, 3, null]; Collections.sort is stable, so tags with equal or null indices keep
        // their relative order.
        Collections.sort(coloredTags, (o1, o2) -> {
            if (o1.getOrderIndex() == null) {
                return o2.getOrderIndex() == null ? 0 : 1;
            }
            if (o2.getOrderIndex() == null) {
                return -1;
            }
            return o1.getOrderIndex().compareTo(o2.getOrderIndex());
        });
        // A fresh adapter is set on each bind and dragging is switched off, so the layout only
        // displays the sorted tags passed to replaceAll.
        TagsDragAdapter mDragAdapter = new TagsDragAdapter(true);
        holder.layoutTags.setDragAdapter(mDragAdapter);
        holder.layoutTags.setDraggable(false);
        holder.layoutTags.getDragItemManager().replaceAll(coloredTags);
    }

    /**
     * Reverses the caller's lists in place and then concatenates them, e.g. past [A, B] and
     * upcoming [C, D] give [B, A, D, C]. If both are null nothing changes, including the listener;
     * no adapter is refreshed here, so this must be called before setupViews.
     */
    public void setReservations(List<EODReservationInfo> pastRes, List<EODReservationInfo> upRes, OnProfileClickListener onProfileClickListener) {
        if (pastRes == null && upRes == null) return;

        reservations = new ArrayList<>();

        if (pastRes != null && !pastRes.isEmpty()) {
            Collections.reverse(pastRes);
            reservations.addAll(pastRes);
        }

        if (upRes != null && !upRes.isEmpty()) {
            Collections.reverse(upRes);
            reservations.addAll(upRes);
        }

        this.onProfileClickListener = onProfileClickListener;
    }

    /**
     * Called only for COMPLETED and CONFIRMED_COMPLETE rows; it shows the completion block and
     * fills author, spends, payee and photo flags, then the confirmation area.
     */
    private void completeConfirmedSectionsFill(EODReservationInfo eodReservationInfo, EndOfDayListAdapter.ViewHolder holder) {
        holder.completedConfirmedLL.setVisibility(View.VISIBLE);
        // The author row is shown only when feedback has an author; an empty or null message then
        // falls back to the eod_no_comments text.
        if (eodReservationInfo.getCompletionFeedback().getAuthor() != null) {
            String completedPic = eodReservationInfo.getCompletionFeedback().getAuthor().getUserpic();
            ViewKt.load(holder.completedImageView, completedPic, R.drawable.ava2x, null, null, true);
            holder.completedName.setText(eodReservationInfo.getCompletionFeedback().getAuthor().getFullName());
            holder.completedLL.setVisibility(View.VISIBLE);
            if (eodReservationInfo.getCompletionFeedback().getMessage() != null && !eodReservationInfo.getCompletionFeedback().getMessage().isEmpty()) {
                holder.completionComment.setText(eodReservationInfo.getCompletionFeedback().getMessage());
            } else {
                holder.completionComment.setText(getResources().getString(R.string.eod_no_comments));
            }
        } else {
            holder.completedLL.setVisibility(View.GONE);
        }
        // The label resource is formatted with the currency symbol and the raw min spend is
        // appended after a space, e.g. symbol "$" and minSpend 500 end in "$ 500" after the label
        // text.
        String minSpend = getResources().getString(R.string.eod_table_min, currencySymbol) + " " + eodReservationInfo.getMinSpend();
        holder.tableMin.setText(minSpend);
        // Payees and photos are reported only as yes or no strings, depending on whether each list
        // is non-empty.
        if (eodReservationInfo.getPayees() != null && !eodReservationInfo.getPayees().isEmpty()) {
            holder.payeeInfo.setText(getResources().getString(R.string.eod_payee_info_yes));

        } else {
            holder.payeeInfo.setText(getResources().getString(R.string.eod_payee_info_no));
        }
        String actualSpend = getResources().getString(R.string.eod_actual_spend, currencySymbol) + " " + eodReservationInfo.getTotalSpent();
        holder.actualSpend.setText(actualSpend);
        if (eodReservationInfo.getPhotos() != null && !eodReservationInfo.getPhotos().isEmpty()) {
            holder.photoNotes.setText(getResources().getString(R.string.eod_photo_yes));
        } else {
            holder.photoNotes.setText(getResources().getString(R.string.eod_photo_no));
        }
        // A COMPLETED row always shows the no-confirmation view; the confirmer's picture and name
        // appear only for the other status, and only when confirmedBy is set.
        if (!ReservationStatus.COMPLETED.equals(eodReservationInfo.getStatus()) && eodReservationInfo.getConfirmedBy() != null) {
            holder.noConfirmation.setVisibility(View.GONE);
            holder.confirmedInfoLL.setVisibility(View.VISIBLE);
            String confirmedPic = eodReservationInfo.getConfirmedBy().getUserpic();
            ViewKt.load(holder.confirmedImageView, confirmedPic, R.drawable.ava2x, null, null, true);
            holder.confirmedName.setText(eodReservationInfo.getConfirmedBy().getName());
        } else {
            holder.confirmedInfoLL.setVisibility(View.GONE);
            holder.noConfirmation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the bottom strip of complimentary, reduced and group-type badges. The strip is hidden
     * and the method returns early when all four gender counts are zero, the menu button is absent
     * or GONE, and the group type is null or NONE.
     */
    private void fillRedCompValues(EODReservationInfo eodReservationInfo, EndOfDayListAdapter<EODReservationInfo>.ViewHolder holder) {
        int cGQty = eodReservationInfo.getComplimentGirlsQty();
        int cBQty = eodReservationInfo.getComplimentGuysQty();
        int rGQty = eodReservationInfo.getReducedGirlsQty();
        int rBQty = eodReservationInfo.getReducedGuysQty();
        if (cGQty == 0 && cBQty == 0 && rGQty == 0 && rBQty == 0 &&
            (holder.menuButton == null || holder.menuButton.getVisibility() == View.GONE) &&
            (eodReservationInfo.getGroupType() == null || eodReservationInfo.getGroupType().equals(GroupType.NONE))) {
            holder.bottomDotted.setVisibility(View.GONE);
            holder.bottomLL.setVisibility(View.GONE);
            return;
        } else {
            holder.bottomDotted.setVisibility(View.VISIBLE);
            holder.bottomLL.setVisibility(View.VISIBLE);
        }
        // complimentary
        if (eodReservationInfo.getComplimentGroupQty() != 0) {
            holder.layoutStatusC.setVisibility(View.VISIBLE);
            holder.tvStatusC.setText(String.valueOf(eodReservationInfo.getComplimentGroupQty()));
        } else {
            holder.layoutStatusC.setVisibility(View.GONE);
        }
        // The complimentary girls cell is shown whenever the guys count is zero: with girls 3 and
        // guys 0 it shows the girlsGuysAllStatus text, with both zero it shows "0".
        if (eodReservationInfo.getComplimentGuysQty() == 0) {
            if (eodReservationInfo.getComplimentGirlsQty() > 0) {
                holder.cGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.cGirls.setText(String.valueOf(eodReservationInfo.getComplimentGirlsQty()));
            }
            holder.layoutStatusCAllGirls.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusCAllGirls.setVisibility(View.GONE);
        }
        // The guys cell mirrors the girls cell, so with both counts at zero both cells are visible
        // and each shows "0".
        if (eodReservationInfo.getComplimentGirlsQty() == 0) {
            if (eodReservationInfo.getComplimentGuysQty() > 0) {
                holder.cGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.cGuys.setText(String.valueOf(eodReservationInfo.getComplimentGuysQty()));
            }
            holder.layoutStatusCAllGuys.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusCAllGuys.setVisibility(View.GONE);
        }
        // With both counts positive the two single cells are hidden and the half cell shows the
        // status text, a slash, and the status text again.
        if (eodReservationInfo.getComplimentGirlsQty() > 0 &&
            eodReservationInfo.getComplimentGuysQty() > 0) {
            String text = "";
            if (eodReservationInfo.getComplimentGirlsQty() > 0) {
                text += getResources().getString(R.string.girlsGuysAllStatus);
            } else {
                text += eodReservationInfo.getComplimentGirlsQty();
            }
            text += "/";
            if (eodReservationInfo.getComplimentGuysQty() > 0) {
                text += getResources().getString(R.string.girlsGuysAllStatus);
            } else {
                text += eodReservationInfo.getComplimentGuysQty();
            }
            holder.tvStatusHalfC.setText(text);
            holder.layoutStatusHalfC.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusHalfC.setVisibility(View.GONE);
        }
        //reduced
        if (eodReservationInfo.getReducedGroupQty() != 0) {
            holder.layoutStatusR.setVisibility(View.VISIBLE);
            holder.tvStatusR.setText(String.valueOf(eodReservationInfo.getReducedGroupQty()));
        } else {
            holder.layoutStatusR.setVisibility(View.GONE);
        }
        // Unlike the complimentary cells, a reduced cell is shown only when its own count is
        // positive and the other is zero, so with both zero neither reduced cell is visible.
        if (eodReservationInfo.getReducedGirlsQty() > 0 &&
            eodReservationInfo.getReducedGuysQty() == 0) {
            if (eodReservationInfo.getReducedGirlsQty() > 0) {
                holder.rGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.rGirls.setText(String.valueOf(eodReservationInfo.getReducedGirlsQty()));
            }
            holder.layoutStatusRAllGirls.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusRAllGirls.setVisibility(View.GONE);
        }
        if (eodReservationInfo.getReducedGuysQty() > 0 &&
            eodReservationInfo.getReducedGirlsQty() == 0) {
            if (eodReservationInfo.getReducedGuysQty() > 0) {
                holder.rGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.rGuys.setText(String.valueOf(eodReservationInfo.getReducedGuysQty()));
            }
            holder.layoutStatusRAllGuys.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusRAllGuys.setVisibility(View.GONE);
        }
        // Both reduced counts positive: only the half cell is shown, built the same way as the
        // complimentary half cell.
        if (eodReservationInfo.getReducedGirlsQty() > 0 &&
            eodReservationInfo.getReducedGuysQty() > 0) {
            String text = "";
            if (eodReservationInfo.getReducedGirlsQty() > 0) {
                text += getResources().getString(R.string.girlsGuysAllStatus);
            } else {
                text += eodReservationInfo.getReducedGirlsQty();
            }
            text += "/";
            if (eodReservationInfo.getReducedGuysQty() > 0) {
                text += getResources().getString(R.string.girlsGuysAllStatus);
            } else {
                text += eodReservationInfo.getReducedGuysQty();
            }
            holder.tvStatusHalfR.setText(text);
            holder.layoutStatusHalfR.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusHalfR.setVisibility(View.GONE);
        }
        //group type
        if (eodReservationInfo.getGroupType() != null && !eodReservationInfo.getGroupType().equals(GroupType.NONE)) {
            holder.statusGTV.setText(eodReservationInfo.getGroupType().toString());
            holder.layoutStatusG.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusG.setVisibility(View.GONE);
        }
    }
}
