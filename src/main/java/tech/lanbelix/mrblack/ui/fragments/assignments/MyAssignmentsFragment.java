/*
 * Shows the schedule the venue returns, narrowed to one event, and lets staff act on the
 * reservations, tables and checks in it. Every server call is a loader keyed by an integer id. A
 * handler stores the call's inputs in fields and restarts the loader. onCreateLoader builds the
 * loader from those fields, and onLoadFinished applies the result, most often by reloading the
 * schedule, then destroys the loader. Row binding happens in the fill helpers below, and popup
 * menus and dialogs report back through onActivityResult, which dispatches on the result code.
 */
package tech.lanbelix.mrblack.ui.fragments.assignments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.apache.commons.lang3.ObjectUtils;
import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.assignments.AssignmentHelper;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentMyAssignmentsBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.ScheduleInfo;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableWithSeating;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.GroupType;
import tech.lanbelix.mrblack.domain.models.MiscSaleTO;
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO;
import tech.lanbelix.mrblack.domain.models.ReservationPreviousStatus;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.domain.models.SignatureTO;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.enums.MiscSaleEnum;
import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.misc.GetMiscSalesLoader;
import tech.lanbelix.mrblack.loaders.misc.PutMiscSalesLoader;
import tech.lanbelix.mrblack.loaders.reservation.AttachReservationPictureLoader;
import tech.lanbelix.mrblack.loaders.reservation.ChangeReservationStateLoader;
import tech.lanbelix.mrblack.loaders.reservation.UnassignTicketLoader;
import tech.lanbelix.mrblack.loaders.reservation.UpdateLiveSpendLoader;
import tech.lanbelix.mrblack.loaders.reservation.UpdateReservationPrepaymentLoader;
import tech.lanbelix.mrblack.loaders.schedule.ScheduleLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.BackPressListener;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.ReservationsListAdapter;
import tech.lanbelix.mrblack.ui.adapters.SeatingListAdapter;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.events.EventInfoFragment;
import tech.lanbelix.mrblack.ui.fragments.imageSlider.SliderFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.CheckPopupMenu;
import tech.lanbelix.mrblack.ui.fragments.menu.DepositPopupMenu;
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.MyAssignmentsPopupMenu;
import tech.lanbelix.mrblack.ui.fragments.reservations.CheckInformation;
import tech.lanbelix.mrblack.ui.fragments.reservations.ViewLiveSpendFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.SeparatedListAdapter;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

/**
 * Fragment that is at once the loader callback, the pull-to-refresh listener, the back-press
 * handler and the presenter's view. Views are reached through the binding created by inflate, and
 * all loaders share the one LoaderManager kept in loaderManager.
 */
