/*
 * Lets staff find a guest for a reservation by combining a paged server search of the venue's
 * guest book with a locally filtered list of the device's phone contacts. The presenter hands over
 * roles, user and venue through setupViews, and the loaders read those fields. A submitted query
 * restarts the customers loader. Its result fills the guest-book list, and then the contacts are
 * read, with a permission request if needed, and filtered by the same query. Picking an entry
 * either loads a customer or guest profile for an information dialog, or opens
 * ReservationDetailsFragment with the chosen visitor; in booker-change mode it instead writes the
 * choice into the previous back-stack fragment's arguments and pops back to it.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.api.response.SuccessResponse;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentNewResoUserSearchBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.users.CustomerInfoLoader;
import tech.lanbelix.mrblack.loaders.users.GuestInfoLoader;
import tech.lanbelix.mrblack.loaders.venue.SearchListLoader;
import tech.lanbelix.mrblack.network.NetworkUtil;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.GuestBookContactsListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class NewReservationGuestSearchFragment extends NetworkFragment<FragmentNewResoUserSearchBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, GuestBookContactsListAdapter.LoadMoreInterface, GuestSearchContract.View {

    /**
     * Bundle key for the customer or guest id passed to a loader; when it is absent,
     * onCreateLoader uses the signed-in user's id instead.
     */
    private static final String KEY_USER_ID = "KEY_USER_ID";

    /**
     * Distinct loader ids that onLoadFinished routes on; each FOR_INFO/FOR_RESERVATION pair builds
     * the same loader type, and only the handling of the result differs.
     */
    private static final int LOADER_INDEX_GET_CUSTOMERS = 178468;
    private static final int LOADER_INDEX_GET_CUSTOMER_GUEST_FOR_INFO = 178846;
    private static final int LOADER_INDEX_GET_CUSTOMER_FOR_INFO = 178684;
    private static final int LOADER_INDEX_GET_CUSTOMER_FOR_RESERVATION = 172872;
    private static final int LOADER_INDEX_GET_CUSTOMER_GUEST_FOR_RESERVATION = 176846;

    // Read contacts internal constants:
    private static final int REQUEST_CODE_READ_CONTACTS = 250847;

    /**
     * A page that returns at least this many rows turns on load-more, so a shorter page ends the
     * paging.
     */
    private static final int LOADER_INDEX_GET_CUSTOMERS_PAGE_SIZE = 20;

    /**
     * Accumulates guest-book search results across pages; it is cleared only when page 0 arrives.
     */
    private final List<VisitorInfo> guestBookElements = new ArrayList<>();
    /**
     * Rebuilt by getPhoneContacts; searchAndView filters from it without changing it.
     */
    private final List<VisitorInfo> phoneBookElements = new ArrayList<>();

    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;

    private TableInfo tableInfo;
    private RolesHelper rolesHelper;
    private Venue venue;
    private UserInfo userInfo;
    private ToolbarView toolbar;

    /**
     * Taken from the arguments, and in booker-change mode written back into the previous
     * fragment's arguments on back or on selection.
     */
    private ReservationInfo reservationInfo, currentStateResoInfo;

    /**
     * Starts empty so gotoNewReservation can always read its colored tags; it is replaced by a
     * loaded profile or reset for entries without ids.
     */
    private CustomerInfo customerInfo = new CustomerInfo();

    /**
     * Holds the last non-empty submitted query; clearing the search box does not reset it, so
     * contact filtering after a permission grant uses the last real query.
     */
    private String searchQuery = "";
    /**
     * pageToLoad is the zero-based page requested from the server; visibleElementCount is set by
     * setListHeight only when the list is clipped, and is used to pick the scroll position after a
     * page loads.
     */
    private int pageToLoad, visibleElementCount, selectedReservationTab = 0;
    private String checkId;
    private boolean fromBookerChange;
    private GuestSearchPresenter presenter;

    @Override
    public FragmentNewResoUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentNewResoUserSearchBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // View setup happens in setupViews, once the presenter supplies roles, user and venue,
        // rather than here.
        var repository = new TempRepository(requireContext(), getDataSource());
        presenter = new GuestSearchPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(@NonNull RolesHelper rolesHelper,
                           @NonNull UserInfo userInfo,
                           @NonNull Venue venue) {
        this.rolesHelper = rolesHelper;
        this.userInfo = userInfo;
        this.venue = venue;

        // setValues must run first because it assigns the fragment and loader managers and list
        // layouts that the later steps and the loader callbacks use.
        setValues();
        setupToolbar();
        setActions();
        setHeader();
        setupResoInfoArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is null if init never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onNetworkChanged(boolean networkConnected) {

    }

    private void setupResoInfoArguments() {
        if (getArguments() == null) {
            return;
        }

        // Each key overwrites its field only when present, so a missing key leaves the earlier
        // value in place.
        if (getArguments().getParcelable("reservationInfoKey") != null) {
            reservationInfo = getArguments().getParcelable("reservationInfoKey");
        }
        if (getArguments().getParcelable("editedReservationInfo") != null) {
            currentStateResoInfo = getArguments().getParcelable("editedReservationInfo");
        }

        if (getArguments().containsKey("reservationsTabKey")) {
            selectedReservationTab = getArguments().getInt("reservationsTabKey");
        }

    }

    private void setHeader() {
        binding.foundGuestBook.setText(this.getResources().getString(R.string.reservation_create_search_guest_book, venue.getName()));
    }

    private void setValues() {
        fragmentManager = getParentFragmentManager();
        // Every loader in this fragment runs through this manager, with this fragment as its
        // callback.
        loaderManager = getLoaderManager();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        binding.guestBookList.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(mainActivity);
        binding.phoneContactList.setLayoutManager(linearLayoutManagerTwo);


        // Setting dividers for lists
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.guestBookList.getContext(), linearLayoutManager.getOrientation());
        // A single decoration instance is shared by both lists; if the drawable is missing, the
        // decoration keeps its default divider.
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.live_spend_list_divider);
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        binding.guestBookList.addItemDecoration(dividerItemDecoration);
        binding.phoneContactList.addItemDecoration(dividerItemDecoration);


    }

    private void setupToolbar() {

        // Without a toolbar, the rest of its setup is skipped.
        toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }

        toolbar.hideAllViews();

        toolbar.setTitle(R.string.reservation_add_title_short);
        toolbar.setLeftTextButton(R.string.back, true, 0);

        // The enable rule below is the same one onSearchRequest applies: a non-empty query and a
        // network connection.
        toolbar.setRightTextButton(R.string.create, R.color.colorWhiteText, !fromBookerChange, 0);
        toolbar.enableRightButton(binding.searchView.getQuery().length() > 0 && NetworkUtil.isConnected(mainActivity));

        // The toolbar takes Kotlin function types, so each lambda returns Unit.INSTANCE.
        toolbar.actionLeft(() -> {
            back();

            return Unit.INSTANCE;
        });

        toolbar.actionRight(null, view -> {
            onCreateClick();
            return Unit.INSTANCE;
        });

    }

    /**
     * Creates a reservation for a typed name rather than a listed entry; the new details fragment
     * is only used outside booker-change mode.
     */
    private void onCreateClick() {
        hideKeyboard();

        ReservationDetailsFragment reservationDetailsFragment = new ReservationDetailsFragment();

        VisitorInfo visitorInfo = setupVisitorObject();

        if (fromBookerChange) {
            gotoNewReservation(visitorInfo);

        } else {
            Bundle bundle;

            if (getArguments() == null) {
                bundle = new Bundle();
            } else {
                // This fragment's own arguments bundle is reused and changed in place, so the
                // values put below also become part of these arguments.
                bundle = getArguments();
            }

            bundle.putSerializable("visitorInfo", visitorInfo);
            bundle.putSerializable("tableInfo", tableInfo);
            bundle.putString("checkId", checkId);

            reservationDetailsFragment.setArguments(bundle);

            ExtensionKt.changeFragment(fragmentManager, reservationDetailsFragment);
        }
    }

    private void setActions() {
        // set listener
        binding.searchView.init(this::onSearchRequest);

        // set listener for close search button
        var closeButton = binding.searchView.findViewById(R.id.search_close_btn);
        // Disables Create and clears the query text, passing the submit flag.
        closeButton.setOnClickListener(v -> {
            toolbar.enableRightButton(false);
            binding.searchView.setQuery("", true);
        });

        binding.foundGuestBook.setOnClickListener(v -> {
            // Reopens the guest-book list only when neither the list nor its empty message is
            // currently shown.
            if (binding.guestBookList.getVisibility() == View.GONE &&
                    binding.emptyGuestBook.getVisibility() == View.GONE) {
                binding.guestBookList.setVisibility(View.VISIBLE);
            }
        });

        binding.foundPhone.setOnClickListener(v -> {
            // Collapses the guest-book list, which leaves more room for the contacts list.
            if (binding.guestBookList.getVisibility() == View.VISIBLE) {
                binding.guestBookList.setVisibility(View.GONE);
            }
        });

        // Runtime permission applies from API 23. If access is still denied, the request's result
        // arrives in onRequestPermissionsResult; otherwise contacts are read and filtered at once
        // by the last query.
        binding.allowAccess.setOnClickListener(v -> {
            // ask for the permission if it is not granted yet, otherwise read contacts
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED)
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_READ_CONTACTS);
            else {
                getPhoneContacts();
                searchAndView(searchQuery);
            }
        });
    }

    /**
     * Splits the typed query into names. "Anna Smith" gives first name Anna and last name Smith.
     * "Anna Mae Smith" has a space left in the remainder, so the whole query becomes the first
     * name and no last name is set. "Anna" sets the first name only. The full name is always the
     * whole query.
     */
    private VisitorInfo setupVisitorObject() {

        var visitorInfo = new VisitorInfo();
        visitorInfo.setFullName(binding.searchView.getQuery().toString());

        var query = binding.searchView.getQuery().toString();

        if (query.contains(" ")) {
            var indexOfSpace = query.indexOf(" ");

            var firstName = query.substring(0, indexOfSpace);
            var lastName = query.substring(indexOfSpace + 1);

            if (lastName.contains(" ")) {
                visitorInfo.setFirstName(query);
            } else {
                visitorInfo.setFirstName(firstName);
                visitorInfo.setLastName(lastName);
            }
        } else {
            visitorInfo.setFirstName(query);
        }

        return visitorInfo;
    }

    /**
     * When no previous back-stack fragment exists, nothing is popped.
     */
    private void back() {
        var supportFragmentManager = getParentFragmentManager();
        var reservationDetailsFragment = ExtensionKt.getPreviousBackStackFragment(supportFragmentManager);

        if (reservationDetailsFragment == null) {
            return;
        }

        var previousBundle = reservationDetailsFragment.getArguments();

        // Puts the original and edited reservation back into the previous screen's arguments so
        // that screen keeps its state after the pop.
        if (fromBookerChange) {
            previousBundle.putParcelable("reservationInfoKey", reservationInfo);
            previousBundle.putParcelable("editedReservationInfo", currentStateResoInfo);
        }

        getParentFragmentManager().popBackStack();
    }

    /**
     * setupToolbar reads this flag once, so it has to be set before the views are set up.
     */
    public void setForClientChange() {
        this.fromBookerChange = true;
    }

    /**
     * A non-empty query restarts paging at page 0; contact filtering follows later in
     * onLoadFinished, not here.
     */
    private void onSearchRequest() {
        var query = binding.searchView.getQuery().toString();

        toolbar.enableRightButton(!query.isEmpty() && NetworkUtil.isConnected(mainActivity));

        // searchQuery and pageToLoad must be set before restartLoader, because onCreateLoader
        // reads them when it builds the search loader.
        if (!query.isEmpty()) {
            pageToLoad = 0;
            searchQuery = query;

            loaderManager.restartLoader(LOADER_INDEX_GET_CUSTOMERS, null, this);

        } else {
            binding.listsLL.setVisibility(View.GONE);
            binding.startSearchTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps contacts whose full name, phone number or email contains the query, ignoring case. For
     * example, "55" matches the number "+1 555 0100". StringUtils.containsIgnoreCase returns false
     * for null, so a contact with no email simply fails that test.
     */
    private void searchAndView(String query) {
        var newList = new ArrayList<VisitorInfo>();

        if (query.length() == 0) {
            binding.listsLL.setVisibility(View.GONE);
            binding.startSearchTV.setVisibility(View.VISIBLE);

        } else {
            binding.startSearchTV.setVisibility(View.GONE);
            binding.listsLL.setVisibility(View.VISIBLE);

            for (var oneFullInfo : phoneBookElements) {
                if (StringUtils.containsIgnoreCase(oneFullInfo.getFullName(), query)
                        || StringUtils.containsIgnoreCase(oneFullInfo.getPhoneNumber(), query)
                        || StringUtils.containsIgnoreCase(oneFullInfo.getEmail(), query))
                    newList.add(oneFullInfo);
            }

            if (newList.isEmpty()) {
                binding.phoneContactList.setVisibility(View.GONE);
                binding.emptyPhone.setVisibility(View.VISIBLE);

            } else {
                binding.emptyPhone.setVisibility(View.GONE);
                binding.phoneContactList.setVisibility(View.VISIBLE);

                // Set new data in adapter
                var adapter = new GuestBookContactsListAdapter(newList, this::loadCustomerInfo, false);
                // swapAdapter replaces the whole contacts adapter with the filtered result.
                binding.phoneContactList.swapAdapter(adapter, false);
            }
        }
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {

        // A progress dialog starts for every loader created here and is stopped at the end of
        // onLoadFinished.
        ProgressDialogManager.startProgress(mainActivity);

        long userId;

        // The search loader ignores userId; only the profile loaders use it.
        if (args != null && args.containsKey(KEY_USER_ID)) {
            userId = args.getLong(KEY_USER_ID);
        } else {
            userId = userInfo.getId();
        }

        switch (id) {
            case LOADER_INDEX_GET_CUSTOMERS:

                // The page and query are fixed when the loader is built, so loadMore and
                // onSearchRequest set them before restarting.
                return new SearchListLoader(
                        mainActivity,
                        venue.getId(),
                        pageToLoad,
                        LOADER_INDEX_GET_CUSTOMERS_PAGE_SIZE,
                        searchQuery
                );

            case LOADER_INDEX_GET_CUSTOMER_FOR_RESERVATION:
            case LOADER_INDEX_GET_CUSTOMER_FOR_INFO:
                return new CustomerInfoLoader(mainActivity, venue.getId(), userId);

            case LOADER_INDEX_GET_CUSTOMER_GUEST_FOR_RESERVATION:
            case LOADER_INDEX_GET_CUSTOMER_GUEST_FOR_INFO:
                return new GuestInfoLoader(mainActivity, userId, venue.getId());
            default:
                return new Loader<>(mainActivity);
        }

    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        var loaderID = loader.getId();
        // Destroying the loader as soon as its result arrives makes the next restart with this id
        // begin fresh instead of delivering a retained result again.
        loaderManager.destroyLoader(loaderID);
        switch (loaderID) {
            case LOADER_INDEX_GET_CUSTOMERS:
                if (data.isSuccess()) {
                    @SuppressWarnings("unchecked")
                    var result = (List<SearchUserInfo>) data.asSuccess().getObj();

                    // Page 0 replaces the list; later pages append to it.
                    if (pageToLoad == 0) {
                        guestBookElements.clear();
                    }

                    for (SearchUserInfo searchV : result) {
                        guestBookElements.add(new VisitorInfo(searchV));
                    }

                    if (guestBookElements != null && !guestBookElements.isEmpty()) {
                        binding.guestBookList.setVisibility(View.VISIBLE);
                        binding.emptyGuestBook.setVisibility(View.GONE);

                        // The list height is set before the new adapter is attached.
                        setListHeight(guestBookElements.size());
                        // Initialize the adapter
                        var adapter = new GuestBookContactsListAdapter(guestBookElements,
                                this::loadCustomerInfo, rolesHelper.canViewAndModifyAllReservations());
                        binding.guestBookList.setAdapter(adapter);

                        // Example: a page of 20 rows keeps load-more on, while a page of 7 passes
                        // null and ends paging.
                        adapter.setLoadMore(!result.isEmpty() && result.size() >= LOADER_INDEX_GET_CUSTOMERS_PAGE_SIZE ? this : null);
                        // The adapter is rebuilt with every row, so this scroll keeps the view
                        // near the end of the earlier rows. With pageToLoad 1 and
                        // visibleElementCount 5, it scrolls to position 20 - 5 = 15.
                        binding.guestBookList.scrollToPosition(pageToLoad * LOADER_INDEX_GET_CUSTOMERS_PAGE_SIZE - visibleElementCount);
                    } else {
                        binding.guestBookList.setVisibility(View.GONE);
                        binding.emptyGuestBook.setVisibility(View.VISIBLE);
                    }

                } else {
                    ErrorManager.onError(data, getTag(), mainActivity);
                    binding.guestBookList.setVisibility(View.GONE);
                    binding.emptyGuestBook.setVisibility(View.VISIBLE);
                }

                // Every search result, success or failure, leads either to a contacts permission
                // request or to a fresh read of the contacts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED)
                    this.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_READ_CONTACTS);
                else
                    getPhoneContacts();

                // While permission is still pending, the filter runs on whatever contacts were
                // read before.
                searchAndView(searchQuery);
                break;

            case LOADER_INDEX_GET_CUSTOMER_FOR_RESERVATION:
            case LOADER_INDEX_GET_CUSTOMER_GUEST_FOR_RESERVATION:
                if (data.isSuccess()) {
                    var result = (SuccessResponse<?>) data.asSuccess();

                    // A null profile skips navigation, but the break still reaches stopProgress
                    // below.
                    customerInfo = (CustomerInfo) result.getObj();

                    if (customerInfo == null) {
                        break;
                    }

                    // Drops the visitor held in the previous fragment's arguments before the
                    // loaded one is passed on.
                    removeOldVisitorInfo();

                    // Posting moves the navigation out of the loader callback to the next pass of
                    // the view's message queue.
                    requireView().post(() -> gotoNewReservation(customerInfo.getVisitorInfo()));

                } else {
                    ErrorManager.onError(data, getTag(), mainActivity);
                }
                break;

            case LOADER_INDEX_GET_CUSTOMER_FOR_INFO:
            case LOADER_INDEX_GET_CUSTOMER_GUEST_FOR_INFO:
                if (data.isSuccess()) {
                    var result = data.asSuccess();

                    // The dialog is shown from a posted runnable, outside the loader callback,
                    // using the venue's currency symbol for display.
                    getView().post(() -> {
                        var dialog = new DialogInformation();
                        dialog.setInfo((CustomerInfo) result.getObj(), venue.getCurrencySymbol());
                        dialog.show(fragmentManager, "DialogInformation");
                    });

                } else {
                    ErrorManager.onError(data, getTag(), mainActivity);
                }
                break;
        }

        // Runs for every loader id, so each startProgress in onCreateLoader is paired with a stop.
        ProgressDialogManager.stopProgress();
    }

    /**
     * Removes the visitorInfo key from the previous back-stack fragment's arguments; a missing
     * bundle is left alone.
     */
    private void removeOldVisitorInfo() {
        var supportFragmentManager = getParentFragmentManager();
        var reservationDetailsFragment = ExtensionKt.getPreviousBackStackFragment(supportFragmentManager);

        var previousBundle = reservationDetailsFragment.getArguments();

        if (previousBundle == null) {
            return;
        }

        if (previousBundle.containsKey("visitorInfo")) {
            previousBundle.remove("visitorInfo");
        }

    }

    /**
     * Builds the details fragment's arguments from this fragment's own bundle, which is changed in
     * place. customerInfo must be non-null here; loadCustomerInfo and the loaders ensure this.
     */
    private void gotoNewReservation(VisitorInfo visitorInfo) {
        ReservationDetailsFragment reservationDetailsFragment = new ReservationDetailsFragment();
        var bundle = getArguments() == null ? new Bundle() : getArguments();

        // The tags key is removed when the customer has no tags, so tags from an earlier selection
        // do not carry over through the reused bundle.
        if (!customerInfo.getColoredTags().isEmpty()) {
            bundle.putParcelableArrayList("tagsKey", customerInfo.getColoredTags());
        } else {
            bundle.remove("tagsKey");
        }

        bundle.putSerializable("visitorInfo", visitorInfo);
        bundle.putSerializable("tableInfo", tableInfo);
        bundle.putString("checkId", checkId);

        if (getArguments() != null && getArguments().containsKey("destinationFragmentKey")) {
            bundle.putString("destinationFragmentKey", getArguments().getString("destinationFragmentKey"));
        }

        reservationDetailsFragment.setArguments(bundle);

        // In booker-change mode, the reservation state and chosen visitor are written into the
        // previous fragment's arguments. The pop then finds the back-stack entry named after that
        // fragment's class simple name; flag 0 keeps that entry and removes those above it.
        if (fromBookerChange) {
            var supportFragmentManager = getParentFragmentManager();
            var reservationDetailsFragmentOld = ExtensionKt.getPreviousBackStackFragment(supportFragmentManager);

            if (reservationDetailsFragmentOld.getArguments() != null) {
                reservationDetailsFragmentOld.getArguments().putParcelable("reservationInfoKey", reservationInfo);
                reservationDetailsFragmentOld.getArguments().putParcelable("editedReservationInfo", currentStateResoInfo);

                reservationDetailsFragmentOld.getArguments().putSerializable("visitorInfo", visitorInfo);
            }

            fragmentManager.popBackStackImmediate(reservationDetailsFragmentOld.getClass().getSimpleName(), 0);

        } else {
            // Hides the keyboard before switching to the details screen.
            hideKeyboard();

            ExtensionKt.changeFragment(fragmentManager, reservationDetailsFragment);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, is ignored.
        if ((requestCode == REQUEST_CODE_READ_CONTACTS) && grantResults.length > 0) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_DENIED:
                    // The Allow button stays visible only while the system still offers a
                    // rationale; once that stops, it is hidden.
                    boolean showRat = mainActivity.shouldShowRequestPermissionRationale(permissions[0]);
                    binding.allowAccess.setVisibility(showRat ? View.VISIBLE : View.GONE);
                    break;

                case PackageManager.PERMISSION_GRANTED:
                    // On grant, the Allow button is hidden, the contacts are read and they are
                    // filtered by the last submitted query.
                    binding.allowAccess.setVisibility(View.GONE);

                    getPhoneContacts();
                    searchAndView(searchQuery);
                    break;

            }
        }
    }

    /**
     * Called by both list adapters with the tapped entry and whether its profile should be shown.
     */
    private void loadCustomerInfo(VisitorInfo visitorInfo, boolean viewProfile) {

        var customerId = visitorInfo.getId();
        var guestId = visitorInfo.getGuestInfoId();

        // An entry with neither id, or a user without the all-reservations role, goes straight to
        // a new reservation with an empty profile and so with no tags.
        if ((customerId == null && guestId == null) || !rolesHelper.canViewAndModifyAllReservations()) {
            customerInfo = new CustomerInfo();
            gotoNewReservation(visitorInfo);
            return;
        }

        var args = new Bundle();
        // The customer id is preferred over the guest id; at least one is non-null here, so the
        // unboxing in putLong cannot fail.
        var userId = ObjectUtils.defaultIfNull(customerId, guestId);
        args.putLong(KEY_USER_ID, userId);

        Integer loaderId;

        // pick the loader by the kind of id and by whether the profile is to be shown
        if (customerId != null && viewProfile) {
            loaderId = LOADER_INDEX_GET_CUSTOMER_FOR_INFO;

        } else if (customerId != null && !viewProfile) {
            loaderId = LOADER_INDEX_GET_CUSTOMER_FOR_RESERVATION;

        } else if (guestId != null && viewProfile) {
            loaderId = LOADER_INDEX_GET_CUSTOMER_GUEST_FOR_INFO;

        } else {
            loaderId = LOADER_INDEX_GET_CUSTOMER_GUEST_FOR_RESERVATION;
        }

        loaderManager.restartLoader(loaderId, args, this);
    }

    /**
     * Sizes the guest-book list to its rows, clipped to the screen. One row is inflated and
     * measured unconstrained. Example: rows of 100 px, 30 rows give 3000; with a 2000 px screen, a
     * 150 px search view and a 100 px header, the space left is 2000 - (150 + 200) = 1650. That is
     * smaller, so the height becomes 1650 - 100 = 1550 and visibleElementCount becomes 15. Five
     * rows would simply get 500 px.
     */
    private void setListHeight(int size) {
        LayoutInflater inflater = LayoutInflater.from(binding.guestBookList.getContext());
        View v = inflater.inflate(R.layout.fragment_create_reso_search_element, binding.guestBookList, false);
        v.measure(0, 0);

        int recyclerViewHeight, totalHeight = size * v.getMeasuredHeight();
        Display display = ((WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // The row height stands in for the header height while the header has not been laid out
        // and reports 0.
        int availableHeightScreen = (displayMetrics.heightPixels - (binding.searchView.getHeight() + ((binding.foundGuestBook.getHeight() == 0 ? v.getMeasuredHeight() : binding.foundGuestBook.getHeight()) * 2)));

        if (totalHeight > availableHeightScreen) {
            recyclerViewHeight = (availableHeightScreen - (binding.foundGuestBook.getHeight() == 0 ? v.getMeasuredHeight() : binding.foundGuestBook.getHeight()));
            ViewGroup.LayoutParams params = binding.guestBookList.getLayoutParams();
            params.height = recyclerViewHeight;
            visibleElementCount = params.height / v.getMeasuredHeight();
            binding.guestBookList.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = binding.guestBookList.getLayoutParams();
            params.height = totalHeight;
            binding.guestBookList.setLayoutParams(params);
        }
    }

    /**
     * Reads every phone row from the contacts provider. The columns are read by index in
     * projection order: 1 is the number and 2 is the primary display name.
     */
    private void getPhoneContacts() {
        int hasReadContactsPermissions = ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_CONTACTS);

        if (hasReadContactsPermissions == PackageManager.PERMISSION_DENIED) {
            return;
        }

        var cursor = mainActivity.getContentResolver().query(
                Phone.CONTENT_URI,
                new String[]{Phone._ID, Phone.NUMBER, Phone.DISPLAY_NAME_PRIMARY},
                null, null, null);

        // Ties the cursor to the activity while it is read; it is closed after the rows are read.
        mainActivity.startManagingCursor(cursor);
        // The list is rebuilt from scratch on each read.
        phoneBookElements.clear();

        for (var i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);

            var visitorInfo = new VisitorInfo();
            visitorInfo.setPhoneNumber(cursor.getString(1));
            visitorInfo.setFullName(cursor.getString(2));

            // Only rows with a display name are added; the name is split into first and last name.
            if (cursor.getString(2) != null) {
                var fullName = cursor.getString(2);
                var nameWithSurname = StringFormatter.splitFullName(fullName);

                visitorInfo.setFirstName(nameWithSurname.first);
                visitorInfo.setLastName(nameWithSurname.second);
                phoneBookElements.add(visitorInfo);

            } else if ((cursor.getString(2) == null) && (cursor.getString(2) != null)) {
                visitorInfo.setFirstName("");
                visitorInfo.setLastName("");
                phoneBookElements.add(visitorInfo);
            }
        }

        mainActivity.stopManagingCursor(cursor);
        cursor.close();

        if (phoneBookElements.size() == 0) {
            binding.phoneContactList.setVisibility(View.GONE);
            binding.emptyPhone.setVisibility(View.VISIBLE);

        } else {
            // Sorts by full name with String.compareTo, which is case-sensitive, so uppercase
            // names come before lowercase ones. Every stored name is non-null because unnamed rows
            // were not added.
            Collections.sort(phoneBookElements, (object1, object2) -> object1.getFullName().compareTo(object2.getFullName()));

            // Shows the unfiltered contacts; callers then run searchAndView to swap in the
            // filtered list.
            GuestBookContactsListAdapter adapter = new GuestBookContactsListAdapter(phoneBookElements, this::loadCustomerInfo, false);

            binding.phoneContactList.setAdapter(adapter);
            binding.emptyPhone.setVisibility(View.GONE);
            binding.phoneContactList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwarded to the details screen under "tableInfo" whenever this fragment navigates there.
     */
    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    /**
     * Forwarded under "checkId" in the same way as the table info.
     */
    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    private void hideKeyboard() {
        if (mainActivity != null) {
            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // The window token comes from this fragment's view, so nothing happens before it is
            // created or after it is destroyed.
            if (imm != null && getView() != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Called by the guest-book adapter only while load-more is enabled; it requests the next page
     * for the same searchQuery.
     */
    @Override
    public void loadMore() {
        // to hide the keyboard
        binding.searchView.clearFocus();

        pageToLoad++;
        loaderManager.restartLoader(LOADER_INDEX_GET_CUSTOMERS, null, this);
    }
}
