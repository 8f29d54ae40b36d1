/*
 * Shows a venue's notification messages in a list grouped under date headers, loading them one
 * page at a time, and sends taps on a row to other screens. init builds a presenter over a
 * TempRepository and attaches this view. setupViews, from the view contract, stores the event and
 * venue, resets paging and starts the first page load. A scroll listener asks for the next page
 * once the last row is visible. onLoadFinished either merges a page into the shared
 * SeparatedListAdapter or, for an event lookup, finds the matching event and passes it to
 * presenter.onSaveEvent. Every finished loader is destroyed, so the next start builds a new loader
 * from the current page index and selection.
 */
package tech.lanbelix.mrblack.ui.fragments.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.api.response.SuccessResponse;
import tech.lanbelix.mrblack.databinding.FragmentNotificationsMessagesBinding;
import tech.lanbelix.mrblack.domain.EventsList;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.NotificationTO;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.events.EventsLoader;
import tech.lanbelix.mrblack.loaders.venue.GetNotificationsMessagesLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.NotificationListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.assignments.MyAssignmentsFragment;
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeesFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.SeparatedListAdapter;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;

public class NotificationsMessagesFragment extends NetworkFragment<FragmentNotificationsMessagesBinding> implements
        LoaderManager.LoaderCallbacks<BaseResponse<?>>, NotificationsMessagesContract.View {

    /**
     * Screen codes store the destination a tap leads to; createAdapter uses 999 when a row has no
     * destination, and that value matches none of these.
     */
    private static final int ASSIGNMENT_SCREEN = 3;
    private static final int DETAIL_SCREEN = 2;
    private static final int EMPLOYEE_SCREEN = 1;
    /**
     * Loader IDs must differ from each other; 22 is restarted from row taps and built from
     * selectedElement, while 21 is built from selectedItem.
     */
    private static final int EVENT_INFO_LOADER_INDEX = 21;
    private static final int LOADER_INDEX_EVENT_INFO = 22;
    private static final int NOTIFICATIONS_LOADER_INDEX = 20;
    private static final int RESERVATIONS_SCREEN = 0;
    private static final int SEATING_SCREEN = 4;
    private SeparatedListAdapter adapter;
    private EventInfo eventInfo;
    private FragmentManager fragmentManager;
    /**
     * Running count of list rows added: each flushed group adds its items plus one for its header
     * row.
     */
    private int loadedCount;
    private LoaderManager loaderManager;
    private int pageIndex;
    private int pageSize;
    private NotificationsMessagesPresenter presenter;
    /**
     * Row that was tapped last; it must be set before LOADER_INDEX_EVENT_INFO starts, because
     * onCreateLoader and getSelectedEventInfo read it.
     */
    private NotificationTO selectedElement;
    private NotificationTO selectedItem;
    private Venue venue;
    /**
     * Row count that last triggered a page load, so repeated onScroll calls at the same bottom
     * position request that page only once.
     */
    private int preLastVisibleItem = 0;
    /**
     * Position to restore after the list adapter is set again, which would otherwise show the top
     * of the list.
     */
    private int scrollTo = 0;

    public FragmentNotificationsMessagesBinding inflate(LayoutInflater inflater){
        return FragmentNotificationsMessagesBinding.inflate(inflater);
    }

    public void init() {
        Context context = requireContext();
        TempRepository repository = new TempRepository(context, getDataSource());
        presenter = new NotificationsMessagesPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(EventInfo eventInfo, Venue venue) {
        this.eventInfo = eventInfo;
        this.venue = venue;
        this.loaderManager = getLoaderManager();
        this.fragmentManager = requireActivity().getSupportFragmentManager();
        this.adapter = new SeparatedListAdapter(requireActivity(), R.layout.reservation_title_header);
        // Paging starts at page 0 with 10 notifications per request, and the next request is for
        // page 1.
        this.pageIndex = 0;
        this.pageSize = 10;
        this.preLastVisibleItem = 0;
        binding.messagesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastItem = firstVisibleItem + visibleItemCount;
                // Example: first visible 3 and 8 visible gives lastItem 11; if totalItemCount is
                // also 11 and preLastVisibleItem is not 11, page index goes up, scrollTo becomes 5
                // and a load starts.
                if (lastItem == totalItemCount
                        && NotificationsMessagesFragment.this.preLastVisibleItem != lastItem) {
                    //to avoid multiple calls
                    NotificationsMessagesFragment.this.preLastVisibleItem = lastItem;
                    NotificationsMessagesFragment.this.scrollTo = lastItem - 6;
                    // pageIndex must be increased before restartLoader, because onCreateLoader
                    // reads it when it builds the loader.
                    NotificationsMessagesFragment.this.pageIndex++;
                    Loader<?> reservationsLoader = NotificationsMessagesFragment.this.loaderManager.getLoader(NotificationsMessagesFragment.NOTIFICATIONS_LOADER_INDEX);
                    // A new page is only requested when no notifications loader is running;
                    // onLoadFinished destroys it, so after a finished load this lookup returns
                    // null.
                    if (reservationsLoader == null || !reservationsLoader.isStarted()) {
                        NotificationsMessagesFragment.this.loaderManager.restartLoader(NotificationsMessagesFragment.NOTIFICATIONS_LOADER_INDEX, null, NotificationsMessagesFragment.this);
                    }
                }
            }

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // First page, with pageIndex 0, requested when the view is set up.
        getLoaderManager().initLoader(NOTIFICATIONS_LOADER_INDEX, null, this);
    }

    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // The progress dialog opens for every loader ID and is closed at the start of
        // onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());
        switch (id) {
            case LOADER_INDEX_EVENT_INFO:
                // Parses the tapped notification's event date with DateTime.parse and looks up
                // events for the current venue.
                return new EventsLoader(requireActivity(),
                        DateTime.parse(selectedElement.getEventDate()),
                        venue.getId());
            case EVENT_INFO_LOADER_INDEX:
                return new EventsLoader(requireActivity(),
                        DateTime.parse(selectedItem.getDate()),
                        selectedItem.getVenueId().intValue());
            case NOTIFICATIONS_LOADER_INDEX:
                // Builds the request from the pageIndex and pageSize values at creation time.
                return new GetNotificationsMessagesLoader(requireActivity(), venue.getId(), pageIndex,
                        pageSize);
            default:
                // Unknown IDs get a plain Loader with no request behind it.
                return new Loader<BaseResponse<?>>(requireContext());
        }
    }

    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> response) {
        ProgressDialogManager.stopProgress();
        boolean isSuccess = response.isSuccess();
        ReservationDetailsFragment reservationDetailsFragment;
        Bundle bundle;
        int id = loader.getId();
        switch (id) {
            case LOADER_INDEX_EVENT_INFO:
                if (isSuccess) {
                    SuccessResponse<?> successResponse = response.asSuccess();
                    if (successResponse.getObj() != null) {
                        // The result is cast to EventsList, and the match is done in
                        // getSelectedEventInfo; a null result does nothing.
                        getSelectedEventInfo(((EventsList) successResponse.getObj()).getEventsList());
                    }
                } else {
                    errorLoadFinish(response);
                }
                break;
            case EVENT_INFO_LOADER_INDEX:
                if (isSuccess) {
                    for (EventInfo element : ((EventsList) response.asSuccess().getObj()).getEventsList()) {
                        // Event IDs are compared as ints, so selectedItem's event ID must not be
                        // null.
                        if (element.getId() == selectedItem.getEventId().intValue()) {
                            element.setCurrentDate(selectedItem.getEventDate());
                            presenter.onSaveEvent(element);
                            break;
                        }
                    }
                    reservationDetailsFragment = new ReservationDetailsFragment();
                    bundle = new Bundle();
                    bundle.putLong("reservationIdKey", selectedItem.getReservationId());
                    ExtensionKt.changeFragment(fragmentManager, reservationDetailsFragment);
                    break;
                }
                break;
            case NOTIFICATIONS_LOADER_INDEX:
                // A non-empty page is merged into the adapter; an empty page leaves the list and
                // pageIndex unchanged.
                if (response.isSuccess()) {
                    List<NotificationTO> notifications = (List<NotificationTO>) response.asSuccess().getObj();
                    if (notifications != null && !notifications.isEmpty()) {
                        createSeparateAdapter(notifications);
                        break;
                    }
                } else {
                    // On failure the page index goes back one step, never below 0, and the scroll
                    // guard is reset, so reaching the bottom again retries the same page.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                    preLastVisibleItem = 0;
                    errorLoadFinish(response);
                }
                break;
            default:
                break;
        }
        // Destroying the loader lets the scroll check find no loader and lets restartLoader start
        // a fresh request.
        loaderManager.destroyLoader(id);
    }

    public void onLoaderReset(Loader<BaseResponse<?>> arg0) {
    }

    public void onNetworkChanged(boolean isNetworkAvailable) {
    }

    /**
     * Opens the reservation screen for the last tapped row's reservation, so selectedElement must
     * already be set.
     */
    public void showResosView() {
        NewReservationsFragment fragment = NewReservationsFragment.Companion.newInstance(this.selectedElement.getReservationId().longValue(), false);
        ExtensionKt.changeFragment(fragmentManager, fragment);
    }

    /**
     * Groups a page into date sections, working on the caller's list, which must not be empty, and
     * removing its first element. The running group starts with that element, and its header is
     * the first group item's date in HEADER format. An element stays in the group while its date
     * string equals that header; otherwise the group is flushed and the element starts a new
     * group. A flushed group is added to the section that already has that header, so a day split
     * across pages stays under one header; otherwise it becomes a new section.
     */
    private void createSeparateAdapter(List<NotificationTO> notifications) {
        List<NotificationTO> toAdapter = new ArrayList<>();
        toAdapter.add(notifications.get(0));
        notifications.remove(0);
        for (NotificationTO element : notifications) {
            String header = StringFormatter.formatDate(DateTime.parse(toAdapter.get(0).getDate()),
                    DateFormatEnum.HEADER.toString());
            if (element.getDate().equals(header)) {
                toAdapter.add(element);
            } else {
                if (adapter.sections.containsKey(header)) {
                    ((NotificationListAdapter) adapter.sections.get(header)).addAll(toAdapter);
                } else {
                    List<NotificationTO> notificationTOS = new ArrayList<>();
                    notificationTOS.addAll(toAdapter);
                    adapter.addSection(header, createAdapter(notificationTOS));
                }
                // Example: a group of 3 notifications adds 4 to loadedCount, because its header
                // row counts as one.
                loadedCount += (toAdapter.size() + 1);
                toAdapter.clear();
                toAdapter.add(element);
            }
        }
        // Flushes the last group, which the loop leaves pending.
        if (!toAdapter.isEmpty()) {
            String header = StringFormatter.formatDate(
                    DateTime.parse(toAdapter.get(0).getDate()),
                    DateFormatEnum.HEADER.toString());
            if (adapter.sections.containsKey(header)) {
                ((NotificationListAdapter) adapter.sections.get(header)).addAll(toAdapter);
            } else {
                List<NotificationTO> notificationTOS = new ArrayList<>();
                notificationTOS.addAll(toAdapter);
                adapter.addSection(header, createAdapter(notificationTOS));
            }
            loadedCount += (toAdapter.size() + 1);
            toAdapter.clear();
        }
        // Setting the adapter again refreshes the whole list, so the saved scroll position is
        // applied right after.
        binding.messagesList.setAdapter(adapter);
        // scrollTo stays 0 until the scroll listener has requested a next page, so the first page
        // keeps the list at the top.
        if (!(scrollTo == 0)) {
            binding.messagesList.setSelection(scrollTo);
        }
    }

    /**
     * Builds the adapter for one date section; fillItem binds a row's time, message, icon, seen
     * overlay and tap target.
     */
    private NotificationListAdapter createAdapter(List<NotificationTO> notifications) {
        return new NotificationListAdapter<NotificationTO>(requireActivity(), R.layout.notification_element, notifications) {
            public void fillItem(final NotificationTO element, NotificationListAdapter<NotificationTO>.ViewHolder holder) {
                holder.time.setText(element.getTime());
                holder.text.setText(element.getMessage(element.getData()));
                // Defaults are the customer icon and no tap target; notification types not listed
                // in the switch keep both.
                int i = R.drawable.notification_customer_3x;
                int onClickDestination = 999;
                switch (element.getType()) {
                    case NEW_APPROVAL_EMPLOYEE:
                        onClickDestination = EMPLOYEE_SCREEN;
                        break;
                    case NEW_APPROVAL_REQUEST_BS:
                    case NOTIFY_ME_ARRIVAL:
                    case RESERVATION_I_CREATED_APPROVED:
                        onClickDestination = RESERVATIONS_SCREEN;
                        i = R.drawable.notification_book_3x;
                        break;
                    case NEW_ASSIGNMENT:
                        onClickDestination = ASSIGNMENT_SCREEN;
                        i = R.drawable.notification_clock_3x;
                        break;
                    case BS_RESERVATION_MADE_WITH_NUMBER:
                    case TABLE_ASSIGNMENT_REMOVED:
                    case GL_RESERVATION_MADE_WITH_NUMBER:
                        i = R.drawable.notification_book_3x;
                        break;
                    case NEW_TABLE_ASSIGNMENT:
                        onClickDestination = ASSIGNMENT_SCREEN;
                        i = R.drawable.notification_book_3x;
                        break;
                    case RESERVATION_I_CREATED_REJECTED:
                        i = R.drawable.notification_clock_3x;
                        break;
                    case TABLE_RELEASED:
                        onClickDestination = SEATING_SCREEN;
                        i = R.drawable.notification_book_3x;
                        break;
                    case NEW_APPROVED_RESERVATION_WITH_TABLE:
                        i = R.drawable.notification_clock_3x;
                        onClickDestination = RESERVATIONS_SCREEN;
                        break;
                }

                holder.picture.setImageDrawable(ContextCompat.getDrawable(requireActivity(), i));

                // Notifications that have already been seen get the dimmer overlay; the others
                // hide it, because recycled rows may still show it.
                if (element.isSeen()) {
                    holder.notificationDimmer.setVisibility(View.VISIBLE);
                } else {
                    holder.notificationDimmer.setVisibility(View.GONE);
                }

                // Copied into an effectively final local so the anonymous click listener can read
                // it.
                int finalOnClickDestination = onClickDestination;
                holder.notificationLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (finalOnClickDestination) {
                            case EMPLOYEE_SCREEN:
                                EmployeesFragment fragment = new EmployeesFragment();
                                ExtensionKt.changeFragment(fragmentManager, fragment);
                                return;
                            case RESERVATIONS_SCREEN:
                            case SEATING_SCREEN:
                                // The event lookup that follows uses this element, and its result
                                // is handled in the LOADER_INDEX_EVENT_INFO case of
                                // onLoadFinished.
                                selectedElement = element;
                                loaderManager.restartLoader(LOADER_INDEX_EVENT_INFO, null,
                                        NotificationsMessagesFragment.this);
                                return;
                            case ASSIGNMENT_SCREEN:
                                ExtensionKt.changeFragment(fragmentManager, new MyAssignmentsFragment());
                                return;
                            default:
                                return;
                        }
                    }
                });
                TouchUtil.setHighlighter(holder.notificationLL);
            }
        };
    }

    /**
     * Finds the event with the tapped notification's event ID, sets its current date to its own
     * date and hands it to the presenter. If no event matches, nothing happens.
     */
    private void getSelectedEventInfo(List<EventInfo> eventsList) {
        for (EventInfo element : eventsList) {
            if (element.getId() == selectedElement.getEventId().intValue()) {
                element.setCurrentDate(element.getDate());
                presenter.onSaveEvent(element);
                return;
            }
        }
    }

    /**
     * Closes the progress dialog and passes the failed response to ErrorManager together with this
     * fragment's tag.
     */
    private void errorLoadFinish(BaseResponse response) {
        ProgressDialogManager.stopProgress();
        ErrorManager.onError(response, getTag(), requireActivity());
    }

}