public class MyAssignmentsFragment extends NetworkFragment<FragmentMyAssignmentsBinding>
    implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, SwipeRefreshLayout.OnRefreshListener,
    BackPressListener, AssignmentsContract.View {

    private static final String TAG = "MyAssignmentsFragment";
    /**
     * Loader ids share one LoaderManager namespace, so each id here and the large ones below must
     * stay distinct. onCreateLoader and onLoadFinished both switch on these values.
     */
    private static final int GET_ASSIGNMENTS_INDEX = 0;
    private static final int CHANGE_STATE_PENDING_RELEASE_INDEX = 1;
    private static final int CHANGE_STATE_CANCEL_RELEASE_INDEX = 2;
    private static final int GET_MISC_LOADER = 3;
    private static final int PUT_MISC_LOADER = 4;
    private static final int ATTACH_RESERVATION_IMAGE_LOADER_INDEX = 5;
    private static final int UPDATE_LIVE_SPEND_LOADER_INDEX = 6;
    /**
     * These codes are compared against the result code, not the request code, in onActivityResult.
     * The public ones can also be referenced by the popup menus that report back to this fragment.
     */
    public static final int ADD_PHOTO_REQUEST_CODE = 10;
    private static final int IMAGE_DIALOG_REQUEST_CODE = 11;
    public static final int PHOTO_NOTES_REQUEST_CODE = 12;
    public static final int LIVE_SPEND_DIALOG_REQUEST_CODE = 13;
    private static final int LOADER_INDEX_RESERVATION_STATE_CHANGE_PENDING = 506104;
    private static final int LOADER_INDEX_RESERVATION_STATE_CHANGE_REJECTED = 236;
    private static final int LOADER_INDEX_TICKET_DETACH = 912561;
    private static final int LOADER_INDEX_UPDATE_PREPAYMENT = 629726;
    private static final int REQUEST_CODE_TICKET_DETACH = 401534;
    /**
     * Nine digits tops out at 999,999,999, which stays below Integer.MAX_VALUE (2,147,483,647), so
     * the Integer.parseInt of the live spend dialog cannot overflow.
     */
    private static final int MAX_LENGTH_OF_EDIT_TEXT = 9;
    /**
     * Set in init before any loader is started. Every call in this class goes through it.
     */
    private LoaderManager loaderManager;
    /**
     * URL of the image to attach. It is read when the attach loader is created, so it must be
     * assigned before that loader restarts.
     */
    private String imageUrl;
    /**
     * When set, the schedule result prefers the event with this id over the first event in the
     * list.
     */
    private Long selectedEventId;
    private SeparatedListAdapter sepAdapter;
    /**
     * adapter holds the event's reservations and leadAdapter the lead reservations. The release
     * handlers refresh adapter after changing a status in place.
     */
    private ReservationsListAdapter<ReservationInfo> adapter, leadAdapter;
    private SeatingListAdapter<TableWithSeating> tableAdapter;
    private AssignmentsPresenter presenter;


    /**
     * Reservation whose action is in progress. Menu, approve and reject clicks set it before the
     * loaders or results that read its id, status, photos or live spend.
     */
    private ReservationInfo currentReservation;
    /**
     * Parallel lists: the entry at index i of previousStatuses is the status the reservation in
     * previousIds at index i had before it was pre-released. Both are persisted together through
     * AssignmentHelper and must stay the same length.
     */
    private List<String> previousIds = new ArrayList<>();
    private List<String> previousStatuses = new ArrayList<>();
    private EventInfo eventInfo;
    private String displayedDate;
    private FragmentManager fragmentManager;
    /**
     * Check detail dialog that is open. It is kept so the detach confirmation can close it as
     * well.
     */
    private CheckInformation detailPopUp;
    /**
     * The ticket list, ticket id, reservation id, row view and container are captured when a
     * check's detach menu is opened. The detach result uses them to remove the ticket from the
     * list and its view from the row.
     */
    private List<OmnivoreTicketTO> posTicketsList;
    private Venue venue;
    private RolesHelper rolesHelper;
    private UserInfo userInfo;
    private String currencySymbol;
    /**
     * Each field is null unless the venue has the matching role and setupViews inflated its net
     * sales row. The misc result checks for null before filling any of them.
     */
    private EditText bartenderEdit, serverEdit, coatCheckEdit, frontDoorEdit;
    /**
     * Set to the sale type of the field last submitted with Enter.
     */
    private MiscSaleEnum selectedType;
    /**
     * Body of the PUT loader. It is cleared and refilled with exactly one entry before each save.
     */
    private final List<MiscSaleTO> miscArray = new ArrayList<>();
    /**
     * Last list the server returned for the event. It supplies the id of an existing sale of the
     * same type, so a save reuses that id.
     */
    private List<MiscSaleTO> miscSalesList = new ArrayList<>();
    private Long reservationId;
    private View checkView;
    private LinearLayout checksLL;
    private String ticketId;
    /**
     * Text typed into the rejection dialog. The rejected-state loader reads it when it is created.
     */
    private String rejectionReason = "";
    /**
     * Cancel request built for a deposit (its id with status CANCELLED) and the reservation it
     * belongs to. The prepayment update loader reads both.
     */
    private PrepaymentRequestTO prepaymentRequestTO;
    private ReservationInfo viewItem;
    /**
     * Roles that make the net sales section appear. If the venue shares any role with this list,
     * the section is shown.
     */
    private static final List<VenueRole> miscRoles = Arrays.asList(
        VenueRole.COAT_CHECK,
        VenueRole.FRONT_DOOR_CASH,
        VenueRole.BARTENDER,
        VenueRole.SERVER,
        VenueRole.BARBACK);
    /**
     * Value from the live spend dialog, read when the live spend loader is created.
     */
    private Integer liveSpendToUpdate;

    /**
     * Inflates the generated binding for the fragment layout. The rest of the class reaches its
     * views through binding.
     */
    @NonNull
    @Override
    public FragmentMyAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentMyAssignmentsBinding.inflate(inflater);
    }

    /**
     * Wires the presenter to this view. The event, roles, user and venue that the loaders need
     * arrive later through setupViews.
     */
    @Override
    public void init() {
        // Dialogs and screen changes in this class all go through the parent fragment manager.
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();

        // The presenter gets a repository built on the fragment's context and data source.
        // attachView passes the fragment arguments before viewIsReady is called.
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new AssignmentsPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    /**
     * View-contract callback. Every field it stores (event, roles, user, venue, currency) is read
     * later by loaders and row binding, so it has to run before those.
     */
    @Override
    public void setupViews(@NonNull EventInfo eventInfo, @NonNull RolesHelper rolesHelper, @NonNull UserInfo userInfo,
                           @NonNull Venue venue) {
        this.eventInfo = eventInfo;
        this.rolesHelper = rolesHelper;
        this.userInfo = userInfo;
        this.venue = venue;
        // The venue currency symbol is prefixed to every amount this fragment shows and is
        // stripped again before net sales are parsed.
        currencySymbol = ModelsKt.currency(venue);

        setupToolbar();
        // setupEventSection starts the schedule load. The restart at the end of this method
        // restarts the same id, so a single schedule load is left running.
        setupEventSection();

        // Restores the persisted release history so that cancel-release can find a reservation's
        // pre-release status after the fragment is recreated.
        previousIds = AssignmentHelper.getStatus().getReservationIdList();
        previousStatuses = AssignmentHelper.getStatus().getReservationStatusList();


        LinearLayout currentEdit;
        LinearLayout layoutInflater;
        List<VenueRole> venueRoles = venue.getVenueRoles();
        // Collections.disjoint is false when the venue has at least one misc role. Only then are
        // the net sales rows built and the saved totals loaded.
        if (!Collections.disjoint(venueRoles, miscRoles)) {
            binding.miscLL.setVisibility(View.VISIBLE);

            // Touching the server field shows an explanatory dialog first. Its button focuses the
            // field and forces the soft keyboard open. Returning false lets the touch reach the
            // EditText as usual.
            View.OnTouchListener clickServer = (v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DialogMrBlack dialog = DialogMrBlack.newBuilder()
                        .setMessage(getResources().getString(R.string.assignments_net_sales_dialog_message))
                        .addAction(getResources().getString(R.string.assignments_net_sales_dialog_button), (i, j) -> {
                            i.dismiss();
                            serverEdit.requestFocus();
                            InputMethodManager imm = (InputMethodManager) requireActivity()
                                .getSystemService(Activity.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                            }
                        })
                        .build();
                    dialog.show(fragmentManager, dialog.getTag());
                }
                return false;
            };

            // Each net_sales_element must have a LinearLayout as child 0, holding the prompt
            // TextView at 0 and the EditText at 1. The casts here and in setNetSalesElement depend
            // on that order. Bartender and barback share one bar field.
            if (venueRoles.contains(VenueRole.BARTENDER) || venueRoles.contains(VenueRole.BARBACK)) {
                layoutInflater =
                    (LinearLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.net_sales_element, null);
                binding.miscLL.addView(layoutInflater);
                currentEdit = (LinearLayout) layoutInflater.getChildAt(0);
                bartenderEdit = (EditText) currentEdit.getChildAt(1);
                setNetSalesElement(layoutInflater, getResources().getString(R.string.gl_only_net_sales_bar),
                    bartenderEdit, MiscSaleEnum.BAR_SALE);
            }
            if (venueRoles.contains(VenueRole.COAT_CHECK)) {
                layoutInflater =
                    (LinearLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.net_sales_element, null);
                binding.miscLL.addView(layoutInflater);
                currentEdit = (LinearLayout) layoutInflater.getChildAt(0);
                coatCheckEdit = (EditText) currentEdit.getChildAt(1);
                setNetSalesElement(layoutInflater,
                    getResources().getString(R.string.gl_only_net_sales_coat), coatCheckEdit, MiscSaleEnum.COAT_CHECK);
            }
            if (venueRoles.contains(VenueRole.FRONT_DOOR_CASH)) {
                layoutInflater =
                    (LinearLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.net_sales_element, null);
                binding.miscLL.addView(layoutInflater);
                currentEdit = (LinearLayout) layoutInflater.getChildAt(0);
                frontDoorEdit = (EditText) currentEdit.getChildAt(1);
                setNetSalesElement(layoutInflater,
                    getResources().getString(R.string.gl_only_net_sales_door),
                    frontDoorEdit, MiscSaleEnum.FRONT_DOOR);
            }
            if (venueRoles.contains(VenueRole.SERVER)) {
                layoutInflater =
                    (LinearLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.net_sales_element, null);
                binding.miscLL.addView(layoutInflater);
                currentEdit = (LinearLayout) layoutInflater.getChildAt(0);
                serverEdit = (EditText) currentEdit.getChildAt(1);
                // Only the server field gets the touch listener with the explanatory dialog.
                serverEdit.setOnTouchListener(clickServer);
                setNetSalesElement(layoutInflater,
                    getResources().getString(R.string.gl_only_net_sales_server), serverEdit, MiscSaleEnum.SERVER);
            }

            // The saved totals are fetched only after all the EditTexts exist, because the result
            // writes into them.
            loaderManager.restartLoader(GET_MISC_LOADER, null, this);
        } else {
            binding.miscLL.setVisibility(View.GONE);
        }

        // A "requestResoMenuKey" fragment result from the parent manager opens the deposit cancel
        // confirmation. The listener is tied to this fragment's lifecycle.
        getParentFragmentManager().setFragmentResultListener("requestResoMenuKey", this,
            (requestKey, s) -> showCancelDialog());

        loaderManager.restartLoader(GET_ASSIGNMENTS_INDEX, null, this);
    }

    @Override
    public void onDetach() {
        // presenter can be null if init never ran, so detach is guarded.
        super.onDetach();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Confirms cancelling a deposit request. Yes starts the prepayment update loader, which sends
     * the viewItem and prepaymentRequestTO stored by the deposit menu button.
     */
    private void showCancelDialog() {
        DialogMrBlack dialog = DialogMrBlack.newBuilder()
            .setTitle("Warning").setMessage("Are you sure want to cancel request? This cannot be undone")
            .addAction("Yes", (dialog1, id) -> {
                loaderManager.restartLoader(LOADER_INDEX_UPDATE_PREPAYMENT, null, this);
                dialog1.dismiss();
            }).addAction("No", (dialog12, id) -> dialog12.dismiss())
            .build();
        dialog.show(fragmentManager, dialog.getTag());
    }
    /**
     * Resets the shared toolbar of the host activity to this screen's title and a menu button. The
     * cast assumes the host is MainActivity, and the method does nothing when there is no toolbar.
     */
    private void setupToolbar() {
        MainActivity parent = (MainActivity) requireActivity();
        ToolbarView toolbar = parent.getToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.assignments_title);
        toolbar.setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true);
        // The lambda returns Unit.INSTANCE because the toolbar action is a Kotlin function type.
        // The button opens the side menu.
        toolbar.action1(() -> {
            parent.changeSideMenuState(true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Starting the schedule loader is all the event section needs. The result fills the header and
     * the list.
     */
    private void setupEventSection() {
        loaderManager.restartLoader(GET_ASSIGNMENTS_INDEX, null, this);
    }

    /**
     * Stores the id that the next schedule result uses to pick its event.
     */
    private void setEventId(Long id) {
        selectedEventId = id;
    }

    /**
     * Sets up one net sales row: the prompt text, a currency prefix that is shown only while the
     * field is not focused, and Enter-to-save.
     */
    private void setNetSalesElement(LinearLayout parent, String promptText, final EditText editText, final MiscSaleEnum type) {
        ((TextView) ((LinearLayout) parent.getChildAt(0)).getChildAt(0)).setText(promptText);
        // With "$" as the symbol, "$250" turns into "250" when the field gains focus and back into
        // "$250" when it loses focus. An empty field stays empty both ways.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String value = ((EditText) v).getText().toString();
                boolean startsWithDollarSign = !value.isEmpty() && value.startsWith(currencySymbol);
                ((EditText) v).setText(startsWithDollarSign ? value.substring(currencySymbol.length()) : value);
            } else {
                String value = ((EditText) v).getText().toString();
                boolean startsWithDollarSign = !value.isEmpty() && value.startsWith(currencySymbol);
                ((EditText) v).setText(!value.isEmpty() && !startsWithDollarSign ?
                    currencySymbol + value : value);

            }
        });


        // Only key-down Enter is handled. It is consumed even when nothing is sent, so the key
        // does not insert a newline. Other keys return false and type as usual.
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Clearing focus first runs the focus listener, which puts the prefix
                        // back. The text read below therefore carries the symbol, and it is
                        // stripped before parsing.
                        editText.clearFocus();
                        // An empty field, "0" or "$0" sends nothing.
                        if (!editText.getText().toString().isEmpty() && !editText.getText().toString().equals("0")
                                && !editText.getText().toString().equals(currencySymbol + "0")) {
                            selectedType = type;

                            MiscSaleTO data = new MiscSaleTO();
                            data.setType(type.name());
                            String value = editText.getText().toString();
                            // For example "$1200" becomes "1200" and is sent as total 1200. Text
                            // such as "$1,200" fails Integer.parseInt, and the event is consumed
                            // without saving.
                            value = value.startsWith(currencySymbol) ? value.substring(currencySymbol.length()) : value;
                            try {
                                data.setTotal(Integer.parseInt(value));
                            } catch (NumberFormatException e) {
                                return true;
                            }

                            // If the server already has a sale of this type, its id is copied so
                            // the save refers to that record. When several match, the last one
                            // wins.
                            for (MiscSaleTO item : miscSalesList) {
                                if (item.getType().equals(data.getType())) {
                                    data.setId(item.getId());
                                }
                            }
                            miscArray.clear();
                            miscArray.add(data);
                            //update net sales data
                            loaderManager.restartLoader(PUT_MISC_LOADER, null, MyAssignmentsFragment.this);
                        }
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        ProgressDialogManager.startProgress(requireActivity());
        switch (id) {
            case GET_ASSIGNMENTS_INDEX:
                return new ScheduleLoader(requireActivity(), venue.getId());
            case CHANGE_STATE_PENDING_RELEASE_INDEX:
                return new ChangeReservationStateLoader(requireActivity(), currentReservation.getId(),
                    ReservationStatus.PRE_RELEASED.name(), "");
            case CHANGE_STATE_CANCEL_RELEASE_INDEX:
                // The status to restore is found through the parallel lists: the reservation id's
                // position in previousIds gives the entry of previousStatuses to use.
                int index = previousIds.indexOf(String.valueOf(currentReservation.getId()));
                return new ChangeReservationStateLoader(requireActivity(), currentReservation.getId(),
                    previousStatuses.get(index), "");
            case GET_MISC_LOADER:
                // Misc sales are keyed by venue, event id and event date, all read from the event
                // currently selected.
                return new GetMiscSalesLoader(requireActivity(), venue.getId(), eventInfo.getId(), eventInfo.getDate());
            case PUT_MISC_LOADER:
                return new PutMiscSalesLoader(requireActivity(), venue.getId(), eventInfo.getId(), eventInfo.getDate(),
                    miscArray);
            case ATTACH_RESERVATION_IMAGE_LOADER_INDEX:
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    return new AttachReservationPictureLoader(requireActivity(), currentReservation.getId(), imageUrl);
                }
                // without an image URL this falls through to the live spend loader
            case UPDATE_LIVE_SPEND_LOADER_INDEX:
                return new UpdateLiveSpendLoader(requireActivity(), currentReservation.getId(), liveSpendToUpdate);
            case LOADER_INDEX_RESERVATION_STATE_CHANGE_PENDING:
                return new ChangeReservationStateLoader(requireActivity(), currentReservation.getId(),
                    ReservationStatus.PENDING.name(), "");
            case LOADER_INDEX_TICKET_DETACH:
                // reservationId and ticketId were captured when the check's detach menu was
                // opened.
                return new UnassignTicketLoader(requireActivity(), reservationId, ticketId);
            case LOADER_INDEX_UPDATE_PREPAYMENT:
                // Sends the deposit cancel request that the deposit menu button built for
                // viewItem.
                return new UpdateReservationPrepaymentLoader(requireActivity(), viewItem.getId(), prepaymentRequestTO);
            case LOADER_INDEX_RESERVATION_STATE_CHANGE_REJECTED:
                return new ChangeReservationStateLoader(requireActivity(), currentReservation.getId(),
                    ReservationStatus.REJECTED.name(), rejectionReason);
            default:
                // An unknown id gets a bare Loader, which only delivers a result if something
                // forces it.
                return new Loader<>(requireActivity());
        }
    }

    /**
     * No loader data is held beyond onLoadFinished, so there is nothing to release here.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    /**
     * Closes the progress dialog, applies the result for the loader's id, then destroys that
     * loader so the id starts fresh on its next restart.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int id = loader.getId();
        switch (id) {
            case CHANGE_STATE_PENDING_RELEASE_INDEX:
                // After a successful pre-release, the id and the status from before the change are
                // appended to the parallel lists and persisted. Only then is the row switched to
                // PRE_RELEASED locally, without a reload.
                if (data.isSuccess()) {
                    previousIds.add(String.valueOf(currentReservation.getId()));
                    previousStatuses.add(currentReservation.getResoStatus().name());
                    ReservationPreviousStatus putData = new ReservationPreviousStatus();
                    putData.setReservationIdList(previousIds);
                    putData.setReservationStatusList(previousStatuses);
                    AssignmentHelper.saveCurrentStatus(putData);
                    currentReservation.setResoStatus(ReservationStatus.PRE_RELEASED);
                    adapter.notifyDataSetChanged();
                    break;
                } else {
                    errorLoadFinish(data);
                    break;
                }
            case CHANGE_STATE_CANCEL_RELEASE_INDEX:
                if (data.isSuccess()) {
                    // The prior status is restored and both parallel entries are dropped.
                    // previousIds.remove takes a String here, so it removes by value, while
                    // previousStatuses.remove(index) removes by position.
                    int index = previousIds.indexOf(String.valueOf(currentReservation.getId()));
                    currentReservation.setResoStatus(ReservationStatus.valueOf(previousStatuses.get(index)));
                    previousIds.remove(String.valueOf(currentReservation.getId()));
                    previousStatuses.remove(index);

                    ReservationPreviousStatus putData = new ReservationPreviousStatus();
                    putData.setReservationIdList(previousIds);
                    putData.setReservationStatusList(previousStatuses);
                    AssignmentHelper.saveCurrentStatus(putData);

                    adapter.notifyDataSetChanged();
                    break;
                } else {
                    errorLoadFinish(data);
                    break;
                }
            case GET_ASSIGNMENTS_INDEX:
                if (data.isSuccess()) {
                    final ScheduleInfo result = (ScheduleInfo) data.asSuccess().getObj();

                    if (result != null && !result.getEventInfos().isEmpty()) {
                        // The first event is the default. A selectedEventId that matches overrides
                        // it, and when several match, the last one wins. The schedule's own date
                        // is then copied onto the chosen event.
                        eventInfo = result.getEventInfos().get(0);
                        if (selectedEventId != null) {
                            for (EventInfo newEventInfo : result.getEventInfos()) {
                                if (newEventInfo.getId().equals(selectedEventId)) {
                                    eventInfo = newEventInfo;
                                }
                            }
                        }
                        eventInfo.setDate(result.getDate());

                        String date = StringFormatter
                            .formatDate(DateTime.parse(eventInfo.getDate()),
                                DateFormatEnum.SHORT_HEADER.toString());
                        setupEventInfo(eventInfo.getName(), date, true);

                        displayedDate = (result.getDate());

                        // The refresh listener is attached only once a schedule with events has
                        // loaded.
                        binding.refreshLayout.setOnRefreshListener(this);

                        // A new section adapter is built on every load. Sections "1", "2" and "3"
                        // hold reservations, tables and lead reservations, and each is added only
                        // if it has entries for the chosen event.
                        sepAdapter = new SeparatedListAdapter(requireActivity(),
                            R.layout.my_assignments_list_header);

                        if (result.getReservations() != null && !result.getReservations().isEmpty()) {
                            final List<ReservationInfo> otherReservations = new ArrayList<>();
                            for (ReservationInfo iterator : result.getReservations()) {
                                // The schedule can span several events, so each list is filtered
                                // to the chosen event's id.
                                if (iterator.getEventId().equals(eventInfo.getId())) {
                                    otherReservations.add(iterator);
                                }
                            }
                            if (!otherReservations.isEmpty()) {
                                binding.noAssignments.setVisibility(View.GONE);
                                adapter = createAdapter(otherReservations);
                                sepAdapter.addSection("1", adapter);
                            }
                        }

                        if (result.getTableAssignments() != null && !result.getTableAssignments().isEmpty()) {
                            final List<TableWithSeating> tableAssignments = new ArrayList<>();
                            for (TableWithSeating iterator : result.getTableAssignments()) {
                                if (iterator.getEventId().equals(eventInfo.getId())) {
                                    tableAssignments.add(iterator);
                                }
                            }
                            if (!tableAssignments.isEmpty()) {
                                binding.noAssignments.setVisibility(View.GONE);
                                tableAdapter = createTableAdapter(tableAssignments);
                                sepAdapter.addSection("2", tableAdapter);
                            }
                        }

                        List<ReservationInfo> leadReservations = result.getLeadReservations();
                        if (leadReservations != null && !leadReservations.isEmpty()) {
                            final List<ReservationInfo> leadReservationsInfo = new ArrayList<>();
                            for (ReservationInfo iterator : leadReservations) {
                                if (iterator.getEventId().equals(eventInfo.getId())) {
                                    leadReservationsInfo.add(iterator);
                                }
                            }
                            if (!leadReservationsInfo.isEmpty()) {
                                binding.noAssignments.setVisibility(View.GONE);
                                leadAdapter = createAdapter(leadReservationsInfo);
                                sepAdapter.addSection("3", leadAdapter);
                            }
                        }

                        binding.reservationList.setAdapter(sepAdapter);
                        // The misc section's visibility is recomputed from the venue roles,
                        // because the empty-schedule branch hides it.
                        binding.miscLL.setVisibility(Collections.disjoint(venue.getVenueRoles(), miscRoles)
                            ? View.GONE : View.VISIBLE);
                    } else {
                        // With no events, the header shows a placeholder title and the date from
                        // getCurrentDate of the event already held, and it is not clickable.
                        setupEventInfo(getResources().getString(R.string.assignments_no_events),
                            StringFormatter.formatDate(DateTime.parse(eventInfo.getCurrentDate()),
                                DateFormatEnum.SHORT_HEADER.toString()), false);
                        binding.miscLL.setVisibility(View.GONE);
                    }
                } else {
                    errorLoadFinish(data);
                }
                break;
            case GET_MISC_LOADER:
                if (data.isSuccess()) {
                    // A null list becomes an empty one. Each saved total is written as symbol plus
                    // amount, for example "$300", into the field of its type if that field exists.
                    miscSalesList = ObjectUtils.defaultIfNull((List<MiscSaleTO>) data.asSuccess().getObj(),
                        new ArrayList<>());
                    if (miscSalesList != null && !miscSalesList.isEmpty()) {
                        for (MiscSaleTO misc : miscSalesList) {
                            // Entries without a type are skipped. Types without a case below leave
                            // every field unchanged.
                            if (misc.getType() != null) {
                                String temp = currencySymbol + misc.getTotal();
                                switch (MiscSaleEnum.valueOf(misc.getType())) {
                                    case SERVER:
                                        if (serverEdit != null) {
                                            serverEdit.setText(temp);
                                        }
                                        break;
                                    case BAR_SALE:
                                        if (bartenderEdit != null) {
                                            bartenderEdit.setText(temp);
                                        }
                                        break;
                                    case COAT_CHECK:
                                        if (coatCheckEdit != null) {
                                            coatCheckEdit.setText(temp);
                                        }
                                        break;
                                    case FRONT_DOOR:
                                        if (frontDoorEdit != null) {
                                            frontDoorEdit.setText(temp);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    // Hides the keyboard after the fields refresh. With nothing focused, a fresh
                    // View is used, and its window token is null.
                    InputMethodManager imm =
                        (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    View view = requireActivity().getCurrentFocus();
                    if (view == null) {
                        view = new View(requireActivity());
                    }
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                } else {
                    errorLoadFinish(data);
                }
                break;
            case PUT_MISC_LOADER:
                if (data.isSuccess()) {
                    // A successful save reloads the totals so the fields show what the server
                    // stored.
                    loaderManager.restartLoader(GET_MISC_LOADER, null, this);
                } else {
                    errorLoadFinish(data);
                }
                break;
            // These actions change the reservation on the server, so success reloads the whole
            // schedule rather than patching one row.
            case ATTACH_RESERVATION_IMAGE_LOADER_INDEX:
            case UPDATE_LIVE_SPEND_LOADER_INDEX:
            case LOADER_INDEX_RESERVATION_STATE_CHANGE_PENDING:
            case LOADER_INDEX_RESERVATION_STATE_CHANGE_REJECTED:
                if (data.isSuccess()) {
                    loaderManager.restartLoader(GET_ASSIGNMENTS_INDEX, null, this);
                } else {
                    errorLoadFinish(data);
                }
                break;
            case LOADER_INDEX_TICKET_DETACH:
                if (data.isSuccess()){
                    // The ticket is found by the captured ticketId and removed from the
                    // reservation's ticket list, and its view is removed from the captured row
                    // container, so the row updates without a reload.
                    OmnivoreTicketTO item = Stream.of(posTicketsList).filter(ticket -> ticketId.equals(ticket.getId())).findFirst().get();
                    posTicketsList.remove(item);
                    checksLL.removeView(checkView);
                } else {
                    errorLoadFinish(data);
                }
                break;
            case LOADER_INDEX_UPDATE_PREPAYMENT:
                if (data.isSuccess()) {
                    loaderManager.restartLoader(GET_ASSIGNMENTS_INDEX, null, this);
                } else {
                    errorLoadFinish(data);
                }
                break;
        }
        // Destroying the loader frees it and its data, so a later restartLoader with the same id
        // builds a new one from the current fields.
        if (!isDetached()) {
            loaderManager.destroyLoader(id);
        }
    }

    /**
     * Fills the event header from the title, subtitle, the event's tickets flag and the display
     * width. A tap opens the event details only when clickable is true.
     */
    private void setupEventInfo(String title, String subtitle, boolean clickable) {
        final Display display = requireActivity().getWindowManager().getDefaultDisplay();
        final int displayWidth = ExtensionKt.getDisplayWidth(display);
        WrapperEventInfo wrapperEventInfo =
           new WrapperEventInfo(title, subtitle, eventInfo.isTicketsEvent(), displayWidth);
        binding.viewEventInfo.setEventInfo(wrapperEventInfo);
        binding.viewEventInfo.onEventClick(() -> {
            if (clickable) {
                EventInfoFragment fr = EventInfoFragment.newInstance(eventInfo, (short) 0);
                ExtensionKt.changeFragment(fragmentManager, fr);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Reservation and lead sections both use this row layout and bind every row through
     * fillHolderForOtherItem.
     */
    private ReservationsListAdapter<ReservationInfo> createAdapter(List<ReservationInfo> otherReservations){
        return new ReservationsListAdapter<ReservationInfo>(requireActivity(), R.layout.fragment_reservations_item_pending_other, otherReservations) {
            @Override
            public void fillItem(ReservationInfo item, ViewHolder holder) {
                fillHolderForOtherItem(item, holder);
            }
        };
    }

    /**
     * Table rows show a table's number, minimum spend, assigned staff, attached tables and checks.
     * The fields of a recycled holder are reset every time.
     */
    private SeatingListAdapter<TableWithSeating> createTableAdapter(List<TableWithSeating> tableAssignments){
        return new SeatingListAdapter<TableWithSeating>(requireActivity(), R.layout.tables_layout, tableAssignments) {
            @Override
            public void fillItem(TableWithSeating item, FindViewHolder holder) {

                String place = "#" + item.getTableInfo().getPlaceNumber();
                holder.seatingNumber.setText(place);

                holder.emptySeatingLL.setVisibility(View.VISIBLE);

                // A minimum of 500 shows "Min $500". A null or zero minimum hides the label.
                Integer minimum = item.getTableInfo().getMinSpend();
                if (minimum != null && minimum > 0) {
                    holder.tableMinimum.setText(String.format("Min %s%s", currencySymbol,
                        minimum));
                    holder.tableMinimum.setVisibility(View.VISIBLE);
                } else {
                    holder.tableMinimum.setVisibility(View.GONE);
                }

                holder.minSpendTimeSection.setVisibility(View.GONE);
                holder.upperDotted.setVisibility(View.GONE);
                holder.statusBar.setVisibility(View.VISIBLE);

                holder.emptyTableStatus.setText(getResources().getString(R.string.seating_state_unassigned));

                // With no staff, the menu is shown in place of the staff block. Otherwise the
                // staff container is cleared and refilled with one "ROLE: Name" line per
                // assignment.
                if (item.getStaff() == null || item.getStaff().size() == 0) {
                    holder.emptyTableStaffBlock.setVisibility(View.GONE);
                    holder.emptyTableMenu.setVisibility(View.VISIBLE);
                } else {
                    holder.emptyTableMenu.setVisibility(View.GONE);
                    holder.emptyTableStaffBlock.setVisibility(View.VISIBLE);
                    holder.emptyStaffLL.removeAllViews();
                    for (StaffAssignment ref : item.getStaff()) {
                        RelativeLayout layout =
                            (RelativeLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.staff_fragment, null);

                        String text = String.format("%s: %s", VenueRole.fromString(ref.getRole()), ref.getName());

                        ((TextView) layout.getChildAt(0)).setText(text);
                        holder.emptyStaffLL.addView(layout);
                    }
                }

                holder.detailLayout.setVisibility(View.GONE);

                holder.attachedTablesLL.removeAllViews();
                // Tables with attached tables use the combined colour and get one "#n" label per
                // attached table. The container is cleared first because rows are recycled.
                if (item.getAttachedTables() != null && !item.getAttachedTables().isEmpty()) {
                    changeStatusColor(holder, R.color.seating_combined, R.drawable.label_orange);

                    for (TableInfo reference : item.getAttachedTables()) {
                        View attachedTableLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.attached_table, null);
                        String num = "#" + reference.getPlaceNumber();
                        ((TextView) attachedTableLayout.findViewById(R.id.attachedTableName)).setText(num);
                        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lParams.weight = 1;
                        lParams.gravity = Gravity.END;
                        lParams.topMargin = 20;
                        attachedTableLayout.setLayoutParams(lParams);

                        holder.attachedTablesLL.addView(attachedTableLayout);
                    }
                }

                holder.checksLL.removeAllViews();
                // Checks are listed only when the user's roles permit working with checks. Each
                // one shows the venue currency and total, with " (Closed)" when the ticket is not
                // open, and a tap opens the check details.
                if (item.getPosTickets() != null && !item.getPosTickets().isEmpty() && rolesHelper.canManipulateWithChecks()) {
                    for (OmnivoreTicketTO ticket : item.getPosTickets()) {
                        final View checkLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.element_check, null);
                        final String displayedTotal = String.format("Total: %s%s %s",
                            ModelsKt.currency(venue), ticket.getTotal(), ticket.getOpen() ? "" : " (Closed)");
                        TextView checkInfo = checkLayout.findViewById(R.id.checkInfo);
                        checkInfo.setText(displayedTotal);
                        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lParams.weight = 1;
                        lParams.gravity = Gravity.END;
                        lParams.topMargin = 20;
                        checkLayout.setLayoutParams(lParams);
                        LinearLayout layout = checkLayout.findViewById(R.id.checkLL);
                        layout.setOnClickListener(v -> {
                            final CheckInformation checkInformation = CheckInformation.newInstance(venue);
                            checkInformation.setCheckInfo(ticket);
                            checkInformation.show(fragmentManager, checkInformation.getTag());
                        });
                        holder.checksLL.addView(checkLayout);
                    }
                }

                holder.emptyTableLowMenu.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Colours a table row: the status text and bar get one colour and the number badge gets the
     * given background drawable.
     */
    private void changeStatusColor(SeatingListAdapter.FindViewHolder holder, final int color, final int background) {
        holder.emptyTableStatus.setTextColor(ContextCompat.getColor(requireActivity(), color));
        holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), color));
        holder.seatingNumber.setBackground(ContextCompat.getDrawable(requireActivity(), background));
    }

    /**
     * Binds a reservation row. Views that some statuses reveal are hidden first because holders
     * are recycled. The status then sets the colours, the seating label and which popup menu items
     * exist, and the shared sections fill the rest.
     */
    private void fillHolderForOtherItem(final ReservationInfo item, final ReservationsListAdapter.ViewHolder holder) {

        // A null live spend is shown as 0, giving "Live: $0".
        String liveSpend = String.format("Live: %s%d", currencySymbol, ObjectUtils.defaultIfNull(item.getLiveSpend(), 0));
        holder.liveSpend.setText(liveSpend);

        setMinimums(item, holder);

        if (item.getEstimatedArrivalTime() == null) {
            holder.time.setText("--:--");
        } else {
            holder.time.setText(item.getEstimatedArrivalTime());
        }

        VisitorInfo guestInfo = item.getGuestInfo();
        if (guestInfo != null) {
            holder.guestName.setText(guestInfo.getFullName());

            String photoUrl = guestInfo.getUserpic();
            ImageView profileImageView = holder.profileImageView;
            ViewKt.load(profileImageView, photoUrl, R.drawable.ava2x, null, null, true);
        }

        holder.guestName.setText(guestInfo != null ? guestInfo.getFullName() : "");
        // getBookedBy is dereferenced without a check, so every reservation shown here needs a
        // booker.
        String text = "by " + item.getBookedBy().getFullName();
        holder.bookerName.setText(text);

        holder.cancelledLL.setVisibility(View.GONE);
        holder.resLead.setVisibility(View.GONE);
        holder.controlButtonsLL.setVisibility(View.GONE);
        holder.completedConfirmedLL.setVisibility(View.GONE);
        holder.rejectedLL.setVisibility(View.GONE);

        // A new menu is built for each bind, so its items always match the reservation's current
        // status and the user's roles.
        final MyAssignmentsPopupMenu reservationPopUpMenu = new MyAssignmentsPopupMenu();

        boolean reservationHasPhotos = item.getPhotos() != null && !item.getPhotos().isEmpty();

        switch (item.getResoStatus()) {
            case APPROVED:
                changeStatusColor(holder, R.color.assignedStatus,
                    R.color.assignedStatus, R.string.status_assigned, item);
                setSeatingNumber(holder, item);
                reservationPopUpMenu.addCompleteTableMenuItem(item, eventInfo);
                reservationPopUpMenu.addReleaseTableMenuItem(item);
                reservationPopUpMenu.addAddPhotoMenuItem();
                if (reservationHasPhotos) {
                    reservationPopUpMenu.addPhotoNotesMenuItem();
                }
                break;
            case ARRIVED:
                changeStatusColor(holder, R.color.arrivedStatus,
                    R.color.arrivedStatus, R.string.status_arrived, item);
                setSeatingNumber(holder, item);
                reservationPopUpMenu.addCompleteTableMenuItem(item, eventInfo);
                reservationPopUpMenu.addReleaseTableMenuItem(item);
                reservationPopUpMenu.addAddPhotoMenuItem();
                if (reservationHasPhotos) {
                    reservationPopUpMenu.addPhotoNotesMenuItem();
                }
                break;
            case COMPLETED:
                changeStatusColor(holder, R.color.completedStatus,
                    R.color.completedStatus, R.string.status_completed, item);
                setSeatingNumber(holder, item);

                // Users who can view everything get the edit-completion item only if they own the
                // event or can modify all reservations. Users without view-everything always get
                // it.
                final boolean isOwner = eventInfo.isEventOwner();
                final boolean canManipulateAllReservations = rolesHelper.canViewAndModifyAllReservations();
                boolean hasPermission = !rolesHelper.canViewEverything() || isOwner || canManipulateAllReservations;
                if (hasPermission) {
                    reservationPopUpMenu.addEditCompletionInfo(item, eventInfo);
                }
                reservationPopUpMenu.addAddPhotoMenuItem();
                if (reservationHasPhotos) {
                    reservationPopUpMenu.addPhotoNotesMenuItem();
                }
                break;
            case CONFIRMED_COMPLETE:
                changeStatusColor(holder, R.color.confirmedCompletedStatus, R.color.confirmedCompletedStatus,
                    R.string.status_confirmed_completed, item);
                setSeatingNumber(holder, item);

                // The menu button is shown, with a note item, for users who can modify all
                // reservations but not view everything. It is hidden for users with neither
                // limited nor full view. Other users keep the button's previous visibility.
                if (rolesHelper.canViewAndModifyAllReservations() && !rolesHelper.canViewEverything()) {
                    holder.menuButton.setVisibility(View.VISIBLE);
                    reservationPopUpMenu.addReservationNoteMenuItem(item);
                } else if (!rolesHelper.canViewLimited() && !rolesHelper.canViewEverything()) {
                    holder.menuButton.setVisibility(View.GONE);
                }
                break;
            case PENDING:
                changeStatusColor(holder, R.color.pendingStatus,
                    R.color.pendingStatus, R.string.status_pending, item);
                setSeatingNumber(holder, item);
                break;
            case NO_SHOW:
                changeStatusColor(holder, R.color.noShowStatus,
                    R.color.noShowStatus, R.string.status_no_show, item);
                setSeatingNumber(holder, item);
                break;
            case REJECTED:
                changeStatusColor(holder, R.color.rejectedStatus,
                    R.color.rejectedStatus, R.string.assignments_status_rejected, item);
                setSeatingNumber(holder, item);
                holder.rejectedDottedDown.setVisibility(View.GONE);
                holder.rejectedMenuButton.setVisibility(View.GONE);
                // The rejection block appears only when there is a message. getRejectedBy is then
                // read without a check, and a failure while loading the rejector's photo is logged
                // and ignored.
                if (item.getRejectionMessage() != null && !item.getRejectionMessage().isEmpty()) {
                    holder.rejectedMenuButton.setVisibility(View.GONE);
                    holder.rejectedLL.setVisibility(View.VISIBLE);
                    holder.rejectionReason.setText(item.getRejectionMessage());
                    holder.rejectedName.setText(item.getRejectedBy().getFullName());
                    try {
                        String photoUrl = item.getRejectedBy().getUserpic();
                        ImageView profileImageView = holder.rejectedImageView;
                        ViewKt.load(profileImageView, photoUrl, R.drawable.ava2x, null, null, true);
                    } catch (Exception e) {
                        Log.d("CardViewGenerator", "fillHolderForOtherItem: " + e);
                    }
                }
                break;
            case IN_REVIEW:
                changeStatusColor(holder, R.color.inReviewStatus,
                    R.color.inReviewStatus, R.string.status_in_review, item);
                setSeatingNumber(holder, item);
                holder.controlButtonsLL.setVisibility(View.VISIBLE);
                // Approve moves the reservation to PENDING. currentReservation is set first
                // because the loader reads its id.
                holder.approveButton.setOnClickListener(v -> {
                    currentReservation = item;
                    loaderManager.restartLoader(LOADER_INDEX_RESERVATION_STATE_CHANGE_PENDING, null, this);
                });
                holder.unApproveButton.setOnClickListener(v -> {
                    currentReservation = item;
                    // Reject asks for a reason first. The text is stored in rejectionReason before
                    // the REJECTED loader restarts, because the loader reads it when it is
                    // created.
                    final DialogMrBlack dialog =
                        DialogMrBlack.newBuilder()
                            .setTitle("Rejection Reason")
                            .addForm("Reason_gone")
                            .addAction("Ok", (dialog12, id) -> {
                                rejectionReason = dialog12.getEditText("Reason_gone").getText().toString();
                                loaderManager.restartLoader(LOADER_INDEX_RESERVATION_STATE_CHANGE_REJECTED, null,
                                    MyAssignmentsFragment.this);
                                dialog12.dismiss();
                            })
                            .addAction("Cancel", (dialog1, id) -> dialog1.dismiss())
                            .build();
                    dialog.show(fragmentManager, dialog.getClass().getSimpleName());
                });
                break;
            case PRE_RELEASED:
                changeStatusColor(holder, R.color.releasedStatus,
                    R.color.releasedStatus, R.string.assignments_status_pre_released, item);
                setSeatingNumber(holder, item);
                reservationPopUpMenu.addCompleteTableMenuItem(item, eventInfo);
                reservationPopUpMenu.addCancelReleaseMenuItem(item);
                reservationPopUpMenu.addAddPhotoMenuItem();
                if (reservationHasPhotos) {
                    reservationPopUpMenu.addPhotoNotesMenuItem();
                }
                break;
            case RELEASED:
                changeStatusColor(holder, R.color.releasedStatus,
                    R.color.releasedStatus, R.string.assignments_status_released, item);
                setSeatingNumber(holder, item);
                reservationPopUpMenu.addCompleteTableMenuItem(item, eventInfo);
                reservationPopUpMenu.addAddPhotoMenuItem();
                if (reservationHasPhotos) {
                    reservationPopUpMenu.addPhotoNotesMenuItem();
                }
                break;
        }
        SearchUserInfo reservationLead = item.getReservationLead();
        boolean isLead = reservationLead != null;
        // The user is the lead when the lead's id equals the user's id compared as long values.
        // Leads get the request-payment item, and everyone else gets enter-live-spend unless the
        // status is CONFIRMED_COMPLETE.
        boolean isLeadPresent = isLead && reservationLead.getId() == userInfo.getId().longValue();

        boolean isConfirmedComplete = ReservationStatus.CONFIRMED_COMPLETE.equals(item.getResoStatus());
        boolean showButtonEnterLiveSpend =
            (!isLeadPresent && !isConfirmedComplete);

        if (showButtonEnterLiveSpend) {
            reservationPopUpMenu.addEnterLiveSpendMenuItem();
        }

        if (isLeadPresent) {
            reservationPopUpMenu.addRequestPaymentMenuItem(item.getGuestInfo(), item.getId(), item.getMinSpend());
        }

        holder.reservationStatus.setVisibility(View.VISIBLE);

        holder.tvGuestCounterArrived.setText(String.valueOf(item.getArrivedGuests()));

        // The arrived count is drawn in the bright colour only when at least one guest has
        // arrived.
        if (item.getArrivedGuests() > 0) {
            holder.tvGuestCounterArrived.setTextColor(ContextCompat
                .getColor(requireActivity(), R.color.colorWhiteText));
        } else {
            holder.tvGuestCounterArrived.setTextColor(ContextCompat
                .getColor(requireActivity(), R.color.tvColor));
        }

        holder.tvGuestCounterAll.setText(String.valueOf(item.getTotalGuests()));

        if (item.getBookingNote() != null && !item.getBookingNote().isEmpty()) {
            holder.reservationNote.setVisibility(View.VISIBLE);
            holder.reservationNote.setText(item.getBookingNote());
        } else {
            holder.reservationNote.setVisibility(View.GONE);
        }

        holder.internalNotesLL.setVisibility(View.GONE);
        if (item.getPreferedSection() != null) {
            text = "Pref Section: " + item.getPreferedSection().getName();
            holder.preferredSection.setText(text);
            holder.preferredSection.setVisibility(View.VISIBLE);
        } else {
            holder.preferredSection.setVisibility(View.GONE);
        }

        if (item.getReservationLead() != null) {
            text = "Lead: " + item.getReservationLead().getName();
            holder.resLead.setText(text);
            holder.resLead.setVisibility(View.VISIBLE);
        } else {
            holder.resLead.setVisibility(View.GONE);
        }

        // The middle block is shown when there is a note, tags or staff, or when the status is
        // IN_REVIEW, since the approve and reject buttons appear there.
        if ((item.getBookingNote() != null && !item.getBookingNote().isEmpty()) ||
            (item.getColoredTags() != null && !item.getColoredTags().isEmpty()) ||
            (item.getStaff() != null && !item.getStaff().isEmpty()) ||
            (ReservationStatus.IN_REVIEW.equals(item.getResoStatus()))) {
            holder.middleLL.setVisibility(View.VISIBLE);

            if (item.getBookingNote() != null && !item.getBookingNote().isEmpty()) {
                holder.reservationNote.setVisibility(View.VISIBLE);
                holder.reservationNote.setText(item.getBookingNote());
            } else {
                holder.reservationNote.setVisibility(View.GONE);
            }

            setupTags(item, holder);

            holder.staffLL.removeAllViews();
            if (item.getStaff() == null || item.getStaff().isEmpty()) {
                holder.staffLL.setVisibility(View.GONE);
            } else {
                holder.staffLL.setVisibility(View.VISIBLE);
                // Each staff line reads the role with its first letter capitalised, followed by ":
                // " and the name.
                for (int i = 0; i < item.getStaff().size(); i++) {
                    TextView textView = new TextView(requireActivity());
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhiteText));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(R.dimen.text_size_h3));
                    textView.setText(StringFormatter.stringToFirstCapitalized(item.getStaff().get(i).getRole())
                        + ": " + item.getStaff().get(i).getName());
                    holder.staffLL.addView(textView);
                }
            }
        } else {
            holder.middleLL.setVisibility(View.GONE);
        }


        fillRedCompValues(item, holder);

        showDeposits(item, holder);

        showChecks(item, holder);

        // Listeners are cleared first so a recycled row never keeps handlers bound to another
        // reservation. REJECTED and NO_SHOW rows keep them cleared and hide the menu.
        holder.menuButton.setOnClickListener(null);
        holder.liveSpend.setOnClickListener(null);

        if (ReservationStatus.REJECTED.equals(item.getResoStatus()) || ReservationStatus.NO_SHOW.equals(item.getResoStatus())) {
            holder.bottomDotted.setVisibility(View.GONE);
            holder.menuButton.setVisibility(View.GONE);
        } else {
            holder.bottomDotted.setVisibility(View.VISIBLE);
            holder.menuButton.setVisibility(View.VISIBLE);
            // Opening the menu sets currentReservation, which the photo notes, live spend and
            // attach-image steps read later. The menu reloads the schedule when it finishes and
            // reports its choice back here through onActivityResult.
            holder.menuButton.setOnClickListener(v -> {
                currentReservation = item;
                reservationPopUpMenu.setOnFinishListener((requestCode, data) ->
                    loaderManager.restartLoader(GET_ASSIGNMENTS_INDEX, null, this));
                reservationPopUpMenu.setTargetFragment(this, ADD_PHOTO_REQUEST_CODE);
                reservationPopUpMenu.show(fragmentManager, reservationPopUpMenu.getTag());
            });

            // Tapping the live spend opens the live spend screen for this reservation.
            holder.liveSpend.setOnClickListener(v -> {
                ViewLiveSpendFragment fragment = new ViewLiveSpendFragment();
                fragment.setInfo(item.getId(), item.getLiveSpend());
                ExtensionKt.changeFragment(fragmentManager, fragment);
            });
        }
    }

    /**
     * Shows a reservation's tags read-only. All are marked checked, then they are sorted by order
     * index with nulls last, so [3, null, 1] becomes [1, 3, null]. The sort changes the item's own
     * list.
     */
    private void setupTags(ReservationInfo item, ReservationsListAdapter.ViewHolder holder) {
        List<TagTO> tags = item.getColoredTags();
        boolean hasTags = tags != null && !tags.isEmpty();
        holder.layoutTags.setVisibility(hasTags ? View.VISIBLE : View.GONE);
        if (!hasTags) {
            return;
        }
        for (TagTO tag : tags) {
            tag.setChecked(true);
        }
        Collections.sort(tags, (o1, o2) -> o1.getOrderIndex() == null || o2.getOrderIndex() == null
                ? (o1.getOrderIndex() == null ? (o2.getOrderIndex() == null ? 0 : 1) : -1)
                : o1.getOrderIndex().compareTo(o2.getOrderIndex()));
        TagsDragAdapter adapter = new TagsDragAdapter(true);
        holder.layoutTags.setDragAdapter(adapter);
        holder.layoutTags.setDraggable(false);
        holder.layoutTags.getDragItemManager().replaceAll(tags);
    }

    /**
     * Adds one badge per check when the user's roles permit checks. A void check shows "V" on an
     * orange badge. Otherwise an open check shows "O" and a closed one "C" on a green badge, for
     * example "Total: $120 (O)", which uses the subtotal.
     */
    private void showChecks(ReservationInfo item, ReservationsListAdapter.ViewHolder holder){
        holder.checksLL.removeAllViews();
        if (item.getPosTickets() != null && !item.getPosTickets().isEmpty() && rolesHelper.canManipulateWithChecks()) {
            for (OmnivoreTicketTO ticket : item.getPosTickets()) {
                final View checkLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.element_check, null);
                final String activeFlag;
                final String currency = ModelsKt.currency(venue);
                if (ticket.isVoid() != null && ticket.isVoid()) {
                    activeFlag = "V";
                    checkLayout.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.label_orange_reverse_check));
                } else {
                    activeFlag = ticket.getOpen() ? "O" : "C";
                    checkLayout.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.label_green_reverse_checks));
                }
                final String displayedTotal = String.format("Total: %s%s (%s)", currency, ticket.getSubTotal(), activeFlag);
                TextView checkInfo = checkLayout.findViewById(R.id.checkInfo);
                checkInfo.setText(displayedTotal);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lParams.weight = 1;
                lParams.gravity = Gravity.END;
                lParams.topMargin = 20;
                checkLayout.setLayoutParams(lParams);
                LinearLayout layout = checkLayout.findViewById(R.id.checkLL);
                layout.setOnClickListener(v -> {
                    detailPopUp = CheckInformation.newInstance(venue);
                    detailPopUp.setCheckInfo(ticket);
                    // When the detail dialog's listener fires, everything the detach needs later
                    // is captured: reservation id, ticket id, ticket list, badge view and
                    // container. The check menu then reports its choice back here with
                    // REQUEST_CODE_TICKET_DETACH.
                    detailPopUp.setListener(o -> {
                        reservationId = item.getId();
                        ticketId = ticket.getId();
                        posTicketsList = item.getPosTickets();
                        checkView = checkLayout;
                        checksLL = holder.checksLL;
                        CheckPopupMenu checkPopUpMenu = new CheckPopupMenu();
                        checkPopUpMenu.addDetachMenuItem(REQUEST_CODE_TICKET_DETACH);
                        checkPopUpMenu.setTargetFragment(this, REQUEST_CODE_TICKET_DETACH);
                        checkPopUpMenu.show(fragmentManager, checkPopUpMenu.getTag());
                    });
                    detailPopUp.show(fragmentManager, detailPopUp.getTag());
                });
                holder.checksLL.addView(checkLayout);
            }
        }

    }
    /**
     * With signatures, the minimum is the sum of their non-null minimums in the confirm colour.
     * For example 300, null and 200 give "Min $500". Without signatures, the reservation's own
     * minimum is shown in white. A null or zero result shows the default minimums text.
     */
    private void setMinimums(ReservationInfo item, ReservationsListAdapter.ViewHolder holder) {
        Integer minimums = 0;
        if (item.getSignatures() != null && !item.getSignatures().isEmpty()) {
            for (SignatureTO signatureTO : item.getSignatures()) {
                if (signatureTO.getMinSpend() != null) {
                    minimums += signatureTO.getMinSpend();
                }
            }
            holder.minSpend.setTextColor(ContextCompat.getColor(requireActivity(), R.color.confirm_minimums));
        } else {
            minimums = item.getMinSpend();
            holder.minSpend.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhiteText));
        }

        String defaultMin = getResources().getString(R.string.indicates_minimums);
        String amount = minimums != null && minimums > 0 ? "Min " + currencySymbol
            + minimums : defaultMin;
        holder.minSpend.setText(amount);
    }

    /**
     * Colours a reservation row. An APPROVED reservation with attached tables gets the combined
     * orange look. Any other gets a white badge and the given bar colour, and the status text
     * always takes colorStatus and the text resource.
     */
    private void changeStatusColor(final ReservationsListAdapter.ViewHolder holder, final int colorBar, final int colorStatus,
                                   final int text, final ReservationInfo item) {
        if (item.getAttachedTables() != null && !item.getAttachedTables().isEmpty() && ReservationStatus.APPROVED.equals(item.getResoStatus())) {
            holder.seatingNumber.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.label_orange));
            holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.seating_combined));
        } else {
            holder.seatingNumber.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.label_white));
            holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), colorBar));
        }

        holder.reservationStatus.setTextColor(ContextCompat.getColor(requireActivity(), colorStatus));
        holder.reservationStatus.setText(getResources().getString(text));
    }

    /**
     * With a table and bottle service, the label is the first letter of the service name, a dash
     * and the place number, plus "+n" per attached table and " (k)" when more than one table is
     * required. A service named with B at place 5, attached 6 and 7 and 3 tables required gives
     * "B-5+6+7 (3)". INVISIBLE keeps the badge's space when there is nothing to show.
     */
    private void setSeatingNumber(final ReservationsListAdapter.ViewHolder holder, ReservationInfo item) {
        if (item.getTableInfo() != null && item.getTableInfo().getBottleService() != null) {
            StringBuilder title = new StringBuilder(item.getTableInfo().getBottleService().name().toCharArray()[0] +
                "-" + item.getTableInfo().getPlaceNumber());
            if (item.getAttachedTables() != null && !item.getAttachedTables().isEmpty()) {
                for (TableInfo reference : item.getAttachedTables()) {
                    title.append("+").append(reference.getPlaceNumber());
                }
            }
            if (item.getTablesRequired() != null && item.getTablesRequired() > 1) {
                title.append(" (").append(item.getTablesRequired()).append(")");
            }
            holder.seatingNumber.setText(title.toString());
            holder.seatingNumber.setVisibility(View.VISIBLE);
        } else if (item.getBottleServiceEnum() != null) {
            holder.seatingNumber.setText(item.getBottleServiceEnum().name().substring(0, 1));
            holder.seatingNumber.setVisibility(View.VISIBLE);
        } else {
            holder.seatingNumber.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the comp (C) and reduced (R) badges, treating null flags as false and null counts as
     * 0. A side with an "all" flag or a count above zero gets a single badge when the other side
     * has neither, and a combined "girls/guys" badge when both have one.
     */
    private void fillRedCompValues(ReservationInfo item, ReservationsListAdapter.ViewHolder holder){
        boolean reservationComplementGirls = item.getComplimentGirls() != null ? item.getComplimentGirls() : false;
        boolean reservationComplementGuys = item.getComplimentGuys() != null ? item.getComplimentGuys() : false;
        int complGirlsQty = item.getComplimentGirlsQty() != null ? item.getComplimentGirlsQty() : 0;
        int complGuysQty = item.getComplimentGuysQty() != null ? item.getComplimentGuysQty() : 0;
        boolean reservationReducedGirls = item.getReducedGirls() != null ? item.getReducedGirls() : false;
        boolean reservationReducedGuys = item.getReducedGuys() != null ? item.getReducedGuys() : false;
        int reducedGirlsQty = item.getReducedGirlsQty() != null ? item.getReducedGirlsQty() : 0;
        int reducedGuysQty = item.getReducedGuysQty() != null ? item.getReducedGuysQty() : 0;
        // The group comp count badge appears only for a non-zero count.
        if (item.getComplimentGroupQty() != null && item.getComplimentGroupQty() != 0) {
            holder.layoutStatusC.setVisibility(View.VISIBLE);
            holder.tvStatusC.setText(String.valueOf(item.getComplimentGroupQty()));
        } else {
            holder.layoutStatusC.setVisibility(View.GONE);
        }

        if ((reservationComplementGirls || complGirlsQty > 0) && !reservationComplementGuys && complGuysQty == 0) {
            if (reservationComplementGirls) {
                holder.cGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.cGirls.setText(String.valueOf(complGirlsQty));
            }
            holder.layoutStatusCAllGirls.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusCAllGirls.setVisibility(View.GONE);
        }

        if ((reservationComplementGuys || complGuysQty > 0) && !reservationComplementGirls && complGirlsQty == 0) {
            if (reservationComplementGuys) {
                holder.cGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.cGuys.setText(String.valueOf(complGuysQty));
            }
            holder.layoutStatusCAllGuys.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusCAllGuys.setVisibility(View.GONE);
        }

        // For example, 2 comped girls with the guys flagged "all" gives "2/" followed by the "all"
        // text. Each side shows its "all" text when flagged and its count otherwise.
        if ((reservationComplementGirls || complGirlsQty > 0) && (reservationComplementGuys || complGuysQty > 0)) {
            String status = reservationComplementGirls ? getResources()
                .getString(R.string.girlsGuysAllStatus) : String.valueOf(complGirlsQty);
            status += "/";
            status += reservationComplementGuys ? getResources()
                .getString(R.string.girlsGuysAllStatus) : complGuysQty;
            holder.tvStatusHalfC.setText(status);
            holder.layoutStatusHalfC.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusHalfC.setVisibility(View.GONE);
        }

        if (item.getReducedGroupQty() != null && item.getReducedGroupQty() != 0) {
            holder.layoutStatusR.setVisibility(View.VISIBLE);
            holder.tvStatusR.setText(String.valueOf(item.getReducedGroupQty()));
        } else {
            holder.layoutStatusR.setVisibility(View.GONE);
        }

        if ((reservationReducedGirls || reducedGirlsQty > 0) && !reservationReducedGuys && reducedGuysQty == 0) {
            if (reservationReducedGirls) {
                holder.rGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.rGirls.setText(String.valueOf(reducedGirlsQty));
            }
            holder.layoutStatusRAllGirls.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusRAllGirls.setVisibility(View.GONE);
        }

        if ((reservationReducedGuys || reducedGuysQty > 0) && !reservationReducedGirls && reducedGirlsQty == 0) {
            if (reservationReducedGuys) {
                holder.rGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.rGuys.setText(String.valueOf(reducedGuysQty));
            }
            holder.layoutStatusRAllGuys.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusRAllGuys.setVisibility(View.GONE);
        }

        if ((reservationReducedGirls || reducedGirlsQty > 0) && (reservationReducedGuys || reducedGuysQty > 0)) {
            String statusRed = reservationReducedGirls ? getResources()
                .getString(R.string.girlsGuysAllStatus) : String.valueOf(reducedGirlsQty);
            statusRed += "/";
            statusRed += reservationReducedGuys ? getResources()
                .getString(R.string.girlsGuysAllStatus) : reducedGuysQty;
            holder.tvStatusHalfR.setText(statusRed);
            holder.layoutStatusHalfR.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusHalfR.setVisibility(View.GONE);
        }

        // The group type badge is hidden for null and NONE, and otherwise shows the enum's
        // toString.
        if (item.getGroupTypeEnum() == null || item.getGroupTypeEnum().equals(GroupType.NONE)) {
            holder.layoutStatusG.setVisibility(View.GONE);
        } else {
            holder.statusGTV.setText(item.getGroupTypeEnum().toString());
            holder.layoutStatusG.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists deposit requests only when the current user is the reservation's lead. The requests
     * are sorted by id in place. Every optional part of a row starts visible, and the status
     * switch hides what does not apply.
     */
    private void showDeposits(ReservationInfo item, ReservationsListAdapter.ViewHolder holder) {
        holder.depositsLL.removeAllViews();
        if (item.getPrepaymentRequests() != null && !item.getPrepaymentRequests().isEmpty() && item.getReservationLead() != null && item.getReservationLead().getId() == userInfo.getId().longValue()) {
            Collections.sort(item.getPrepaymentRequests(), (result1, result2) -> result1.getId().compareTo(result2.getId()));
            for (PrepaymentRequestTO prepayment : item.getPrepaymentRequests()) {
                final View depositLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.attached_deposit, null);
                TextView depositAmount = depositLayout.findViewById(R.id.depositAmount);
                depositAmount.setText(roundIfZeroRemainder(prepayment.getAmount()));
                TextView depositStatus = depositLayout.findViewById(R.id.depositStatus);
                depositStatus.setText(PrepaymentRequestStatusEnum.valueOf(prepayment.getStatus()).toString());
                LinearLayout depositTimeLeftLAyout = depositLayout.findViewById(R.id.depositTimeLeftLL);
                depositTimeLeftLAyout.setVisibility(View.VISIBLE);
                TextView depositTimeLeft = depositLayout.findViewById(R.id.depositTimeLeft);
                depositTimeLeft.setText(prepayment.getTimeLeft());
                LinearLayout refundedLL = depositLayout.findViewById(R.id.refundedLL);
                refundedLL.setVisibility(View.VISIBLE);
                TextView refunded = depositLayout.findViewById(R.id.refunded);
                LinearLayout reasonLL = depositLayout.findViewById(R.id.depositReasonLL);
                reasonLL.setVisibility(View.VISIBLE);
                TextView reason = depositLayout.findViewById(R.id.depositReason);
                ImageButton depositMenuButton = depositLayout.findViewById(R.id.attachedDepositMenu);
                depositMenuButton.setVisibility(View.VISIBLE);
                final DepositPopupMenu depositlPopupMenu = new DepositPopupMenu();
                depositlPopupMenu.setOnFinishListener((requestCode, data) -> loaderManager
                    .restartLoader(GET_ASSIGNMENTS_INDEX, null, MyAssignmentsFragment.this));
                // The menu button stores the reservation and a cancel request for this deposit
                // before the menu opens. The cancel confirmation later sends exactly these.
                depositMenuButton.setOnClickListener(v -> {
                    viewItem = item;
                    prepaymentRequestTO = new PrepaymentRequestTO();
                    prepaymentRequestTO.setId(prepayment.getId());
                    prepaymentRequestTO.setStatus(PrepaymentRequestStatusEnum.CANCELLED.name());
                    depositlPopupMenu.show(fragmentManager, depositlPopupMenu.getTag());
                });
                switch (PrepaymentRequestStatusEnum.valueOf(prepayment.getStatus())) {
                    case REQUESTED:
                        depositStatus.setTextColor(getResources().getColor(R.color.attached_deposit_requested));
                        refundedLL.setVisibility(View.GONE);
                        reasonLL.setVisibility(View.GONE);
                        depositlPopupMenu.addCancelDepositMenuItem();
                        break;
                    case EXPIRED:
                        depositStatus.setTextColor(getResources().getColor(R.color.attached_deposit_expired));
                        depositTimeLeftLAyout.setVisibility(View.GONE);
                        refundedLL.setVisibility(View.GONE);
                        reasonLL.setVisibility(View.GONE);
                        depositMenuButton.setVisibility(View.INVISIBLE);
                        break;
                    case CANCELLED:
                        depositStatus.setTextColor(getResources().getColor(R.color.attached_deposit_cancelled));
                        depositTimeLeftLAyout.setVisibility(View.GONE);
                        refundedLL.setVisibility(View.GONE);
                        reasonLL.setVisibility(View.GONE);
                        depositMenuButton.setVisibility(View.INVISIBLE);
                        break;
                    case PAYED:
                        depositStatus.setTextColor(getResources().getColor(R.color.attached_deposit_payed));
                        depositTimeLeftLAyout.setVisibility(View.GONE);
                        refundedLL.setVisibility(View.GONE);
                        reasonLL.setVisibility(View.GONE);
                        depositlPopupMenu.addViewReceiptMenuItem(item.getId(), prepayment.getId());
                        if (rolesHelper.canRefundPrepayment()) {
                            depositlPopupMenu.addRefundMenuItem(item.getGuestInfo().getFullName(), prepayment.getAmount(),
                                prepayment.getAmountRefunded(), item.getId(), prepayment.getId());
                        }
                        break;
                    // For REFUNDED only the time-left row is hidden, and the refunded and reason
                    // rows keep the text the layout gives them.
                    case REFUNDED:
                        depositTimeLeftLAyout.setVisibility(View.GONE);
                        break;
                    case PARTIALLY_REFUNDED:
                        depositStatus.setTextColor(getResources().getColor(R.color.attached_deposit_payed));
                        depositTimeLeftLAyout.setVisibility(View.GONE);
                        // A partial refund shows the refunded amount and the reason of the last
                        // refund in the list. The list must not be empty.
                        refunded.setText(roundIfZeroRemainder(prepayment.getAmountRefunded()));
                        reason.setText(prepayment.getRefunds()
                            .get(prepayment.getRefunds().size() - 1).getReason());
                        depositlPopupMenu.addViewReceiptMenuItem(item.getId(), prepayment.getId());
                        if (rolesHelper.canRefundPrepayment()) {
                            depositlPopupMenu.addRefundMenuItem(item.getGuestInfo().getFullName(), prepayment.getAmount(),
                                prepayment.getAmountRefunded(), item.getId(), prepayment.getId());
                        }
                        break;
                }
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lParams.weight = 1;
                lParams.gravity = Gravity.END;
                lParams.topMargin = 20;
                depositLayout.setLayoutParams(lParams);
                holder.depositsLL.addView(depositLayout);
            }
        }
    }

    /**
     * Drops the decimals of whole amounts: 25.0 becomes "$25" and 25.5 becomes "$25.50".
     * Locale.CANADA gives a dot as the decimal separator. The currency symbol is part of the
     * format pattern.
     */
    private String roundIfZeroRemainder(Double d) {
        String pattern = d % 1 == 0 ? "%.0f" : "%.2f";

        String amount = String.format(Locale.CANADA, currencySymbol + pattern, d);
        return amount;
    }

    /**
     * Hands a failed response to the shared error handler together with this fragment's tag.
     */
    private void errorLoadFinish(BaseResponse data) {
        ErrorManager.onError(data, getTag(), requireActivity());
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, since the loader shows its own progress dialog
        // while the schedule reloads.
        binding.refreshLayout.setRefreshing(false);
        loaderManager.restartLoader(GET_ASSIGNMENTS_INDEX, null, this);
    }

    /**
     * The branch is chosen by resultCode. The menus and dialogs this fragment targets put one of
     * the constants above into the result code, and the request code is not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case Activity.RESULT_FIRST_USER:
                // An image result has to come with extras holding a "url" string. imageUrl is read
                // when the attach loader is created, so it is assigned before the restart. If the
                // URL is empty or missing, no loader is started.
                imageUrl  = data.getExtras().getString("url");
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    loaderManager.restartLoader(ATTACH_RESERVATION_IMAGE_LOADER_INDEX, null, this);
                }
                break;
            // Add-photo opens the image source menu and targets this fragment, so the chosen image
            // comes back here with a URL.
            case ADD_PHOTO_REQUEST_CODE:
                ImageLoadMenuFragment fr = new ImageLoadMenuFragment();
                fr.setTargetFragment(this, IMAGE_DIALOG_REQUEST_CODE);
                fr.show(fragmentManager, fr.getTag());
                break;
            // Asks before detaching. Yes starts the detach loader with the ticket captured earlier
            // and closes both this dialog and the check detail dialog held in detailPopUp.
            case REQUEST_CODE_TICKET_DETACH:
                final DialogMrBlack dialog = DialogMrBlack.newBuilder()
                    .setTitle("Warning").setMessage("Are you sure want to detach this ticket from reservation")
                    .addAction("Yes", (dialog1, which) -> {
                        loaderManager.restartLoader(LOADER_INDEX_TICKET_DETACH, null, this);
                        dialog1.dismiss();
                        detailPopUp.dismiss();
                    })
                    .addAction("Cancel", (dialog12, which) -> dialog12.dismiss())
                    .build();
                dialog.show(fragmentManager, dialog.getTag());
                break;
            // Shows the photos of the reservation whose menu was opened last.
            case PHOTO_NOTES_REQUEST_CODE:
                SliderFragment sliderFragment = new SliderFragment();
                sliderFragment.setImagesWithUrls(currentReservation.getPhotos());
                ExtensionKt.changeFragment(fragmentManager, sliderFragment);
                break;
            case LIVE_SPEND_DIALOG_REQUEST_CODE:
                // The title shows the current live spend, 0 when null, or a fixed text when no
                // reservation is selected.
                DialogMrBlack.Builder dialogBuilder = DialogMrBlack.newBuilder();
                final String dialogTitle;
                if (currentReservation != null) {
                    int currentLiveSpend = currentReservation.getLiveSpend() != null ? currentReservation.getLiveSpend() : 0;
                    dialogTitle = getString(R.string.assignments_enter_live_spend_dialog_title, currentLiveSpend);
                } else {
                    dialogTitle = "Enter Live Spend";
                }
                DialogMrBlack liveSpendDialog =
                    dialogBuilder
                        .setTitle(dialogTitle)
                        .addForm("No show title_gone")
                        .addAction("Save", (dialog12, id) -> {
                            // An empty entry saves nothing. Otherwise the number becomes
                            // liveSpendToUpdate before the loader restarts, because the loader
                            // reads it when it is created.
                            EditText editText = dialog12.getEditText("No show title_gone");
                            if (editText != null && !editText.getText().toString().isEmpty()) {
                                liveSpendToUpdate = Integer.parseInt(editText.getText().toString());
                                loaderManager.restartLoader(UPDATE_LIVE_SPEND_LOADER_INDEX, null, MyAssignmentsFragment.this);
                            }
                            dialog12.dismiss();
                        })
                        .addAction("Cancel", (dialog1, i) -> dialog1.dismiss())
                        .setOnShowedDialogListener(dialog13 -> {
                            // Once the dialog is shown, the form field is limited to number input
                            // of at most MAX_LENGTH_OF_EDIT_TEXT digits. This keeps
                            // Integer.parseInt above within int range.
                            EditText editText = dialog13.getEditText("No show title_gone");
                            if (editText != null) {
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                LengthFilter lengthFilter = new LengthFilter(MAX_LENGTH_OF_EDIT_TEXT);
                                InputFilter[] inputFilters = new InputFilter[]{lengthFilter};
                                editText.setFilters(inputFilters);
                            }
                        })
                        .build();
                liveSpendDialog.show(fragmentManager, liveSpendDialog.getTag());
                break;
            default:
                break;
        }
    }

    /**
     * Back pops the stack down to the presenter's main screen entry, and flag 0 keeps that entry.
     * Returning true tells the host the press was handled.
     */
    @Override
    public boolean onBack() {
        String name = presenter.getMainScreenName();
        fragmentManager.popBackStack(name, 0);
        return true;
    }

    @Override
    public void onNetworkChanged(boolean isNetworkAvailable) {
        // Required by superclass.
    }

    /**
     * Callback type through which an event id can be passed as a Long.
     */
    public interface SetEventId {
        void setValue(Long id);

    }
}
