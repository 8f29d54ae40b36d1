/*
 * Lets the user pick a new date for an event at one venue and hands the chosen event back through
 * SimpleCalendarListener. init creates the presenter and attaches it with the fragment arguments.
 * setupViews(EventInfo, Venue) then stores the event and venue, preselects the event's current
 * date and listens for date changes. Each date change restarts the event-list loader for that date
 * and venue, and onLoadFinished filters the result, then picks the single event or shows a list to
 * pick from. Cancel and Move forward to the listener, and Move first writes the picked date into
 * the selected event.
 */
package tech.lanbelix.mrblack.ui.fragments.events;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentSimpleCalendarEventsBinding;
import tech.lanbelix.mrblack.domain.EventsList;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.events.EventsLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.EventItemAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;

/**
 * A simplified fragment that use a calendar and verify that event already exists
 */
public class SimpleCalendarEventsListFragment extends NetworkFragment<FragmentSimpleCalendarEventsBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, View.OnClickListener, CalendarContract.View {

    private LoaderManager loaderManager;
    /**
     * Date last picked on the calendar; set only in the date-change listener and read both by the
     * events loader and when Move is pressed.
     */
    private DateTime selectedEventDate;
    /**
     * Event whose current date preselects the calendar; stored by setupViews(EventInfo, Venue).
     */
    private EventInfo eventInfo;
    private Venue venue;
    private CalendarPresenter presenter;
    /**
     * Event that Move hands to the listener: the only event of the loaded date or the one tapped
     * in the list, and null when the date had none.
     */
    private EventInfo selectedEvent;
    /**
     * No-op default so onClick can call the listener even if setCalendarListener is never used.
     */
    private SimpleCalendarListener calendarListener = new SimpleCalendarListener() {
        @Override
        public void onCancel() {
            // Nothing to do
        }

        @Override
        public void onMove(EventInfo eventInfo) {
            // Nothing to do
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBottomSheetCancel:
                calendarListener.onCancel();
                break;
            case R.id.btnBottomSheetMove:
                // Move is enabled only in onLoadFinished after a load started by a date change,
                // which has already set selectedEventDate. When selectedEvent is null the date
                // write is skipped, but onMove still runs with null.
                if (selectedEvent != null)
                    selectedEvent.setCurrentDate(selectedEventDate.toString(DateFormatEnum.SERVER.toString()));
                calendarListener.onMove(selectedEvent);
                break;
            default:
                // Nothing to do
        }
    }

