/*
 * A screen for creating, viewing, editing and deleting one venue event, with its weekly
 * reservation minimums. The presenter is built in init and passes the event, user and venue to
 * setupViews. That starts the snapshot loader, and its result starts the minimums loader, which
 * fills two recycler lists. Saving, ticketing and deleting each run a chain of Loader requests.
 * Each onLoadFinished case picks the next loader or pops the back stack. After each successful
 * response, saveEventInfo may hand the edited event to the presenter, and each finished loader is
 * then destroyed.
 */
package tech.lanbelix.mrblack.ui.fragments.events;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentEditEventBinding;
import tech.lanbelix.mrblack.di.controller.AppController;
import tech.lanbelix.mrblack.domain.Constants;
import tech.lanbelix.mrblack.domain.ErrorMessage;
import tech.lanbelix.mrblack.domain.EventsList;
import tech.lanbelix.mrblack.domain.NextDate;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.SectionMinimumsTO;
import tech.lanbelix.mrblack.domain.Snapshot;
import tech.lanbelix.mrblack.domain.SubtitleItemType;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableItemType;
import tech.lanbelix.mrblack.domain.TableSectionTO;
import tech.lanbelix.mrblack.domain.TablesMinimumsTO;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.MinimumsTO;
import tech.lanbelix.mrblack.domain.models.State;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.enums.EmbedFormReservationsType;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.events.CreateEventLoader;
import tech.lanbelix.mrblack.loaders.events.DeleteEventLoader;
import tech.lanbelix.mrblack.loaders.events.EventsLoader;
import tech.lanbelix.mrblack.loaders.events.GetUpcomingResNumberLoader;
import tech.lanbelix.mrblack.loaders.events.UpdateCurrentEventLoader;
import tech.lanbelix.mrblack.loaders.events.UpdateEventLoader;
import tech.lanbelix.mrblack.loaders.events.UpdateEventMinimumsLoader;
import tech.lanbelix.mrblack.loaders.events.UpdateTicketingStateLoader;
import tech.lanbelix.mrblack.loaders.sections.GetSectionsMinimumLoader;
import tech.lanbelix.mrblack.loaders.sections.UpdateSectionsMinimumLoader;
import tech.lanbelix.mrblack.loaders.sections.UpdateSectionsMinimumsWeeklyLoader;
import tech.lanbelix.mrblack.loaders.tables.SetTableMinimumAllEventsLoader;
import tech.lanbelix.mrblack.loaders.tables.SetTableMinimumLoader;
import tech.lanbelix.mrblack.loaders.venue.GetVenueSnapshot;
import tech.lanbelix.mrblack.loaders.venue.NextEventLoader;
import tech.lanbelix.mrblack.loaders.venue.PrevEventLoader;
import tech.lanbelix.mrblack.loaders.venue.UpdateStateLoader;
import tech.lanbelix.mrblack.loaders.venue.UpdateVenueTicketingLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.SectionMinimumsAdapter;
import tech.lanbelix.mrblack.ui.adapters.event.ResoTypeAdapter;
import tech.lanbelix.mrblack.ui.adapters.interfaces.WeeklyMinTypes;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment;
import tech.lanbelix.mrblack.ui.fragments.ticketing.TicketTermsDialog;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;
import tech.lanbelix.mrblack.util.FileUtils;
import tech.lanbelix.mrblack.util.SimpleTextWatcher;

/**
 * The fragment is its own loader callback, the text watcher for the name, time and description
 * fields, and the spinner listener. Each of these inputs ends by re-evaluating whether the save
 * button is enabled.
 */
