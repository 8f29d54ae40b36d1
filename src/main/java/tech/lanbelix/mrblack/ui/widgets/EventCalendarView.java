/*
 * Shows a month calendar whose days are marked by how many events a venue has on them, fetched
 * through a loader. init must run first: it stores the venue id and loader manager, installs the
 * title format and base decorators, sets the range end to the last day of the current month and
 * starts the first load. Each month change moves that range end to the last day of the shown month
 * and reloads. onCreateLoader reads the range end and venue id, and onLoadFinished sorts the
 * returned days into six buckets by count and past or future, adding one decorator per bucket.
 */
package tech.lanbelix.mrblack.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.EventCalendar;
import tech.lanbelix.mrblack.loaders.events.EventsCalendarLoader;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.FabricOfCalendarDecorator;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class EventCalendarView extends MaterialCalendarView implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {
    private static final String TAG = "EventCalendarView";
    /**
     * End of the range handed to the loader as its date; init and each month change replace it
     * with the last day of a month.
     */
    private DateTime eventCalendarDateRange = DateTime.now();
    private List<EventCalendar> eventList = new ArrayList<>();
    private LoaderManager loaderManager;
    private Long venueId;

    public EventCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.eventsCalendarBack));
    }

    /**
     * Keeps the time of day of the shown date and moves only the day, so a 30-day month gives day
     * 30 and February in a leap year gives day 29.
     */
    private final OnMonthChangedListener onMonthChangedListener = (widget, date) -> {
        int maxDay = new DateTime(date.getDate()).dayOfMonth().getMaximumValue();
        eventCalendarDateRange = new DateTime(date.getDate()).dayOfMonth().setCopy(maxDay);
        restartEventCalendarLoader();
    };

    /**
     * A started loader is destroyed first, and restartLoader then builds a new one through
     * onCreateLoader, so the request uses the current range end and venue id.
     */
    private void restartEventCalendarLoader() {
        final Loader loader = loaderManager.getLoader(R.id.event_calendar_loader);
        if (loader != null && loader.isStarted()) {
            Log.d(TAG, "Reset loader");
            loaderManager.destroyLoader(R.id.event_calendar_loader);
        }
        loaderManager.restartLoader(R.id.event_calendar_loader, null, this);
    }

    /**
     * Must run before any month change, since the listener uses loaderManager. getContext() must
     * be a FragmentActivity or the cast throws; the context argument is used only for the
     * decorators.
     */
    public void init(Context context, Long venueId) {
        this.venueId = venueId;
        loaderManager = ((FragmentActivity) getContext()).getSupportLoaderManager();
        setTitleFormatter(new DateFormatTitleFormatter(new SimpleDateFormat("MMM, yyyy")));
        addDecorators(FabricOfCalendarDecorator.getSelectorDecorator(context),
                FabricOfCalendarDecorator.getFutureDateDecorator(context, new Date()));
        setOnMonthChangedListener(onMonthChangedListener);
        // The range must be set before the restart so the first loader asks for the current month.
        setCalendarDateRange();
        restartEventCalendarLoader();
    }

    private void setCalendarDateRange() {
        int maxDay = DateTime.now().dayOfMonth().getMaximumValue();
        eventCalendarDateRange = DateTime.now().dayOfMonth().setCopy(maxDay);
    }

    /**
     * Returns the list from the last successful load; a later response replaces the reference, and
     * a success with a null object leaves it null.
     */
    public List<EventCalendar> getEventList() {
        return eventList;
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        Context context = getContext();
        // Every loader creation starts the progress dialog and onLoadFinished stops it, so the
        // context must be an Activity.
        ProgressDialogManager.startProgress((Activity) context);
        if (id == R.id.event_calendar_loader) {
            return new EventsCalendarLoader(context, eventCalendarDateRange.toDate(), venueId);
        }
        // Any other id gets a bare Loader.
        return new Loader<>(context);
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // Stopped before the null check so the dialog never stays open.
        ProgressDialogManager.stopProgress();
        if (loader == null) {
            return;
        }
        int loaderId = loader.getId();
        try {
            // Each loader is destroyed once it has delivered, so the next restart builds a fresh
            // one; a failure here is only printed.
            loaderManager.destroyLoader(loaderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loaderId == R.id.event_calendar_loader) {
            ArrayList<Date> oneEventPast = new ArrayList<>();
            ArrayList<Date> oneEventFuture = new ArrayList<>();

            ArrayList<Date> twoEventsPast = new ArrayList<>();
            ArrayList<Date> twoEventsFuture = new ArrayList<>();

            ArrayList<Date> threeOrMorePast = new ArrayList<>();
            ArrayList<Date> threeOrMoreFuture = new ArrayList<>();
            if (data.isSuccess()) {
                eventList = (List<EventCalendar>) data.asSuccess().getObj();
                if (eventList != null) {
                    // Cutoff is today at 00:00:00 with the current milliseconds left in place;
                    // after() is strict, so an event at today 00:00 counts as past while one at
                    // 18:00 today counts as future.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.SECOND, 0);
                    Date date = calendar.getTime();
                    for (EventCalendar eventCalendar : eventList) {
                        int numberOfEvents = eventCalendar.getNumberOfEvents();
                        if (numberOfEvents == 0) {
                            continue;
                        }
                        // Count 1 and 2 get their own buckets; every other non-zero count falls to
                        // the default bucket.
                        switch (numberOfEvents) {
                            case 1:
                                if (eventCalendar.getDateTime().after(date)) {
                                    oneEventFuture.add(eventCalendar.getDateTime());
                                } else {
                                    oneEventPast.add(eventCalendar.getDateTime());
                                }
                                break;
                            case 2:
                                if (eventCalendar.getDateTime().after(date)) {
                                    twoEventsFuture.add(eventCalendar.getDateTime());
                                } else {
                                    twoEventsPast.add(eventCalendar.getDateTime());
                                }
                                break;
                            default:
                                if (eventCalendar.getDateTime().after(date)) {
                                    threeOrMoreFuture.add(eventCalendar.getDateTime());
                                } else {
                                    threeOrMorePast.add(eventCalendar.getDateTime());
                                }
                                break;
                        }
                    }
                }
                // All six decorators are added even when the list was null, in which case their
                // date lists are empty; the number is the count level and the flag marks past
                // days.
                addDecorator(FabricOfCalendarDecorator.getSpannableDecorator(getContext(), 1, oneEventFuture, false));
                addDecorator(FabricOfCalendarDecorator.getSpannableDecorator(getContext(), 1, oneEventPast, true));
                addDecorator(FabricOfCalendarDecorator.getSpannableDecorator(getContext(), 2, twoEventsFuture, false));
                addDecorator(FabricOfCalendarDecorator.getSpannableDecorator(getContext(), 2, twoEventsPast, true));
                addDecorator(FabricOfCalendarDecorator.getSpannableDecorator(getContext(), 3, threeOrMoreFuture, false));
                addDecorator(FabricOfCalendarDecorator.getSpannableDecorator(getContext(), 3, threeOrMorePast, true));
            } else {
                // On failure the error goes to ErrorManager and eventList keeps its previous
                // value.
                ErrorManager.onError(data, TAG, (Activity) getContext());
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }
}