    public void setCalendarListener(SimpleCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    @Override
    public FragmentSimpleCalendarEventsBinding inflate(LayoutInflater inflater) {
        return FragmentSimpleCalendarEventsBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository tempRepository = new TempRepository(requireContext(), getDataSource());
        presenter = new CalendarPresenter(tempRepository);
        // The view is attached with the fragment arguments before viewIsReady is signalled.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(EventInfo eventInfo, Venue venue) {
        this.eventInfo = eventInfo;
        this.venue = venue;
        // Stored for the date-change listener, which restarts the loader on every pick; venue must
        // already be set because setupViews() reads its id.
        loaderManager = getLoaderManager();
        setupViews();
        setupCalendar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Guards a detach that happens before init has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    /**
     * Bind the UI elements.
     */
    private void setupViews() {
        // The calendar starts visible and the list hidden; the list replaces it only when a date
        // has several events.
        binding.eventCalendar.init(requireActivity(), venue.getId());
        binding.eventsListview.setVisibility(View.GONE);
        binding.calendarPanel.setVisibility(View.VISIBLE);
        binding.btnBottomSheetCancel.setOnClickListener(this);
        binding.btnBottomSheetMove.setOnClickListener(this);
    }

    /**
     * Selects the current date of the event by default.
     * At change of the selected date starts loading the events of that date.
     */
    private void setupCalendar() {
        // Move stays disabled until a load finds at least one event for the picked date.
        binding.btnBottomSheetMove.setEnabled(false);
        binding.eventCalendar.setSelectedDate(new DateTime(eventInfo.getCurrentDate()).toDate());
        binding.eventCalendar.setOnDateChangedListener((widget, date, selected) -> {
            selectedEventDate = new DateTime(date.getDate());
            // A running load for the previous date is dropped so its result cannot arrive after
            // the new date's; destroyLoader is skipped once the fragment is detached.
            Loader loader = loaderManager.getLoader(R.id.event_list_loader);
            if (loader != null && loader.isStarted()) {
                Log.d(getTag(), "Reset loader");
                if (!isDetached()) {
                    loaderManager.destroyLoader(R.id.event_list_loader);
                }
            }
            // restartLoader with the same id builds a new EventsLoader through onCreateLoader,
            // which reads the freshly set selectedEventDate.
            loaderManager.restartLoader(R.id.event_list_loader, null, SimpleCalendarEventsListFragment.this);
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // The progress dialog started here is stopped at the top of onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());
        if (id == R.id.event_list_loader) {
            return new EventsLoader(requireContext(), selectedEventDate, venue.getId());
        } else {
            // Fallback for ids other than the event-list loader.
            return new Loader<>(requireContext());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        // Any failed response is shown as a toast, whichever loader it came from.
        if (!data.isSuccess()) {
            ToastMrBlack.showToast(binding.eventCalendar.getContext(), data.asError().toString());
        }
        if (loader.getId() == R.id.event_list_loader) {
            // The loader is destroyed after each result so the next date change starts a fresh
            // load.
            loaderManager.destroyLoader(R.id.event_list_loader);
            if (data.isSuccess()) {
                EventsList eventsListTO = (EventsList) data.asSuccess().getObj();
                if (eventsListTO != null) {
                    List<EventInfo> eventsListTOList = eventsListTO.getEventsList();
                    Iterator<EventInfo> iterator = eventsListTOList.iterator();
                    // remove deleted events with today's date
                    while (iterator.hasNext()) {
                        EventInfo eventInfo = iterator.next();
                        // Only events that are both deleted and dated today are dropped; deleted
                        // events on other days stay. getDate() must be a string LocalDate.parse
                        // accepts, such as an ISO yyyy-MM-dd date, or parsing throws. Example:
                        // three events with one deleted today leave two, which opens the list.
                        if (eventInfo.getDeleted() && LocalDate.parse(eventInfo.getDate())
                                .equals(LocalDate.now())) {
                            iterator.remove();
                        }
                    }
                    Log.d(getTag(), "Size events " + eventsListTOList.size());
                    // Move is enabled for one or more events; with zero it is disabled and
                    // selectedEvent is cleared below.
                    binding.btnBottomSheetMove.setEnabled(eventsListTOList.size() > 0);
                    if (eventsListTOList.size() == 1) {
                        selectedEvent = eventsListTOList.get(0);
                    } else if (eventsListTOList.size() > 1) {
                        binding.eventsListview.setVisibility(View.VISIBLE);
                        binding.calendarPanel.setVisibility(View.GONE);
                        EventItemAdapter<EventInfo> eventsListAdapter =
                                new EventItemAdapter<EventInfo>(requireActivity(), R.layout.event_item_adapter, eventsListTOList) {
                                    @Override
                                    public void fillItem(final EventInfo item, FindViewHolder holder) {
                                        holder.eventTicketIcon.setVisibility(item.isTicketsEvent() ? View.VISIBLE : View.GONE);
                                        holder.eventTicketLargeIcon.setVisibility(item.isTicketsEvent() ? View.VISIBLE : View.GONE);
                                        // INVISIBLE hides the delete control while keeping its
                                        // space in the row.
                                        holder.deleteEvent.setVisibility(View.INVISIBLE);

                                        holder.eventName.setText(item.getName());

                                        String dateText = StringFormatter.formatTime(item.getStartsAt(), false) + " - " +
                                                StringFormatter.formatTime(item.getEndsAt(), false);
                                        holder.eventDate.setText(dateText);
                                        // Times are compared as strings, so an end that sorts
                                        // before its start marks an event running past midnight,
                                        // e.g. 22:00 to 02:00 when both use that format.
                                        boolean isNextDay = item.getEndsAt().compareTo(item.getStartsAt()) < 0;
                                        holder.eventTimeSup.setVisibility(isNextDay ? View.VISIBLE : View.GONE);

                                        String img = item.getPictureUrl();

                                        ViewKt.load(holder.venueItemImg, img, R.drawable.ava2x, null, null, true);

                                        // Tapping a row picks it for Move and brings the calendar
                                        // back; Move is already enabled because the list is not
                                        // empty.
                                        holder.eventItemLayout.setOnClickListener(v -> {
                                            selectedEvent = item;

                                            binding.eventsListview.setVisibility(View.GONE);
                                            binding.calendarPanel.setVisibility(View.VISIBLE);
                                        });
                                    }
                                };
                        binding.eventsListview.setAdapter(eventsListAdapter);
                    } else {
                        selectedEvent = null;
                    }
                }
            } else {
                // Failed list loads also go to ErrorManager after the toast above.
                ErrorManager.onError(data, getTag(), requireActivity());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
        // Nothing to do
    }

    /**
     * Listener for pass an event to caller
     */
    public interface SimpleCalendarListener {
        void onCancel();

        /**
         * Receives the selected event with its current date already set to the picked date, or
         * null when none is selected.
         */
        void onMove(EventInfo eventInfo);
    }

}
