/*
 * Shows the reservations of a venue for the current event date, split into Tables, Bars and
 * Standups tabs, and lets the user assign one of them to a table or to a check. init builds the
 * presenter, and setupViews receives the event and venue through the view contract, fills the
 * header, toolbar, tabs and check card, then starts one of two list loaders. onLoadFinished sorts
 * the result into three lists that the tab listener and createAdapter share. An Assign tap stores
 * selectedResId and restarts the assign loader or loaders, and a successful assignment pops the
 * back stack. setTableInfo and setTicketInfo must be called before setupViews, because it reads
 * both fields.
 */
package tech.lanbelix.mrblack.ui.fragments.tables;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentReservationListBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.ReservationsLists;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.GroupType;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;
import tech.lanbelix.mrblack.enums.AssignReservationTypeEnum;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.reservation.AssignTableLoader;
import tech.lanbelix.mrblack.loaders.reservation.AssignTicketLoader;
import tech.lanbelix.mrblack.loaders.reservation.ReservationListLoader;
import tech.lanbelix.mrblack.loaders.reservation.ReservationsBsLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.ApprovedReservationListAdapter;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class ReservationListFragment extends NetworkFragment<FragmentReservationListBinding> implements
        LoaderManager.LoaderCallbacks<BaseResponse<?>>, ReservationListContract.View {

    /**
     * Positions of the tabs in the order createTabLayout adds them; checkNoReservations switches
     * on the same positions as literals 0, 1 and 2, so both must change together.
     */
    public static final int TAB_TABLES_INDEX = 0;
    public static final int TAB_BARS_INDEX = 1;
    public static final int TAB_STANDUPS_INDEX = 2;

    /**
     * Loader ids. onCreateLoader and onLoadFinished switch on them, and ProgressDialogManager.stop
     * is called with the same id when a result arrives.
     */
    private static final int LOADER_INDEX_RESERVATIONS_LIST_GET = 417448;
    private static final int LOADER_INDEX_RESERVATIONS_BS_LIST_GET = 580659;
    private static final int LOADER_INDEX_TABLE_ASSIGN = 584550;
    private static final int LOADER_INDEX_CHECK_ASSIGN = 570689;
    private static final String TAG = "ReservationListFragment";

    /**
     * Argument keys. When ARG_NAME_BS_TYPE is present the toolbar gets the assign-reservation
     * title instead of the assign-ticket title; back() removes both keys from the arguments
     * bundle.
     */
    public static final String ARG_NAME_BS_TYPE = "bsType";
    public static final String ARG_NAME_TABLE_INFO = "tableInfo";

    /**
     * Captured in setupViews, so it is null before then, and back() then skips the key removal.
     */
    private Bundle thisArgs;
    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;
    /**
     * Id of the reservation whose Assign button was tapped last; onCreateLoader reads it when it
     * builds either assign loader.
     */
    private Long selectedResId;
    /**
     * When set, it picks the bottle-service list loader and enables table assignment.
     */
    private TableInfo tableInfo;
    /**
     * When set, it shows the check card and enables check assignment; if tableInfo is also set,
     * one tap starts both assign loaders.
     */
    private OmnivoreTicketTO ticketInfo;
    private EventInfo currentEvent;
    private Venue venue;
    /**
     * Filled only by separateList; the tab listener and onLoadFinished pass these lists to
     * createAdapter.
     */
    private final List<ReservationInfo> tablesList = new ArrayList<>();
    private final List<ReservationInfo> barsList = new ArrayList<>();
    private final List<ReservationInfo> standupsList = new ArrayList<>();
    private ReservationListPresenter presenter;

    @Override
    public FragmentReservationListBinding inflate(LayoutInflater inflater) {
        return FragmentReservationListBinding.inflate(inflater);
    }

    /**
     * Builds a new repository and presenter on each init, attaches this view with the fragment
     * arguments, then reports it ready; onDetach detaches the same presenter.
     */
    @Override
    public void init() {
        var tempRepository = new TempRepository(requireContext(), getDataSource());
        presenter = new ReservationListPresenter(tempRepository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    /**
     * Stores the event and venue first, because onCreateLoader and showHideNoReservations read
     * them, and the list loader is started only at the end. tableInfo and ticketInfo are read
     * here, so setting them later changes neither the loader choice nor the check card.
     */
    @Override
    public void setupViews(EventInfo currentEvent, Venue venue) {
        this.currentEvent = currentEvent;
        this.venue = venue;
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
        binding.dateText.setText(this.currentEvent.getCurrentDate(DateFormatEnum.HEADER));

        thisArgs = getArguments();

        setupToolbar();
        createTabLayout();

        if (ticketInfo != null) {
            setTicketInfo();
        } else {
            binding.checkInfo.setVisibility(View.GONE);
        }

        // Example: with tableInfo set, ReservationsBsLoader fetches reservations filtered by that
        // table's bottle service; otherwise ReservationListLoader fetches the whole venue list for
        // the event date. restartLoader replaces any running loader with the same id.
        loaderManager.restartLoader(tableInfo != null ? LOADER_INDEX_RESERVATIONS_BS_LIST_GET : LOADER_INDEX_RESERVATIONS_LIST_GET, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a detach that happens before init has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Requires the host activity to be MainActivity; the cast throws otherwise. When the toolbar
     * is null, no title or back action is set.
     */
    private void setupToolbar() {
        ToolbarView toolbar = ((MainActivity) requireActivity()).getToolbar();
        if (toolbar != null) {
            toolbar.hideAllViews();
            if (thisArgs != null && thisArgs.containsKey(ARG_NAME_BS_TYPE)) {
                toolbar.setTitle(R.string.assign_reso);
            } else {
                toolbar.setTitle(R.string.eod_assign_ticket_title);
            }
            toolbar.setLeftTextButton(R.string.back, true, 0);
            // The action is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            toolbar.actionLeft(() -> {
                back();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Adding the first tab to an empty TabLayout selects it before the listener is attached, so no
     * selection event fires for Tables at start; onLoadFinished shows tablesList directly instead.
     * Reselecting a tab does nothing, because onTabReselected is empty.
     */
    private void createTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Tables"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Bars"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Standups"));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a new adapter from that tab's list; a position outside 0
                // to 2 leaves the current adapter in place.
                switch (tab.getPosition()) {
                    case TAB_TABLES_INDEX:
                        createAdapter(tablesList);
                        break;
                    case TAB_BARS_INDEX:
                        createAdapter(barsList);
                        break;
                    case TAB_STANDUPS_INDEX:
                        createAdapter(standupsList);
                        break;
                }
                checkNoReservations(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Maps a tab position to its list and label; any other position changes nothing.
     */
    private void checkNoReservations(int position) {
        switch (position) {
            case 0:
                showHideNoReservations(tablesList, "Tables");
                break;
            case 1:
                showHideNoReservations(barsList, "Bars");
                break;
            case 2:
                showHideNoReservations(standupsList, "Standups");
                break;
        }
    }


    /**
     * Example: an empty barsList sets the text to "There are no Bars reservations on " followed by
     * the header-formatted event date, then shows the message and hides the list container; a
     * non-empty list reverses both.
     */
    private void showHideNoReservations(List<ReservationInfo> list, String tab) {
        if (list.isEmpty()) {
            String c = "There are no " + tab + " reservations on";
            final String text = c + " " + currentEvent.getCurrentDate(DateFormatEnum.HEADER);
            binding.noReservations.setText(text);
            binding.noReservations.setVisibility(View.VISIBLE);
            binding.listSeatingRl.setVisibility(View.GONE);
        } else {
            binding.noReservations.setVisibility(View.GONE);
            binding.listSeatingRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the check card from ticketInfo. The table row is hidden when the table name is null,
     * and the closing row is hidden when the closing time is null or empty; the opening time is
     * always formatted.
     */
    private void setTicketInfo() {
        ((TextView) binding.checkInfo.findViewById(R.id.checkNumber))
                .setText(String.format("Check: %s", ticketInfo.getTicketNumber()));

        final TextView checkTable = binding.checkInfo.findViewById(R.id.checkTable);
        if (ticketInfo.getTableName() != null) {
            checkTable
                    .setText(String.format("Table: %s", ticketInfo.getTableName()));
        } else {
            checkTable.setVisibility(View.GONE);
        }

        ((TextView) binding.checkInfo.findViewById(R.id.checkStatus))
                .setText(String.format("Status: %s", ticketInfo.getOpen() ? "Opened" : "Closed"));

        ((TextView) binding.checkInfo.findViewById(R.id.checkOpening))
                .setText(String.format("Opening: %s", StringFormatter.formatTime(ticketInfo.getOpenedAtTime(), false)));

        final TextView checkClosing = binding.checkInfo.findViewById(R.id.checkClosing);
        if (StringUtils.isNotEmpty(ticketInfo.getClosedAtTime())) {
            checkClosing
                    .setText(String.format("Closing: %s", StringFormatter.formatTime(ticketInfo.getClosedAtTime(), false)));
        } else {
            checkClosing.setVisibility(View.GONE);
        }

        ((TextView) binding.checkInfo.findViewById(R.id.checkSubtotal))
                .setText(String.format("Subtotal: %s", ticketInfo.getSubTotal()));

        ((TextView) binding.checkInfo.findViewById(R.id.checkTotal))
                .setText(String.format("Total: %s", ticketInfo.getTotal()));
    }

    /**
     * Removes the two argument keys, copies reservationsTabKey, when present, into the previous
     * back stack fragment's arguments, then pops this fragment.
     */
    private void back() {
        if (thisArgs != null) {
            thisArgs.remove(ARG_NAME_BS_TYPE);
            thisArgs.remove(ARG_NAME_TABLE_INFO);
        }

        final Fragment main = ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager());

        if (getArguments() != null && getArguments().containsKey("reservationsTabKey")) {
            main.getArguments().putInt("reservationsTabKey", getArguments().getInt("reservationsTabKey"));
        }
        getParentFragmentManager().popBackStack();
    }

    /**
     * Must be called before setupViews to take effect; see tableInfo.
     */
    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public void setTicketInfo(OmnivoreTicketTO ticketTO) {
        this.ticketInfo = ticketTO;
    }

    /**
     * Depends on setupViews having set venue and currentEvent. The bottle-service loader also
     * needs tableInfo and passes the venue id as a string and the enum name; the assign loaders
     * need selectedResId, and the check loader needs ticketInfo. An unknown id gets a bare Loader.
     */
    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            case LOADER_INDEX_RESERVATIONS_LIST_GET:
                return new ReservationListLoader(requireActivity(),
                        venue.getId(),
                        currentEvent.getCurrentDate(DateFormatEnum.SERVER),
                        currentEvent.getId());
            case LOADER_INDEX_RESERVATIONS_BS_LIST_GET:
                return new ReservationsBsLoader(requireActivity(),
                        String.valueOf(venue.getId()),
                        currentEvent.getCurrentDate(DateFormatEnum.SERVER),
                        tableInfo.getBottleService().name(),
                        currentEvent.getId());
            case LOADER_INDEX_TABLE_ASSIGN:
                return new AssignTableLoader(requireActivity(), selectedResId, AssignReservationTypeEnum.ADD_RESERVATION, tableInfo);
            case LOADER_INDEX_CHECK_ASSIGN:
                return new AssignTicketLoader(requireActivity(), selectedResId, ticketInfo.getId());
            default:
                return new Loader<>(requireActivity());
        }
    }

    /**
     * Stops the progress dialog for this id, handles the result, then destroys the loader, so the
     * next restartLoader with that id starts a fresh request.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        final int id = loader.getId();
        ProgressDialogManager.stop(id);
        switch (id) {
            case LOADER_INDEX_RESERVATIONS_LIST_GET:
                if (data.isSuccess()) {
                    ReservationsLists reservationsLists =
                            (ReservationsLists) data.asSuccess().getObj();
                    List<ReservationInfo> resultList = new ArrayList<>();

                    // Pending reservations come before approved ones, and separateList keeps that
                    // order inside each type.
                    if (reservationsLists != null) {
                        resultList.addAll(reservationsLists.getPending());
                        resultList.addAll(reservationsLists.getApproved());
                    }

                    // With no results the adapter gets a new empty list, and the three type lists
                    // are not refilled.
                    if (resultList.size() > 0) {
                        separateList(resultList);
                        createAdapter(tablesList);
                    } else {
                        createAdapter(new ArrayList<>());
                    }

                    // After a load the Tables content is what is shown, so the empty message is
                    // checked against tablesList.
                    checkNoReservations(0);
                } else {
                    onError(data);
                }
                break;
            case LOADER_INDEX_RESERVATIONS_BS_LIST_GET:
                if (data.isSuccess()) {
                    List<ReservationInfo> list =
                            (List<ReservationInfo>) data.asSuccess().getObj();

                    if (list != null && list.size() > 0) {
                        separateList(list);
                        createAdapter(tablesList);
                    } else {
                        createAdapter(new ArrayList<>());
                    }

                    checkNoReservations(0);
                } else {
                    onError(data);
                }
                break;
            // Both assignment kinds share one outcome: success leaves the screen through back(),
            // and failure stays here and reports through ErrorManager.
            case LOADER_INDEX_TABLE_ASSIGN:
            case LOADER_INDEX_CHECK_ASSIGN:
                if (data.isSuccess()) {
                    back();
                } else {
                    onError(data);
                }
                break;
            default:
                break;
        }
        loaderManager.destroyLoader(id);
    }

    private void onError(BaseResponse<?> error) {
        ErrorManager.onError(error, getTag(), requireActivity());
    }

    /**
     * Clears all three lists, then places each reservation by its bottle service type. Calling
     * equals on the constant avoids a null dereference, and a reservation with a null type appears
     * in no tab. Example: TABLE, BAR and null give 1 table, 1 bar and 0 standups.
     */
    private void separateList(List<ReservationInfo> resultList) {
        tablesList.clear();
        barsList.clear();
        standupsList.clear();
        for (ReservationInfo reservation : resultList) {
            if (BottleServiceTypeEnum.TABLE.equals(reservation.getBottleServiceEnum())) {
                tablesList.add(reservation);
            }
            if (BottleServiceTypeEnum.BAR.equals(reservation.getBottleServiceEnum())) {
                barsList.add(reservation);
            }
            if (BottleServiceTypeEnum.STANDUP.equals(reservation.getBottleServiceEnum())) {
                standupsList.add(reservation);
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }

    /**
     * Builds a new adapter for every list change instead of updating the old one; a null list
     * becomes empty. fillItem binds one row and wires its Assign button.
     */
    private void createAdapter(final List<ReservationInfo> approvedList) {
        final ApprovedReservationListAdapter<ReservationInfo> reservationListAdapter = new ApprovedReservationListAdapter<ReservationInfo>(mainActivity,
                R.layout.reservation_list_item,
                approvedList == null ? new ArrayList<>() : approvedList) {
            @Override
            public void fillItem(final ReservationInfo item, final FindViewHolder holder) {
                if (holder != null) {

                    if (item.getBottleServiceEnum() != null) {
                        // Shows the first letter of the type name, for example T for TABLE; when
                        // the type is null, the view's visibility is left unchanged.
                        holder.seatingNumber.setText(item.getBottleServiceEnum().name().substring(0, 1));
                        holder.seatingNumber.setVisibility(View.VISIBLE);
                    }

                    // Example: min spend 1000 with bottle min 3 gives "Min " plus the venue
                    // currency, then "1000 / BTL3"; min spend 0 or null with bottle min 3 gives
                    // "BTL3"; with both zero or null the text is empty.
                    String minString = "";
                    //Min $1000 / BTL30
                    if (item.getMinSpend() != null && item.getMinSpend() != 0) {
                        minString = "Min " + ModelsKt.currency(venue) + item.getMinSpend();
                        if (item.getBottleMin() != null && item.getBottleMin() != 0) {
                            minString += " / BTL" + item.getBottleMin();
                        }
                    } else if (item.getBottleMin() != null && item.getBottleMin() != 0) {
                        minString = "BTL" + item.getBottleMin();
                    }

                    holder.seatingMinSpend.setText(minString);

                    if (item.getEstimatedArrivalTime() == null) {
                        holder.seatingTime.setText("- - : - -");
                    } else {
                        holder.seatingTime.setText(StringFormatter.formatTime(item.getEstimatedArrivalTime(), false));
                    }

                    // Guest info and bookedBy are dereferenced without null checks, so every
                    // reservation is expected to carry both.
                    String mUserAvatarUrl = item.getGuestInfo().getUserpic();
                    ViewKt.load(holder.reserveImage, mUserAvatarUrl, R.drawable.photo, null, null, true);
                    holder.reserveName.setText(item.getGuestInfo().getFullName());

                    String by = "by " + item.getBookedBy().getFullName();
                    holder.reservedBy.setText(by);

                    // The middle section appears when there is a non-empty note, a tag or a staff
                    // entry; in this list the internal notes and preferred section stay hidden
                    // whichever applies.
                    if ((item.getBookingNote() != null && !item.getBookingNote().isEmpty()) ||
                            (item.getColoredTags() != null && !item.getColoredTags().isEmpty()) ||
                            (item.getStaff() != null && !item.getStaff().isEmpty())) {
                        holder.middleLL.setVisibility(View.VISIBLE);

                        holder.internalNotesLL.setVisibility(View.GONE);
                        holder.preferredSection.setVisibility(View.GONE);

                        if (item.getBookingNote() != null && !item.getBookingNote().isEmpty()) {
                            holder.reserveNote.setVisibility(View.VISIBLE);
                            holder.reserveNote.setText(item.getBookingNote());
                        } else {
                            holder.reserveNote.setVisibility(View.GONE);
                        }

                        setupTags(item, holder);

                        // Clears staff views left by an earlier bind of this holder, then adds one
                        // TextView per staff member as role: name, with the role passed through
                        // stringToFirstCapitalized.
                        holder.staffLL.removeAllViews();
                        if (item.getStaff() != null && !item.getStaff().isEmpty()) {
                            holder.staffLL.setVisibility(View.VISIBLE);
                            for (int i = 0; i < item.getStaff().size(); i++) {
                                TextView staffItemTV = new TextView(requireActivity());
                                staffItemTV.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhiteText));
                                staffItemTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_h3));
                                staffItemTV.setText(String.format("%s: %s", StringFormatter.stringToFirstCapitalized(item.getStaff().get(i).getRole()), item.getStaff().get(i).getName()));
                                holder.staffLL.addView(staffItemTV);
                            }
                        } else {
                            holder.staffLL.setVisibility(View.GONE);
                        }
                    } else {
                        holder.middleLL.setVisibility(View.GONE);
                    }

                    fillRedCompValues(item, holder);

                    // The Bundle is empty and onCreateLoader ignores it. selectedResId is shared
                    // state, so it must be set before restartLoader creates the assign loader that
                    // reads it.
                    holder.assign.setOnClickListener(view -> {
                        Bundle args = new Bundle();
                        selectedResId = item.getId();
                        if (tableInfo != null) {
                            loaderManager.restartLoader(LOADER_INDEX_TABLE_ASSIGN, args, ReservationListFragment.this);
                        }
                        if (ticketInfo != null) {
                            loaderManager.restartLoader(LOADER_INDEX_CHECK_ASSIGN, args, ReservationListFragment.this);
                        }
                    });
                }
            }
        };
        reservationListAdapter.notifyDataSetChanged();
        binding.reservationsListview.setAdapter(reservationListAdapter);
    }

    /**
     * Hides the tag layout when there are no tags. Otherwise it sorts the item's own tag list in
     * place and binds it to a non-draggable TagsDragAdapter.
     */
    private void setupTags(ReservationInfo item, final ApprovedReservationListAdapter<ReservationInfo>.FindViewHolder holder) {
        List<TagTO> coloredTags = item.getColoredTags();

        // Null and empty are treated the same: the layout is hidden, and nothing is sorted or
        // bound.
        boolean isEmpty = coloredTags == null || coloredTags.isEmpty();

        holder.layoutTags.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        if (isEmpty) {
            return;
        }

        // Tags are shown in orderIndex order. A tag with a null orderIndex sorts last.
        Collections.sort(coloredTags,
                (coloredTagTO1, coloredTagTO2) ->
                        (coloredTagTO1.getOrderIndex() == null || coloredTagTO2.getOrderIndex() == null)
                                ? (coloredTagTO1.getOrderIndex() == null ? (coloredTagTO2.getOrderIndex() == null ? 0 : 1) : -1)
                                : coloredTagTO1.getOrderIndex().compareTo(coloredTagTO2.getOrderIndex()));

        // Example of the sort above: order indexes 3, null and 1 become 1, 3 and null. Dragging is
        // turned off, so the row only displays the tags.
        TagsDragAdapter dragAdapter = new TagsDragAdapter(true);
        holder.layoutTags.setDragAdapter(dragAdapter);
        holder.layoutTags.setDraggable(false);

        holder.layoutTags.getDragItemManager().replaceAll(coloredTags);
    }

    /**
     * Reads the comp and reduced fields with null Booleans as false and null counts as 0. The
     * bottom section is hidden only when all ten values are empty and the group type is null or
     * NONE. For each of comp and reduced, it shows a girls-only, guys-only or combined badge, and
     * an "all" flag takes the place of the count.
     */
    private void fillRedCompValues(final ReservationInfo item, ApprovedReservationListAdapter<ReservationInfo>.FindViewHolder holder) {
        final boolean compGirls = item.getComplimentGirls() != null ? item.getComplimentGirls() : false;
        final boolean compGuys = item.getComplimentGuys() != null ? item.getComplimentGuys() : false;
        final int compGirlsQty = item.getComplimentGirlsQty() != null ? item.getComplimentGirlsQty() : 0;
        final int compGuysQty = item.getComplimentGuysQty() != null ? item.getComplimentGuysQty() : 0;

        final boolean reducedGirls = item.getReducedGirls() != null ? item.getReducedGirls() : false;
        final boolean reducedGuys = item.getReducedGuys() != null ? item.getReducedGuys() : false;
        final int reducedGirlsQty = item.getReducedGirlsQty() != null ? item.getReducedGirlsQty() : 0;
        final int reducedGuysQty = item.getReducedGuysQty() != null ? item.getReducedGuysQty() : 0;

        final int compFullList = item.getComplimentGroupQty() != null ? item.getComplimentGroupQty() : 0;
        final int reducedFullList = item.getReducedGroupQty() != null ? item.getReducedGroupQty() : 0;

        if (!compGirls && !compGuys && compGirlsQty == 0 && compGuysQty == 0 &&
                !reducedGirls && !reducedGuys && reducedGirlsQty == 0 && reducedGuysQty == 0 &&
                compFullList == 0 && reducedFullList == 0 && (item.getGroupTypeEnum() == null || item.getGroupTypeEnum().equals(GroupType.NONE))) {
            holder.bottomDotted.setVisibility(View.GONE);
            holder.bottomLL.setVisibility(View.GONE);
        } else {
            holder.bottomDotted.setVisibility(View.VISIBLE);
            holder.bottomLL.setVisibility(View.VISIBLE);

            // The whole-group comp count is shown on its own, whatever the girls and guys values
            // are.
            if (compFullList != 0) {
                holder.layoutStatusC.setVisibility(View.VISIBLE);
                holder.tvStatusC.setText(String.valueOf(compFullList));
            } else {
                holder.layoutStatusC.setVisibility(View.GONE);
            }

            // Girls-only badge: it needs girls comped and no guys comped. Example: compGirlsQty 2
            // with nothing for guys shows "2"; compGirls true shows the all-status string instead.
            if ((compGirls || compGirlsQty > 0) && !compGuys && compGuysQty == 0) {
                if (compGirls) {
                    holder.cGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    holder.cGirls.setText(String.valueOf(compGirlsQty));
                }
                holder.layoutStatusCAllGirls.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusCAllGirls.setVisibility(View.GONE);
            }

            if ((compGuys || compGuysQty > 0) && !compGirls && compGirlsQty == 0) {
                if (compGuys) {
                    holder.cGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    holder.cGuys.setText(String.valueOf(compGuysQty));
                }
                holder.layoutStatusCAllGuys.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusCAllGuys.setVisibility(View.GONE);
            }

            // Combined badge when both sides are comped. Example: compGirlsQty 4 with compGuys
            // true gives "4/" followed by the all-status string.
            if ((compGirls || compGirlsQty > 0) && (compGuys || compGuysQty > 0)) {
                String half = (compGirls ? getResources().getString(R.string.girlsGuysAllStatus) : String.valueOf(compGirlsQty)) + "/";
                half += compGuys ? getResources().getString(R.string.girlsGuysAllStatus) : compGuysQty;
                holder.tvStatusHalfC.setText(half);
                holder.layoutStatusHalfC.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusHalfC.setVisibility(View.GONE);
            }

            // The reduced block repeats the comp logic with the reduced fields and their own
            // views.
            if (reducedFullList != 0) {
                holder.layoutStatusR.setVisibility(View.VISIBLE);
                holder.tvStatusR.setText(String.valueOf(reducedFullList));
            } else {
                holder.layoutStatusR.setVisibility(View.GONE);
            }

            if ((reducedGirls || reducedGirlsQty > 0) && !reducedGuys && reducedGuysQty == 0) {
                if (reducedGirls) {
                    holder.rGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    holder.rGirls.setText(String.valueOf(reducedGirlsQty));
                }
                holder.layoutStatusRAllGirls.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusRAllGirls.setVisibility(View.GONE);
            }

            if ((reducedGuys || reducedGuysQty > 0) && !reducedGirls && reducedGirlsQty == 0) {
                if (reducedGuys) {
                    holder.rGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
                } else {
                    holder.rGuys.setText(String.valueOf(reducedGuysQty));
                }
                holder.layoutStatusRAllGuys.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusRAllGuys.setVisibility(View.GONE);
            }

            // Combined reduced badge, built the same way as the comp one.
            if ((reducedGirls || reducedGirlsQty > 0) && (reducedGuys || reducedGuysQty > 0)) {
                String half = (reducedGirls ? getResources().getString(R.string.girlsGuysAllStatus) : String.valueOf(reducedGirlsQty)) + "/";
                half += reducedGuys ?
                        getResources().getString(R.string.girlsGuysAllStatus) :
                        reducedGuysQty;
                holder.tvStatusHalfR.setText(half);
                holder.layoutStatusHalfR.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusHalfR.setVisibility(View.GONE);
            }

            // Shows the group type's toString text when it is set and is not NONE.
            if (item.getGroupTypeEnum() != null && !item.getGroupTypeEnum().equals(GroupType.NONE)) {
                holder.statusGTV.setText(item.getGroupTypeEnum().toString());
                holder.layoutStatusG.setVisibility(View.VISIBLE);
            } else {
                holder.layoutStatusG.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void onNetworkChanged(boolean connected) {

    }
}
