/*
 * Lets a venue manager list, create, edit, publish, delete and allocate tickets for one event,
 * switching between four sub-layouts: the disabled banner, the "no tickets" prompt, the ticket
 * list and the create/edit form. Each ticket request is a loader keyed by one of the constant ids.
 * It is started with restartLoader and a Bundle, built in onCreateLoader and handled in
 * onLoadFinished, and most results end by reloading the list through LOADER_INDEX_TICKET_MANAGE.
 * The field selectedTicket is shared state. Activity results and the users-list arguments set it,
 * the form fills from it, and save, delete, publish and allocate read it. It is cleared again
 * after each list reload. Enabling ticketing for an event runs an Rx chain that updates the ticket
 * state and then the venue tickets, and finally saves the event through the presenter. setupViews
 * must run before any loader or form code, because it assigns loaderManager and the form fields.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.api.response.SuccessResponse;
import tech.lanbelix.mrblack.api.services.rx.RxTicketService;
import tech.lanbelix.mrblack.databinding.FragmentManageTicketsBinding;
import tech.lanbelix.mrblack.di.controller.AppController;
import tech.lanbelix.mrblack.di.controller.Retrofit;
import tech.lanbelix.mrblack.domain.Constants;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.VenuePeopleList;
import tech.lanbelix.mrblack.domain.VenueStaffInfo;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.ticketing.AllocatedTicketTO;
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.eventbus.events.TicketEvents;
import tech.lanbelix.mrblack.extension.Extension;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.extension.RxKt;
import tech.lanbelix.mrblack.loaders.ticketing.AllocateTicketLoader;
import tech.lanbelix.mrblack.loaders.ticketing.CreateTicketLoader;
import tech.lanbelix.mrblack.loaders.ticketing.DeleteTicketLoader;
import tech.lanbelix.mrblack.loaders.ticketing.EditTicketLoader;
import tech.lanbelix.mrblack.loaders.ticketing.PublishStatusLoader;
import tech.lanbelix.mrblack.loaders.ticketing.TicketsForManagerLoader;
import tech.lanbelix.mrblack.loaders.venue.EmployeeLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.TicketsListAdapter;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;
import tech.lanbelix.mrblack.util.DecimalDigitsInputFilter;
import tech.lanbelix.mrblack.util.SimpleTextWatcher;

/**
 * Acts as the loader callback for every ticket request and as the click listener for the two time
 * fields.
 */
public class ManageTicketsFragment extends TicketsPagerFragment<FragmentManageTicketsBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, View.OnClickListener, ManageTicketsContract.View {
    /**
     * Loader ids. Each is distinct and serves as the switch key in onCreateLoader and
     * onLoadFinished. Each is also passed to ProgressDialogManager start and stop, so a progress
     * dialog pairs with its own request.
     */
    private static final int LOADER_INDEX_TICKET_CREATE = 119479;
    private static final int LOADER_INDEX_TICKET_DELETE = 119480;
    private static final int LOADER_INDEX_TICKET_EDIT = 119481;
    private static final int LOADER_INDEX_TICKET_MANAGE = 119482;
    private static final int LOADER_INDEX_TICKET_PUBLISH = 119483;
    private static final int LOADER_INDEX_GET_USERS_LIST = 9671236;
    private static final int LOADER_INDEX_ALLOCATE_TICKET = 9671237;

    /**
     * Request codes matched in onActivityResult; the result codes below are then interpreted by
     * checkResultCode.
     */
    public static final int MANAGE_TICKETS_REQUEST_CODE = 430701;
    public static final int SEND_TICKETS_REQUEST_CODE = 430702;
    public static final String TICKET_MODEL_KEY = "ticketModel";
    private static final String PUBLISH_STATE_KEY = "publishState";
    public static final String ALLOCATE_MODEL_KEY = "allocateTO";

    /**
     * Result codes that checkResultCode turns into an action on selectedTicket or a list reload.
     */
    public static final int DELETE_TICKET_RESULT_CODE = 215354;
    public static final int EDIT_TICKET_RESULT_CODE = 215355;
    public static final int PUBLISH_TICKET_RESULT_CODE = 215356;
    public static final int SEND_TICKETS_RESULT_CODE = 215357;
    public static final int VENUE_LIST_RESULT_CODE = 215358;

    /**
     * Holds the enable-tickets chain from updateVenueTickets so onDetach can dispose it; each call
     * replaces the previous value.
     */
    private Disposable subscription;

    private ManageTicketsPresenter presenter;
    private TicketsListAdapter ticketsListAdapter;
    /**
     * Last allocation dialog opened by showDialog, dismissed when the allocation loader succeeds.
     */
    private AllocatedTicketDialog dialog;
    private Button saveButton;
    private TextInputEditText name;
    private TextInputEditText price;
    private TextInputEditText maxAllocate;
    private TextInputEditText maxSale;
    private TextInputEditText startDate;
    private TextInputEditText startTime;
    private TextInputEditText endDate;
    private TextInputEditText endTime;
    private TextInputEditText description;
    private CheckBox allowUnCheck;
    private CheckBox published;
    private String currencySymbol;

