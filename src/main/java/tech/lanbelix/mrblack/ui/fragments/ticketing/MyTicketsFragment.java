/*
 * Shows one user's tickets for one event in collapsible sections: allocated tickets they can send,
 * a sales summary of their own online sales, a venue-wide sales summary for users whose role
 * allows it, and the tickets they have sent, grouped by guest. Data comes from four loaders keyed
 * by integer IDs. onCreateLoader builds each loader from the current event and its date, and
 * onLoadFinished puts the result into the matching adapter and then destroys the loader, so the
 * next restart makes a fresh request. setupViews must run before any loader starts, because it
 * stores the event, user, venue and role flag and creates the adapters and loader manager that
 * those callbacks use. Sending starts at an allocated-ticket row, passes through a dialog to
 * sendTickets, and a successful send reloads the allocated and manager lists.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentMyTicketsBinding;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.ticketing.AllocatedTicketTO;
import tech.lanbelix.mrblack.domain.models.ticketing.EventTicketItemTO;
import tech.lanbelix.mrblack.domain.models.ticketing.GuestInfoTO;
import tech.lanbelix.mrblack.domain.models.ticketing.MySentTicketTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.loaders.ticketing.MySentTicketsLoader;
import tech.lanbelix.mrblack.loaders.ticketing.MyTicketsLoader;
import tech.lanbelix.mrblack.loaders.ticketing.SendTicketLoader;
import tech.lanbelix.mrblack.loaders.ticketing.TicketsForManagerLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.ticketing.adapters.TicketsBaseAdapter;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.utils.image.ImageDialogUtils;
import tech.lanbelix.mrblack.util.FileUtils;
import tech.lanbelix.mrblack.util.InterfacesClass;
import tech.lanbelix.mrblack.util.LoaderUtils;
import tech.lanbelix.mrblack.util.PermissionUtils;

public class MyTicketsFragment extends TicketsPagerFragment<FragmentMyTicketsBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, MyTicketsContract.View {

    /**
     * Loader IDs. onCreateLoader and onLoadFinished both switch on them, so each must stay
     * distinct from the others.
     */
    private static final int LOADER_INDEX_MY_TICKETS = 18613387;
    private static final int LOADER_INDEX_MY_SENT_TICKETS = 18613423;
    private static final int LOADER_INDEX_ALL_TICKETS_FOR_MANAGER = 18613390;
    private static final int LOADER_SEND_TICKETS = 18613389;
    private static final int PAGE_SIZE = 20;
    /**
     * Matched in onRequestPermissionsResult against the contacts request made by
     * initPhoneContacts.
     */
    private static final int PERMISSION_REQUEST_CODE_TO_READ_CONTACTS = 1977429404;
    private EventInfo eventInfo;
    private UserInfo userInfo;
    private Venue venue;
    private LoaderManager loaderManager;
    /**
     * Contact suggestions for the send dialog. This stays null until contacts can be read, and
     * showSendTicketDialog passes it on as it is.
     */
    private SimpleCursorAdapter cursorAdapter;
    /**
     * Set from the role helper in setupViews. When false, the venue sales header is hidden and the
     * manager loader is never started.
     */
    private boolean canViewTicketsForManager;
    private ImageView onlineHeaderArrow, venueHeaderArrow, allocatedHeaderArrow;
    /**
     * Taken from the venue in setupViews and put in front of every money amount the adapters
     * format.
     */
    private String currencySymbol;
    private FragmentManager fragmentManager;
    private OnlineSalesAdapter venueSalesAdapter;
    private OnlineSalesAdapter onlineSalesAdapter;
    private AllocatedTicketsAdapter allocatedTicketsAdapter;
    private EventTicketsAdapter sentEventTicketsAdapter;
    private MyTicketsPresenter presenter;
    private GroupsController groupsController;

    /**
     * Bundle keys that carry one send request from sendTickets to the LOADER_SEND_TICKETS branch
     * of onCreateLoader.
     */
    private static final String KEY_TICKET_ID = "TICKET_ID";
    private static final String KEY_NAME = "NAME";
    private static final String KEY_COUNT = "COUNT";
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_PHONE = "PHONE";

    @Override
    public FragmentMyTicketsBinding inflate(LayoutInflater inflater) {
        return FragmentMyTicketsBinding.inflate(inflater);
    }

    /**
     * Builds the presenter over a repository and attaches this view with the fragment arguments.
     * The fragment's event, user, venue and adapters stay unset until setupViews, a
     * MyTicketsContract.View method, is called.
     */
    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new MyTicketsPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    /**
     * Stores the data every later step reads, then builds the views and starts the loads. The
     * order of the calls below matters.
     */
    @Override
    public void setupViews(EventInfo eventInfo_, RolesHelper rolesHelper, UserInfo userInfo_, Venue venue_) {
        eventInfo = eventInfo_;
        userInfo = userInfo_;
        venue = venue_;
        canViewTicketsForManager = rolesHelper.canManipulateWithTickets();
        currencySymbol = ModelsKt.currency(venue_);
        // The controller must exist before initHeaderViews, whose allocated-header click calls it,
        // and before sent tickets reach onLoadFinished.
        groupsController = new GroupsController(binding.getRoot());
        initHeaderViews();
        initRecyclerViews();
        // Sets the loader manager that the three restart calls below depend on. The adapters from
        // initRecyclerViews must also exist before any result reaches onLoadFinished.
        initValues();
        initPhoneContacts();
        // Starts all three list loads. The manager load only starts when the role allows it.
        restartMyTicketsLoader();
        restartMySentTickets();
        restartAllTicketsLoader();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is null when init never ran, and the check avoids detaching a view that was
        // never attached.
        if (presenter != null) presenter.detachView();
    }

    private void initPhoneContacts() {
        // The check compares against PERMISSION_DENIED, so the flag is true when contacts cannot
        // yet be read.
        boolean permissionIsGranted = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED;
        // On API 23 and later, a denied permission triggers a runtime request, and the adapter is
        // then built in onRequestPermissionsResult. Otherwise the adapter is built at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionIsGranted)
            PermissionUtils.requestPermission(this, PERMISSION_REQUEST_CODE_TO_READ_CONTACTS, Manifest.permission.READ_CONTACTS, false);
        else readPhoneContact();
    }

    private void readPhoneContact() {
        // Starts with no cursor and no flags. Each row maps the contact's display name and phone
        // number into the list element views.
        cursorAdapter = new SimpleCursorAdapter(
                mainActivity,
                R.layout.contact_list_element,
                null,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                new int[]{R.id.contactName, R.id.phoneNumber},
                0x0);
        // Each filter text runs a fresh query over phone entries. It matches names that start with
        // the text, or that contain a later word starting with it. Typing "Jo" matches through
        // both "Jo%" and "% Jo%".
        cursorAdapter.setFilterQueryProvider(charSequence -> {
            String selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ? OR " + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?";
            String[] selectionArgs = {charSequence + "%", "% " + charSequence + "%"};
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            return mainActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection, selectionArgs, null);
        });
        // When a suggestion is picked, the text put back into the field is the contact's display
        // name, not the number.
        cursorAdapter.setCursorToStringConverter(cursor -> cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Builds the contact adapter only when the contacts request comes back with its first
        // result granted. A refusal leaves cursorAdapter null.
        if (requestCode == PERMISSION_REQUEST_CODE_TO_READ_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            readPhoneContact();
    }

    /**
     * Sets the titles, arrows and click handlers of the three section headers, then forces all
     * three sections open.
     */
    private void initHeaderViews() {
        //region My Venue Sales
        TextView title = binding.venueSalesHeader.title;
        venueHeaderArrow = binding.venueSalesHeader.arrow;
        title.setText(R.string.ticketing_venue_online_sales);
        venueHeaderArrow.setImageResource(R.drawable.resized_spinner_button);
        // Passing null makes each tap flip the section's current visibility.
        binding.venueSalesHeader.getRoot().setOnClickListener(view -> manageSectionVisibility(binding.venueSalesSection, venueHeaderArrow, null));
        //endregion
        //region My Online Sales
        title = binding.onlineSalesHeader.title;
        onlineHeaderArrow = binding.onlineSalesHeader.arrow;
        title.setText(R.string.ticketing_my_online_sales);
        onlineHeaderArrow.setImageResource(R.drawable.resized_spinner_button);
        binding.onlineSalesHeader.getRoot().setOnClickListener(view -> manageSectionVisibility(binding.onlineSalesSection, onlineHeaderArrow, null));
        // The copy button is hidden when the event is locked to its web form.
        binding.copyWebSalesBtn.setVisibility(eventInfo.isLockedToWebForm() ? View.GONE : View.VISIBLE);
        binding.copyWebSalesBtn.setOnClickListener(view -> {
            // Builds a reservation link from the venue short name, the event date in server
            // format, the event id and the current user's id as referrer, then puts it on the
            // clipboard.
            String byName = venue.getShortName();
            String byDate = eventInfo.getCurrentDate(DateFormatEnum.SERVER);
            Long eventId = eventInfo.getId();
            Integer referrerId = userInfo.getId();
            String textUrl = String.format(Locale.CANADA, "%s/embed/%s/reservation?date=%s&eventId=%d&referrerId=%d",
                    "https://api.ticketing.example", byName, byDate, eventId, referrerId);
            FileUtils.copyToClipboard(mainActivity, textUrl);
        });
        binding.copyWebSalesBtn.setText(getString(R.string.tickets_copy_web_sales_button_title, userInfo.getFullName()));
        TouchUtil.setHighlighter(binding.copyWebSalesBtn);
        //endregion
        //region Allocated Tickets
        title = binding.allocatedTicketsHeader.title;
        allocatedHeaderArrow = binding.allocatedTicketsHeader.arrow;
        title.setText("My Allocated Tickets");
        allocatedHeaderArrow.setImageResource(R.drawable.resized_spinner_button);
        // Unlike the other headers, this one does not toggle its section. It opens the per-guest
        // grouping view of sent tickets.
        binding.allocatedTicketsHeader.getRoot().setOnClickListener(view -> groupsController.grouping());
        //endregion
        manageSectionVisibility(binding.venueSalesSection, venueHeaderArrow, true);
        manageSectionVisibility(binding.onlineSalesSection, onlineHeaderArrow, true);
        manageSectionVisibility(binding.allocatedSalesSection, allocatedHeaderArrow, true);

        // Users without the ticket role never see the venue section header.
        // restartAllTicketsLoader also skips their load.
        if (!canViewTicketsForManager)
            binding.venueSalesHeader.getRoot().setVisibility(View.GONE);
    }

    /**
     * With isVisible null, this flips the section. With a value, it first sets the opposite state
     * and then flips, so the result equals the value. Trace for true: GONE, then the arrow becomes
     * resized_spinner_button, then the section ends VISIBLE. With null and a VISIBLE section:
     * arrow_up_rotate, then GONE. The arrow is chosen from the state before the flip.
     */
    private void manageSectionVisibility(View section, ImageView arrowView, Boolean isVisible) {
        int visibility = section.getVisibility();
        if (isVisible != null) visibility = isVisible ? View.GONE : View.VISIBLE;
        int arrowId = visibility == View.VISIBLE ? R.drawable.arrow_up_rotate : R.drawable.resized_spinner_button;
        visibility = visibility == View.VISIBLE ? View.GONE : View.VISIBLE;
        section.setVisibility(visibility);
        arrowView.setImageResource(arrowId);
    }

    /**
     * Shows the list when it has rows and the empty-state text otherwise, so exactly one of the
     * two is visible.
     */
    private void manageRecyclerVisibility(RecyclerView recyclerView, TextView title, Boolean isVisible) {
        recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        title.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private void initValues() {
        // Must run before any restart call, since they all go through loaderManager.
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
    }

    /**
     * Two separate OnlineSalesAdapter instances are used: one for venue-wide sales and one for the
     * user's own online sales.
     */
    private void initRecyclerViews() {
        //region Online Sales Venue
        venueSalesAdapter = new OnlineSalesAdapter();
        binding.venueSalesTicketsLV.setAdapter(venueSalesAdapter);
        binding.venueSalesTicketsLV.setLayoutManager(new LinearLayoutManager(mainActivity));
        //endregion
        //region Online Sales
        onlineSalesAdapter = new OnlineSalesAdapter();
        binding.onlineSalesTicketsLV.setAdapter(onlineSalesAdapter);
        binding.onlineSalesTicketsLV.setLayoutManager(new LinearLayoutManager(mainActivity));
        //endregion
        //region Allocated Tickets
        allocatedTicketsAdapter = new AllocatedTicketsAdapter();
        binding.allocatedTicketsLV.setAdapter(allocatedTicketsAdapter);
        binding.allocatedTicketsLV.setLayoutManager(new LinearLayoutManager(mainActivity));
        //endregion
        //region Allocated Sent Tickets
        sentEventTicketsAdapter = new EventTicketsAdapter();
        binding.sentEventsRW.setAdapter(sentEventTicketsAdapter);
        binding.sentEventsRW.setLayoutManager(new LinearLayoutManager(mainActivity));
        //endregion
    }

    private void restartMyTicketsLoader() {
        LoaderUtils.restartLoader(loaderManager, LOADER_INDEX_MY_TICKETS, this);
    }

    /**
     * Does nothing for users without the ticket role, so the venue adapter keeps no data for them.
     */
    private void restartAllTicketsLoader() {
        if (!canViewTicketsForManager) return;
        LoaderUtils.restartLoader(loaderManager, LOADER_INDEX_ALL_TICKETS_FOR_MANAGER, this);
    }

    private void restartMySentTickets() {
        LoaderUtils.restartLoader(loaderManager, LOADER_INDEX_MY_SENT_TICKETS, this);
    }

    /**
     * Packs one send request into the bundle keys that onCreateLoader reads back.
     */
    private void sendTickets(Long ticketId, String name, int count, String byEmail, String byPhone) {
        Bundle args = new Bundle();
        args.putLong(KEY_TICKET_ID, ticketId);
        args.putString(KEY_NAME, name);
        args.putInt(KEY_COUNT, count);
        args.putString(KEY_EMAIL, byEmail);
        args.putString(KEY_PHONE, byPhone);
        Loader<Object> loader = loaderManager.getLoader(LOADER_SEND_TICKETS);
        // A new send starts only when no send loader exists or the existing one is not started, so
        // taps during a running send are dropped. onLoadFinished destroys the loader, so the first
        // send after a result always goes through.
        if (loader == null || !loader.isStarted())
            loaderManager.restartLoader(LOADER_SEND_TICKETS, args, this);
    }

    /**
     * Stops the progress overlay, then reports the failed response under the fragment's tag.
     */
    private void errorLoadFinish(BaseResponse response) {
        ProgressDialogManager.stopProgress();
        ErrorManager.onError(response, getTag(), mainActivity);
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Every loader, including the fallback, shows the progress dialog. onLoadFinished stops
        // it.
        ProgressDialogManager.startProgress(mainActivity);
        switch (id) {
            case LOADER_INDEX_MY_TICKETS:
                return new MyTicketsLoader(
                        mainActivity,
                        eventInfo.getId(),
                        eventInfo.getCurrentDate(DateFormatEnum.SERVER));
            case LOADER_SEND_TICKETS:
                // Missing keys fall back to an empty name, a null phone and email, and a count of
                // zero. The user id is widened to long for the send loader.
                Long ticketId = args.getLong(KEY_TICKET_ID);
                String name = args.getString(KEY_NAME, "");
                String phone = args.getString(KEY_PHONE, null);
                String email = args.getString(KEY_EMAIL, null);
                Integer count = args.getInt(KEY_COUNT, 0);
                return new SendTicketLoader(mainActivity, ticketId, (long) userInfo.getId(), name, phone, email, count);
            case LOADER_INDEX_ALL_TICKETS_FOR_MANAGER:
                return new TicketsForManagerLoader(
                        requireActivity(),
                        eventInfo.getId(),
                        eventInfo.getCurrentDate(DateFormatEnum.SERVER));
            case LOADER_INDEX_MY_SENT_TICKETS:
                return new MySentTicketsLoader(
                        mainActivity,
                        eventInfo.getId(),
                        eventInfo.getCurrentDate(DateFormatEnum.SERVER));
            // An unknown ID gets a plain Loader, so this method never returns null.
            default:
                return new Loader<>(mainActivity);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // Destroying the loader here means restartLoader always builds a new one with current
        // arguments. It also lets sendTickets find no loader after a send has finished.
        ProgressDialogManager.stopProgress();
        int id = loader.getId();
        loaderManager.destroyLoader(id);
        switch (id) {
            case LOADER_SEND_TICKETS:
                // The success payload is not used. The allocated and manager lists are reloaded so
                // their sent and redeemed counts come from the server.
                if (data.isSuccess()) {
                    data.asSuccess();
                    restartMyTicketsLoader();
                    restartAllTicketsLoader();
                } else {
                    ErrorManager.onError(data, "LoaderIndexSendTickets", mainActivity);
                }
                break;
            case LOADER_INDEX_MY_TICKETS:
                if (data.isSuccess()) {
                    // The unchecked cast relies on the my-tickets loader delivering a list of
                    // AllocatedTicketTO.
                    List<AllocatedTicketTO> tickets = (List<AllocatedTicketTO>) data.asSuccess().getObj();

                    // The same list feeds the allocated rows and the online sales summary, which
                    // merges rows by ticket type.
                    allocatedTicketsAdapter.replaceOrClear(tickets);
                    allocatedTicketsAdapter.notifyDataSetChanged();

                    onlineSalesAdapter.replaceOrCreate(tickets);
                    onlineSalesAdapter.notifyDataSetChanged();

                    // Totals over every allocation. Reconciled 10 and 5 with owing 20 and 0 show
                    // as 15 and 20 in the statistic line.
                    int reconciledsSum = Stream.of(tickets).mapToInt(AllocatedTicketTO::getReconciled).sum();
                    int owingsSum = Stream.of(tickets).mapToInt(AllocatedTicketTO::getOwing).sum();
                    binding.statisticTV.setText(mainActivity.getString(R.string.ticketing_my_statistic, currencySymbol, reconciledsSum, owingsSum));

                    // Runs after the adapters are refilled, so the empty-state texts follow the
                    // new row counts.
                    manageRecyclerVisibility(binding.allocatedTicketsLV, binding.emptyAllocatedSalesView, allocatedTicketsAdapter.getItemCount() > 0);
                    manageRecyclerVisibility(binding.onlineSalesTicketsLV, binding.emptyOnlineSalesView, onlineSalesAdapter.getItemCount() > 0);
                } else {
                    ErrorManager.onError(data, "LoaderIndexMyTickets", mainActivity);
                }
                break;
            case LOADER_INDEX_ALL_TICKETS_FOR_MANAGER:
                if (data.isSuccess()) {
                    // The unchecked cast relies on the manager loader delivering a list of
                    // TicketModel.
                    List<InterfacesClass.TicketModel> tickets = (List<InterfacesClass.TicketModel>) data.asSuccess().getObj();
                    venueSalesAdapter.replaceOrCreate(tickets);
                    venueSalesAdapter.notifyDataSetChanged();
                    manageRecyclerVisibility(binding.venueSalesTicketsLV, binding.emptyVenueSalesView, venueSalesAdapter.getItemCount() > 0);
                } else {
                    ErrorManager.onError(data, "LoaderIndexAllTickets", mainActivity);
                }
                break;
            case LOADER_INDEX_MY_SENT_TICKETS:
                if (data.isSuccess()) {
                    List<MySentTicketTO> tickets = (List<MySentTicketTO>) data.asSuccess().getObj();
                    // Each sent ticket contributes all of its items. Two sent tickets holding 2
                    // and 3 items give one flat list of 5.
                    List<EventTicketItemTO> eventTicketItemTOS = Stream.of(tickets).flatMap(ticketTO -> Stream.of(ticketTO.getTicketItems())).toList();
                    sentEventTicketsAdapter.replaceOrClear(eventTicketItemTOS);
                    sentEventTicketsAdapter.notifyDataSetChanged();
                    // The controller gets the same flat list and adapter, and its group views
                    // later swap this adapter's contents.
                    groupsController.setupGroupView(eventTicketItemTOS, sentEventTicketsAdapter);
                } else {
                    ErrorManager.onError(data, "LoaderIndexMyTickets", mainActivity);
                }
                break;
        }
    }

    /**
     * Nothing is released here. The adapters keep their last data.
     */
    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }

    /**
     * Drives the per-guest drill-down over the sent-ticket list. A panel of guest groups replaces
     * the sales layout, and tapping a group shows its ticket count and narrows the shared adapter
     * to that guest's tickets. Back buttons return one level at a time.
     */
    @SuppressWarnings("unchecked")
    class GroupsController<T extends InterfacesClass.TicketModel> {

        /**
         * Views looked up by id in the fragment's root view when the controller is built.
         */
        ViewGroup salesLayout;
        ViewGroup groupsLayout;
        ViewGroup usersLL;
        ViewGroup backToAll;
        ViewGroup usersContainer;
        ViewGroup ticketsLL;
        ViewGroup backToUsers;
        ViewGroup oneTicketContainer;
        TextView ticketsResCount;

        /**
         * The adapter of the sent-tickets list, set by setupGroupView. Group clicks replace its
         * contents.
         */
        private TicketsBaseAdapter adapter;
        /**
         * Final and refilled in place, so the lambdas that capture it always see the latest
         * tickets.
         */
        private final List<T> list = new ArrayList<>();
        /**
         * Maps guest name to that guest's tickets. It is built by separateByGroups and stays null
         * until setupGroupView has run, so grouping needs setupGroupView first.
         */
        private HashMap<String, List<T>> groups;

        GroupsController(View view) {
            salesLayout = view.findViewById(R.id.salesLayout);
            groupsLayout = view.findViewById(R.id.groupsLayout);
            usersLL = view.findViewById(R.id.usersLL);
            backToAll = view.findViewById(R.id.backToAll);
            usersContainer = view.findViewById(R.id.usersContainer);
            ticketsLL = view.findViewById(R.id.ticketsLL);
            backToUsers = view.findViewById(R.id.backToUsers);
            oneTicketContainer = view.findViewById(R.id.oneTicketContainer);
            ticketsResCount = view.findViewById(R.id.ticketsResCount);
        }

        /**
         * Copies the tickets into the controller's own list, so later changes to the caller's list
         * do not alter what the back action restores.
         */
        void setupGroupView(List<T> list, TicketsBaseAdapter adapter) {
            this.list.clear();
            this.list.addAll(list);
            this.adapter = adapter;
            separateByGroups(list);
        }

        void grouping() {
            onMainGroupClick(list);
        }

        /**
         * Hides the sales layout, shows the group panel and rebuilds one row per guest from
         * groups.
         */
        private void onMainGroupClick(final List<T> mySentTicketTOS) {
            salesLayout.setVisibility(View.GONE);
            groupsLayout.setVisibility(View.VISIBLE);
            usersLL.setVisibility(View.VISIBLE);
            usersContainer.removeAllViews();
            backToAll.setOnClickListener(null);
            // mySentTicketTOS is the controller's own list, so going back restores the tickets
            // from the latest setupGroupView call, not those present when the panel opened.
            backToAll.setOnClickListener(view -> {
                salesLayout.setVisibility(View.VISIBLE);
                groupsLayout.setVisibility(View.GONE);
                usersLL.setVisibility(View.GONE);
                adapter.clear();
                adapter.addAll(mySentTicketTOS);
                adapter.notifyDataSetChanged();
            });
            // groups is a HashMap, so the rows come in no set order. Each row shows a guest name
            // and that guest's ticket count.
            for (Map.Entry<String, List<T>> entry : groups.entrySet()) {
                LinearLayout groupElement = (LinearLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.group_element, null);
                TextView name = groupElement.findViewById(R.id.groupName);
                TextView users = groupElement.findViewById(R.id.groupCounter);
                name.setText(entry.getKey());
                users.setText(String.format(Locale.CANADA, "%d", entry.getValue().size()));
                usersContainer.addView(groupElement);
                // Tapping a group opens its detail panel and narrows the shared adapter to that
                // guest's tickets.
                groupElement.setOnClickListener(view -> {
                    onTicketsContainerClick(entry);
                    adapter.clear();
                    adapter.addAll(entry.getValue());
                    adapter.notifyDataSetChanged();
                });
            }
        }

        /**
         * Moves from the group list to one group's detail. Its back button shows the list again
         * but leaves the adapter narrowed to that group until the user goes back to all.
         */
        private void onTicketsContainerClick(Map.Entry<String, List<T>> entry) {
            usersLL.setVisibility(View.GONE);
            ticketsLL.setVisibility(View.VISIBLE);
            oneTicketContainer.removeAllViews();
            backToUsers.setOnClickListener(null);
            backToUsers.setOnClickListener(view -> {
                ticketsLL.setVisibility(View.GONE);
                usersLL.setVisibility(View.VISIBLE);
            });
            // Reuses the group_element row with its arrow hidden to show the guest name. The count
            // goes into the separate ticketsResCount view.
            LinearLayout groupElement = (LinearLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.group_element, null);
            groupElement.findViewById(R.id.arrow).setVisibility(View.GONE);
            String ticketsCount = String.format(Locale.CANADA, "%d", entry.getValue().size());
            ticketsResCount.setText(ticketsCount);
            String name = entry.getKey();
            TextView users = groupElement.findViewById(R.id.groupName);
            users.setText(name);
            oneTicketContainer.addView(groupElement);
        }

        /**
         * Only EventTicketItemTO entries are grouped, and other objects are dropped. Guests with
         * the same full name share one group.
         */
        private void separateByGroups(List obj) {
            groups = new HashMap<>();
            for (Object t : obj) {
                if (t instanceof EventTicketItemTO) {
                    EventTicketItemTO to = (EventTicketItemTO) t;
                    // The key is first name, a space, then last name. A first name A with last
                    // name B gives "A B", and a null last name gives "A null".
                    String guest = String.format("%s %s", to.getTicketSet().getGuestInfo().getFirstName(), to.getTicketSet().getGuestInfo().getLastName());
                    if (groups.containsKey(guest)) {
                        groups.get(guest).add((T) t);
                    } else {
                        List<T> models = new ArrayList<>();
                        models.add((T) t);
                        groups.put(guest, models);
                    }
                }
            }
        }
    }

    /**
     * One row per ticket type, with the total redeemed count and the sales value for that type.
     */
    class OnlineSalesAdapter extends RecyclerView.Adapter<OnlineSalesAdapter.ViewHolder> {

        private final ArrayList<OnlineSalesData> dataList;

        OnlineSalesAdapter() {
            this.dataList = new ArrayList<>();
        }

        /**
         * Clears the rows, then adds price times redeemed count for each item, merging rows that
         * share a type name. Two items named VIP at price 25 with 2 and 3 redeemed give one row:
         * VIP, 5, 125.00.
         */
        void replaceOrCreate(Collection<? extends InterfacesClass.TicketModel> items) {
            dataList.clear();
            for (InterfacesClass.TicketModel item : items) {
                String type = item.getTicket().getName();
                // An AllocatedTicketTO carries its own redeemed count. Other ticket models use the
                // count on their ticket.
                Short count = item instanceof AllocatedTicketTO
                        ? ((AllocatedTicketTO) item).getRedeemedCount()
                        : item.getTicket().getRedeemedCount();
                float sales = (float) (item.getTicket().getPrice() * count.shortValue());
                OnlineSalesData buffData = new OnlineSalesData(type, count, sales);
                // contains and indexOf rely on OnlineSalesData.equals, which matches by type name
                // only.
                if (dataList.contains(buffData)) {
                    OnlineSalesData oldData = dataList.get(dataList.indexOf(buffData));
                    oldData.count += buffData.count;
                    oldData.sales += buffData.sales;
                } else {
                    dataList.add(buffData);
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflatedView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_element_online_sales_my_tickets, parent, false);
            return new ViewHolder(inflatedView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            OnlineSalesData data = dataList.get(position);
            viewHolder.typeTV.setText(data.type);
            viewHolder.countTV.setText(String.format("%d", data.count));
            // The sales value is shown with two decimals after the currency symbol.
            viewHolder.salesTV.setText(String.format(Locale.CANADA, "%s%.2f", currencySymbol, data.sales));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Per-type totals that are mutated in place while rows are merged.
         */
        class OnlineSalesData {

            String type;
            short count;
            float sales;

            OnlineSalesData(String type, short count, float sales) {
                this.type = type;
                this.count = count;
                this.sales = sales;
            }

            /**
             * Two entries are equal when the other has the same non-empty type. An entry with a
             * null or empty type never matches, so rows with such types are never merged.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == null || !(obj instanceof OnlineSalesData)) return false;
                OnlineSalesData buff = (OnlineSalesData) obj;
                return buff.type != null && !buff.type.isEmpty() && buff.type.equals(type);
            }

            /**
             * Hashes by type, in line with equals for non-empty types.
             */
            @Override
            public int hashCode() {
                return this.type.hashCode();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView typeTV;
            TextView countTV;
            TextView salesTV;

            public ViewHolder(View itemView) {
                super(itemView);
                typeTV = itemView.findViewById(R.id.typeTV);
                countTV = itemView.findViewById(R.id.countTV);
                salesTV = itemView.findViewById(R.id.salesTV);
            }
        }
    }

    /**
     * Rows of the user's allocations, each with counts, price, owing and a send button.
     */
    class AllocatedTicketsAdapter extends TicketsBaseAdapter<AllocatedTicketsAdapter.ViewHolder, AllocatedTicketTO> {

        @Override
        public AllocatedTicketsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflatedView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_element_my_tickets, parent, false);
            return new ViewHolder(inflatedView);
        }

        @Override
        public void onBindViewHolder(AllocatedTicketsAdapter.ViewHolder viewHolder, int position) {
            AllocatedTicketTO ticketTO = tickets.get(position);
            // Shows sent over allocated, such as "3/5". Owing is price times sent count: price 20
            // with 3 sent shows 60.00.
            viewHolder.ticketQuantityTV.setText(String.format(Locale.CANADA, "%d/%d", ticketTO.getSentCount(), ticketTO.getAllocatedCount()));
            viewHolder.ticketTypeTV.setText(ticketTO.getTicket().getName());
            viewHolder.ticketPriceTV.setText(String.format(Locale.CANADA, "%s%.2f", currencySymbol, ticketTO.getTicket().getPrice()));
            viewHolder.ticketOwingTV.setText(String.format(Locale.CANADA, "%s%.2f", currencySymbol, ticketTO.getTicket().getPrice() * ticketTO.getSentCount()));

            // The button is active only while sent is below allocated. With 3 of 5 it reads "Send
            // Ticket". With 5 of 5 it is disabled, reads "No Tickets" and is stretched to full
            // width.
            boolean validCount = ticketTO.getSentCount() < ticketTO.getAllocatedCount();
            float scale = mainActivity.getResources().getDisplayMetrics().density;
            viewHolder.ticketSendBtn.setEnabled(validCount);
            viewHolder.ticketSendBtn.setText(validCount ? "Send Ticket" : "No Tickets");

            ViewGroup.LayoutParams params = viewHolder.ticketSendBtn.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) viewHolder.ticketSendBtn.getLayoutParams();
            params.width = validCount ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            if (validCount) {
                // Padding of 40 dp and a bottom margin of 10 dp are converted to pixels with the
                // screen density. At density 2 that is 80 px padding and a 20 px margin.
                int margin = (int) (40 * scale);
                viewHolder.ticketSendBtn.setPadding(margin, 0, margin, 0);
                marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, (int) (10 * scale));
            }
            viewHolder.ticketSendBtn.setLayoutParams(params);
            viewHolder.ticketSendBtn.requestLayout();

            // Opens the send dialog for this row's allocation. The listener is set on every bind
            // because holders are reused.
            viewHolder.ticketSendBtn.setOnClickListener(view -> showSendTicketDialog(ticketTO));
            TouchUtil.setHighlighter(viewHolder.ticketSendBtn);
        }

        @Override
        public int getItemCount() {
            // Each count query also reports to the base adapter's manager, when one is set,
            // whether the list has rows.
            if (manager != null) manager.manageVisibility(tickets.size() > 0);
            return tickets.size();
        }

        /**
         * Linear search comparing each allocation's ticket id with the given id. Null entries are
         * skipped, and the first match or null is returned.
         */
        @Override
        public AllocatedTicketTO getTicketById(Object ticketId) {
            for (AllocatedTicketTO ticket : tickets) if (ticket != null) if (ticket.getTicket().getId().equals(ticketId)) return ticket;
            return null;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            RoundedImageView eventPicIV;
            TextView ticketQuantityTV;
            TextView ticketTypeTV;
            TextView ticketPriceTV;
            TextView ticketOwingTV;
            Button ticketSendBtn;

            public ViewHolder(View itemView) {
                super(itemView);
                eventPicIV = itemView.findViewById(R.id.eventPicIV);
                ticketQuantityTV = itemView.findViewById(R.id.ticketQuantityTV);
                ticketTypeTV = itemView.findViewById(R.id.ticketTypeTV);
                ticketPriceTV = itemView.findViewById(R.id.ticketPriceTV);
                ticketOwingTV = itemView.findViewById(R.id.ticketOwingTV);
                ticketSendBtn = itemView.findViewById(R.id.ticketRedeemBtn);
            }
        }
    }

    /**
     * Card rows for sent ticket items, each with a QR code, ticket number, type, seller, guest
     * name and redemption or cancellation status.
     */
    class EventTicketsAdapter extends TicketsBaseAdapter<EventTicketsAdapter.ViewHolder, EventTicketItemTO> {

        @Override
        public EventTicketsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflatedView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.fragment_reservations_item_ticket, parent, false);
            // Compat padding is turned on only when the inflated root is a CardView.
            if (inflatedView instanceof CardView) { ((CardView) inflatedView).setUseCompatPadding(true); }
            return new EventTicketsAdapter.ViewHolder(inflatedView);
        }

        @Override
        public void onBindViewHolder(EventTicketsAdapter.ViewHolder viewHolder, int position) {
            EventTicketItemTO ticketTO = tickets.get(position);
            String eventTicketId = ticketTO.getEventTicketId();
            // A row whose item has no event ticket id is left unbound.
            if (eventTicketId == null) return;

            try {
                // The QR payload is a small JSON object holding the ticket id, encoded as a
                // 250-pixel text code. An encoding failure shows a placeholder drawable instead.
                String qrCodeData = "{\"ticketId\":\"" + eventTicketId + "\"}";
                QRGEncoder qrgEncoder = new QRGEncoder(qrCodeData, null, QRGContents.Type.TEXT, 250);
                Bitmap qrCodeBitmap = qrgEncoder.encodeAsBitmap();
                viewHolder.qrCodeIV.setImageBitmap(qrCodeBitmap);
            } catch (WriterException e) {
                viewHolder.qrCodeIV.setImageResource(R.drawable.ic_qr_hello_world);
                e.printStackTrace();
            }
            // Tapping the QR code opens it in the image dialog.
            viewHolder.qrCodeIV.setOnClickListener(ImageDialogUtils::showDialog);

            viewHolder.ticketNumberTV.setText(ticketTO.getEventTicketId());
            viewHolder.ticketTypeTV.setText(ticketTO.getTicket().getName());
            viewHolder.ticketSoldByTV.setText(ticketTO.getTicketSet().getUser().getName());

            // The status button is display-only and always disabled. A check-in takes precedence
            // over a cancellation. With neither, the button is hidden and blank. A missing checker
            // or canceller name shows as "undefined".
            viewHolder.ticketRedeemBtn.setVisibility(View.VISIBLE);
            viewHolder.ticketRedeemBtn.setEnabled(false);
            if (ticketTO.getCheckIn()) {
                String checkedInAt = ticketTO.getCheckInTime();
                String checkedInBy = ticketTO.getCheckedInBy() != null ? ticketTO.getCheckedInBy().getName() : "undefined";
                viewHolder.ticketRedeemBtn.setText(String.format(Locale.CANADA, "Redeemed On: %s%nRedeemed By: %s", checkedInAt, checkedInBy));
            } else {
                if (ticketTO.getCancelled()) {
                    String cancelledTime = ticketTO.getCancelledTime();
                    String cancelledByName = ticketTO.getCancelledBy() != null ? ticketTO.getCancelledBy().getName() : "undefined";
                    viewHolder.ticketRedeemBtn.setText(String.format(Locale.CANADA, "Cancelled On: %s%nCancelled By: %s", cancelledTime, cancelledByName));
                } else {
                    viewHolder.ticketRedeemBtn.setVisibility(View.GONE);
                    viewHolder.ticketRedeemBtn.setText("");
                }
            }

            GuestInfoTO guest = ticketTO.getTicketSet().getGuestInfo();
            // Drops the last-name slot when the last name is empty. First name A with an empty
            // last name prints just "A", and String.format ignores the extra argument.
            String fullnameFormat = StringUtils.isEmpty(guest.getLastName()) ? "%s" : "%s %s";
            viewHolder.ticketPurchaseNameTV.setText(String.format(Locale.CANADA, fullnameFormat, guest.getFirstName(), guest.getLastName()));
        }

        @Override
        public int getItemCount() {
            if (manager != null) manager.manageVisibility(tickets.size() > 0);
            return tickets.size();
        }

        @Override
        public EventTicketItemTO getTicketById(Object ticketId) {
            for (EventTicketItemTO ticket : tickets) if (ticket != null) if (ticket.getTicket().getId().equals(ticketId)) return ticket;
            return null;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView qrCodeIV;
            public TextView ticketNumberTV;
            public TextView ticketTypeTV;
            public TextView ticketPurchaseNameTV;
            public TextView ticketSoldByTV;
            public Button ticketRedeemBtn;

            public ViewHolder(View itemView) {
                super(itemView);
                qrCodeIV = itemView.findViewById(R.id.qrCodeIV);
                ticketNumberTV = itemView.findViewById(R.id.ticketNumberTV);
                ticketTypeTV = itemView.findViewById(R.id.ticketTypeTV);
                ticketPurchaseNameTV = itemView.findViewById(R.id.ticketPurchaseNameTV);
                ticketSoldByTV = itemView.findViewById(R.id.ticketSoldByTV);
                ticketRedeemBtn = itemView.findViewById(R.id.ticketRedeemBtn);
            }
        }
    }

    /**
     * Opens the send dialog for one allocation, with the event picture, the currency and
     * sendTickets as the callback. Contact suggestions come from cursorAdapter, which may still be
     * null.
     */
    private void showSendTicketDialog(AllocatedTicketTO ticketTO) {
        TicketSendDialog dialog = new TicketSendDialog();
        dialog.setup(ticketTO, eventInfo.getPictureUrl(), currencySymbol, this::sendTickets);
        dialog.setCursorAdapter(cursorAdapter);
        dialog.show(fragmentManager, "CheckinTicketDialog");
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    /**
     * A refresh reloads all three lists, and the manager list only for users with the role.
     */
    @Override
    public void onRefresh() {
        restartMyTicketsLoader();
        restartMySentTickets();
        restartAllTicketsLoader();
    }

    /**
     * A search reloads only the allocated and online sales data.
     */
    @Override
    public void search() {
        restartMyTicketsLoader();
    }

    @Override
    public String getTitle() {
        return "My Tickets";
    }
}
