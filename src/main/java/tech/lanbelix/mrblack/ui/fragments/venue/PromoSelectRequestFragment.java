/*
 * Lets a promoter say how they relate to a venue and routes them to the matching flow. Employee or
 * subpromoter opens AddPromoCompanyFragment directly; owner/manager or host/in-house starts a
 * loader that fetches the user's venues and keeps only promoter venues they own or manage. With
 * none the user goes to NewPromoCompanyFragment with this fragment's arguments; with one it
 * becomes promo, and a confirm dialog can start a second loader requesting the link between venue
 * and promo; with several a dialog offers the new-company or add-company path. Loader results
 * reach dialogs through dialogHandler, and the last confirmation passes promo to the presenter's
 * savePromo.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentPromoSelectRequestBinding;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.enums.VenueTypeEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.venue.CreateVenueRequestForPromoterLoader;
import tech.lanbelix.mrblack.loaders.venue.UserVenueLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

public class PromoSelectRequestFragment extends NetworkFragment<FragmentPromoSelectRequestBinding> implements
        View.OnClickListener,
        LoaderManager.LoaderCallbacks<BaseResponse<?>>, PromoSelectRequestContract.View {

    /**
     * Loader ids only need to differ from each other; onCreateLoader and onLoadFinished switch on
     * them.
     */
    private static final int GET_VENUES_LOADER_INDEX = 62027;
    private static final int CREATE_REQUEST_LOADER_INDEX = 929737;
    /**
     * Message what codes for dialogHandler, one for each dialog it can show.
     */
    private static final int ONE_PROMO_DIALOG_INDEX = 1;
    private static final int RETURN_TO_VENUE_LIST_INDEX = 3;
    private static final int MORE_PROMO_DIALOG_INDEX = 4;


    private FragmentManager fragmentManager;
    /**
     * Target venue, set in setupView and used for the toolbar title, the dialog text and the link
     * request.
     */
    private Venue venue;

    /**
     * Promoter venues the user owns or manages, replaced on each venue load and passed on in the
     * several-promos Yes path.
     */
    private List<Venue> separatedList = new ArrayList<>();
    /**
     * Set only when exactly one owned or managed promo is found; the create-request loader and the
     * final dialog read its id and name, so they depend on that case having run.
     */
    private Venue promo;

    private PromoSelectRequestPresenter presenter;


    /**
     * Posting a message defers showing a dialog until after onLoadFinished returns, on the looper
     * of the thread that created this handler.
     */
    private final Handler dialogHandler = new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what){
                case MORE_PROMO_DIALOG_INDEX:
                    DialogMrBlack moreOnePromoCompany = DialogMrBlack.newBuilder()
                            .setTitle("Does the promo company you own/manage already have an account on\nMr. Black?")
                            .addAction("No", (dialog, which) -> {
                                Fragment fragment = new NewPromoCompanyFragment();
                                // The new-company screen receives the same arguments this fragment
                                // was given.
                                fragment.setArguments(getArguments());
                                ExtensionKt.changeFragment(fragmentManager, fragment);
                                dialog.dismiss();
                            })
                            .addAction("Yes", (dialog, which) -> {
                                Bundle bundle = new Bundle();
                                // Copied into a new ArrayList so putSerializable gets a
                                // serializable list separate from the separatedList field.
                                bundle.putSerializable("myPromoList", new ArrayList<>(separatedList));
                                Fragment fragment = new AddPromoCompanyFragment();
                                fragment.setArguments(bundle);
                                ExtensionKt.changeFragment(fragmentManager, fragment);
                                dialog.dismiss();
                            })
                            .build();
                    moreOnePromoCompany.show(fragmentManager, "MORE_PROMO_DIALOG_INDEX");
                    break;
                case RETURN_TO_VENUE_LIST_INDEX:
                    DialogMrBlack returnDialog = DialogMrBlack.newBuilder()
                            .setTitle("Your request has been sent to " + venue.getName())
                            .setMessage("When it is accepted, you will see\n "+venue.getName()+" in your home screen")
                            .addAction("Ok", (dialog, which) -> {
                                presenter.savePromo(promo);
                                dialog.dismiss();
                            })
                            .build();

                    returnDialog.show(fragmentManager, "RETURN_TO_VENUE_LIST_INDEX");
                    break;
                case ONE_PROMO_DIALOG_INDEX:
                    DialogMrBlack dialog  = DialogMrBlack.newBuilder()
                            .setTitle("We see that you currently Own/manage "+ promo.getName()+", is this the promo company you wish to have associated with "+venue.getName()+"?")
                            .addAction("No", (dialog1, which) -> {
                                Fragment fragment = new NewPromoCompanyFragment();
                                fragment.setArguments(getArguments());
                                ExtensionKt.changeFragment(fragmentManager, fragment);
                                dialog1.dismiss();
                            })
                            .addAction("Yes", (dialog12, which) -> {
                                // Yes sends the link request for venue and promo; restartLoader
                                // starts a fresh load even if a loader with this id already
                                // exists.
                                getLoaderManager().restartLoader(CREATE_REQUEST_LOADER_INDEX, null, PromoSelectRequestFragment.this);
                                dialog12.dismiss();
                            })
                            .build();
                    dialog.show(fragmentManager, "ONE_PROMO_DIALOG_INDEX");
                    break;

            }
        }
    };



    @Override
    public FragmentPromoSelectRequestBinding inflate(final LayoutInflater layoutInflater) {
        return FragmentPromoSelectRequestBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        final TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new PromoSelectRequestPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupView(Venue venue) {
        fragmentManager = getParentFragmentManager();
        this.venue = venue;
        setupToolbar();
        // One click handler serves all three buttons and branches on the view id.
        binding.employeeOrSubpromoterButton.setOnClickListener(this);
        binding.ownOrManagerButton.setOnClickListener(this);
        binding.hostOrInhouseButton.setOnClickListener(this);
        TouchUtil.setHighlighter(
                binding.employeeOrSubpromoterButton,
                binding.ownOrManagerButton,
                binding.hostOrInhouseButton);
    }

    @Override
    public void showView(Fragment fragment) {
        ExtensionKt.changeOrPopFragment(fragmentManager, fragment);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The guard covers a detach that happens before init created the presenter.
        if(presenter!=null) presenter.detachView();
    }

    private void setupToolbar() {
        // The hosting activity must be a MainActivity for this cast to succeed.
        ToolbarView toolbar = ((MainActivity) requireActivity()).getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(venue.getName());
        toolbar.setLeftTextButton(R.string.back, true, 0);

        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.employee_or_subpromoter_button) {
            // No venue lookup is done for this choice, and the add-company screen opens without
            // arguments.
            ExtensionKt.changeFragment(fragmentManager, new AddPromoCompanyFragment());
        } else if (id == R.id.own_or_manager_button || id == R.id.host_or_inhouse_button) {
            // The progress dialog stays up until onLoadFinished stops it.
            ProgressDialogManager.startProgress(requireActivity());
            getLoaderManager().restartLoader(GET_VENUES_LOADER_INDEX, null, this);
        }
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(final int loaderId, final Bundle bundle) {
        switch (loaderId){
            case GET_VENUES_LOADER_INDEX:
                return new UserVenueLoader(requireActivity());
            case CREATE_REQUEST_LOADER_INDEX:
                // Reads promo, so this id must only be restarted after promo has been set.
                return new CreateVenueRequestForPromoterLoader(requireActivity(), venue.getId(), promo.getId());
            default:
                // Unknown ids get a bare Loader, so this method never returns null.
                return new Loader<>(requireContext());
        }
    }

    @Override
    public void onLoaderReset(final Loader<BaseResponse<?>> loader) {
    }

    @Override
    public void onLoadFinished(final Loader<BaseResponse<?>> loader,
                               final BaseResponse<?> data) {
        // Progress stops for every result, success or error, before the branch on loader id.
        ProgressDialogManager.stopProgress();
        int loaderId = loader.getId();
        switch (loaderId){
            case GET_VENUES_LOADER_INDEX:
                if(data.isSuccess()) {
                    // The success payload is read as a List of the user's venues and filtered
                    // through separateOwnedManagedPromos.
                    separatedList = separateOwnedManagedPromos((List<Venue>) data.asSuccess().getObj());
                    // For example, one owned promo sets promo and posts the confirm dialog, while
                    // three owned promos post the several-promos dialog, which leaves promo unset.
                    switch (separatedList.size()) {
                        case 0:
                            final Bundle arguments = getArguments();
                            Fragment fragment = new NewPromoCompanyFragment();
                            fragment.setArguments(arguments);
                            ExtensionKt.changeFragment(fragmentManager, fragment);
                            break;
                        case 1:
                            promo = separatedList.get(0);
                            dialogHandler.sendEmptyMessage(ONE_PROMO_DIALOG_INDEX);
                            break;
                        default:
                            dialogHandler.sendEmptyMessage(MORE_PROMO_DIALOG_INDEX);
                            break;
                    }
                } else errorLoadFinish(data);
                break;
            case CREATE_REQUEST_LOADER_INDEX:
                if (data.isSuccess()){
                    dialogHandler.sendEmptyMessage(RETURN_TO_VENUE_LIST_INDEX);
                }else {
                    errorLoadFinish(data);
                }
                break;
        }
        // Destroying the finished loader keeps the manager from delivering the old result again;
        // this is skipped once the fragment is detached.
        if(!isDetached())
            getLoaderManager().destroyLoader(loaderId);
    }

    private List<Venue> separateOwnedManagedPromos(List<Venue> venues) {
        List<Venue> ownedManagedPromo = new ArrayList<>();
        // The loop variable shadows the venue field, which is not touched here.
        for (Venue venue: venues) {
            // A venue is kept only if it is a promoter, has a roles list, and that list holds
            // OWNER or MANAGER; a promoter venue with null roles is dropped instead of being
            // searched.
            if (VenueTypeEnum.PROMOTER.equals(venue.getVenueTypeEnum()) && venue.getVenueRoles() != null && (venue.getVenueRoles().contains(VenueRole.OWNER) || venue.getVenueRoles().contains(VenueRole.MANAGER)))
                ownedManagedPromo.add(venue);
        }
        return ownedManagedPromo;
    }

    private void errorLoadFinish(BaseResponse<?> data) {
        // Errors from either loader are reported with this fragment's tag and its activity.
        ErrorManager.onError(data, getTag(), requireActivity());
    }

    @Override
    public void onNetworkChanged(final boolean connected) {

    }
}
