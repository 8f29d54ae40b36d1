/*
 * Manages an event's ticket promo codes by switching between four panels: an enable-tickets
 * prompt, an empty state, the promo list and a create/edit form. Once setupViews receives the
 * venue and event, manageLayoutsVisibility starts the ticket loader. The ticket result fills
 * ticketList and builds both adapters, then chains the promo list loader, and that result picks
 * the visible panel. The form is checked on every change by checkRequired, which gates the save
 * button. Saving builds newPromoCode and starts the create or edit loader. newPromoCode is shared
 * state filled from the form or from list item results, and it is cleared after each successful
 * load.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.apache.commons.lang3.StringUtils.isEmpty;
import static org.apache.commons.lang3.StringUtils.isNotEmpty;
import static tech.lanbelix.mrblack.extension.Extension.getErrorMessage;
import static tech.lanbelix.mrblack.ui.utils.StringFormatter.formatTime;
import static tech.lanbelix.mrblack.ui.utils.StringFormatter.joinTime;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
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
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.api.response.SuccessResponse;
import tech.lanbelix.mrblack.api.services.rx.RxTicketService;
import tech.lanbelix.mrblack.databinding.FragmentTicketPromoBinding;
import tech.lanbelix.mrblack.di.controller.AppController;
import tech.lanbelix.mrblack.di.controller.Retrofit;
import tech.lanbelix.mrblack.domain.Constants;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.ticketing.PromoCodeTO;
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.enums.PromoCodeTypeEnum;
import tech.lanbelix.mrblack.eventbus.events.TicketEvents;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.extension.RxKt;
import tech.lanbelix.mrblack.loaders.promo.DeleteOrEditPromoLoader;
import tech.lanbelix.mrblack.loaders.ticketing.CreatePromoCodeLoader;
import tech.lanbelix.mrblack.loaders.ticketing.PromoListForManagerLoader;
import tech.lanbelix.mrblack.loaders.ticketing.TicketsForManagerLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.PromoListAdapter;
import tech.lanbelix.mrblack.ui.fragments.ticketing.adapters.AssignedTicketsAdapter;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;
import tech.lanbelix.mrblack.util.DecimalDigitsInputFilter;
import tech.lanbelix.mrblack.util.SimpleTextWatcher;

public class TicketPromoFragment extends TicketsPagerFragment<FragmentTicketPromoBinding>
		implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, AssignedTicketsAdapter.CheckBoxClickListener,
		TicketPromoContract.View {

	/**
	 * Used as the extra name on the activity result Intent, as the key of the promo parcelable
	 * inside that extra bundle, and as the key the delete loader reads from its args.
	 */
	public static final String PROMO_MODEL_KEY = "promoCodeModel";


	/**
	 * Loader ids: each one selects the loader built in onCreateLoader and the branch taken in
	 * onLoadFinished, and it is also the id given to ProgressDialogManager start and stop.
	 */
	private static final int LOADER_INDEX_CREATE_PROMO = 239395;

	private static final int LOADER_INDEX_MANAGE_PROMO = 239396;

	private static final int LOADER_INDEX_EDIT_PROMO = 239397;

	private static final int LOADER_INDEX_DELETE_PROMO = 239398;

	private static final int LOADER_INDEX_TICKET_MANAGE = 239399;

	/**
	 * Result codes that arrive with TICKET_PROMO_REQUEST_CODE and are dispatched by
	 * checkResultCode.
	 */
	public static final int EDIT_PROMO_RESULT_CODE = 173902;

	public static final int DELETE_PROMO_RESULT_CODE = 173903;

	public static final int TICKET_PROMO_REQUEST_CODE = 173901502;

	private LoaderManager loaderManager;

	private TextInputEditText discountDollar;

	private TextInputEditText discountPercent;

	private TextInputEditText name;

	private TextInputEditText maxUse;

	private TextInputEditText availableUntilDate;

	private TextInputEditText availableUntilTime;

	private AppCompatSpinner type;

	private LinearLayout createPromoPerElementLL;

	private LinearLayout assignedTicketsLL;

	private AppCompatSpinner assignedTickets;

	private AssignedTicketsAdapter assignedTicketsAdapter;

	private TextView noneOfTicketsSelected;

	private CheckBox onAllTickets;

	private Button createPromoCode;

	private Button cancelPromoCode;

	/**
	 * Null until the first ticket load or setTicketList call; index 0 always holds a placeholder
	 * named "Tickets". The selected flags of its items are the assigned-tickets selection that
	 * both adapters and the save handler read.
	 */
	private List<TicketTO> ticketList;

	private String currencySymbol;

	private EventInfo eventInfo;

	/**
	 * Promo being created or edited; a non-null id means the save button edits instead of
	 * creating. Reset to null after each successful loader result and on cancel.
	 */
	private PromoCodeTO newPromoCode;

	private PromoListAdapter promoListAdapter;

	/**
	 * Holds the enable-tickets request so onDetach can dispose it.
	 */
	private Disposable subscription;

	private Venue venue;

	/**
	 * Passed to TicketTermsDialog when asking to enable tickets.
	 */
	private String square = "";

	private TicketPromoPresenter presenter;

	/**
	 * Reformats a date from the DOB pattern into the SERVER pattern; Joda throws if the text does
	 * not match the DOB pattern.
	 */
	private static String parseDateTime(String dateTime) {
		return DateTime
				.parse(dateTime, DateTimeFormat.forPattern(DateFormatEnum.DOB.toString()))
				.toString(DateFormatEnum.SERVER.toString());
	}

	@Override
	public FragmentTicketPromoBinding inflate(LayoutInflater inflater) {
		return FragmentTicketPromoBinding.inflate(inflater);
	}

	@Override
	public void init() {
		// The presenter is built and attached before any view setup; setupViews and eventSaved are
		// its callbacks.
		presenter = new TicketPromoPresenter(new TempRepository(requireContext(), getDataSource()));
		presenter.attachView(this, getArguments());
		presenter.viewIsReady();
		// Enabling confirmed elsewhere arrives here; only a result with the stripe-connected flag
		// set triggers the update requests.
		getParentFragmentManager().setFragmentResultListener(
				"EventInfo_ticketRequest",
				this,
				(requestKey, result) -> {
					if (result.getBoolean("EventInfo_stripeConnectedKey", false)) {
						updateVenueTickets(result);
					}
				});
		// The toolbar's create action is delivered as a fragment result on the activity's manager,
		// keyed by this class's simple name.
		mainActivity.getSupportFragmentManager().setFragmentResultListener(
				getClass().getSimpleName(),
				this,
				(requestKey, result) -> onToolbarPromoCreateClick());
	}

	@Override
	public void setupViews(Venue venue, EventInfo eventInfo, String square) {
		this.eventInfo = eventInfo;
		this.venue = venue;
		this.square = square;
		// loaderManager is assigned only here, so every path that restarts a loader depends on
		// setupViews having run first.
		loaderManager = getLoaderManager();
		currencySymbol = ModelsKt.currency(venue);
		setViews();
		setActions();
		// On first setup ticketList is usually null; the promo adapter is then created when the
		// ticket loader finishes.
		if (ticketList != null) {
			setupPromoAdapter();
		}
		manageLayoutsVisibility();
	}

	@Override
	public void eventSaved(EventInfo eventInfo) {
		this.eventInfo = eventInfo;
		// Signals the activity that the event changed, tells other listeners to refresh tickets,
		// and reloads this fragment's tickets, which in turn reloads the promo list.
		mainActivity.getSupportFragmentManager().setFragmentResult(
				"DataSource_eventSavedKey",
				Bundle.EMPTY);
		EventBus.getDefault().post(new TicketEvents.TicketRefreshEvent());
		loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered only between onStart and onStop, so onPromoRefresh is not delivered while the
		// fragment is stopped.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (presenter != null) {
			presenter.detachView();
		}
		RxKt.safeDispose(subscription);
	}

	public static TicketPromoFragment newInstance(EventInfo eventInfo) {
		Bundle args = new Bundle();
		args.putSerializable("eventInfoKey", eventInfo);
		TicketPromoFragment fragment = new TicketPromoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Subscribe
	public void onPromoRefresh(TicketEvents.PromoRefreshEvent event) {
		if (eventInfo.isTicketsEvent()) {
			if (binding.createPromoLL.getRoot().getVisibility() != VISIBLE) {
				loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
			}
		} else {
			manageLayoutsVisibility();
		}
	}

	/**
	 * Shows the enable prompt for non-ticket events and hides the other panels; for ticket events
	 * it starts the load chain that later chooses the panel. A null eventInfo is treated as a
	 * non-ticket event.
	 */
	private void manageLayoutsVisibility() {
		boolean isTicketsEvent = eventInfo != null && eventInfo.isTicketsEvent();
		binding.disableCreatingLL.getRoot().setVisibility(isTicketsEvent ? GONE : VISIBLE);
		if (isTicketsEvent) {
			loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
		} else {
			disableManageLayout();
		}
	}

	private void disableManageLayout() {
		binding.createPromoLL.getRoot().setVisibility(GONE);
		binding.noPromoLL.getRoot().setVisibility(GONE);
		binding.managePromoLL.getRoot().setVisibility(GONE);
	}

	/**
	 * Recreated after each ticket load so the list adapter works over the current ticketList and
	 * currency.
	 */
	private void setupPromoAdapter() {
		promoListAdapter = new PromoListAdapter(ticketList, getFragmentManager(), this, currencySymbol);
		binding
				.managePromoLL
				.promoRecyclerView
				.setAdapter(promoListAdapter);
		binding
				.managePromoLL
				.promoRecyclerView
				.setLayoutManager(new LinearLayoutManager(requireContext()));
	}

	/**
	 * Uses getView(), so it must run after the view exists.
	 */
	private void setViews() {
		name = getView().findViewById(R.id.create_promo_code_input);
		discountDollar = getView().findViewById(R.id.create_promo_discount_dollars_input);
		discountPercent = getView().findViewById(R.id.create_promo_discount_percents_input);
		maxUse = getView().findViewById(R.id.create_promo_number_of_max_uses_input);
		availableUntilDate = getView().findViewById(R.id.create_promo_available_until_date_input);
		availableUntilTime = getView().findViewById(R.id.create_promo_available_until_time_text);
		type = getView().findViewById(R.id.create_promo_type_spinner);
		createPromoPerElementLL = getView().findViewById(R.id.createPromoPerElementLayout);
		onAllTickets = getView().findViewById(R.id.checkBox);
		assignedTicketsLL = getView().findViewById(R.id.assignedTicketsLL);
		assignedTickets = getView().findViewById(R.id.create_promo_assigned_tickets_spinner);
		noneOfTicketsSelected = getView().findViewById(R.id.noneOfTicketsSelectedTextView);
		createPromoCode = getView().findViewById(R.id.create_promo_save_button);
		cancelPromoCode = getView().findViewById(R.id.create_promo_cancel_button);
	}

	private void setActions() {
		// Adds the venue's currency to the hint, e.g. "Discount (CA$)".
		discountDollar.setHint(String.format(
				"%s (%s)",
				getResources().getString(R.string.create_promo_discount_in_money_text), currencySymbol));
		binding.disableCreatingLL.enableBtn.setOnClickListener(view -> showEnableTicketsDialog());
		binding.noPromoLL.createBtn.setOnClickListener(view -> showEditLayout());
		setPickers();
		type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
				// Position 0 is the ENTIRE type (see the save switch), which has no per-ticket
				// section.
				if (position != 0) {
					createPromoPerElementLL.setVisibility(VISIBLE);
				} else {
					createPromoPerElementLL.setVisibility(GONE);
				}
				checkRequired();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		onAllTickets.setOnCheckedChangeListener((checkBox, isChecked) -> {
			assignedTicketsLL.setVisibility(isChecked ? GONE : VISIBLE);
			assignedTickets.setVisibility(isChecked ? GONE : VISIBLE);
			// The "no tickets selected" warning is hidden when all tickets apply or at least one
			// ticket is checked.
			noneOfTicketsSelected.setVisibility(isChecked || isTicketSelected() ? GONE : VISIBLE);
			checkRequired();
		});

		SimpleTextWatcher textWatcher = editable -> checkRequired();
		// Keeps dollar and percent mutually exclusive: it compares the changed Editable's hash
		// with each field's Editable to find the source, and typing into one field clears the
		// other. The cleared field fires with empty text, which changes nothing, so the watchers
		// do not loop.
		SimpleTextWatcher disabledTextWatcherDollar = editable -> {
			if (editable.hashCode() == discountDollar.getText().hashCode() && !editable.toString().isEmpty()) {
				discountPercent.getText().clear();
			}
			if (editable.hashCode() == discountPercent.getText().hashCode() && !editable.toString().isEmpty()) {
				discountDollar.getText().clear();
			}
		};
		SimpleTextWatcher disableTextWatcherPercent = editable -> {
			// A percentage above 100 is wiped, e.g. typing "101" clears the field.
			if (!editable.toString().isEmpty() && Integer.valueOf(editable.toString()) > 100) {
				discountPercent.setText("");
			}
		};
		SimpleTextWatcher max = editable -> {
			// More than 9 digits or a zero value is wiped; 9 digits (at most 999,999,999) always
			// fit the int used by parseInt on save, and "0" or "00" are cleared.
			if (!editable.toString().isEmpty() &&
					(editable.toString().length() > 9 || Integer.valueOf(editable.toString()) == 0)) {
				editable.clear();
			}
		};
		name.addTextChangedListener(textWatcher);
		discountDollar.addTextChangedListener(textWatcher);
		discountDollar.addTextChangedListener(disabledTextWatcherDollar);
		discountDollar.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(7, 2, Double.POSITIVE_INFINITY)});
		discountPercent.addTextChangedListener(textWatcher);
		discountPercent.addTextChangedListener(disabledTextWatcherDollar);
		discountPercent.addTextChangedListener(disableTextWatcherPercent);
		maxUse.addTextChangedListener(textWatcher);
		maxUse.addTextChangedListener(max);
		availableUntilDate.addTextChangedListener(textWatcher);
		availableUntilTime.addTextChangedListener(textWatcher);
		createPromoCode.setOnClickListener(view -> {
			if (newPromoCode == null) {
				newPromoCode = new PromoCodeTO();
			}
			newPromoCode.setCode(name.getText().toString());
			String dollar = discountDollar.getText().toString();
			String percent = discountPercent.getText().toString();
			// The watchers leave at most one of the two fields filled, and checkRequired ensures
			// one is set. A filled percent field marks the value as a percentage, e.g. percent
			// "15" gives value 15.0 with percent true.
			newPromoCode.setValue(dollar.isEmpty() ? Double.parseDouble(percent) : Double.parseDouble(dollar));
			newPromoCode.setPercent(!percent.isEmpty());
			newPromoCode.setMaxUsesNumber(Integer.parseInt(maxUse.getText().toString()));
			String untilDate = availableUntilDate.getText().toString();
			String untilTime = availableUntilTime.getText().toString();
			// Server timestamp is the converted date, a "T" and the formatted time; if either
			// field is empty, the current time is used instead.
			newPromoCode.setAvailableUntil(
					isNotEmpty(untilDate) && isNotEmpty(untilTime)
							? parseDateTime(untilDate) + "T" + formatTime(untilTime, true)
							: DateTime.now().toString()
			);
			// Spinner positions map 0 to ENTIRE, 1 to TICKET and 2 to BUCKET; ENTIRE, and TICKET
			// with all tickets checked, clear every ticket selection first.
			switch (type.getSelectedItemPosition()) {
				case 0:
					disableAllTickets();
					newPromoCode.setType(PromoCodeTypeEnum.ENTIRE);
					if (noneOfTicketsSelected.getVisibility() == VISIBLE) {
						noneOfTicketsSelected.setVisibility(GONE);
					}
					break;
				case 1:
					newPromoCode.setType(PromoCodeTypeEnum.TICKET);
					if (onAllTickets.isChecked()) {
						disableAllTickets();
					}
					break;
				case 2:
					newPromoCode.setType(PromoCodeTypeEnum.BUCKET);
					break;
			}
			// Non-ENTIRE promos carry the all-tickets flag; when it is off, the ids of all checked
			// tickets are sent.
			if (!PromoCodeTypeEnum.ENTIRE.equals(newPromoCode.getType())) {
				newPromoCode.setAllTickets(onAllTickets.isChecked());
				if (!newPromoCode.getAllTickets()) {
					List<Long> promoTickets = new ArrayList<>();
					for (TicketTO ticket : ticketList) {
						if (ticket.isSelected()) {
							promoTickets.add(ticket.getId());
						}
					}
					newPromoCode.setTickets(promoTickets);
				}
			}
			newPromoCode.setEventId(eventInfo.getId());
			newPromoCode.setEventDate(eventInfo.getDate());
			// An id, present only for promos received from the list, selects edit; otherwise a new
			// promo is created.
			if (newPromoCode.getId() != null) {
				loaderManager.restartLoader(LOADER_INDEX_EDIT_PROMO, null, this);
			} else {
				loaderManager.restartLoader(LOADER_INDEX_CREATE_PROMO, null, this);
			}
		});
		// Cancel closes the form, re-runs the load chain and resets the fields to defaults.
		cancelPromoCode.setOnClickListener(view -> {
			binding.createPromoLL.getRoot().setVisibility(GONE);
			manageLayoutsVisibility();
			newPromoCode = null;
			fillOrClearEditView();
		});
	}

	/**
	 * Without tickets enabled, the toolbar action asks to enable them; otherwise it opens a blank
	 * or current form.
	 */
	private void onToolbarPromoCreateClick() {
		if (!eventInfo.isTicketsEvent()) {
			showEnableTicketsDialog();
		} else {
			binding.noPromoLL.getRoot().setVisibility(GONE);
			binding.disableCreatingLL.getRoot().setVisibility(GONE);
			binding.managePromoLL.getRoot().setVisibility(GONE);
			binding.createPromoLL.getRoot().setVisibility(VISIBLE);
			setupAssignedAdapter();
		}
	}

	/**
	 * Rebuilds the assigned-tickets spinner over ticketList. When editing a promo bound to
	 * specific tickets, it refreshes the warning and the save button state.
	 */
	private void setupAssignedAdapter() {
		if (ticketList != null) {
			assignedTicketsAdapter = new AssignedTicketsAdapter(
					requireContext(),
					0,
					ticketList);
			assignedTickets.setAdapter(assignedTicketsAdapter);
			assignedTicketsAdapter.setCheckBoxListener(this);
			if (newPromoCode != null && newPromoCode.getType() != PromoCodeTypeEnum.ENTIRE && !newPromoCode
					.getAllTickets()) {
				noneOfTicketsSelected.setVisibility(isTicketSelected() ? GONE : VISIBLE);
				checkRequired();
			}
		}
	}

	/**
	 * The dialog's result comes back through onActivityResult with REQUEST_CODE_TICKET_TERMS
	 * because of the target fragment.
	 */
	private void showEnableTicketsDialog() {
		String message = AppController.getStripeConnectionPage(venue.getId());
		TicketTermsDialog dialog = TicketTermsDialog.newInstance(square, message);
		dialog.setTargetFragment(this, Constants.REQUEST_CODE_TICKET_TERMS);
		dialog.show(getParentFragmentManager(), dialog.getTag());
	}

	/**
	 * Defaults the form to today's date and 00:00. The Calendar is shared by the date listener and
	 * dialog, so it keeps the last picked date.
	 */
	private void setPickers() {
		final Calendar calendar = Calendar.getInstance();
		final SimpleDateFormat dateFormatter = new SimpleDateFormat(DateFormatEnum.DOB.toString(), Locale.CANADA);
		availableUntilDate.setText(dateFormatter.format(calendar.getTime()));
		availableUntilTime.setText(formatTime(joinTime(0, 0), false));
		DatePickerDialog.OnDateSetListener dateEvent = (view, year, monthOfYear, dayOfMonth) -> {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			availableUntilDate.setText(dateFormatter.format(calendar.getTime()));
		};
		availableUntilDate.setOnClickListener(view -> {
			DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
					dateEvent,
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.show();
			// After showing, the dialog jumps to the date currently in the field, e.g. an edited
			// promo's date, rather than the Calendar's date.
			DateTime dateTime = DateTime.parse(availableUntilDate.getText().toString(), DateTimeFormat.forPattern(
					DateFormatEnum.DOB.toString()));
			datePickerDialog.updateDate(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
		});
		View.OnClickListener timeEvent = view -> {
			TimePickerDialog timePickerDialog = new TimePickerDialog(
					requireContext(),
					(timePicker, hourOfDay, minute) ->
							((TextView) view).setText(formatTime(joinTime(hourOfDay, minute), false)), 0, 0, false);
			timePickerDialog.show();
			// The time dialog is created at 0:00 and then moved to the field's time, parsed with
			// the JUST_TIME pattern.
			DateTime dateTime = DateTime.parse(availableUntilTime.getText().toString(), DateTimeFormat.forPattern(
					DateFormatEnum.JUST_TIME.toString()));
			timePickerDialog.updateTime(dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
		};
		availableUntilTime.setOnClickListener(timeEvent);
	}

	/**
	 * With newPromoCode set, it copies the promo into the form and locks the code field; otherwise
	 * it resets every field, checks all tickets and clears every selection.
	 */
	private void fillOrClearEditView() {
		if (newPromoCode != null) {
			name.setText(newPromoCode.getCode());
			name.setEnabled(false);
			if (newPromoCode.getPercent()) {
				// Percent is shown without decimals and money with two, e.g. 15.0 gives "15" and
				// 5.5 gives "5.50".
				discountPercent.setText(String.format(Locale.CANADA, "%.0f", newPromoCode.getValue()));
			} else {
				discountDollar.setText(String.format(Locale.CANADA, "%.2f", newPromoCode.getValue()));
			}
			maxUse.setText(String.format(Locale.CANADA, "%d", newPromoCode.getMaxUsesNumber()));
			// availableUntil is read as an ISO timestamp and split into the date and time fields.
			availableUntilDate.setText(DateTime.parse(newPromoCode.getAvailableUntil()).toString(DateFormatEnum.DOB.toString(),
					Locale.CANADA));
			availableUntilTime.setText(DateTime.parse(newPromoCode.getAvailableUntil())
					.toString(DateFormatEnum.JUST_TIME.toString()));
			setupTypeSpinner();
			setupAssignedAdapter();
		} else {
			final Calendar calendar = Calendar.getInstance();
			final SimpleDateFormat dateFormatter = new SimpleDateFormat(DateFormatEnum.DOB.toString(), Locale.CANADA);
			name.setText("");
			name.setEnabled(true);
			discountPercent.setText("");
			discountDollar.setText("");
			maxUse.setText("");
			availableUntilDate.setText(dateFormatter.format(calendar.getTime()));
			availableUntilTime.setText(formatTime(joinTime(0, 0), false));
			type.setSelection(0);
			onAllTickets.setChecked(true);
			if (ticketList != null && !ticketList.isEmpty()) {
				int ticketSize = ticketList.size();
				for (int i = 0; i < ticketSize; i++) {
					ticketList.get(i).setSelected(false);
				}
			}
			setupAssignedAdapter();
		}
	}

	/**
	 * Inverse of the mapping in the save switch; only non-ENTIRE promos restore their ticket
	 * selection.
	 */
	private void setupTypeSpinner() {
		switch (newPromoCode.getType()) {
			case ENTIRE:
				type.setSelection(0);
				break;
			case TICKET:
				type.setSelection(1);
				break;
			case BUCKET:
				type.setSelection(2);
				break;
			default:
				break;
		}
		if (!newPromoCode.getType().equals(PromoCodeTypeEnum.ENTIRE)) {
			fillAssignTicketsSpinner();
		}
	}

	private void fillAssignTicketsSpinner() {
		// When the promo is limited to specific tickets, every list entry whose id appears in the
		// promo's ticket ids is checked. Otherwise the spinner is hidden and all selections are
		// cleared.
		onAllTickets.setChecked(newPromoCode.getAllTickets());
		if (!newPromoCode.getAllTickets()) {
			assignedTicketsLL.setVisibility(VISIBLE);
			assignedTickets.setVisibility(VISIBLE);
			for (int i = 0; i < ticketList.size(); i++) {
				for (Long ticketId : newPromoCode.getTickets()) {
					if (ticketId.equals(ticketList.get(i).getId())) {
						ticketList.get(i).setSelected(true);
					}
				}
			}
		} else {
			assignedTicketsLL.setVisibility(GONE);
			assignedTickets.setVisibility(GONE);
			if (ticketList != null && !ticketList.isEmpty()) {
				int ticketSize = ticketList.size();
				for (int i = 0; i < ticketSize; i++) {
					ticketList.get(i).setSelected(false);
				}
			}
		}
	}

	private void checkRequired() {
		// The button starts disabled and is enabled only when all checks pass. For example, a
		// name, discount ".", empty percent and max uses "10" stops at the discount check.
		createPromoCode.setEnabled(false);
		if (isEmpty(name.getText().toString())) {
			return;
		}
		if ((isEmpty(discountDollar.getText().toString()) || discountDollar.getText().toString().contentEquals(".")) &&
				isEmpty(discountPercent.getText().toString())) {
			return;
		}
		if (isEmpty(maxUse.getText().toString())) {
			return;
		}
		if (isEmpty(availableUntilDate.getText().toString())) {
			return;
		}
		if (isEmpty(availableUntilTime.getText().toString())) {
			return;
		}
		// Any type other than the first needs all tickets checked or at least one ticket selected.
		if (type.getSelectedItemId() != 0 && !isTicketSelected() && !onAllTickets.isChecked()) {
			return;
		}
		createPromoCode.setEnabled(true);
	}

	private boolean isTicketSelected() {
		// Scans the shared ticketList; it returns false for an empty list.
		for (TicketTO ticket : ticketList) {
			if (ticket.isSelected()) {
				return true;
			}
		}
		return false;
	}

	private void disableAllTickets() {
		if (isTicketSelected()) {
			for (TicketTO ticket : ticketList) {
				ticket.setSelected(false);
			}
		}
	}

	/**
	 * Inserts the "Tickets" placeholder at index 0 of the caller's list, then copies it into this
	 * fragment's list, reusing that list instance after the first call.
	 */
	public void setTicketList(List<TicketTO> ticketList) {
		TicketTO ticketTO = new TicketTO();
		ticketTO.setName("Tickets");
		ticketList.add(0, ticketTO);
		if (this.ticketList == null) {
			this.ticketList = new ArrayList<>();
		}
		this.ticketList.clear();
		this.ticketList.addAll(ticketList);
	}

	/**
	 * Without tickets enabled, only the enable prompt stays. With tickets enabled, a non-empty
	 * list shows the manage panel and resets the form, while a null or empty list shows the empty
	 * state.
	 */
	private void selectCorrectPromoLayout(List<PromoCodeTO> promoCodesList) {
		boolean isEventTicket = eventInfo.isTicketsEvent();
		boolean isListExist = promoCodesList != null && promoCodesList.size() > 0;
		binding.disableCreatingLL.getRoot().setVisibility(isEventTicket ? GONE : VISIBLE);
		if (isEventTicket) {
			binding.noPromoLL.getRoot().setVisibility(isListExist ? GONE : VISIBLE);
			if (isListExist) {
				binding.createPromoLL.getRoot().setVisibility(GONE);
				binding.managePromoLL.getRoot().setVisibility(VISIBLE);
				fillOrClearEditView();
				// Sorted with the model's comparator before the adapter receives it.
				Collections.sort(promoCodesList, PromoCodeTO.promoCodeComparator);
				promoListAdapter.replaceOrClear(promoCodesList);
				promoListAdapter.notifyDataSetChanged();
			} else {
				binding.createPromoLL.getRoot().setVisibility(GONE);
				binding.managePromoLL.getRoot().setVisibility(GONE);
			}
		} else {
			disableManageLayout();
		}
	}

	/**
	 * Opens the form and fills it from newPromoCode, or clears it when none is set.
	 */
	private void showEditLayout() {
		binding.noPromoLL.getRoot().setVisibility(GONE);
		binding.disableCreatingLL.getRoot().setVisibility(GONE);
		binding.managePromoLL.getRoot().setVisibility(GONE);
		binding.createPromoLL.getRoot().setVisibility(VISIBLE);
		fillOrClearEditView();
	}

	@Override
	public void onRefresh() {
		if (eventInfo.isTicketsEvent()) {
			if (binding.createPromoLL.getRoot().getVisibility() != VISIBLE) {
				loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
			}
		} else {
			manageLayoutsVisibility();
		}
	}

	@Override
	public Loader<BaseResponse<?>> onCreateLoader(final int id, final Bundle args) {
		ProgressDialogManager.start(requireActivity(), id);
		switch (id) {
			case LOADER_INDEX_CREATE_PROMO:
				return new CreatePromoCodeLoader(requireContext(), newPromoCode);
			case LOADER_INDEX_EDIT_PROMO:
				newPromoCode.setCode(null);
				return new DeleteOrEditPromoLoader(requireContext(), newPromoCode);
			case LOADER_INDEX_DELETE_PROMO:
				PromoCodeTO promoCode = args.getParcelable(PROMO_MODEL_KEY);
				if (promoCode != null) {
					promoCode.setDeleted(!promoCode.getDeleted());
					promoCode.setCode(null);
					return new DeleteOrEditPromoLoader(requireContext(), promoCode);
				}
				return new Loader<>(requireContext());
			case LOADER_INDEX_MANAGE_PROMO:
				return new PromoListForManagerLoader(
						requireContext(),
						eventInfo.getId(),
						eventInfo.getCurrentDate(DateFormatEnum.SERVER));
			case LOADER_INDEX_TICKET_MANAGE:
				return new TicketsForManagerLoader(
						requireActivity(),
						eventInfo.getId(),
						eventInfo.getCurrentDate(DateFormatEnum.SERVER));
		}
		return new Loader<>(requireContext());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> baseResponse) {
		// The loader is destroyed so a later restartLoader runs a new request instead of
		// redelivering this result. A ticket load chains into the promo list load.
		int id = loader.getId();
		loaderManager.destroyLoader(id);
		ProgressDialogManager.stop(id);
		if (baseResponse.isSuccess()) {
			SuccessResponse<?> response = baseResponse.asSuccess();
			switch (id) {
				case LOADER_INDEX_CREATE_PROMO:
					binding.createPromoLL.getRoot().setVisibility(GONE);
					manageLayoutsVisibility();
					break;
				case LOADER_INDEX_MANAGE_PROMO:
					selectCorrectPromoLayout((List<PromoCodeTO>) response.getObj());
					break;
				case LOADER_INDEX_EDIT_PROMO:
				case LOADER_INDEX_DELETE_PROMO:
					manageLayoutsVisibility();
					break;
				case LOADER_INDEX_TICKET_MANAGE:
					setTicketList((List<TicketTO>) response.getObj());
					setupPromoAdapter();
					setupAssignedAdapter();
					loaderManager.restartLoader(LOADER_INDEX_MANAGE_PROMO, null, this);
					break;
			}
			// After any successful request, including the ticket load, the edited promo is dropped
			// and the form reset.
			if (newPromoCode != null) {
				newPromoCode = null;
				fillOrClearEditView();
			}
		} else {
			ErrorManager.onError(baseResponse, getTag(), requireActivity());
		}
	}

	@Override
	public void onLoaderReset(Loader<BaseResponse<?>> loader) {
	}

	@Override
	public void onResume() {
		// eventInfo is null until setupViews runs; manageLayoutsVisibility handles that case by
		// hiding the manage panels.
		if (eventInfo != null && eventInfo.isTicketsEvent()) {
			if (binding.createPromoLL.getRoot().getVisibility() != VISIBLE) {
				loaderManager.restartLoader(LOADER_INDEX_TICKET_MANAGE, null, this);
			}
		} else {
			manageLayoutsVisibility();
		}
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case Constants.REQUEST_CODE_TICKET_TERMS:
				if (resultCode == Constants.RESULT_CODE_SUCCESS) {
					// Terms agreement data is in the "agreementKey" bundle and goes to the same
					// update path as the fragment result listener.
					Bundle result = data.getBundleExtra("agreementKey");
					updateVenueTickets(result);
				}
				break;
			case TICKET_PROMO_REQUEST_CODE:
				// A list item result carries a bundle under PROMO_MODEL_KEY with the promo under
				// the same key; it replaces newPromoCode and is kept as args for the delete
				// loader.
				Bundle result = data.getBundleExtra(PROMO_MODEL_KEY);
				newPromoCode = result.getParcelable(PROMO_MODEL_KEY);
				if (newPromoCode != null) {
					checkResultCode(resultCode, result);
				}
				break;
		}
	}

	/**
	 * Tax defaults to the venue's current value. The event's ticket state update runs first, then
	 * the venue update, and the progress dialog covers both. On success the event is marked as a
	 * ticket event and saved; on failure an error is shown.
	 */
	private void updateVenueTickets(Bundle result) {
		double tax = result.getDouble("taxKey", venue.getTicketsTax());
		boolean isStripeConnected = result.getBoolean("isStripeConnectedKey", false);
		RxTicketService service = Retrofit.getRetrofit(requireContext(), false).create(RxTicketService.class);
		final String apiKey = getDataSource().getApiKey();
		final Single<?> observableUpdateVenue = service.updateVenueTickets(
				venue.getId(),
				apiKey,
				tax,
				isStripeConnected)
				.subscribeOn(Schedulers.newThread());
		subscription = service.updateTicketState(apiKey, eventInfo.getId(), eventInfo.getCurrentDate(), true)
				.subscribeOn(Schedulers.newThread())
				.andThen(observableUpdateVenue)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(ignore -> ProgressDialogManager.startProgress(requireActivity()))
				.doOnTerminate(ProgressDialogManager::stopProgress)
				.subscribe(
						ignore -> handleTicketsEnabling(),
						e -> ErrorManager.onError(getErrorMessage(e), getTag(), requireActivity()));
	}

	/**
	 * Marks the event locally, then asks the presenter to save it.
	 */
	private void handleTicketsEnabling() {
		eventInfo.setTicketsEvent(true);
		presenter.onSaveEvent(eventInfo);
	}

	private void checkResultCode(final int resultCode, final Bundle args) {
		switch (resultCode) {
			case EDIT_PROMO_RESULT_CODE:
				// here is editing button case
				showEditLayout();
				break;
			case DELETE_PROMO_RESULT_CODE:
				// already deleted promo codes are toggled without confirmation
				if (newPromoCode.getDeleted()) {
					loaderManager.restartLoader(LOADER_INDEX_DELETE_PROMO, args, this);
				} else {
					showDeletePromoDialog(args);
				}
				break;
		}
	}

	/**
	 * Only "Ok" starts the delete loader; "Cancel" just dismisses.
	 */
	private void showDeletePromoDialog(Bundle args) {
		DialogMrBlack dialog = DialogMrBlack
				.newBuilder()
				.setTitle("Warning")
				.setMessage("Are you sure want to delete promo code?")
				.addAction("Ok",
						(dialog1, which) -> {
							loaderManager.restartLoader(LOADER_INDEX_DELETE_PROMO, args, this);
							dialog1.dismiss();
						}
				)
				.addAction("Cancel", (dialog1, which) -> dialog1.dismiss())
				.build();
		dialog.show(getParentFragmentManager(), dialog.getTag());
	}

	@Override
	public void onItemCheckBoxClick(boolean isChecked) {
		// Called by the assigned-tickets adapter after a ticket is checked or unchecked; it
		// updates the warning and the save button.
		noneOfTicketsSelected.setVisibility(isTicketSelected() ? GONE : VISIBLE);
		checkRequired();
	}

	@Override
	public void onNetworkChanged(boolean isConnected) {

	}

	@Override
	public void search() {

	}

	@Override
	public String getTitle() {
		return "Promo";
	}

}