public class EventDetailsFragment extends NetworkFragment<FragmentEditEventBinding> implements
		LoaderManager.LoaderCallbacks<BaseResponse<?>>, TextWatcher, AdapterView.OnItemSelectedListener, EventDetailsContract.View {
	private FragmentManager fragmentManager;
	private LoaderManager loaderManager;
	private View currentView;
	/**
	 * The event being edited, mutated in place by saveChangedFields. It is replaced by the server
	 * copy after a create and by a neighbouring event after a delete. A null id means a new event.
	 */
	private EventInfo eventInfo;
	private ReservationInfo reservationInfo;
	/**
	 * When true, fillEventFields disables every input and hides save, and setupAdapter builds
	 * non-editable minimum rows.
	 */
	private boolean viewStatus;
    private EventDetailsPresenter presenter;
	/**
	 * Starts empty, so the "taxKey" checks fail until the ticket terms dialog returns its
	 * agreement bundle. That bundle then feeds the tax loader and isTicketStatusChanged.
	 */
	private Bundle confirmationBundle = new Bundle();
	private String currencySymbol;

	//ToDo: group these section in 3 lists
	private UserInfo userInfo;
	/**
	 * The row at index 0 is a subtitle, and rows 1 to 3 are table, bar and standup minimums in
	 * that fixed order. isGeneralListChanged and updateSnapshotState read those indices directly.
	 */
	private final List<WeeklyMinTypes> generalWeeklyList = new ArrayList<>();
	/**
	 * Concatenation of the table, bar and standup sublists, shown in tablesRecyclerView and
	 * scanned by isSecondaryListChanged.
	 */
	private final List<WeeklyMinTypes> secondaryWeeklyList = new ArrayList<>();
	/**
	 * Each of these three sublists starts with its own subtitle at index 0, so a size of 1 means
	 * it has no rows.
	 */
	private final List<WeeklyMinTypes> tablesSubWeeklyList = new ArrayList<>();
	private final List<WeeklyMinTypes> barsSubWeeklyList = new ArrayList<>();
	private final List<WeeklyMinTypes> standupsWeeklyList = new ArrayList<>();
	/**
	 * Sections from the minimums response, sorted by order index. For a new event their minimum
	 * spend is cleared.
	 */
	private List<TableSectionTO> sectionsMainList = new ArrayList<>();
	/**
	 * Rebuilt by each isSecondaryListChanged call and read by the section minimum loaders when
	 * they are created.
	 */
	private final List<SectionMinimumsTO> sectionsMinimumsListForUpdate = new ArrayList<>();
	/**
	 * Rebuilt by each isSecondaryListChanged call and read by the table minimum loaders.
	 */
	private final List<TablesMinimumsTO> tableMinimumsListForUpdate = new ArrayList<>();
	/**
	 * Original sections by id, used to compare against edited rows.
	 */
	private final HashMap<Long, TableSectionTO> sectionsSliceMainMap = new HashMap<>();
	/**
	 * Original tables by id. Only tables whose minimum differs from their section's positive
	 * minimum are added.
	 */
	private final HashMap<Long, TableInfo> tablesSliceMainMap = new HashMap<>();
	/**
	 * Taken from the reservation in the arguments when it has a venue id, otherwise from the
	 * venue. Used by most loaders.
	 */
	private long venueId;
	/**
	 * Latest snapshot from the server. updateSnapshotState mutates its State in place before it is
	 * sent.
	 */
	private Snapshot currentSnapshot;

	//for loading next event date after deleted await
	private boolean eventDeletedSuccessfully = false;
	private Venue venue;
	/**
	 * Set once the previous-date lookup has answered, so the event-list handler stops searching
	 * and pops instead of asking again.
	 */
	private boolean isPrevEventResponseFinished = false;
	//events loader
	private EventInfo currentEvent;
	//For Weekly
	private boolean forAllEventsSelected = false;
	/**
	 * The empty string means no picture. It is compared with the event's URL to detect an image
	 * change.
	 */
	private String pictureUrl = "";
	//Loaders
	private static final int CREATE_EVENT_LOADER = 1287398;
	private static final int UPDATE_STATE_LOADER_INDEX = 993;
	private static final int UPDATE_STATE_WEEKLY_LOADER_INDEX = 502;
	private static final int UPDATE_ALL_EVENTS_LOADER = 82378267;
	private static final int UPDATE_CURRENT_EVENT_LOADER = 8237492;
	private static final int EVENT_LIST_LOADER_INDEX = 9387315;
	private static final int NEXT_EVENT_DATE_LOADER_INDEX = 737150;
	private static final int PREV_EVENT_DATE_LOADER_INDEX = 737151;
	private static final int DELETE_EVENT_LOADER = 2387929;
	private static final int SNAPSHOT_LOADER_INDEX = 570;
	private static final int MINIMUMS_LOADER_INDEX = 511;
	private static final int UPDATE_TABLES_MINS_TODAY_LOADER_INDEX = 929;
	private static final int UPDATE_TABLES_MIN_WEEKLY_LOADER_INDEX = 434;
	private static final int LOADER_INDEX_SETUP_TAX = 555;
	private static final int LOADER_INDEX_UPDATE_TICKET_STATE = 881927;
	private static final int LOADER_INDEX_GET_OWNERS = 240171;
	private static final int LOADER_INDEX_CHANGE_EVENT_OWNERS = 653411;
	private static final int LOADER_INDEX_GET_UPCOMING_RES_NUMBER = 712;
	private static final int VENUE_UPDATE_STATE_LOADER_INDEX = 972;
	private static final int VENUE_UPDATE_WEEKLY_MINIMUMS_LOADER = 917;
	private boolean isFromReservationDetails = false;
	private static final int RESULT_CODE_TICKETING_DISABLED = 407486;
	public static final int RESULT_CODE_TICKETING_ENABLE = 278836;
	public static final int REQUEST_CODE_TICKETING_ENABLE = 5376;
	public static final int RESULT_CODE_TICKETING_CANCEL = 278837;
	/**
	 * Bundle keys for loader arguments: a date for the events loader, a State for the today-only
	 * minimums update, and a MinimumsTO for the all-events update.
	 */
	private static final String eventsLoadDateKey = "eventsLoadDateKey";
	private static final String snapshotStateKey = "snapshotStateKey";
	private static final String eventUpdateMinimumsKey = "eventUpdateMinimumsKey";
	private static final int REQUEST_CODE_IMAGE_DIALOG = 25;//choose image from gallery or take photo
	//Bundle
	private Bundle reservationArgs;
	//sending to RDetailsFragment
	private ReservationInfo currentStateResoInfo;
	//owners list
	private final List<Long> ownersList = new ArrayList<>();
	/**
	 * Set only by setEventOwners when the list differs. checkMainInfoReady then counts it as a
	 * change.
	 */
	private boolean ownersChanged;
	/**
	 * Holds the original name while saveChangedFields sends a null name, so saveEventInfo can
	 * restore it afterwards.
	 */
	private String currentEventName="";

	/**
	 * Passed through to the ticket terms dialog as it was given to setupViews.
	 */
	private String square = "";

	public EventInfo getEventInfo() {
		return eventInfo;
	}

	/**
	 * Replaces the edited event without touching read-only mode.
	 */
	public void setEventInfo(EventInfo eventInfo) {
		this.eventInfo = eventInfo;
	}

	/**
	 * Also sets read-only mode, which fillEventFields and setupAdapter consult later.
	 */
	public void setEventInfo(EventInfo eventInfo, boolean viewStatus) {
		this.eventInfo = eventInfo;
		this.viewStatus = viewStatus;
	}

	@Override
	public FragmentEditEventBinding inflate(LayoutInflater inflater) {
		return FragmentEditEventBinding.inflate(inflater);
	}

    /**
     * Creates the presenter over a TempRepository, attaches this view with the fragment arguments,
     * then signals readiness. onDetach detaches it again.
     */
    @Override
    public void init() {
        TempRepository temp = new TempRepository(requireContext(), getDataSource());
        presenter = new EventDetailsPresenter(temp);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

	/**
	 * Order matters here. setupComponents must run first because the later steps use loaderManager
	 * and fragmentManager. The reservation arguments need venue, which is set just above.
	 * currencySymbol is read later, when onLoadFinished builds the minimum rows.
	 */
	@Override
	public void setupViews(EventInfo eventInfo, UserInfo userInfo, Venue venue, String square) {
		this.currentEvent = eventInfo;
		this.venue = venue;
		this.userInfo = userInfo;
		this.square = square;

		setupComponents(binding.getRoot());
		getReservationAgrumentsForResoDetails();

		loaderManager.restartLoader(SNAPSHOT_LOADER_INDEX, null, this);

		setupToolbar();
		setupPreviousEventDetailsViewComponents();
		setupButtonsAndFieldsActions();

		currencySymbol = ModelsKt.currency(this.venue);

		// Opens EventOwnerFragment with the current owner id list.
		binding.eventOwnerLL.setOnClickListener(v -> {
			EventOwnerFragment fragment = new EventOwnerFragment();
			fragment.setOwnersList(ownersList);
			ExtensionKt.changeFragment(fragmentManager, fragment);
		});
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (presenter != null) {
			presenter.detachView();
		}
	}

	/**
	 * For a new event the title reads as creation and the delete button is hidden. The back button
	 * also hands reservation data back to the previous screen.
	 */
	private void setupToolbar() {
		ToolbarView toolbar = getToolbar();
		if (toolbar == null) return;
		toolbar.hideAllViews();
		toolbar.setTitle(isNewEvent() ? R.string.event_detail_create_event : R.string.event_details);
		toolbar.setButton1(R.drawable.ic_arrow_back, R.color.colorWhiteText, true);
		toolbar.setButton4(R.drawable.ic_delete, R.color.colorWhiteText, !isNewEvent());
		toolbar.action1(() -> {
			onBackClick();
			return Unit.INSTANCE;
		});
		toolbar.action4(v -> {
			showDeleteEventDialog();
			return Unit.INSTANCE;
		});
	}

	/**
	 * Choosing Yes does not delete right away. It asks the server how many upcoming reservations
	 * the event has, and the LOADER_INDEX_GET_UPCOMING_RES_NUMBER handler deletes only when that
	 * count allows it.
	 */
	private void showDeleteEventDialog() {
		DialogMrBlack dialog = DialogMrBlack.newBuilder()
				.setTitle("Warning")
				.setMessage(getString(R.string.delete_event_message))
				.addAction("Yes", (dialog1, which) -> {
					loaderManager.restartLoader(LOADER_INDEX_GET_UPCOMING_RES_NUMBER, null, this);
					dialog1.dismiss();
				})
				.addAction("No", (dialog1, which) -> dialog1.dismiss())
				.build();
		dialog.show(fragmentManager, dialog.getTag());
	}

	/**
	 * Both a missing event and an event without a server id count as new.
	 */
	private boolean isNewEvent() {
		return this.eventInfo == null || this.eventInfo.getId() == null;
	}

	//Section for PreviousEvent populating
	private void setupPreviousEventDetailsViewComponents() {
		if (this.eventInfo == null || this.eventInfo.getId() == null) {
			setupWeeklyBlockVisibility();
			binding.copyEventLinkButton.setVisibility(View.GONE);
			binding.copyPersonalizedButton.setVisibility(View.GONE);
			binding.eventDateTextView.setText(performDate(this.eventInfo.getDate()));
			setDefaultEventImage();
		} else {
			fillEventFields();
		}
		setupSpinner(this.eventInfo);
	}

	/**
	 * Spinner positions 0, 1 and 2 map to ALL, GL and BS. saveChangedFields and isResoTypeChanged
	 * use the same mapping, so reordering R.array.reso_types must change all three.
	 */
	private void setupSpinner(EventInfo event) {
		ResoTypeAdapter adapter = new ResoTypeAdapter(requireActivity(), getResources().getStringArray(R.array.reso_types));
		binding.spinnerResoTypes.setAdapter(adapter);
		binding.spinnerResoTypes.setOnItemSelectedListener(this);
		EmbedFormReservationsType value = event.getFormType();
		switch (value) {
			case GL:
				binding.spinnerResoTypes.setSelection(1);
				break;
			case BS:
				binding.spinnerResoTypes.setSelection(2);
				break;
			case ALL:
			default:
				binding.spinnerResoTypes.setSelection(0);
				break;
		}
	}

	/**
	 * Caches the managers and arguments that the other setup steps and loader calls rely on.
	 */
	private void setupComponents(View view) {
		this.fragmentManager = getParentFragmentManager();
		this.loaderManager = getLoaderManager();
		this.currentView = view;
		this.reservationArgs = getArguments();
	}

	//getting the argument values according to screen (RD/EList) it came from
	private void getReservationAgrumentsForResoDetails() {
		this.isFromReservationDetails = ((reservationArgs != null) && (reservationArgs.containsKey("reservationInfoKey")) && (reservationArgs.getParcelable("reservationInfoKey") != null));
		if (isFromReservationDetails) {
			this.reservationInfo = (ReservationInfo) reservationArgs.getSerializable("reservationInfoKey");
			if (this.reservationInfo != null && this.reservationInfo.getVenueId() != null) {
				this.venueId = this.reservationInfo.getVenueId();
			} else {
				this.venueId = this.venue.getId();
			}
			boolean isEdited = (reservationArgs != null) && (reservationArgs.containsKey("editedReservationInfo")) && (reservationArgs.getParcelable("editedReservationInfo") != null);
			if (isEdited) {
				currentStateResoInfo = reservationArgs.getParcelable("editedReservationInfo");
			}
		} else {
			this.venueId = this.venue.getId();
		}
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK to a weekday drawable, where 1 is Sunday and 7 is Saturday. A null
	 * or unparsable date gives -1 and falls to the default image.
	 */
	public static int setupDefaultDayPicture(String date) {
		int dayImageRes;
		int id = getDayOfWeek(date);
		switch (id) {
			case 1: {
				dayImageRes = R.drawable.ic_sunday_foreground;
				break;
			}
			case 2: {
				dayImageRes = R.drawable.ic_monday_foreground;
				break;
			}
			case 3: {
				dayImageRes = R.drawable.ic_tuesday_foreground;
				break;
			}
			case 4: {
				dayImageRes = R.drawable.ic_wednesday_foreground;
				break;
			}
			case 5: {
				dayImageRes = R.drawable.ic_thursday_foreground;
				break;
			}
			case 6: {
				dayImageRes = R.drawable.ic_friday_foreground;
				break;
			}
			case 7: {
				dayImageRes = R.drawable.ic_saturday_foreground;
				break;
			}
			default: {
				dayImageRes = R.drawable.ava2x;
			}
		}
		return dayImageRes;
	}

	/**
	 * With both fields empty, the picker opens at 0:00 in 12-hour mode. Otherwise the shown text
	 * is reparsed to 24-hour form: "09:30 PM" becomes "21" and "30", which are passed as the
	 * picker's initial hour and minute.
	 */
	private void showTimePickerDialog(TextView hoursText, TextView minutesText, ToggleButton amPmButton) {
		TimePickerDialog timePicker;
		if (hoursText.getText().toString().isEmpty() && minutesText.getText().toString().isEmpty()) {
			// The picked time is split into hour, minute and marker. The toggle is checked for
			// "AM", and the same convention is used wherever the fields are filled.
			timePicker = new TimePickerDialog(mainActivity, (view, hourOfDay, minute) -> {
				String value = StringFormatter.formatTime(StringFormatter.joinTime(hourOfDay, minute), false);
				String[] hm = getSeparatedTime(value, true, false);
				hoursText.setText(hm[0]);
				minutesText.setText(hm[1]);
				amPmButton.setChecked(hm[2].equals("AM"));
				showNextDayEndSuffix();
				binding.saveButton.setEnabled(isEventReadyForSave());
			}, 0, 0, false);
		} else {
			String value = String.format("%s:%s %s", hoursText.getText().toString(), minutesText.getText().toString(), amPmButton.getText().toString());
			String[] hm = getSeparatedTime(value, true, true);
			int hour = Integer.parseInt(hm[0]);
			int minute = Integer.parseInt(hm[1]);
			timePicker = new TimePickerDialog(mainActivity, (view, hourOfDay, minute1) -> {
				String timeString = StringFormatter.formatTime(StringFormatter.joinTime(hourOfDay, minute1), false);
				String[] hmNew = getSeparatedTime(timeString, true, false);
				hoursText.setText(hmNew[0]);
				minutesText.setText(hmNew[1]);
				amPmButton.setChecked(hmNew[2].equals("AM"));
				showNextDayEndSuffix();
				binding.saveButton.setEnabled(isEventReadyForSave());
			}, hour, minute, false);
		}
		timePicker.show();
	}

	/**
	 * Both time layouts share one picker routine with different target views. Changing either
	 * AM/PM toggle re-checks the next-day suffix and save readiness.
	 */
	private void setupButtonsAndFieldsActions() {
		binding.eventStartTimeLayout.setOnClickListener(view -> showTimePickerDialog(binding.eventStartHour, binding.eventStartMinutes, binding.startTimeFormatChangeButton));
		binding.eventEndTimeLayout.setOnClickListener(view -> showTimePickerDialog(binding.eventEndHour, binding.eventEndMinutes, binding.endTimeFormatChangeButton));
		binding.startTimeFormatChangeButton.addTextChangedListener((SimpleTextWatcher) charSequence -> {
			showNextDayEndSuffix();
			binding.saveButton.setEnabled(isEventReadyForSave());
		});
		binding.endTimeFormatChangeButton.addTextChangedListener((SimpleTextWatcher) charSequence -> {
			showNextDayEndSuffix();
			binding.saveButton.setEnabled(isEventReadyForSave());
		});
		binding.eventImage.setOnClickListener(
				view -> {
					ImageLoadMenuFragment imageLoadMenuFragment = new ImageLoadMenuFragment();
					// The image menu returns its result to onActivityResult under
					// REQUEST_CODE_IMAGE_DIALOG.
					imageLoadMenuFragment.setTargetFragment(this, REQUEST_CODE_IMAGE_DIALOG);
					imageLoadMenuFragment.show(fragmentManager, imageLoadMenuFragment.getTag());
				}
		);
		// The weekly toggle shows or hides the minimums block. It also sets forAllEventsSelected
		// for a new event or a non-ticket event, and nothing here clears that flag again.
		binding.eventIsWeekly.setOnCheckedChangeListener((compoundButton, isWeeklyChecked) -> {
			binding.saveButton.setEnabled(isEventReadyForSave());
			int visibility = isWeeklyChecked ? View.VISIBLE : View.GONE;
			binding.eventWeeklyMinimumsTitle.setVisibility(visibility);
			binding.generalRecyclerView.setVisibility(visibility);
			binding.tablesRecyclerView.setVisibility(visibility);

			if (eventInfo.getId() == null || (!eventInfo.isTicketsEvent() && binding.eventIsWeekly.isChecked())) {
				forAllEventsSelected = true;
			}
		});
		binding.eventIsUnavailableInWeb.setOnCheckedChangeListener((compoundButton, isWebUnAvailableChecked) -> binding.saveButton.setEnabled(isEventReadyForSave()));

		// The switch has already toggled when the click arrives, so isChecked gives the requested
		// state.
		binding.eventSwitchTickets.setOnClickListener(v -> onEventTickSwitch());

		binding.copyPersonalizedButton.setOnClickListener(view -> FileUtils.copyToClipboard(mainActivity, (getLink(true))));
		binding.copyEventLinkButton.setOnClickListener(view -> FileUtils.copyToClipboard(mainActivity, getLink(false)));
		// Saving goes through selectWeeklyEventBehavior, which decides between create, a
		// today-only update and the all-events dialog.
		binding.saveButton.setOnClickListener(view -> selectWeeklyEventBehavior());
		TouchUtil.setHighlighter(binding.saveButton);

		//TW
		binding.eventName.addTextChangedListener(this);
		binding.eventStartHour.addTextChangedListener(this);
		binding.eventStartMinutes.addTextChangedListener(this);
		binding.eventEndHour.addTextChangedListener(this);
		binding.eventEndMinutes.addTextChangedListener(this);
		binding.eventDescription.addTextChangedListener(this);
	}

	private void onEventTickSwitch() {
		if (binding.eventSwitchTickets.isChecked()) {
			showEnableTicketsDialog();
		} else {
			showDisableTicketsDialog();
		}
	}

	/**
	 * Fires for the name, time and description fields registered in setupButtonsAndFieldsActions.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		boolean ready = isEventReadyForSave();
		binding.saveButton.setEnabled(ready);
	}

	/**
	 * The terms dialog reports back through onActivityResult with REQUEST_CODE_TICKET_TERMS, where
	 * checkTermsResult sets the switch.
	 */
	private void showEnableTicketsDialog() {
		String link = AppController.getStripeConnectionPage(venueId);
		TicketTermsDialog dialog = TicketTermsDialog.newInstance(square, link);
		dialog.setTargetFragment(this, Constants.REQUEST_CODE_TICKET_TERMS);
		dialog.show(fragmentManager, dialog.getTag());
	}

	/**
	 * Yes keeps the switch off, which it already is after the click. No turns it back on. The
	 * change is only sent to the server when saving.
	 */
	private void showDisableTicketsDialog() {
		DialogMrBlack dialog = DialogMrBlack.newBuilder()
				.setTitle("Warning")
				.setMessage("Are you sure you want to disable tickets?")
				.addAction("Yes", (dialog1, which) -> {
					binding.saveButton.setEnabled(isEventReadyForSave());
					binding.eventTicketIcon.setVisibility(View.GONE);
					dialog1.dismiss();
				})
				.addAction("No", (dialog1, which) -> {
					binding.eventSwitchTickets.setChecked(true);
					dialog1.dismiss();
				})
				.build();
		dialog.show(fragmentManager, dialog.getTag());
	}

	/**
	 * The first two characters of each time in 24-hour form, the same form stored in startsAt, are
	 * read as the hour. For example, a 22 start and a 02 end show the next-day suffix. Equal hours
	 * never show it, and nothing happens until both times are filled.
	 */
	private void showNextDayEndSuffix() {
		Pair<String, String> startAndEndPair = getStartAndEndTimeAsString();
		if (!startAndEndPair.first.isEmpty() && !startAndEndPair.second.isEmpty()) {
			String startTime = StringFormatter.formatTime(startAndEndPair.first, true);
			String endTime = StringFormatter.formatTime(startAndEndPair.second, true);
			Integer startHour = Integer.parseInt(startTime.substring(0, 2));
			Integer endHour = Integer.parseInt(endTime.substring(0, 2));
			binding.nextDayEndSuffix.setVisibility(startHour > endHour ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Removes the reservation keys from its own arguments, then writes the reservation and its
	 * edited copy into the previous back stack fragment's arguments before popping.
	 */
	private void onBackClick() {
		if (this.reservationArgs != null) {
			this.reservationArgs.remove("reservationInfoKey");
			this.reservationArgs.remove("editedReservationInfo");
			Fragment previous = ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager());
			previous.getArguments().putParcelable("reservationInfoKey", this.reservationInfo);
			previous.getArguments().putParcelable("editedReservationInfo", currentStateResoInfo);
		}
		getParentFragmentManager().popBackStack();
	}

	/**
	 * The name is sent only when it changed or when all events are updated. Otherwise it is nulled
	 * for the request and kept in currentEventName. The picture and description are sent only when
	 * changed, while the times are always rewritten in 24-hour form.
	 */
	private void saveChangedFields() {
		if (isNameChanged() || forAllEventsSelected) {
			eventInfo.setName(binding.eventName.getText().toString());
		} else {
			currentEventName = eventInfo.getName();
			eventInfo.setName(null);
		}
		if (isEventImageChanged()) {
			eventInfo.setPictureUrl(pictureUrl);
		}
		Pair<String, String> startEndPair = getStartAndEndTimeAsString();
		eventInfo.setStartsAt(StringFormatter.formatTime(startEndPair.first, true));
		eventInfo.setEndsAt(StringFormatter.formatTime(startEndPair.second, true));
		if (isDescriptionChanged()) {
			eventInfo.setDescription(binding.eventDescription.getText().toString());
		}
		eventInfo.setVenueId(venue.getId().intValue());
		// The spinner position becomes the form type string, using the same order as setupSpinner.
		switch (binding.spinnerResoTypes.getSelectedItemPosition())
		{
			case 0://ALL
				eventInfo.setEnableFormType("ALL");
				break;
			case 1://GL
				eventInfo.setEnableFormType("GL");
				break;
			case 2://BS
				eventInfo.setEnableFormType("BS");
				break;
			default:
				break;
		}
	}

	/**
	 * A new event is always created directly. An existing weekly event asks whether to change
	 * today or all events. Any other event is updated for today together with the owners request.
	 */
	private void selectWeeklyEventBehavior() {
		if (eventInfo.getId() == null) {
			saveChangedFields();
			setupCheckboxesState();
			loaderManager.restartLoader(CREATE_EVENT_LOADER, null, this);
		} else {
			if (binding.eventIsWeekly.isChecked()) {
				showWeeklyEventModificationDialog();
			} else {
				setupCheckboxesState();
				saveChangedFields();
				loaderManager.restartLoader(LOADER_INDEX_CHANGE_EVENT_OWNERS, null, this);
				loaderManager.restartLoader(UPDATE_CURRENT_EVENT_LOADER, null, this);
			}
		}
	}

	/**
	 * Copies the two switches onto eventInfo. It must run before the create or update loader is
	 * built, because the loader reads eventInfo.
	 */
	private void setupCheckboxesState() {
		this.eventInfo.setRepeatable(binding.eventIsWeekly.isChecked());
		this.eventInfo.setLockedToWebForm(binding.eventIsUnavailableInWeb.isChecked());
	}

	/**
	 * Either choice sends the event update when any main field changed (a negated
	 * isResoTypeChanged means the type differs). Otherwise it goes straight to the minimums chain.
	 * All events sets the flag first so the weekly loaders are chosen.
	 */
	private void showWeeklyEventModificationDialog() {
		DialogMrBlack dialog = DialogMrBlack
				.newBuilder()
				.setImage(R.drawable.ava2x)
				.setMessage("Modify today's event or all future events?")
				.addAction("Today Only", (dialog1, which) -> {
					if (checkMainInfoReady() || isTicketStatusChanged() || isEventImageChanged() || isDescriptionChanged() || !isResoTypeChanged()) {
						saveChangedFields();
						setupCheckboxesState();
						loaderManager.restartLoader(LOADER_INDEX_CHANGE_EVENT_OWNERS, null, this);
						loaderManager.restartLoader(UPDATE_CURRENT_EVENT_LOADER, null, this);
					} else {
						selectWeeklyMinimumsUpdateLoader();
					}
					dialog1.dismiss();
				})
				.addAction("All events", (dialog1, which) -> {
					forAllEventsSelected = true;
					if (checkMainInfoReady() || isTicketStatusChanged() || isEventImageChanged() || isDescriptionChanged() || !isResoTypeChanged()) {
						saveChangedFields();
						setupCheckboxesState();
						loaderManager.restartLoader(UPDATE_ALL_EVENTS_LOADER, null, this);
					} else {
						selectWeeklyMinimumsUpdateLoader();
					}
					dialog1.dismiss();
				})
				.addAction("Cancel", (dialog1, which) -> dialog1.dismiss())
				.build();
		dialog.show(fragmentManager, "EventDetailsFragment");

	}

	/**
	 * Builds the embed reservation address from the venue short name, the event's current date in
	 * server format and the event id. The personalized form adds the user id as referrer.
	 * Locale.CANADA fixes how %d is printed, and surplus arguments are ignored by String.format.
	 */
	private String getLink(boolean isPersonalized) {
		String shortName = this.venue.getShortName();

		String eventDate = eventInfo.getCurrentDate(DateFormatEnum.SERVER);
		Long eventId = eventInfo.getId();
		int userId = userInfo.getId();
		String urlTemplate = isPersonalized ? "%s/embed/%s/reservation?date=%s&eventId=%d&referrerId=%d" : "%s/embed/%s/reservation?date=%s&eventId=%d";
		String result = String.format(Locale.CANADA, urlTemplate, "https://api.reservations.example", shortName, eventDate, eventId, userId);
		return result;
	}

	/**
	 * The image menu returns a bitmap under "image" and a URL under "url". A missing URL becomes
	 * "", which isEventImageChanged treats as no picture.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case REQUEST_CODE_IMAGE_DIALOG:{
				Bitmap myImage = (Bitmap) data.getExtras().get("image");
				if (myImage != null) {
					binding.eventImage.setBackground(null);
					binding.eventImage.setImageBitmap(myImage);
				}
				this.pictureUrl = data.getExtras().getString("url", "");
				binding.saveButton.setEnabled(isEventReadyForSave());
				break;
			}
			case Constants.REQUEST_CODE_TICKET_TERMS:{
				checkTermsResult(resultCode, data);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * A successful result stores the agreement bundle and shows the ticket icon. Cancel and any
	 * other result leave the switch off and the icon hidden.
	 */
	private void checkTermsResult(int resultCode, Intent data) {
		switch (resultCode){
			case Constants.RESULT_CODE_SUCCESS: {
				confirmationBundle = data.getBundleExtra("agreementKey");
				binding.eventSwitchTickets.setChecked(true);
				binding.eventTicketIcon.setVisibility(View.VISIBLE);
				binding.saveButton.setEnabled(isEventReadyForSave());
				break;
			}
			case Constants.RESULT_CODE_CANCEL:{
				binding.eventSwitchTickets.setChecked(false);
				binding.saveButton.setEnabled(isEventReadyForSave());
				// falls through
			}
			default: {
				binding.eventSwitchTickets.setChecked(false);
				binding.eventTicketIcon.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Called after every successful response. The presenter gets the event only when it is the
	 * same event and date as currentEvent, after restoring a missing current date and the name
	 * that was nulled for the request. Otherwise it is notified only once a deletion has finished.
	 */
	private void saveEventInfo() {
		if (this.eventInfo.getId() != null && this.eventInfo.getId().equals(currentEvent.getId()) && this.eventInfo.getDate().equals(currentEvent.getCurrentDate())) {
			if (this.eventInfo.getCurrentDate() == null) {
				this.eventInfo.setCurrentDate(this.eventInfo.getDate());
			}
			if (this.eventInfo.getName() == null){
				this.eventInfo.setName(currentEventName);
			}
			presenter.onSaveEvent("eventResponseFinished", this.eventInfo);
		} else if (eventDeletedSuccessfully) {
			presenter.eventDeleted(this.eventInfo);
		}
	}

	/**
	 * Parses with "hh:mm a" when the first flag is set and "HH:mm" otherwise. The output uses
	 * "HH:mm" split on ':' when the second flag is set, else "hh mm aa" split on spaces. For
	 * example, "21:30" with both false gives "09", "30", "PM", while a parse failure returns three
	 * nulls.
	 */
	private String[] getSeparatedTime(String time, boolean is12formatForFP, boolean is12formatForTP) {
		String[] out = new String[3];
		try {
			String fp_S = "HH:mm";
			String tp_S = "HH:mm";
			if (is12formatForFP) {
				fp_S = "hh:mm a";
			}
			if (!is12formatForTP) {
				tp_S = "hh mm aa";
			}
			// Locale.US keeps the AM/PM markers in English, which the toggle comparisons with "AM"
			// depend on.
			SimpleDateFormat dfPrinter = new SimpleDateFormat("", Locale.US);
			dfPrinter.applyPattern(fp_S);
			Date date = dfPrinter.parse(time);
			dfPrinter.applyPattern(tp_S);
			String reformattedStr = dfPrinter.format(date);
			out = reformattedStr.split(is12formatForTP ? ":" : " ");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Parses "yyyy-MM-dd" in the default locale and time zone. It returns -1 for null or
	 * unparsable input.
	 */
	public static int getDayOfWeek(String d) {
		int i = -1;
		if (d != null) {
			try {
				SimpleDateFormat curFormatter = new SimpleDateFormat();
				curFormatter.applyPattern("yyyy-MM-dd");
				Date date = curFormatter.parse(d);
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				i = c.get(Calendar.DAY_OF_WEEK);

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return i;
	}

	/**
	 * When the event is locked to the web form, both link buttons are hidden. Otherwise they are
	 * labelled with the user's full name.
	 */
	private void showCopyButtons() {
		boolean isWebAvailable = this.eventInfo.isLockedToWebForm();
		binding.eventIsUnavailableInWeb.setChecked(isWebAvailable);
		binding.copyPersonalizedButton.setVisibility(isWebAvailable ? View.GONE : View.VISIBLE);
		binding.copyEventLinkButton.setVisibility(isWebAvailable ? View.GONE : View.VISIBLE);
		if (!isWebAvailable) {
			binding.copyPersonalizedButton.setText(getString(R.string.event_detail_person_url_btn_title, userInfo.getFullName()));
			binding.copyEventLinkButton.setText(getString(R.string.event_detail_general_url_btn_title, userInfo.getFullName()));
		}
	}

	/**
	 * Resets each category sublist to just its subtitle row before the sections are added again.
	 */
	private void setSubtitlesForLists() {
		tablesSubWeeklyList.clear();
		barsSubWeeklyList.clear();
		standupsWeeklyList.clear();
		tablesSubWeeklyList.add(0, new SubtitleItemType(mainActivity.getResources().getString(R.string.event_detail_table_text)));
		barsSubWeeklyList.add(0, new SubtitleItemType(mainActivity.getResources().getString(R.string.event_detail_bars_text)));
		standupsWeeklyList.add(0, new SubtitleItemType(mainActivity.getResources().getString(R.string.event_detail_standups_text)));
	}

	/**
	 * Splits the stored 24-hour start and end times into 12-hour hour, minute and marker for the
	 * fields and toggles.
	 */
	private void setupTimeFields() {
		String[] startTimeArray = getSeparatedTime(this.eventInfo.getStartsAt(), false, false);
		String[] endTimeArray = getSeparatedTime(this.eventInfo.getEndsAt(), false, false);
		binding.eventStartHour.setText(startTimeArray[0]);
		binding.eventStartMinutes.setText(startTimeArray[1]);
		binding.startTimeFormatChangeButton.setChecked(startTimeArray[2].equals("AM"));
		binding.eventEndHour.setText(endTimeArray[0]);
		binding.eventEndMinutes.setText(endTimeArray[1]);
		binding.endTimeFormatChangeButton.setChecked(endTimeArray[2].equals("AM"));
	}

	/**
	 * Once an event is repeatable, the weekly switch is shown checked and disabled, so a series
	 * cannot be unmarked here.
	 */
	private void setupWeeklyBlockVisibility() {
		boolean isEventWeekly = this.eventInfo != null && this.eventInfo.getRepeatable() != null && this.eventInfo.getRepeatable();
		int visibility = isEventWeekly ? View.VISIBLE : View.GONE;
		binding.eventIsWeekly.setChecked(isEventWeekly);
		binding.eventIsWeekly.setEnabled(!isEventWeekly);
		binding.eventWeeklyMinimumsTitle.setVisibility(visibility);
		binding.generalRecyclerView.setVisibility(visibility);
		binding.tablesRecyclerView.setVisibility(visibility);
	}

	/**
	 * Fills every field from eventInfo and loads the picture with a default placeholder. In
	 * read-only mode it locks all inputs and hides save and delete.
	 */
	private void fillEventFields() {
		binding.eventTicketIcon.setVisibility(eventInfo.isTicketsEvent() ? View.VISIBLE : View.GONE);
		binding.eventDateTextView.setText(performDate(this.eventInfo.getDate()));
		binding.eventName.setText(this.eventInfo.getName());
		setupTimeFields();
		binding.eventDescription.setText(this.eventInfo.getDescription());
		setupWeeklyBlockVisibility();
		showCopyButtons();
		if ((this.eventInfo.getPictureUrl() != null) && (!this.eventInfo.getPictureUrl().isEmpty())) {
			binding.eventImage.setBackground(null);
			this.pictureUrl = this.eventInfo.getPictureUrl();
			ViewKt.load(binding.eventImage, this.eventInfo.getPictureUrl(), R.drawable.ava2x, null, null, true);
		} else {
			setDefaultEventImage();
		}
		showNextDayEndSuffix();
		binding.eventSwitchTickets.setChecked(this.eventInfo.isTicketsEvent());
		if (viewStatus){
			binding.eventName.setEnabled(false);
			binding.eventStartTimeLayout.setEnabled(false);
			binding.eventEndTimeLayout.setEnabled(false);
			binding.startTimeFormatChangeButton.setEnabled(false);
			binding.endTimeFormatChangeButton.setEnabled(false);
			binding.eventDescription.setEnabled(false);
			binding.eventIsWeekly.setEnabled(false);
			binding.eventIsUnavailableInWeb.setEnabled(false);
			binding.eventSwitchTickets.setEnabled(false);
			binding.spinnerResoTypes.setEnabled(false);
			getToolbar().showButton4(false);
			binding.saveButton.setVisibility(View.GONE);
		}
		// Owners are fetched only while the local list is empty. A list already set through
		// setEventOwners enables save and shows its count without a request.
		if (ownersList.isEmpty()) {
			loaderManager.restartLoader(LOADER_INDEX_GET_OWNERS, null, this);
		}
		else {
			binding.saveButton.setEnabled(true);
			binding.counter.setText(String.valueOf(ownersList.size())); 
			binding.counter.setVisibility(ownersList.isEmpty()?View.GONE:View.VISIBLE);
		}
	}

	/**
	 * The weekday drawable comes from the event's date.
	 */
	private void setDefaultEventImage() {
		binding.eventImage.setBackground(getResources().getDrawable(R.drawable.default_event_background));
		binding.eventImage.setImageResource(setupDefaultDayPicture(this.eventInfo.getDate()));
	}

	/**
	 * Reformats "yyyy-MM-dd" into a long weekday date in the default locale. Null or unparsable
	 * input comes back unchanged.
	 */
	private String performDate(String dateFromDb) {
		if (dateFromDb != null) {
			try {
				SimpleDateFormat curFormatter = new SimpleDateFormat();
				curFormatter.applyPattern("yyyy-MM-dd");
				Date date = curFormatter.parse(dateFromDb);
				curFormatter.applyPattern("EEEE, MMM d, yyyy");
				dateFromDb = curFormatter.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return dateFromDb;
	}

	/**
	 * Starts a progress dialog keyed by the loader id, which onLoadFinished stops. Each loader
	 * captures fields as they are when it is created, so lists and eventInfo must be ready before
	 * restartLoader is called.
	 */
	@NonNull
	@Override
	public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
		ProgressDialogManager.start(mainActivity, id);
        switch (id){
			case UPDATE_TABLES_MINS_TODAY_LOADER_INDEX: {
				return new SetTableMinimumLoader(mainActivity, venueId, eventInfo.getId(), eventInfo.getDate(), tableMinimumsListForUpdate);
			}
			case UPDATE_TABLES_MIN_WEEKLY_LOADER_INDEX: {
				return new SetTableMinimumAllEventsLoader(mainActivity, venueId, eventInfo.getId(), tableMinimumsListForUpdate);
			}
			case LOADER_INDEX_SETUP_TAX:{
				// Uses the tax from the terms dialog when present, else the venue's current tax.
				// The connection flag falls back to false when the bundle lacks it.
				Double ticketsTax;
				if (confirmationBundle.containsKey("taxKey")){
					ticketsTax = confirmationBundle.getDouble("taxKey");
				} else {
					ticketsTax = venue.getTicketsTax();
				}
				boolean isStripeConnected = confirmationBundle.getBoolean("isStripeConnectedKey");
				return new UpdateVenueTicketingLoader(mainActivity, venueId, ticketsTax, isStripeConnected);
			}
			case UPDATE_STATE_WEEKLY_LOADER_INDEX: {
				return new UpdateSectionsMinimumsWeeklyLoader(mainActivity, venueId, eventInfo.getId(), sectionsMinimumsListForUpdate);
			}
            case UPDATE_STATE_LOADER_INDEX: {
                return new UpdateSectionsMinimumLoader(mainActivity, venueId, eventInfo.getId(), eventInfo.getDate(), sectionsMinimumsListForUpdate);
            }
			case SNAPSHOT_LOADER_INDEX: {
				// Uses the edited event when it has an id, then currentEvent, and otherwise the
				// new event's date with no id.
				if (eventInfo.getId() != null) {
					return new GetVenueSnapshot(mainActivity, venueId, eventInfo.getDate(), eventInfo.getId());
				} else if (currentEvent.getId() != null) {
					return new GetVenueSnapshot(mainActivity, venueId, currentEvent.getDate(), currentEvent.getId());
				} else {
					return new GetVenueSnapshot(mainActivity, venueId, eventInfo.getDate(), null);
				}
			}
			case VENUE_UPDATE_STATE_LOADER_INDEX: {
				// args is required for both venue-minimum loaders. Only
				// selectWeeklyMinimumsUpdateLoader builds it.
				State state = (State) args.getSerializable(snapshotStateKey);
				return new UpdateStateLoader(mainActivity, venueId, eventInfo.getDate(), eventInfo.getId(), state);
			}
			case VENUE_UPDATE_WEEKLY_MINIMUMS_LOADER: {
				MinimumsTO mins = (MinimumsTO) args.getSerializable(eventUpdateMinimumsKey);
				return new UpdateEventMinimumsLoader(mainActivity, eventInfo.getId(), mins);
			}
			case UPDATE_ALL_EVENTS_LOADER: {
				// Works on a clone, so the request carries a null current date and tickets off
				// while eventInfo keeps both. Ticket state is sent afterwards by its own loader.
				// If cloning fails, an empty EventInfo is sent.
				EventInfo eventDateNone = new EventInfo();
				try {
					eventDateNone = eventInfo.clone();
					eventDateNone.setCurrentDate(null);
					eventDateNone.setTicketsEvent(false);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				return new UpdateEventLoader(mainActivity, eventDateNone);
			}
			case UPDATE_CURRENT_EVENT_LOADER: {
				// Same cloning as the all-events update, but the ticket flag is kept.
				EventInfo eventDateNone = new EventInfo();
				try {
					eventDateNone = eventInfo.clone();
					eventDateNone.setCurrentDate(null);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				return new UpdateCurrentEventLoader(mainActivity, eventDateNone);
			}
			case CREATE_EVENT_LOADER: {
				// Unlike the updates, this clears the current date on eventInfo itself. The create
				// handler sets it again from the returned event.
				eventInfo.setCurrentDate(null);
				return new CreateEventLoader(mainActivity, eventInfo);
			}
			case EVENT_LIST_LOADER_INDEX: {
				// The date string in args is parsed with Joda's ISO parser.
				return new EventsLoader(mainActivity, DateTime.parse(args.getString(eventsLoadDateKey)), venueId);
			}
			case MINIMUMS_LOADER_INDEX: {
				// Falls back to currentEvent's id and date when the edited event is new.
				if (eventInfo.getId() != null) {
					return new GetSectionsMinimumLoader(mainActivity, venueId, eventInfo.getId(), eventInfo.getDate());
				} else {
					return new GetSectionsMinimumLoader(mainActivity, venueId, currentEvent.getId(), currentEvent.getDate());
				}
			}
			case NEXT_EVENT_DATE_LOADER_INDEX: {
				return new NextEventLoader(mainActivity, venueId, eventInfo.getCurrentDate());
			}
			case PREV_EVENT_DATE_LOADER_INDEX: {
				return new PrevEventLoader(mainActivity, venueId, eventInfo.getCurrentDate());
			}
			case DELETE_EVENT_LOADER: {
				return new DeleteEventLoader(mainActivity, eventInfo.getId());
			}
			case LOADER_INDEX_UPDATE_TICKET_STATE: {
				// The switch state is copied into eventInfo here, so the success handler reads the
				// requested ticket state.
				eventInfo.setTicketsEvent(binding.eventSwitchTickets.isChecked());
				return new UpdateTicketingStateLoader(mainActivity, eventInfo.getId(), eventInfo.getDate(), eventInfo.isTicketsEvent());
			}
			case LOADER_INDEX_GET_UPCOMING_RES_NUMBER: {
				return new GetUpcomingResNumberLoader(mainActivity, eventInfo.getId());
			}
			// Ids without a case, such as the owners change request, get a bare Loader.
			default: return new Loader<>(requireContext());

		}
	}

    /**
     * Keeps the reference event that saveEventInfo and the delete handler compare against.
     */
    @Override
    public void updateCurrentEvent(EventInfo eventInfo) {
        this.currentEvent = eventInfo;
    }

	/**
	 * Restores the main menu unless the screen was opened from reservation details. After a
	 * deletion, it shows the event list at the deleted event's date.
	 */
	@Override
	public void loadFinished() {
		if (!isFromReservationDetails) {
			mainActivity.setupMenu();
		}

		if (eventDeletedSuccessfully) {
			WrapperEventList wrapper = new WrapperEventList(eventInfo.getDate());
			EventListFragment fragment = EventListFragment.Companion.newInstance(wrapper);
			ExtensionKt.changeOrPopFragment(fragmentManager, fragment);
		}
	}

	/**
	 * Every response first stops the progress dialog. Successes then move the chain forward
	 * according to the loader id, and failures are reported.
	 */
	@Override
	public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> baseResponse) {
		final int loaderId = loader.getId();
		ProgressDialogManager.stopProgress();
		if (baseResponse.isSuccess()) {
			switch (loaderId) {
				case SNAPSHOT_LOADER_INDEX: {
					// The general list is built from the snapshot, and only then are the section
					// minimums requested, so both lists are filled in that order.
					currentSnapshot = (Snapshot) baseResponse.asSuccess().getObj();
					if (currentSnapshot != null) {
						generalWeeklyList.clear();
						generalWeeklyList.addAll(getFilledGeneralList(currentSnapshot));
						setupAdapter(binding.generalRecyclerView, generalWeeklyList);
					}
					loaderManager.restartLoader(MINIMUMS_LOADER_INDEX, null, this);
					break;
				}
				case MINIMUMS_LOADER_INDEX: {
					List<TableSectionTO> sectionsMainForUi = (List<TableSectionTO>) baseResponse.asSuccess().getObj();
					if (sectionsMainForUi != null) {
						this.sectionsMainList = sectionsMainForUi;
						// For a new event, section minimums are cleared so its rows start blank.
						if (isNewEvent()) {
							dropSectionsMinimums();
						}

						setSubtitlesForLists();
						Collections.sort(this.sectionsMainList, (sec1, sec2) -> sec1.getOrderIndex().compareTo(sec2.getOrderIndex()));

						sectionsSliceMainMap.clear();
						tablesSliceMainMap.clear();
						// Every section gets a row. A table gets a row only when its section has a
						// positive minimum and the table's differs: with a 500 section minimum, a
						// table at 500 is skipped, while one at 700 or with none is listed.
						for (TableSectionTO section : sectionsMainList) {
							fillWeeklyMinimumsDynamically(section);
							sectionsSliceMainMap.put(section.getId(), section);
							if ((section.getTables() != null) && (!section.getTables().isEmpty())) {
								for (TableInfo table : section.getTables()) {
									if (section.getMinSpend() != null && section.getMinSpend() > 0 && !section.getMinSpend().equals(table.getMinSpend())) {
										fillWeeklyMinimumsDynamically(table);
										tablesSliceMainMap.put(table.getId().longValue(), table);
									}
								}
							}
						}

						// A size of 1 means only the subtitle was added, so the empty category is
						// dropped.
						if (tablesSubWeeklyList.size() == 1) {
							tablesSubWeeklyList.clear();
						}
						if (barsSubWeeklyList.size() == 1) {
							barsSubWeeklyList.clear();
						}
						if (standupsWeeklyList.size() == 1) {
							standupsWeeklyList.clear();
						}

						secondaryWeeklyList.clear();
						secondaryWeeklyList.addAll(tablesSubWeeklyList);
						secondaryWeeklyList.addAll(barsSubWeeklyList);
						secondaryWeeklyList.addAll(standupsWeeklyList);
						setupAdapter(binding.tablesRecyclerView, secondaryWeeklyList);
					}
					break;
				}
                // After the section minimums are stored, pending table minimums are sent next,
                // otherwise the screen closes.
                case UPDATE_STATE_LOADER_INDEX:
				case UPDATE_STATE_WEEKLY_LOADER_INDEX: {
					if (!tableMinimumsListForUpdate.isEmpty()) {
						loaderManager.restartLoader(forAllEventsSelected ? UPDATE_TABLES_MIN_WEEKLY_LOADER_INDEX : UPDATE_TABLES_MINS_TODAY_LOADER_INDEX, null, this);
					} else {
						getParentFragmentManager().popBackStack();
					}
					break;
				}
				case UPDATE_TABLES_MINS_TODAY_LOADER_INDEX:
				case UPDATE_TABLES_MIN_WEEKLY_LOADER_INDEX: {
					getParentFragmentManager().popBackStack();
					break;
				}
				// After the event update, a changed ticket state is sent first, then minimums when
				// the event is weekly, and otherwise the screen closes.
				case UPDATE_ALL_EVENTS_LOADER:
				case UPDATE_CURRENT_EVENT_LOADER: {
					if (isTicketStatusChanged()) {
						loaderManager.restartLoader(LOADER_INDEX_UPDATE_TICKET_STATE, null, this);
					} else {
						if (binding.eventIsWeekly.isChecked()) {
							selectWeeklyMinimumsUpdateLoader();
						} else {
							getParentFragmentManager().popBackStack();
						}
					}
					break;
				}
				case CREATE_EVENT_LOADER: {
					// The server copy replaces eventInfo. Its current date is set to its date so
					// later requests and the presenter use it.
					EventInfo createdEvent = (EventInfo) baseResponse.asSuccess().getObj();
					if (createdEvent != null) {
						eventInfo = createdEvent;
						eventInfo.setCurrentDate(eventInfo.getDate());
						if (binding.eventSwitchTickets.isChecked()) {
							loaderManager.restartLoader(LOADER_INDEX_UPDATE_TICKET_STATE, null, this);
						} else if (binding.eventIsWeekly.isChecked()) {
							selectWeeklyMinimumsUpdateLoader();
						} else {
							getParentFragmentManager().popBackStack();
						}
					}
					break;

				}
				case DELETE_EVENT_LOADER: {
					// When the deleted event is the one currently shown, a neighbouring date is
					// looked up, next first and then previous. Otherwise the deletion is complete.
					eventInfo.setDeleted(true);
					eventInfo.setCurrentDate(eventInfo.getDate());
					if (eventInfo.getId().equals(currentEvent.getId())) {
						loaderManager.restartLoader(NEXT_EVENT_DATE_LOADER_INDEX, null, this);
					} else {
						eventDeletedSuccessfully = true;
					}
					break;
				}
				case NEXT_EVENT_DATE_LOADER_INDEX: {
					NextDate nextDate = (NextDate) baseResponse.asSuccess().getObj();
					// A non-empty next date loads that day's events. An empty answer falls back to
					// the previous date.
					if ((nextDate != null) && (nextDate.getDate() != null) && (!nextDate.getDate().isEmpty())) {
						Bundle bundle = new Bundle();
						bundle.putString(eventsLoadDateKey, nextDate.getDate());
						loaderManager.restartLoader(EVENT_LIST_LOADER_INDEX, bundle, this);
					} else {
						loaderManager.restartLoader(PREV_EVENT_DATE_LOADER_INDEX, null, this);
					}
					break;
				}
				case PREV_EVENT_DATE_LOADER_INDEX: {
					NextDate nextDate = (NextDate) baseResponse.asSuccess().getObj();
					// With no previous date either, the deletion is marked complete without a
					// replacement event.
					if ((nextDate != null) && (nextDate.getDate() != null) && (!nextDate.getDate().isEmpty())) {
						Bundle bundle = new Bundle();
						bundle.putString(eventsLoadDateKey, nextDate.getDate());
						loaderManager.restartLoader(EVENT_LIST_LOADER_INDEX, bundle, this);
					} else {
						eventDeletedSuccessfully = true;
					}
					isPrevEventResponseFinished = true;
					break;
				}
				case EVENT_LIST_LOADER_INDEX: {
					EventsList eventsList = (EventsList) baseResponse.asSuccess().getObj();
					if (eventsList != null) {
						// The first event on that date that is not deleted becomes eventInfo and
						// goes to the presenter. If none exists, the previous date is tried once
						// and then the screen pops.
						for (EventInfo event : eventsList.getEventsList()) {
							if (!event.getDeleted()) {
								eventInfo = event;
								eventInfo.setCurrentDate(event.getDate());
								presenter.onSaveEvent("eventDeleted", eventInfo);
								eventDeletedSuccessfully = true;
								break;

							}
						}
						if (!eventDeletedSuccessfully) {
							if (isPrevEventResponseFinished) {
								getParentFragmentManager().popBackStack();
							} else {
								loaderManager.restartLoader(PREV_EVENT_DATE_LOADER_INDEX, null, this);
							}
						}
					}
					break;

				}
				// After the venue tax is stored, weekly minimums follow when the event is weekly.
				case LOADER_INDEX_SETUP_TAX:{
					if (binding.eventIsWeekly.isChecked()) {
						selectWeeklyMinimumsUpdateLoader();
					} else {
						getParentFragmentManager().popBackStack();
					}
					break;
				}
				case LOADER_INDEX_UPDATE_TICKET_STATE: {
					// Enabling tickets also stores the venue tax. Disabling goes straight to the
					// minimums chain.
					if (eventInfo.isTicketsEvent()) {
						loaderManager.restartLoader(LOADER_INDEX_SETUP_TAX, null, this);
					} else {
						selectWeeklyMinimumsUpdateLoader();
					}
					break;
				}
				case VENUE_UPDATE_WEEKLY_MINIMUMS_LOADER:
				// After the general minimums are stored, the section and table rows are checked
				// next.
				case VENUE_UPDATE_STATE_LOADER_INDEX:{
					if (isSecondaryListChanged()) {
						selectSecondaryListUpdate();
					} else {
						getParentFragmentManager().popBackStack();
					}
					break;
				}
				case LOADER_INDEX_GET_OWNERS:{
					// Only the owner ids are kept, and the counter is shown only when there is at
					// least one.
					List<SearchUserInfo> owners = (List<SearchUserInfo>) baseResponse.asSuccess().getObj();
					if (owners != null) {
						ownersList.clear();
						for (SearchUserInfo owner : owners) {
							ownersList.add(owner.getId());
						}
						binding.counter.setText(String.valueOf(ownersList.size()));
						binding.counter.setVisibility(ownersList.isEmpty()?View.GONE:View.VISIBLE);
					}
					break;
				}
				case LOADER_INDEX_CHANGE_EVENT_OWNERS: {
					break;
				}
				case LOADER_INDEX_GET_UPCOMING_RES_NUMBER:{
					// The response holds the reservation count as text. Any value other than "0"
					// blocks the delete with a warning, while "0" or a null message deletes.
					ResponseMessage response = (ResponseMessage) baseResponse.asSuccess().getObj();
					if (response != null) {
						String message = response.getResponse();
						if (message != null && !message.equals("0")) {
							String text = String.format("This event has %s reservations so can't be deleted", message);
							DialogMrBlack dialog = DialogMrBlack.newBuilder()
									.setTitle("Warning")
									.setMessage(text)
									.addAction("Ok", (dialog1, which) -> dialog1.dismiss())
									.build();
							dialog.show(fragmentManager, dialog.getTag());
						} else {
							loaderManager.restartLoader(DELETE_EVENT_LOADER, null, this);
						}
					}
					break;
				}

			}
		} else {
			// A failure clears the all-events choice. A next-date failure whose message is "No
			// events after this date" in any letter case falls back to the previous date instead
			// of an error.
			forAllEventsSelected = false;
			if (loaderId == NEXT_EVENT_DATE_LOADER_INDEX) {
				String errorMessage = "No events after this date".toLowerCase();
				ErrorMessage message = (ErrorMessage) baseResponse.getObj();
				if (message != null) {
					if(message.getError().toLowerCase().equals(errorMessage)) {
						loaderManager.restartLoader(PREV_EVENT_DATE_LOADER_INDEX, null, this);
					} else {
						ErrorManager.onError(baseResponse, getTag(), mainActivity);
					}
				} else {
					ErrorManager.onError(baseResponse, getTag(), mainActivity);
				}
			} else {
				ErrorManager.onError(baseResponse,
						getTag(),
						mainActivity);
			}
		}

		if (baseResponse.isSuccess()) {
			// After any success the current date is filled and the presenter may be told. A failed
			// ticket update puts the switch back to the stored flag.
			if (this.eventInfo.getCurrentDate() == null) {
				this.eventInfo.setCurrentDate(this.eventInfo.getDate());
			}
			saveEventInfo();
		} else if (loaderId == LOADER_INDEX_UPDATE_TICKET_STATE) {
			binding.eventSwitchTickets.setChecked(eventInfo != null && eventInfo.isTicketsEvent());
		}

		// The loader is destroyed so a later restartLoader with the same id builds a fresh request
		// and old results are not delivered again.
		if (!isDetached())
			getLoaderManager().destroyLoader(loaderId);
	}

	private void dropSectionsMinimums() {
		for (TableSectionTO section : this.sectionsMainList) {
			section.setMinSpend(null);
		}
	}

	//Section for weekly minimums
	private Integer getNotNullNumber(Integer value) {
		return (value != null) ? value : -1;
	}

	/**
	 * Turns the -1 sentinel back into null for sending. For example, a cleared table minimum of
	 * 300 becomes -1, differs, and is sent as null.
	 */
	private Integer getPositiveNumberOrNull(Integer value) {
		return (value < 0) ? null : value;
	}

	/**
	 * For a new event each row is compared against null, so any entered value counts as a change.
	 * A list of one row or fewer means the snapshot has not filled it yet.
	 */
	private boolean isGeneralListChanged() {
		if (generalWeeklyList.size() > 1) {
			//comparing data from array and from current state
			Integer tables = getNotNullNumber(((TableItemType) generalWeeklyList.get(1)).getMinSpend());
			Integer bars = getNotNullNumber(((TableItemType) generalWeeklyList.get(2)).getMinSpend());
			Integer standups = getNotNullNumber(((TableItemType) generalWeeklyList.get(3)).getMinSpend());
			if (!tables.equals(getNotNullNumber(isNewEvent() ? null : currentSnapshot.getState().getTableMinSpend()))) {
				return true;
			}
			if (!bars.equals(getNotNullNumber(isNewEvent() ? null : currentSnapshot.getState().getBarMinSpend()))) {
				return true;
			}
			return !standups.equals(getNotNullNumber(isNewEvent() ? null : currentSnapshot.getState().getStandupMinSpend()));
		}
		return false;
	}

	/**
	 * Writes only the changed values into the snapshot State and into a fresh MinimumsTO. The
	 * State is used for today only and the MinimumsTO for all events.
	 */
	private Pair<State, MinimumsTO> updateSnapshotState() {
		State currentState = currentSnapshot.getState();
		MinimumsTO weeklyMins = new MinimumsTO();
		//comparing data from array and from current state
		Integer tables = getNotNullNumber(((TableItemType) generalWeeklyList.get(1)).getMinSpend());
		Integer bars = getNotNullNumber(((TableItemType) generalWeeklyList.get(2)).getMinSpend());
		Integer standups = getNotNullNumber(((TableItemType) generalWeeklyList.get(3)).getMinSpend());

		if (!tables.equals(getNotNullNumber(isNewEvent() ? null : currentState.getTableMinSpend()))) {
			currentState.setTableMinSpend(getPositiveNumberOrNull(tables));
			weeklyMins.setTableMinSpend(getPositiveNumberOrNull(tables));
		}
		if (!bars.equals(getNotNullNumber(isNewEvent() ? null : currentState.getBarMinSpend()))) {
			currentState.setBarMinSpend(getPositiveNumberOrNull(bars));
			weeklyMins.setBarMinSpend(getPositiveNumberOrNull(bars));
		}
		if (!standups.equals(getNotNullNumber(isNewEvent() ? null : currentState.getStandupMinSpend()))) {
			currentState.setStandupMinSpend(getPositiveNumberOrNull(standups));
			weeklyMins.setStandupMinSpend(getPositiveNumberOrNull(standups));
		}
		return Pair.create(currentState, weeklyMins);
	}

	/**
	 * Also rebuilds both update lists as a side effect, so every call reflects the current rows.
	 * Subtitles and rows whose id is not in the original maps are skipped.
	 */
	private boolean isSecondaryListChanged() {
		sectionsMinimumsListForUpdate.clear();
		tableMinimumsListForUpdate.clear();
		for (WeeklyMinTypes item : secondaryWeeklyList) {
			if (item instanceof TableItemType) {
				TableItemType weeklyItem = (TableItemType) item;
				if (weeklyItem.isSection()) {
					TableSectionTO mainSection = sectionsSliceMainMap.get(weeklyItem.getId());
					if (mainSection == null) {
						continue;
					}
					checkChangesInNonGeneralMins(weeklyItem, mainSection);
				} else {
					TableInfo mainTable = tablesSliceMainMap.get(weeklyItem.getId());
					if (mainTable == null) {
						continue;
					}
					checkChangesInNonGeneralMins(weeklyItem, mainTable);
				}
			}
		}
		return (!sectionsMinimumsListForUpdate.isEmpty() || !tableMinimumsListForUpdate.isEmpty());
	}

	/**
	 * A row counts as changed when either side is non-null and they differ. For example, 500
	 * against null is sent as null, and null against null is unchanged.
	 */
	private void checkChangesInNonGeneralMins(TableItemType weeklyItem, TableSectionTO mainSection) {
		if (mainSection.getMinSpend() != null && !mainSection.getMinSpend().equals(weeklyItem.getMinSpend())) {
			addItemToUpdateWeeklyList(mainSection, weeklyItem);
		} else if (weeklyItem.getMinSpend() != null && !weeklyItem.getMinSpend().equals(mainSection.getMinSpend())) {
			addItemToUpdateWeeklyList(mainSection, weeklyItem);
		}
	}

	private void checkChangesInNonGeneralMins(TableItemType weeklyItem, TableInfo mainTable) {
		if (mainTable.getMinSpend() != null && !mainTable.getMinSpend().equals(weeklyItem.getMinSpend())) {
			addItemToUpdateWeeklyList(mainTable, weeklyItem);
		} else if (weeklyItem.getMinSpend() != null && !weeklyItem.getMinSpend().equals(mainTable.getMinSpend())) {
			addItemToUpdateWeeklyList(mainTable, weeklyItem);
		}
	}

	//Adding subparts of weekly lists of items for update
	private void addItemToUpdateWeeklyList(TableSectionTO mainSection, TableItemType weeklyItem) {
		SectionMinimumsTO sectionMins = new SectionMinimumsTO(mainSection, weeklyItem.getMinSpend());
		sectionsMinimumsListForUpdate.add(sectionMins);
	}

	/**
	 * Pairs the original table with the edited minimum for the table update loaders.
	 */
	private void addItemToUpdateWeeklyList(TableInfo mainTable, TableItemType weeklyItem) {
		TablesMinimumsTO tableMins = new TablesMinimumsTO(mainTable, weeklyItem.getMinSpend());
		tableMinimumsListForUpdate.add(tableMins);
	}

	/**
	 * The adapter reports edited rows back. The list is refilled with them so the field lists stay
	 * the source for change checks, and save readiness is re-evaluated.
	 */
	private void setupAdapter(RecyclerView recyclerView, List<WeeklyMinTypes> list) {
		recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
		recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
		SectionMinimumsAdapter adapter = new SectionMinimumsAdapter(mainActivity, list, !viewStatus);
		adapter.setTextWatcherListener(listResult -> {
			list.clear();
			list.addAll(listResult);
			binding.saveButton.setEnabled(isEventReadyForSave());
		});
		recyclerView.setAdapter(adapter);
		recyclerView.requestLayout();

	}

	/**
	 * Builds the subtitle and three rows in the order the index-based checks expect. The rows use
	 * id -1 and order 0, and a new event gets null values.
	 */
	@NonNull
	private List<WeeklyMinTypes> getFilledGeneralList(Snapshot snapshot) {
		List<WeeklyMinTypes> weeklyList = new ArrayList<>();
		List<String> typeList = Arrays.asList(mainActivity.getResources().getString(R.string.event_detail_table_text),
				mainActivity.getResources().getString(R.string.event_detail_bars_text),
				mainActivity.getResources().getString(R.string.event_detail_standups_text)
		);
		weeklyList.add(new SubtitleItemType(mainActivity.getResources().getString(R.string.event_detail_general_reservation_mins_subtitle)));
		weeklyList.add(new TableItemType(-1L, typeList.get(0), currencySymbol, (isNewEvent() ? null : snapshot.getState().getTableMinSpend()), 0, true));
		weeklyList.add(new TableItemType(-1L, typeList.get(1), currencySymbol, (isNewEvent() ? null : snapshot.getState().getBarMinSpend()), 0, true));
		weeklyList.add(new TableItemType(-1L, typeList.get(2), currencySymbol, (isNewEvent() ? null : snapshot.getState().getStandupMinSpend()), 0, true));
		return weeklyList;
	}

	/**
	 * Each section goes into the sublist of its bottle service type. Other types are ignored.
	 */
	private void fillWeeklyMinimumsDynamically(TableSectionTO section) {
		switch (section.getBottleService()) {
			case TABLE: {
				tablesSubWeeklyList.add(new TableItemType(section.getId(), section.getName(), currencySymbol, (isNewEvent() ? null : section.getMinSpend()), section.getOrderIndex(), true));
				break;
			}
			case BAR: {
				barsSubWeeklyList.add(new TableItemType(section.getId(), section.getName(), currencySymbol, (isNewEvent() ? null : section.getMinSpend()), section.getOrderIndex(), true));
				break;
			}
			case STANDUP: {
				standupsWeeklyList.add(new TableItemType(section.getId(), section.getName(), currencySymbol, (isNewEvent() ? null : section.getMinSpend()), section.getOrderIndex(), true));
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Table labels are a tab, the first letter of the bottle service name and the place number,
	 * for example "\tT-5" for table 5.
	 */
	private void fillWeeklyMinimumsDynamically(TableInfo table) {
		String typeLetter = table.getBottleService().toString().substring(0, 1);
		switch (table.getBottleService()) {
			case TABLE: {
				tablesSubWeeklyList.add(new TableItemType(table.getId().longValue(), String.format(Locale.CANADA, "\t%s-%s", typeLetter, table.getPlaceNumber()), currencySymbol, (isNewEvent() ? null : table.getMinSpend()), table.getOrderIndex(), false));
				break;
			}
			case BAR: {
				barsSubWeeklyList.add(new TableItemType(table.getId().longValue(), String.format(Locale.CANADA, "\t%s-%s", typeLetter, table.getPlaceNumber()), currencySymbol, (isNewEvent() ? null : table.getMinSpend()), table.getOrderIndex(), false));
				break;
			}
			case STANDUP: {
				standupsWeeklyList.add(new TableItemType(table.getId().longValue(), String.format(Locale.CANADA, "\t%s-%s", typeLetter, table.getPlaceNumber()), currencySymbol, (isNewEvent() ? null : table.getMinSpend()), table.getOrderIndex(), false));
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * An empty name never counts as a change.
	 */
	private boolean isNameChanged() {
		String eventName = Objects.requireNonNull(binding.eventName.getText()).toString();
		return (!eventName.isEmpty()) && !(eventName.equals(eventInfo.getName()));
	}

	/**
	 * A new event needs all main fields filled. An existing event needs any change, and checking
	 * weekly items also rebuilds the update lists.
	 */
	private boolean isEventReadyForSave() {
		boolean mainInfoReady = checkMainInfoReady();
		if (eventInfo.getId() == null) {
			return mainInfoReady;
		}
		return (mainInfoReady || isTicketStatusChanged() || isWeeklyBlockItemsChanged() || isDescriptionChanged() || !isResoTypeChanged());
	}

	/**
	 * A tax change counts only after the terms dialog has supplied "taxKey".
	 */
	private boolean isTicketStatusChanged() {
		boolean isPriceChanged = false;
		if (confirmationBundle.containsKey("taxKey")) {
			double newTax = confirmationBundle.getDouble("taxKey");
			isPriceChanged = (venue.getTicketsTax().compareTo(newTax) != 0);
		}
		return ((eventInfo.isTicketsEvent() != binding.eventSwitchTickets.isChecked()) || (isPriceChanged));
	}

	private boolean isWeeklyBlockItemsChanged() {
		return (binding.eventIsWeekly.isChecked()) && (isGeneralListChanged() || isSecondaryListChanged());
	}

	private boolean isEventImageChanged() {
		String oldURL = (eventInfo.getPictureUrl() != null) ? eventInfo.getPictureUrl() : "";
		return pictureUrl.compareTo(oldURL) != 0;
	}

	/**
	 * Clearing the description does not count as a change.
	 */
	private boolean isDescriptionChanged() {
		String oldDes = (eventInfo.getDescription() != null) ? eventInfo.getDescription() : "";
		String newDes = (binding.eventDescription.getText() != null) ? binding.eventDescription.getText().toString() : "";
		return !oldDes.equals(newDes) && (newDes.length() > 0);

	}

	// true when the selected reservation type matches the event's form type
	private boolean isResoTypeChanged() {
		EmbedFormReservationsType value = eventInfo.getFormType();
		// Must keep the same position order as setupSpinner and saveChangedFields. Callers negate
		// the result to mean the type differs.
		switch (binding.spinnerResoTypes.getSelectedItemPosition())
		{
			case 1://GL
				return value == EmbedFormReservationsType.GL;
			case 2://BS
				return value == EmbedFormReservationsType.BS;
			case 0://ALL
			default:
				return value == EmbedFormReservationsType.ALL;
		}
	}

	/**
	 * A time stays "" unless both its hour and minute are filled. For example, "9", "30" and "PM"
	 * become "9:30 PM".
	 */
	private Pair<String, String> getStartAndEndTimeAsString() {
		String sHH = binding.eventStartHour.getText().toString();
		String sMM = binding.eventStartMinutes.getText().toString();
		String sAmPm = binding.startTimeFormatChangeButton.getText().toString();
		String eHH = binding.eventEndHour.getText().toString();
		String eMM = binding.eventEndMinutes.getText().toString();
		String eAmPm = binding.endTimeFormatChangeButton.getText().toString();
		return Pair.create((!sHH.isEmpty() && !sMM.isEmpty()) ? String.format("%s:%s %s", sHH, sMM, sAmPm) : "",
				(!eHH.isEmpty() && !eMM.isEmpty()) ? String.format("%s:%s %s", eHH, eMM, eAmPm) : "");
	}

	/**
	 * For an existing event, any difference between the fields and the stored values counts as
	 * ready, including the switches and owners. For a new event, the name, times and markers must
	 * all be non-empty.
	 */
	private boolean checkMainInfoReady() {
		String name = (binding.eventName.getText() != null) ? binding.eventName.getText().toString() : "";
		if (eventInfo != null && eventInfo.getId() != null) {
			String[] startAnswer = getSeparatedTime(eventInfo.getStartsAt(), false, false);
			String[] endAnswer = getSeparatedTime(eventInfo.getEndsAt(), false, false);
			return (isNameChanged() || isEventImageChanged() || !binding.eventStartHour.getText().toString().equals(startAnswer[0]) || !binding.eventStartMinutes.getText().toString().equals(startAnswer[1]) || !binding.startTimeFormatChangeButton.getText().toString().equals(startAnswer[2]) || !binding.eventEndHour.getText().toString().equals(endAnswer[0]) || !binding.eventEndMinutes.getText().toString().equals(endAnswer[1]) || !binding.endTimeFormatChangeButton.getText().toString().equals(endAnswer[2]) || binding.eventIsWeekly.isChecked() != Boolean.TRUE.equals(eventInfo.getRepeatable()) || binding.eventIsUnavailableInWeb.isChecked() != eventInfo.isLockedToWebForm() || (ownersChanged));
		} else {
			return !(name.length() <= 0 || binding.eventStartHour.getText().toString().length() <= 0 || binding.eventStartHour.getText().toString().length() <= 0 || binding.startTimeFormatChangeButton.getText().toString().length() <= 0 || binding.eventEndHour.getText().toString().length() <= 0 || binding.eventEndMinutes.getText().toString().length() <= 0 || binding.endTimeFormatChangeButton.getText().toString().length() <= 0);

		}
	}

	/**
	 * Section minimums go first. Their success handler sends any pending table minimums, so tables
	 * are sent here only when no section changed.
	 */
	private void selectSecondaryListUpdate() {
		if (!sectionsMinimumsListForUpdate.isEmpty()) {
			loaderManager.restartLoader(forAllEventsSelected ? UPDATE_STATE_WEEKLY_LOADER_INDEX : UPDATE_STATE_LOADER_INDEX, null, this);
		} else if (!tableMinimumsListForUpdate.isEmpty()) {
			loaderManager.restartLoader(forAllEventsSelected ? UPDATE_TABLES_MIN_WEEKLY_LOADER_INDEX : UPDATE_TABLES_MINS_TODAY_LOADER_INDEX, null, this);
		} else {
			getParentFragmentManager().popBackStack();
		}
	}

	/**
	 * Runs the minimum chain: general minimums first, then sections and tables, and closes the
	 * screen when nothing changed. The bundle key matches the loader that reads it.
	 */
	private void selectWeeklyMinimumsUpdateLoader() {
		if (isGeneralListChanged()) {
			Bundle args = new Bundle();
			if (forAllEventsSelected) {
				args.putSerializable(eventUpdateMinimumsKey, updateSnapshotState().second);
			} else {
				args.putSerializable(snapshotStateKey, updateSnapshotState().first);
			}
			loaderManager.restartLoader(forAllEventsSelected ? VENUE_UPDATE_WEEKLY_MINIMUMS_LOADER : VENUE_UPDATE_STATE_LOADER_INDEX, args, this);
		} else if (isSecondaryListChanged()) {
			selectSecondaryListUpdate();
		} else {
			getParentFragmentManager().popBackStack();
		}
	}

	/**
	 * List.equals is order-sensitive, so the same ids in a different order also mark the owners as
	 * changed.
	 */
	public void setEventOwners(List<Long> ownersList){
		if (!this.ownersList.equals(ownersList)) {
			this.ownersChanged = true;
			this.ownersList.clear();
			this.ownersList.addAll(ownersList);
		}
	}

	@Override
	public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
	}

	/**
	 * Changing the reservation type can alone enable save, through isResoTypeChanged.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		binding.saveButton.setEnabled(isEventReadyForSave());
	}

	@Override
	public void onNetworkChanged(boolean isAvailable) {

	}
}