    private EventInfo eventInfo;
    private Venue venue;
    /**
     * Ticket being edited or acted on. Null means the form describes a new ticket, and saving then
     * creates rather than edits.
     */
    private TicketTO selectedTicket;
    /**
     * Handed to TicketTermsDialog; stays empty until setupViews supplies a value.
     */
    private String square = "";
    private LoaderManager loaderManager;

    /**
     * Stores the event under "eventInfoKey"; init passes the whole arguments bundle to the
     * presenter.
     */
    public static ManageTicketsFragment newInstance(EventInfo eventInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("eventInfoKey", eventInfo);
        ManageTicketsFragment fragment = new ManageTicketsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reformats a form date from the DOB pattern to the SERVER pattern; the save handler appends
     * "T" and a time to the result. Joda's parse throws IllegalArgumentException when the text
     * does not match the DOB pattern.
     */
    private static String parseDateTime(String dateTime) {
        return DateTime.parse(dateTime, DateTimeFormat.forPattern(DateFormatEnum.DOB.toString()))
                .toString(DateFormatEnum.SERVER.toString());
    }

    @Override
    public FragmentManageTicketsBinding inflate(LayoutInflater inflater) {
        return FragmentManageTicketsBinding.inflate(inflater);
    }

    /**
     * Creates and attaches the presenter before registering result listeners. Each listener is
     * bound to this fragment as lifecycle owner, so AndroidX removes it once the fragment is
     * destroyed.
     */
    @Override
    public void init() {
        presenter = new ManageTicketsPresenter(new TempRepository(requireContext(), getDataSource()));
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();

        // A stripe-connected result reruns ticket enabling with that bundle; updateVenueTickets
        // reads its tax and stripe flags.
        getParentFragmentManager().setFragmentResultListener("EventInfo_ticketRequest", this, (requestKey, bundle) -> {
            if (bundle.getBoolean("EventInfo_stripeConnectedKey", false)) {
                updateVenueTickets(bundle);
            }
        });

        // A result posted under this class's simple name opens the create form, the same as the
        // toolbar create action.
        mainActivity.getSupportFragmentManager()
                .setFragmentResultListener(getClass().getSimpleName(), this,
                        (requestKey, bundle) -> onToolbarTicketCreateClick());

        // Replaces the cached event with the one in the bundle before reloading, so the loader
        // queries the new event id and date.
        mainActivity.getSupportFragmentManager().setFragmentResultListener("Tickets_refreshKey", this, (requestKey, bundle) -> {
            eventInfo = (EventInfo) bundle.getParcelable("eventInfoKey");
            loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
        });
    }

    /**
     * Assigns loaderManager first because manageLayoutsVisibility, the last call here, may restart
     * the list loader. setViews must precede setActions, which attaches watchers to the fields
     * that setViews finds. The currency symbol must be set before setupTicketsAdapter reads it.
     */
    @Override
    public void setupViews(Venue venue, EventInfo eventInfo, String square) {
        loaderManager = getLoaderManager();
        this.eventInfo = eventInfo;
        this.venue = venue;
        this.square = square;

        currencySymbol = ModelsKt.currency(venue);

        setViews();
        setActions();
        setupTicketsAdapter();
        manageLayoutsVisibility(this.eventInfo);
    }

    /**
     * Notifies DataSource listeners and posts a promo refresh so other tabs see the saved event,
     * then reloads this tab's tickets.
     */
    @Override
    public void eventSaved(EventInfo eventInfo) {
        this.eventInfo = eventInfo;
        mainActivity.getSupportFragmentManager().setFragmentResult("DataSource_eventSavedKey", Bundle.EMPTY);
        EventBus.getDefault().post(new TicketEvents.PromoRefreshEvent());
        loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
    }

    /**
     * EventBus delivery is active only between onStart and onStop, so onRefreshTicketsEvent cannot
     * fire while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Detaches the presenter and disposes any running enable-tickets chain, so its callbacks do
     * not run against a detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
        RxKt.safeDispose(subscription);
    }

    /**
     * Skips the reload while the form is visible. A finished list load hides the form and clears
     * selectedTicket, which would discard an edit in progress.
     */
    @Subscribe
    public void onRefreshTicketsEvent(TicketEvents.TicketRefreshEvent event) {
        if (eventInfo.isTicketsEvent() && binding.createTicketLL.getRoot().getVisibility() != View.VISIBLE) {
            loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
        }
    }

    /**
     * Passes currencySymbol to the adapter and lays the rows out vertically.
     */
    private void setupTicketsAdapter() {
        ticketsListAdapter = new TicketsListAdapter(mainActivity, getFragmentManager(), this, currencySymbol);
        binding.manageTicketLL.ticketsRecyclerView.setAdapter(ticketsListAdapter);
        binding.manageTicketLL.ticketsRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
    }

    /**
     * Hides the other three layouts, shows the form and fills it from selectedTicket, or clears it
     * when that is null.
     */
    private void showEditTicketForm() {
        binding.noTicketsLL.getRoot().setVisibility(View.GONE);
        binding.disableCreatingLL.getRoot().setVisibility(View.GONE);
        binding.manageTicketLL.getRoot().setVisibility(View.GONE);
        binding.createTicketLL.getRoot().setVisibility(View.VISIBLE);
        fillOrClearEditForm();
    }

    /**
     * Copies selectedTicket into the fields, or resets them when it is null: empty text, today's
     * date for both dates and midnight, from joinTime(0, 0), for both times. Locale.CANADA keeps
     * '.' as the decimal mark, so a price of 12.5 shows as "12.50" and Double.parseDouble in the
     * save handler reads it back. Sales start and live time are ISO strings parsed by Joda and
     * reformatted into the DOB and JUST_TIME patterns.
     */
    private void fillOrClearEditForm() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dobFormat = new SimpleDateFormat(DateFormatEnum.DOB.toString(), Locale.CANADA);
        name.setText(selectedTicket != null ? selectedTicket.getName() : "");
        price.setText(selectedTicket != null ? String.format(Locale.CANADA, "%.2f", selectedTicket.getPrice()) : "");
        maxAllocate.setText(selectedTicket != null
                ? String.format(Locale.CANADA, "%d", selectedTicket.getAllocateCapacity()) : "");
        maxSale.setText(selectedTicket != null
                ? String.format(Locale.CANADA, "%d", selectedTicket.getSalesCapacity()) : "");
        startDate.setText(
                selectedTicket != null
                        ? DateTime.parse(selectedTicket.getSalesStart()).toString(DateFormatEnum.DOB.toString(), Locale.CANADA)
                        : dobFormat.format(calendar.getTime())
        );
        startTime.setText(
                selectedTicket != null
                        ? DateTime.parse(selectedTicket.getSalesStart()).toString(DateFormatEnum.JUST_TIME.toString())
                        : StringFormatter.formatTime(StringFormatter.joinTime(0, 0), false)
        );
        endDate.setText(
                selectedTicket != null
                        ? DateTime.parse(selectedTicket.getLiveTime()).toString(DateFormatEnum.DOB.toString(), Locale.CANADA)
                        : dobFormat.format(calendar.getTime())
        );
        endTime.setText(
                selectedTicket != null
                        ? DateTime.parse(selectedTicket.getLiveTime()).toString(DateFormatEnum.JUST_TIME.toString())
                        : StringFormatter.formatTime(StringFormatter.joinTime(0, 0), false)
        );
        description.setText(selectedTicket != null ? selectedTicket.getDescription() : "");
        allowUnCheck.setChecked(selectedTicket != null && selectedTicket.canUncheck());
        published.setChecked(selectedTicket != null ? selectedTicket.getPublish().booleanValue() : false);
    }

