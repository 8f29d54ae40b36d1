/*
 * Lets the user pick a promo company from a name-sorted, searchable list, taken from the
 * ARG_MY_PROMO_LIST argument when non-empty, or else loaded and filtered to PROMOTER venues that
 * are not APPROVED. An AddPromoCompanyPresenter drives the screen through setupView, venueSaved
 * and showView. Picking a promo either sends a request linking the current venue to it through
 * CreateVenueRequestForPromoterLoader and then shows a confirmation dialog, or stashes the current
 * venue in the static backupVenue and hands the promo to the presenter.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentAddPromoCompanyBinding;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus;
import tech.lanbelix.mrblack.enums.VenueTypeEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.venue.CreateVenueRequestForPromoterLoader;
import tech.lanbelix.mrblack.loaders.venue.VenueListLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.PromotionElementAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

public class AddPromoCompanyFragment extends NetworkFragment<FragmentAddPromoCompanyBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, AddPromoCompanyContract.View {

    /**
     * ARG_MY_PROMO_LIST also decides the click path: with the key present, tapping a promo sends a
     * request; without it, the promo goes to the presenter.
     */
    public static final String ARG_PROMOTER_ID = "promoterId";
    public static final String ARG_MY_PROMO_LIST = "myPromoList";
    /**
     * Loader ids used by onCreateLoader and onLoadFinished; RETURN_TO_VENUE_LIST_INDEX is only the
     * message code sent to the dialog Handler.
     */
    private static final int PROMO_LIST_LOADER_INDEX = 0;
    private static final int CREATE_REQUEST_LOADER_INDEX = 1;
    private static final int RETURN_TO_VENUE_LIST_INDEX = 2;
    private AddPromoCompanyPresenter presenter;
    /**
     * Static, so it outlives this fragment instance: onPromoClick stores the current venue here,
     * and the next setupView saves it again through the presenter and clears it.
     */
    private static Venue backupVenue;
    private Venue venue;
    private Venue promo;
    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;
    /**
     * The full unfiltered promo list; searchAndView filters it, and startAdapter shows either it
     * or a filtered copy.
     */
    private List<Venue> promoList = new ArrayList<>();

    @Override
    public FragmentAddPromoCompanyBinding inflate(LayoutInflater inflater) {
        return FragmentAddPromoCompanyBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        // Both managers are assigned before the presenter is attached, since setupView and
        // showView, which the presenter calls, use them.
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
        presenter = new AddPromoCompanyPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
        setupToolbar();
    }

    @Override
    public void setupView(Venue venue) {
        // When a backup venue with an id exists, it is saved again under the "saveBackup" tag and
        // this.venue is left for venueSaved to set; otherwise the venue passed in is kept.
        if (backupVenue != null && backupVenue.getId() != null) {
            presenter.saveVenue(backupVenue, "saveBackup");
            backupVenue = null;
        } else
            this.venue = venue;
        // The cast expects an ArrayList of Venue under this key; a missing key gives null, which
        // falls through to the loader below.
        if (getArguments() != null) promoList = (ArrayList<Venue>) getArguments().getSerializable(ARG_MY_PROMO_LIST);

        binding.searchPromo.setOnClickListener(view -> ((androidx.appcompat.widget.SearchView) view).onActionViewExpanded());
        binding.searchPromo.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchAndView(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchAndView(newText);
                return false;
            }
        });
        // A supplied list is shown as it is; only a missing or empty one triggers a fetch, whose
        // result is filtered in separatePromoCompany.
        if (promoList != null && !promoList.isEmpty()) {
            startAdapter(promoList);
        } else
            loaderManager.restartLoader(PROMO_LIST_LOADER_INDEX, null, this);
    }

    @Override
    public void venueSaved(Venue venue) {
        this.venue = venue;
    }

    @Override
    public void showView(Fragment fragment) {
        ExtensionKt.changeOrPopFragment(fragmentManager, fragment);
    }

    @Override
    public void onNetworkChanged(boolean isOnline) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) presenter.detachView();
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) return;

        toolbar.hideAllViews();
        toolbar.setTitle(R.string.add_promo_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });

    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case PROMO_LIST_LOADER_INDEX:
                return new VenueListLoader(requireActivity(), "");
            case CREATE_REQUEST_LOADER_INDEX:
                // Needs venue and promo to be set; onPromoClick assigns promo right before
                // restarting this loader.
                return new CreateVenueRequestForPromoterLoader(requireActivity(), venue.getId(), promo.getId());
        }
        // Unknown ids get a bare Loader, which delivers nothing on its own.
        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        switch (loader.getId()) {
            case PROMO_LIST_LOADER_INDEX:
                if (data.isSuccess()) {
                    separatePromoCompany((List<Venue>) data.asSuccess().getObj());
                } else {
                    errorLoadFinish(data);
                }
                break;
            case CREATE_REQUEST_LOADER_INDEX:
                ProgressDialogManager.stopProgress();
                if (data.isSuccess()) {
                    // The dialog is built inside a Handler on the current thread's looper, so it
                    // is shown only after onLoadFinished has returned.
                    @SuppressLint("HandlerLeak") Handler handler = new Handler() {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            DialogMrBlack dialogMrBlack = DialogMrBlack.newBuilder()
                                    .setTitle("Your " + promo.getName() + " promo company is\nnow set up and a request\nhas been sent to " + venue.getName())
                                    .setMessage("When it is accepted, you will see\n " + venue.getName() + " in your home screen")
                                    .addAction("Ok", (dialog, which) -> {
                                        // Confirming the dialog passes the promo to the presenter
                                        // under the "showPromoter" tag.
                                        presenter.saveVenue(promo, "showPromoter");
                                        dialog.dismiss();
                                    })
                                    .build();
                            dialogMrBlack.show(fragmentManager, dialogMrBlack.getTag());
                        }
                    };
                    handler.sendEmptyMessage(RETURN_TO_VENUE_LIST_INDEX);
                } else {
                    errorLoadFinish(data);
                }
                break;
        }
        // Destroying the loader after every result, success or failure, keeps the same response
        // from being delivered again; a later click starts it afresh.
        loaderManager.destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }

    private void separatePromoCompany(List<Venue> venuesList) {
        // Reuses the existing list when there is one; the argument lookup may have set it to null.
        if (promoList == null) promoList = new ArrayList<>();
        else promoList.clear();
        for (Venue venue : venuesList) {
            // Keeps PROMOTER venues whose status is anything but APPROVED, a null status included.
            // Example: a REQUESTED promoter is listed, an APPROVED one is not.
            if (venue.getVenueTypeEnum().equals(VenueTypeEnum.PROMOTER) && !VenueRequestStatus.APPROVED.equals(venue.getRequestStatusEnum())) {
                promoList.add(venue);
            }
        }
        startAdapter(promoList);
    }

    private void startAdapter(List<Venue> venuesList) {
        PromotionElementAdapter adapter = new PromotionElementAdapter<Venue>(requireActivity(), R.layout.promotion_list_item, venuesList) {
            @Override
            public void fillItem(final Venue item, ViewHolder holder) {
                holder.promoName.setText(item.getName());
                holder.promoListItem.setOnClickListener((View v) -> onPromoClick(item));
            }
        };

        // Sorts with String.compareTo, which is case-sensitive, so "Zeta" comes before "alpha".
        adapter.sort((Comparator<Venue>) (venue, venue1) -> venue.getName().compareTo(venue1.getName()));
        binding.promoListLV.setAdapter(adapter);
        // The empty message follows the list passed in, which may be a search result rather than
        // the full list.
        binding.emptyListTV.setVisibility(venuesList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onPromoClick(Venue currentPromo) {
        // The path depends only on the argument key being present, not on whether its list was
        // non-empty.
        if (getArguments() != null && getArguments().containsKey(ARG_MY_PROMO_LIST)) {
            this.promo = currentPromo;
            loaderManager.restartLoader(CREATE_REQUEST_LOADER_INDEX, null, this);
        } else {
            // The current venue is stored statically so the next setupView can restore it after
            // the presenter moves on.
            backupVenue = venue;
            presenter.saveVenue(currentPromo, "showEmployees");
        }
    }

    private void searchAndView(String query) {
        // An empty query hides the list rather than showing every promo.
        if (query.length() == 0) {
            binding.promoListLV.setVisibility(View.GONE);
            binding.emptyListTV.setVisibility(View.VISIBLE);
        } else {
            List<Venue> searchList = new ArrayList<>();
            if (promoList != null) for (Venue venue : promoList) {
                // Case-insensitive substring match: "bar" matches "Sky Bar".
                if (venue.getName().toLowerCase().contains(query.toLowerCase())) {
                    searchList.add(venue);
                }
            }
            if (searchList.isEmpty()) {
                binding.promoListLV.setVisibility(View.GONE);
                binding.emptyListTV.setVisibility(View.VISIBLE);
            } else {
                binding.emptyListTV.setVisibility(View.GONE);
                binding.promoListLV.setVisibility(View.VISIBLE);
                // A new adapter is built for each non-empty result, sorted again by name.
                startAdapter(searchList);
            }
        }
    }

    private void errorLoadFinish(BaseResponse data) {
        ErrorManager.onError(data, getTag(), requireActivity());
    }
}
