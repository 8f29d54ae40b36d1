/*
 * Shows one customer's profile: a header with name, phone and photo, and a pager with Info, Resos,
 * Notes and Contact Info tabs. Data comes through LoaderManager under three ids. CUSTOMER_LOADER
 * fetches the profile and rebuilds header and tabs. UPDATE_CUSTOMER_INFO sends newCustomerInfo
 * and, on success, restarts CUSTOMER_LOADER. LOADER_INDEX_GET_CUSTOMER_INFO fetches another guest
 * for a popup dialog. newId decides whether guest or customer loaders are built, and edit-mode
 * state arrives through arguments and is handed back to the previous fragment on Back.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.customer.CustomerHelper;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentCustomersBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;
import tech.lanbelix.mrblack.domain.models.PayInfoTO;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.loaders.users.CustomerInfoLoader;
import tech.lanbelix.mrblack.loaders.users.GuestInfoLoader;
import tech.lanbelix.mrblack.loaders.users.UpdateCustomerInfoLoader;
import tech.lanbelix.mrblack.loaders.users.UpdateGuestInfoLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.DialogInformation;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class CustomersFragment extends NetworkFragment<FragmentCustomersBinding>
        implements
        CustomersContract.View,
        LoaderManager.LoaderCallbacks<BaseResponse<?>>,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tab titles, added to the pager in the order listed here.
     */
    private static final String TITLE_INFO = "Info";
    private static final String TITLE_RESERVATIONS = "Resos";
    private static final String TITLE_NOTES = "Notes";
    private static final String TITLE_CONTACT_INFO = "Contact Info";
    /**
     * Loader ids that onCreateLoader and onLoadFinished switch on. They must stay distinct from
     * each other.
     */
    private static final int CUSTOMER_LOADER = 13324568;
    private static final int UPDATE_CUSTOMER_INFO = 1898728;
    private static final int LOADER_INDEX_GET_CUSTOMER_INFO = 317;
    public static final String USER_ID_KEY = "keyUserId";
    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;
    private UserInfo userInfo;
    private CustomerInfo customerInfo;
    private Venue venue;
    private Long userId;
    private Long customerInfoId;
    /**
     * When true, both fetch and update use the guest loaders, keyed by userId. When false, they
     * use the customer loaders, keyed by venue.
     */
    private boolean newId;
    /**
     * Final and shared. setupTabs passes this same list object to the Info tab, so it is cleared
     * and refilled in place rather than replaced.
     */
    private final ArrayList<TagTO> tagsList = new ArrayList<>();

    private RolesHelper rolesHelper;
    private ToolbarView toolbar;
    private ReservationInfo reservationInfo;
    private ReservationInfo currentStateResoInfo;
    private CustomersPresenter presenter;
    /**
     * Set when the arguments carry "tagsKey". It keeps those tags over the server's and triggers
     * the page cycling after a reload.
     */
    private boolean isEdited = false;

    @Override
    public FragmentCustomersBinding inflate(LayoutInflater inflater) {
        return FragmentCustomersBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new CustomersPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
        // Registered on the parent manager and tied to this fragment's lifecycle. A result under
        // "Reports_saveCustomerKey" carries a PayInfoTO, which setContactInfo saves through
        // UPDATE_CUSTOMER_INFO.
        getParentFragmentManager().setFragmentResultListener("Reports_saveCustomerKey",
                this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        PayInfoTO payInfo = result.getParcelable("Reports_customerInfoKey");
                        setContactInfo(payInfo);
                    }
                });
    }

    @Override
    public void setupViews(RolesHelper rolesHelper, Venue venue, UserInfo user) {
        this.rolesHelper = rolesHelper;
        this.venue = venue;
        this.userInfo = user;

        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
        setupToolbar();
        setupReservationFragmentInfoIfExists();
        // The first fetch. Tabs and header are built only when this load succeeds.
        loaderManager.restartLoader(CUSTOMER_LOADER, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) presenter.detachView();
    }

    private void setupReservationFragmentInfoIfExists() {
        // Each key is read only when present, so arguments without them leave the fields
        // untouched.
        if (getArguments() != null && getArguments().containsKey("tagsKey")) {
            isEdited = true;
            tagsList.clear();
            tagsList.addAll(getArguments().<TagTO>getParcelableArrayList("tagsKey"));
        }
        if (getArguments() != null && getArguments().getParcelable("reservationInfoKey") != null) {
            reservationInfo = getArguments().getParcelable("reservationInfoKey");
        }
        if (getArguments() != null && getArguments().getParcelable("editedReservationInfo") != null) {
            currentStateResoInfo = getArguments().getParcelable("editedReservationInfo");
        }
    }

    private void setupToolbar() {
        toolbar = mainActivity.getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setLeftTextButton(R.string.back, true, 0);
        // Back writes the reservation state into the previous fragment's arguments before popping,
        // so that fragment can restore it. If there is no previous fragment, nothing is written
        // and nothing is popped.
        toolbar.actionLeft(() -> {
            Fragment previousFragment = ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager());
            if (previousFragment == null) {
                return Unit.INSTANCE;
            }
            if (this.reservationInfo != null) {
                previousFragment.getArguments().putParcelable("reservationInfoKey", this.reservationInfo);
            }
            if (this.currentStateResoInfo != null) {
                previousFragment.getArguments().putParcelable("editedReservationInfo", this.currentStateResoInfo);
            }
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    /**
     * Runs after each successful CUSTOMER_LOADER and builds a fresh adapter every time. Outside
     * edit mode, customerInfo is read before any null check, so it must be loaded by then.
     */
    private void setupTabs() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // In edit mode, tags passed in through arguments take priority over the server's coloured
        // tags. The Info tab holds tagsList itself, so a tab the pager keeps sees them too.
        if (!isEdited) {
            tagsList.clear();
            tagsList.addAll(this.customerInfo.getColoredTags());
        }
        ArrayList<TagTO> tags = tagsList;
        CustomerInfoFragment customerInfoFragment = CustomerInfoFragment.newInstance(userId, tags);
        if (customerInfo != null) {
            CustomerHelper.save(customerInfo);
        }

        ReservationsReportFragment reservationsFragment = new ReservationsReportFragment();
        if (customerInfo != null) {
            // Passes setupProfileImageClick as the callback, so a reservation tapped in the Resos
            // tab leads to the guest dialog.
            reservationsFragment.setReservations(customerInfo.getPastReservations(),
                    customerInfo.getComingUpReservations(),
                    this::setupProfileImageClick);
        }

        NotesFragment notesFragment = new NotesFragment();
        if (customerInfo != null) {
            notesFragment.setNotes(customerInfo.getNotes());
        }

        ContactInfoFragment contactInfoFragment = new ContactInfoFragment();
        if (customerInfo != null) {
            contactInfoFragment.setContactInfo(customerInfo.getContactInfo());
        }

        pagerAdapter.clear();
        pagerAdapter.addFragment(customerInfoFragment, TITLE_INFO);
        pagerAdapter.addFragment(reservationsFragment, TITLE_RESERVATIONS);
        pagerAdapter.addFragment(notesFragment, TITLE_NOTES);
        pagerAdapter.addFragment(contactInfoFragment, TITLE_CONTACT_INFO);
        pagerAdapter.notifyDataSetChanged();
        binding.pager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive whichever tab is shown.
        binding.pager.setOffscreenPageLimit(4);
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    /**
     * Acts only when the reservation's guest has an id. That id keys
     * LOADER_INDEX_GET_CUSTOMER_INFO, whose result opens showCustomerDialogInfo.
     */
    private void setupProfileImageClick(ReservationInfo reservationInfo) {
        if (reservationInfo.getGuestInfo().getGuestInfoId() != null) {
            this.customerInfoId = reservationInfo.getGuestInfo().getGuestInfoId();
            loaderManager.restartLoader(LOADER_INDEX_GET_CUSTOMER_INFO, null, this);
        }
    }

    private void showCustomerDialogInfo(CustomerInfo customerInfo) {
        DialogInformation dialogInformation = new DialogInformation();
        dialogInformation.setInfo(customerInfo, ModelsKt.currency(venue));
        dialogInformation.show(fragmentManager, "DialogInformation");
    }

    /**
     * Needs customerInfo already loaded, since its visitor id is read. The update payload holds
     * only that id and the new contact info, not the whole customer.
     */
    public void setContactInfo(PayInfoTO contactInfo) {
        customerInfo.setContactInfo(contactInfo);

        VisitorInfo visitorInfo = new VisitorInfo();
        visitorInfo.setId(customerInfo.getVisitorInfo().getId());

        newCustomerInfo = new CustomerInfo();
        newCustomerInfo.setVisitorInfo(visitorInfo);
        newCustomerInfo.setContactInfo(contactInfo);

        // A successful update restarts CUSTOMER_LOADER, so the tabs are rebuilt from server data.
        loaderManager.restartLoader(UPDATE_CUSTOMER_INFO, null, this);
    }

    /**
     * Payload for UPDATE_CUSTOMER_INFO, read when onCreateLoader builds the update loader.
     */
    private CustomerInfo newCustomerInfo;

    /**
     * After setting the object, this starts an update with the object passed in.
     */
    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
        this.newCustomerInfo = customerInfo;
        // The cleared list is refilled from the server by setupTabs only when isEdited is false.
        tagsList.clear();
        loaderManager.restartLoader(UPDATE_CUSTOMER_INFO, null, this);
    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Progress starts for every loader created and is stopped in onLoadFinished.
        ProgressDialogManager.startProgress(mainActivity);

        switch (id) {
            case CUSTOMER_LOADER:
                if (newId)
                    return new GuestInfoLoader(mainActivity, this.userId == null ? userInfo.getId() : userId, venue.getId());
                else
                    return new CustomerInfoLoader(mainActivity, venue.getId(), userId);

            case UPDATE_CUSTOMER_INFO:
                if (newId)
                    return new UpdateGuestInfoLoader(mainActivity, userId, newCustomerInfo);
                else
                    return new UpdateCustomerInfoLoader(mainActivity, venue.getId(), newCustomerInfo);

            case LOADER_INDEX_GET_CUSTOMER_INFO:
                return new GuestInfoLoader(mainActivity, this.customerInfoId == null ? userInfo.getId() : customerInfoId, venue.getId());
        }

        // Fallback for any id not listed above.
        return new Loader<BaseResponse<?>>(requireContext());
    }

    @Override
    public void onLoadFinished(final Loader<BaseResponse<?>> loader, final BaseResponse<?> data) {
        final int id = loader.getId();

        switch (id) {
            case CUSTOMER_LOADER:
                if (data.isSuccess()) {
                    // Assigning customerInfo, the header and the tabs all run on the UI thread.
                    mainActivity.runOnUiThread(() -> {
                        customerInfo = (CustomerInfo) data.getObj();
                        setupUserData();
                        setupTabs();
                    });
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;

            case UPDATE_CUSTOMER_INFO:
                if (data.isSuccess()) {
                    loaderManager.restartLoader(CUSTOMER_LOADER, null, this);
                } else {
                    ProgressDialogManager.stopProgress();
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;

            case LOADER_INDEX_GET_CUSTOMER_INFO:
                if (data.isSuccess()) {
                    showCustomerDialogInfo((CustomerInfo) data.asSuccess().getObj());
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
        }

        ProgressDialogManager.stopProgress();
        // Destroying the finished loader means the next restartLoader builds a new one from the
        // current fields, such as userId and newCustomerInfo.
        loaderManager.destroyLoader(id);

        // In edit mode, each reload steps the pager to Contact Info at 500 ms, Notes at 750 ms and
        // Info at 1000 ms, ending on the first tab.
        if (id == CUSTOMER_LOADER && isEdited) {
            binding.pager.postDelayed(() -> binding.pager.setCurrentItem(3), 500);
            binding.pager.postDelayed(() -> binding.pager.setCurrentItem(2), 750);
            binding.pager.postDelayed(() -> binding.pager.setCurrentItem(0), 1000);
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }

    /**
     * Defaults to the customer loaders. Call before setupViews, because the first fetch reads
     * userId and newId.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
        this.newId = false;
    }

    public void setUserId(Long userId, boolean newId) {
        this.userId = userId;
        this.newId = newId;
    }

    private void setupUserData() {
        // Skips everything when no visitor info was loaded. The toolbar must be non-null here,
        // because setTitle is called on it.
        if (customerInfo != null && customerInfo.getVisitorInfo() != null) {
            VisitorInfo visitorInfo = customerInfo.getVisitorInfo();

            String phone = visitorInfo.getPhoneNumber();
            toolbar.setTitle(visitorInfo.getFullName());

            binding.phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            binding.phone.setText(phone);

            if (StringUtils.isNotBlank(visitorInfo.getUserpic())) {
                Drawable drawableError = ContextCompat.getDrawable(requireActivity(), R.drawable.ava2x);

                Picasso.with(requireActivity())
                        .load(visitorInfo.getUserpic())
                        .fit()
                        .centerCrop()
                        .error(drawableError)
                        .placeholder(drawableError)
                        .into(binding.photo);
            }

            // Call and SMS handlers are attached only for a non-empty phone when
            // canViewEverything() is false. Otherwise this code leaves both buttons without
            // handlers.
            if (phone != null && !phone.isEmpty() && !rolesHelper.canViewEverything()) {
                binding.btnCall.setOnClickListener(v -> {
                    Uri uri = Uri.fromParts("tel", phone, null);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                });

                binding.btnSMS.setOnClickListener(v -> {
                    Uri uri = Uri.fromParts("sms", phone, null);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                });
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh refetches and rebuilds the header and all tabs.
        loaderManager.restartLoader(CUSTOMER_LOADER, null, this);
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
     */
    private static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Titles are stored in a parallel list, so index i of each list describes the same tab.
         */
        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public void clear() {
            mFragmentList.clear();
            mFragmentTitleList.clear();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    public static CustomersFragment newInstance() {
        // The empty bundle means getArguments is non-null, so another fragment's Back can put
        // reservation state into it. setUserId is still needed before the first load.
        Bundle args = new Bundle();
        CustomersFragment fragment = new CustomersFragment();

        fragment.setArguments(args);
        return fragment;
    }
}