    /**
     * A null argument falls back to the field. With ticketing on, it hides the banner and reloads,
     * and the list load then picks the layout in onLoadFinished. With ticketing off, it shows the
     * banner and hides the other three layouts.
     */
    private void manageLayoutsVisibility(EventInfo eventInfo) {
        boolean isPromoEnabled = (eventInfo == null ? this.eventInfo : eventInfo).isTicketsEvent();
        binding.disableCreatingLL.getRoot().setVisibility(isPromoEnabled ? View.GONE : View.VISIBLE);
        if (isPromoEnabled) {
            loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
        } else {
            disableManageLayout();
        }
    }

    /**
     * A null list counts as empty. With ticketing on, the form is always hidden: an empty list
     * shows the "no tickets" prompt, and a non-empty one shows the list and replaces the adapter
     * data.
     */
    private void selectCorrectTicketsLayout(List<TicketTO> ticketTOList, EventInfo eventInfo) {
        boolean hasTickets = ticketTOList != null && !ticketTOList.isEmpty();
        boolean isTicketsEvent = (eventInfo == null ? this.eventInfo : eventInfo).isTicketsEvent();
        binding.disableCreatingLL.getRoot().setVisibility(isTicketsEvent ? View.GONE : View.VISIBLE);
        if (isTicketsEvent) {
            binding.noTicketsLL.getRoot().setVisibility(hasTickets ? View.GONE : View.VISIBLE);
            binding.createTicketLL.getRoot().setVisibility(View.GONE);
            if (hasTickets) {
                binding.manageTicketLL.getRoot().setVisibility(View.VISIBLE);
                fillOrClearEditForm();
                ticketsListAdapter.replaceOrClear(ticketTOList);
                ticketsListAdapter.notifyDataSetChanged();
            } else {
                binding.manageTicketLL.getRoot().setVisibility(View.GONE);
            }
        } else {
            disableManageLayout();
        }
    }

    /**
     * Hides all three ticket layouts, leaving only the disabled banner that the caller made
     * visible.
     */
    private void disableManageLayout() {
        binding.noTicketsLL.getRoot().setVisibility(View.GONE);
        binding.manageTicketLL.getRoot().setVisibility(View.GONE);
        binding.createTicketLL.getRoot().setVisibility(View.GONE);
    }

    /**
     * Looks up the form fields through getView(), so it needs the fragment view to exist. It seeds
     * both dates with today and both times with midnight, and wires the pickers and the save and
     * cancel buttons.
     */
    private void setViews() {
        name = (TextInputEditText) getView().findViewById(R.id.create_ticket_name);
        price = (TextInputEditText) getView().findViewById(R.id.create_ticket_price);
        maxAllocate = (TextInputEditText) getView().findViewById(R.id.create_ticket_max_to_allocate);
        maxSale = (TextInputEditText) getView().findViewById(R.id.create_ticket_max_to_sale);
        startDate = (TextInputEditText) getView().findViewById(R.id.create_ticket_sales_start);
        startTime = (TextInputEditText) getView().findViewById(R.id.create_ticket_sales_start_time);
        endDate = (TextInputEditText) getView().findViewById(R.id.create_ticket_sales_end);
        endTime = (TextInputEditText) getView().findViewById(R.id.create_ticket_sales_end_time);

        // One Calendar is shared by both date listeners, so picking a start date also moves the
        // calendar that the end picker opens with, until updateDate corrects it.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dobDateFormat = new SimpleDateFormat(DateFormatEnum.DOB.toString(), Locale.CANADA);
        startDate.setText(dobDateFormat.format(calendar.getTime()));
        endDate.setText(dobDateFormat.format(calendar.getTime()));

        startTime.setText(StringFormatter.formatTime(StringFormatter.joinTime(0, 0), false));
        endTime.setText(StringFormatter.formatTime(StringFormatter.joinTime(0, 0), false));

        DatePickerDialog.OnDateSetListener startListener = (picker, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            startDate.setText(dobDateFormat.format(calendar.getTime()));
        };

        startDate.setOnClickListener(view -> {
            DatePickerDialog dpDialog = new DatePickerDialog(
                    requireActivity(), android.R.style.Theme_Holo_Dialog, startListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dpDialog.show();
            // Moves the open dialog to the date already in the field. Joda months are 1-based and
            // DatePickerDialog months 0-based, hence the minus one: month 3 in Joda is passed as
            // 2.
            DateTime dateTime = DateTime.parse(startDate.getText().toString(),
                    DateTimeFormat.forPattern(DateFormatEnum.DOB.toString()));
            dpDialog.updateDate(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        });

        // Both time fields use onClick, which opens a time picker for whichever one was clicked.
        startTime.setOnClickListener(this);

        DatePickerDialog.OnDateSetListener endListener = (picker, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            endDate.setText(dobDateFormat.format(calendar.getTime()));
        };

        endDate.setOnClickListener(view -> {
            DatePickerDialog dpDialog = new DatePickerDialog(
                    requireActivity(), android.R.style.Theme_Holo_Dialog, endListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dpDialog.show();
            DateTime dateTime = DateTime.parse(endDate.getText().toString(),
                    DateTimeFormat.forPattern(DateFormatEnum.DOB.toString()));
            dpDialog.updateDate(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        });

        endTime.setOnClickListener(this);

        description = (TextInputEditText) getView().findViewById(R.id.create_ticket_description);
        allowUnCheck = (CheckBox) getView().findViewById(R.id.create_ticket_allow_to_uncheck_checkbox);
        published = (CheckBox) getView().findViewById(R.id.create_ticket_published_checkbox);
        saveButton = (Button) getView().findViewById(R.id.create_promo_save_button);
        // Reuses selectedTicket when present so an edit keeps its id, and creates a fresh TicketTO
        // otherwise. Empty numeric fields become 0. If either the date or the time of a bound is
        // empty, that bound falls back to the current instant.
        saveButton.setOnClickListener(view -> {
            if (selectedTicket == null) {
                selectedTicket = new TicketTO();
            }

            selectedTicket.setName(name.getText().toString());
            selectedTicket.setPrice(StringUtils.isNotEmpty(price.getText().toString())
                    ? Double.parseDouble(price.getText().toString()) : 0.0);
            // Capacities hold at most four digits, so the largest value, 9999, fits in a short,
            // whose maximum is 32767.
            selectedTicket.setAllocateCapacity(StringUtils.isNotEmpty(maxAllocate.getText().toString())
                    ? Short.parseShort(maxAllocate.getText().toString()) : (short) 0);
            selectedTicket.setSalesCapacity(StringUtils.isNotEmpty(maxSale.getText().toString())
                    ? Short.parseShort(maxSale.getText().toString()) : (short) 0);

            String sSalesDate = startDate.getText().toString();
            String sSalesTime = startTime.getText().toString();
            // Builds "serverDate" + "T" + time, with the date from parseDateTime and the time from
            // formatTime with the true flag.
            selectedTicket.setSalesStart(StringUtils.isNotEmpty(sSalesDate) && StringUtils.isNotEmpty(sSalesTime)
                    ? parseDateTime(sSalesDate) + "T" + StringFormatter.formatTime(sSalesTime, true)
                    : DateTime.now().toString());
            String eSalesDate = endDate.getText().toString();
            String eSalesTime = endTime.getText().toString();
            selectedTicket.setLiveTime(StringUtils.isNotEmpty(eSalesDate) && StringUtils.isNotEmpty(eSalesTime)
                    ? parseDateTime(eSalesDate) + "T" + StringFormatter.formatTime(eSalesTime, true)
                    : DateTime.now().toString());
            String s = description.getText().toString();
            // With a single argument isNoneEmpty behaves like isNotEmpty, so a blank description
            // becomes "".
            selectedTicket.setDescription(StringUtils.isNoneEmpty(s) ? s : "");
            selectedTicket.setPublish(published.isChecked());

            // Binds the ticket to the current event's id and date.
            selectedTicket.setEventId(eventInfo.getId());
            selectedTicket.setDate(eventInfo.getDate());
            selectedTicket.setCanUncheck(allowUnCheck.isChecked());

            Bundle bundle = new Bundle();
            bundle.putParcelable(TICKET_MODEL_KEY, selectedTicket);
            // A ticket with an id already exists on the server and is edited; one without an id is
            // created.
            if (selectedTicket.getId() != null)
                loaderManager.restartLoader(LOADER_INDEX_TICKET_EDIT, bundle, this);
            else
                loaderManager.restartLoader(LOADER_INDEX_TICKET_CREATE, bundle, this);
        });

        TextView cancelButton = (TextView) getView().findViewById(R.id.create_ticket_cancel_button);
        // Acts only when ticketing is enabled. It hides the form, reloads the list, and drops the
        // selection so the next form opening starts blank.
        cancelButton.setOnClickListener(view -> {
            if (eventInfo.isTicketsEvent()) {
                binding.createTicketLL.getRoot().setVisibility(View.GONE);
                manageLayoutsVisibility(null);
                selectedTicket = null;
                fillOrClearEditForm();
            }
        });
    }

    /**
     * The required watcher re-evaluates the save button after every edit of the eight required
     * fields; the description is not watched because it is optional.
     */
    private void setActions() {
        binding.disableCreatingLL.enableBtn.setOnClickListener(view -> showTicketTermsDialog());
        binding.noTicketsLL.createBtn.setOnClickListener(view -> showEditTicketForm());
        SimpleTextWatcher requiredTextWatcher = editable -> checkRequired();
        // Capacities accept at most four digits; longer input is cleared
        SimpleTextWatcher maxCountTextWatcher = s -> {
            if (!s.toString().isEmpty() && s.toString().length() > 4) s.clear();
        };
        name.addTextChangedListener(requiredTextWatcher);
        price.addTextChangedListener(requiredTextWatcher);
        price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(Integer.MAX_VALUE, 2, Double.POSITIVE_INFINITY)});
        maxAllocate.addTextChangedListener(requiredTextWatcher);
        maxAllocate.addTextChangedListener(maxCountTextWatcher);
        maxSale.addTextChangedListener(requiredTextWatcher);
        maxSale.addTextChangedListener(maxCountTextWatcher);
        startDate.addTextChangedListener(requiredTextWatcher);
        startTime.addTextChangedListener(requiredTextWatcher);
        endDate.addTextChangedListener(requiredTextWatcher);
        endTime.addTextChangedListener(requiredTextWatcher);
    }

    /**
     * With ticketing on, clears any selection and opens a blank form; otherwise sends the user to
     * the terms dialog to enable ticketing.
     */
    private void onToolbarTicketCreateClick() {
        if (eventInfo.isTicketsEvent()) {
            if (selectedTicket != null) selectedTicket = null;
            fillOrClearEditForm();
            showEditTicketForm();
        } else showTicketTermsDialog();
    }

    /**
     * Targets this fragment with REQUEST_CODE_TICKET_TERMS, the code onActivityResult matches to
     * start ticket enabling.
     */
    private void showTicketTermsDialog() {
        Long id = venue.getId();
        TicketTermsDialog dialog = TicketTermsDialog.newInstance(square, AppController.getStripeConnectionPage(id));
        dialog.setTargetFragment(this, Constants.REQUEST_CODE_TICKET_TERMS);
        dialog.show(getParentFragmentManager(), dialog.getTag());
    }

    /**
     * Disables save first, then returns at the first empty required field, so the button is
     * enabled only when all eight checks pass. A price of just "." is rejected because
     * Double.parseDouble would fail on it in the save handler.
     */
    private void checkRequired() {
        saveButton.setEnabled(false);
        if (StringUtils.isEmpty(name.getText().toString())) return;
        if (StringUtils.isEmpty(price.getText().toString()) || price.getText().toString().contentEquals(".")) return;
        if (StringUtils.isEmpty(maxAllocate.getText().toString())) return;
        if (StringUtils.isEmpty(maxSale.getText().toString())) return;
        if (StringUtils.isEmpty(startDate.getText().toString())) return;
        if (StringUtils.isEmpty(startTime.getText().toString())) return;
        if (StringUtils.isEmpty(endDate.getText().toString())) return;
        if (StringUtils.isEmpty(endTime.getText().toString())) return;

        saveButton.setEnabled(true);
    }

    /**
     * eventInfo can still be null before setupViews; the form-visibility check keeps an open form
     * from being reset by the reload.
     */
    @Override
    public void onResume() {
        if (eventInfo != null && eventInfo.isTicketsEvent()
                && binding.createTicketLL.getRoot().getVisibility() != View.VISIBLE)
            loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
        super.onResume();
    }

    /**
     * Same guard as the EventBus refresh, so a refresh never overwrites an open form.
     */
    @Override
    public void onRefresh() {
        if (eventInfo.isTicketsEvent() && binding.createTicketLL.getRoot().getVisibility() != View.VISIBLE) {
            loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
        }
    }

    @Override
    public void search() {

    }

    @Override
    public void onNetworkChanged(boolean isNetworkAvailable) {

    }

    /**
     * Starts a progress dialog keyed by the loader id, which onLoadFinished stops with the same
     * id. An unknown id yields a bare Loader.
     */
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int loaderId, Bundle args) {
        ProgressDialogManager.start(requireActivity(), loaderId);
        switch (loaderId) {
            case LOADER_INDEX_TICKET_CREATE:
                return new CreateTicketLoader(requireActivity(), (TicketTO) args.getParcelable(TICKET_MODEL_KEY));
            case LOADER_INDEX_TICKET_DELETE:
                return new DeleteTicketLoader(requireActivity(), args.getLong("ticketIdKey"));
            case LOADER_INDEX_TICKET_EDIT:
                return new EditTicketLoader(requireActivity(), (TicketTO) args.getParcelable(TICKET_MODEL_KEY));
            case LOADER_INDEX_TICKET_MANAGE:
                // Requests the current event's tickets, passing its current date in the SERVER
                // format.
                return new TicketsForManagerLoader(requireActivity(), eventInfo.getId(),
                        eventInfo.getCurrentDate(DateFormatEnum.SERVER));
            case LOADER_INDEX_TICKET_PUBLISH:
                return new PublishStatusLoader(requireActivity(), args.getLong("ticketIdKey"),
                        args.getBoolean(PUBLISH_STATE_KEY));
            case LOADER_INDEX_GET_USERS_LIST:
                // Restores the ticket passed from checkResultCode so showDialog can hand it to the
                // allocation dialog.
                selectedTicket = (TicketTO) args.getParcelable(TICKET_MODEL_KEY);
                return new EmployeeLoader(mainActivity, venue.getId(), true, false);
            case LOADER_INDEX_ALLOCATE_TICKET:
                return new AllocateTicketLoader(mainActivity, (AllocatedTicketTO) args.getParcelable(ALLOCATE_MODEL_KEY));
            default:
                return new Loader<>(requireActivity());
        }
    }

    /**
     * Destroys the finished loader before anything else so its result is not delivered again, and
     * a later restart with the same id builds a fresh request.
     */
    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> response) {
        int id = loader.getId();
        loaderManager.destroyLoader(id);
        ProgressDialogManager.stop(id);
        if (response.isSuccess()) {
            SuccessResponse<?> successResponse = response.asSuccess();
            switch (id) {
                case LOADER_INDEX_GET_USERS_LIST:
                    showDialog((VenuePeopleList) successResponse.getObj());
                    break;
                // Hides the form, then reloads, so the new ticket appears in the list.
                case LOADER_INDEX_TICKET_CREATE:
                    binding.createTicketLL.getRoot().setVisibility(View.GONE);
                    manageLayoutsVisibility(null);
                    break;
                case LOADER_INDEX_TICKET_EDIT:
                case LOADER_INDEX_TICKET_PUBLISH:
                case LOADER_INDEX_TICKET_DELETE:
                    manageLayoutsVisibility(null);
                    break;
                // Picks the layout for the loaded list and gives the same list to the promo page,
                // which this code takes from position 1 of the parent TicketsFragment's adapter.
                // It then clears the selection because the list now reflects the server.
                case LOADER_INDEX_TICKET_MANAGE: {
                    @SuppressWarnings("unchecked")
                    List<TicketTO> ticketsList = (List<TicketTO>) successResponse.getObj();
                    selectCorrectTicketsLayout(ticketsList, null);
                    TicketPromoFragment promoFragment =
                            (TicketPromoFragment) ((TicketsFragment) getParentFragment()).getAdapter().getItem(1);
                    promoFragment.setTicketList(ticketsList);
                    dropSelectedTicket();
                    break;
                }
                // Closes the allocation dialog, then reloads so the allocated counts refresh.
                case LOADER_INDEX_ALLOCATE_TICKET:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    manageLayoutsVisibility(null);
                    break;
                default:
                    break;
            }
        } else
            ErrorManager.onError(response, getTag(), requireActivity());
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {}

    /**
     * Refills the form only when a ticket was selected, leaving an already blank form alone.
     */
    private void dropSelectedTicket() {
        if (selectedTicket != null) {
            selectedTicket = null;
            fillOrClearEditForm();
        }
    }

    /**
     * Builds the allocation dialog from the staff in the response; the dialog's callback,
     * allocateTicket, starts the allocation loader.
     */
    private void showDialog(VenuePeopleList response) {
        TicketTO ticketTO = selectedTicket;
        dialog = new AllocatedTicketDialog();
        dialog.setup(ticketTO, venueStaffInfoConvert(createFullArrayOfStaff(response)), this::allocateTicket);
        dialog.show(getParentFragmentManager(), getTag());
    }

    private void allocateTicket(AllocatedTicketTO ticket) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ALLOCATE_MODEL_KEY, ticket);
        loaderManager.restartLoader(LOADER_INDEX_ALLOCATE_TICKET, bundle, this);
    }

    /**
     * Concatenates approved staff, promoters and requesters in that order, skipping null or empty
     * groups. A person present in two groups appears twice, and a null response gives an empty
     * list.
     */
    private List<VenueStaffInfo> createFullArrayOfStaff(VenuePeopleList response) {
        List<VenueStaffInfo> resultArray = new ArrayList<>();
        if (response != null) {
            List<VenueStaffInfo> approved = response.getApprovedPeoples();
            List<VenueStaffInfo> promoters = response.getPeoplePromoters();
            List<VenueStaffInfo> requesters = response.getPeoplesRequests();
            if (approved != null && !approved.isEmpty()) resultArray.addAll(approved);
            if (promoters != null && !promoters.isEmpty()) resultArray.addAll(promoters);
            if (requesters != null && !requesters.isEmpty()) resultArray.addAll(requesters);
        }
        return resultArray;
    }

    /**
     * Maps each staff entry to a SearchUserInfo carrying its id, full name, userpic and preferred
     * roles, keeping the order.
     */
    private List<SearchUserInfo> venueStaffInfoConvert(List<VenueStaffInfo> staffInfoList) {
        List<SearchUserInfo> resultList = new ArrayList<>();
        for (VenueStaffInfo item : staffInfoList) {
            resultList.add(new SearchUserInfo(item.getId(), item.getFullName(), item.getUserpic(), item.getPreferredRoles()));
        }
        return resultList;
    }

    /**
     * For MANAGE_TICKETS_REQUEST_CODE the ticket is read from a nested bundle stored under
     * TICKET_MODEL_KEY, and the result code is acted on only when a ticket came back.
     * SEND_TICKETS_REQUEST_CODE acts on the result code without a ticket.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MANAGE_TICKETS_REQUEST_CODE:
                selectedTicket = (TicketTO) data.getBundleExtra(TICKET_MODEL_KEY).getParcelable(TICKET_MODEL_KEY);
                if (selectedTicket != null)
                    checkResultCode(resultCode);
                break;
            case SEND_TICKETS_REQUEST_CODE:
                checkResultCode(resultCode);
                break;
            // Result of the ticket terms dialog
            case Constants.REQUEST_CODE_TICKET_TERMS:
                // Only the success code starts enabling; the agreement bundle supplies the tax and
                // stripe flags.
                if (resultCode == Constants.RESULT_CODE_SUCCESS) updateVenueTickets(data.getBundleExtra("agreementKey"));
                break;
            default:
                break;
        }
    }

    /**
     * Uses the bundle's tax when present, else the venue's ticket tax. The ticket state update
     * runs first and the venue update only after it completes, because andThen starts the second
     * request after the first finishes and skips it on error. Both run on new threads and deliver
     * on the main thread, and the progress dialog covers the whole chain.
     */
    private void updateVenueTickets(Bundle bundle) {
        double percent = bundle.getDouble("taxKey", venue.getTicketsTax().doubleValue());
        boolean isStripeCheckRequired = bundle.getBoolean("isStripeConnectedKey", false);
        RxTicketService client = Retrofit.getRetrofit(requireContext(), false).create(RxTicketService.class);
        String apiKey = getDataSource().getApiKey();
        Single<?> venueObservable = client.updateVenueTickets(
                venue.getId(),
                apiKey,
                percent,
                isStripeCheckRequired)
                .subscribeOn(Schedulers.newThread());
        subscription = client.updateTicketState(
                apiKey,
                eventInfo.getId(),
                eventInfo.getCurrentDate(), true)
                .subscribeOn(Schedulers.newThread())
                .andThen(venueObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> ProgressDialogManager.startProgress(mainActivity))
                .doOnTerminate(ProgressDialogManager::stopProgress)
                .subscribe(
                        message -> handleTicketsEnabling(),
                        throwable -> ErrorManager.onError(Extension.getErrorMessage(throwable), getTag(), mainActivity)
                );
    }

    /**
     * Marks the event as a tickets event locally, then asks the presenter to save it.
     */
    private void handleTicketsEnabling() {
        eventInfo.setTicketsEvent(true);
        presenter.onSaveEvent(eventInfo);
    }

    /**
     * Maps a result code from a ticket screen to an action on selectedTicket. Publish sends the
     * negation of the current flag: a published ticket is sent false, an unpublished one true. The
     * venue-list code passes the ticket through loader args to the users-list loader.
     */
    private void checkResultCode(int resultCode) {
        switch (resultCode) {
            case DELETE_TICKET_RESULT_CODE:
                showDeleteTicketDialog();
                break;
            case EDIT_TICKET_RESULT_CODE:
                showEditTicketForm();
                break;
            case PUBLISH_TICKET_RESULT_CODE: {
                Bundle bundle = new Bundle();
                bundle.putLong("ticketIdKey", selectedTicket.getId());
                bundle.putBoolean(PUBLISH_STATE_KEY, !selectedTicket.getPublish());
                loaderManager.restartLoader(LOADER_INDEX_TICKET_PUBLISH, bundle, this);
                break;
            }
            case SEND_TICKETS_RESULT_CODE:
                loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
                break;
            case VENUE_LIST_RESULT_CODE: {
                Bundle args = new Bundle();
                args.putParcelable(TICKET_MODEL_KEY, selectedTicket);
                loaderManager.restartLoader(LOADER_INDEX_GET_USERS_LIST, args, this);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Captures the ticket when the dialog opens, so a later change to selectedTicket does not
     * change which ticket "Yes" deletes.
     */
    private void showDeleteTicketDialog() {
        final TicketTO ticketToDelete = selectedTicket;
        DialogMrBlack deleteTicketDialog = DialogMrBlack.newBuilder()
                .setTitle("Warning")
                .setMessage("Do you really want to delete this ticket?")
                .addAction("Yes", (dialogFragment, actionId) -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ticketIdKey", ticketToDelete.getId());
                    loaderManager.restartLoader(LOADER_INDEX_TICKET_DELETE, bundle, this);
                    dialogFragment.dismiss();
                })
                .addAction("No", (dialogFragment, actionId) -> dialogFragment.dismiss()).build();
        deleteTicketDialog.show(getParentFragmentManager(), deleteTicketDialog.getTag());
    }

    /**
     * Routes by view id: end and start time fields each open a picker bound to themselves.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.create_ticket_sales_end_time) {
            setTimeToPicker((TextView) view, endTime);
        } else if (id == R.id.create_ticket_sales_start_time) {
            setTimeToPicker((TextView) view, startTime);
        }
    }

    /**
     * Creates the picker at midnight, then after showing it moves it to the time parsed from the
     * field. The field text must match the JUST_TIME pattern, as text from formatTime with the
     * false flag is expected to. The chosen time is written back in the same form.
     */
    private void setTimeToPicker(TextView v, TextInputEditText time) {
        TimePickerDialog.OnTimeSetListener pickerView = (timePicker, hourOfDay, minute) ->
                v.setText(StringFormatter.formatTime(StringFormatter.joinTime(hourOfDay, minute), false));
        TimePickerDialog timePickerDialog = new TimePickerDialog(requireActivity(), pickerView, 0, 0, false);
        DateTime dateStart = DateTime.parse(time.getText().toString(),
                DateTimeFormat.forPattern(DateFormatEnum.JUST_TIME.toString()));
        timePickerDialog.show();
        timePickerDialog.updateTime(dateStart.getHourOfDay(), dateStart.getMinuteOfHour());
    }

    /**
     * Tab title for this page in the tickets pager.
     */
    @Override
    public String getTitle() {
        return "Create/manage";
    }
}
