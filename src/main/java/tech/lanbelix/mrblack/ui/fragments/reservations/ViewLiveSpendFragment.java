/*
 * Shows the live-spend entries of one reservation in a list, above a total. init builds a
 * repository and presenter, attaches this view with the fragment arguments and calls viewIsReady.
 * setupViews, part of the view contract, stores the currency symbol, sets up the list and toolbar,
 * then restarts the loader that fetches the entries. setInfo must run before setupViews: the
 * loader reads reservationId and setValues reads the total. onLoadFinished turns a successful
 * response into an adapter, or hands the error to ErrorManager.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.ObjectUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentViewLiveSpendBinding;
import tech.lanbelix.mrblack.domain.models.reso.LiveSpendUi;
import tech.lanbelix.mrblack.loaders.reservation.GetLiveSpendListLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.reservations.LiveSpendAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.FragmentUtils;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Fragment to view live spend for specific reservation
 */

public class ViewLiveSpendFragment extends NetworkFragment<FragmentViewLiveSpendBinding>
        implements LiveSpendContract.View,
        LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Id of the fetch loader in this fragment's LoaderManager; onCreateLoader and onLoadFinished
     * both switch on it.
     */
    private static final int LOADER_INDEX_GET_LIVE_SPEND = 136949;

    private LiveSpendPresenter presenter;

    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;
    private FragmentUtils fragmentUtils;

    private Long reservationId;
    /**
     * Defaults to empty, so the total and the list items carry no prefix until setupViews supplies
     * a symbol.
     */
    private String currencySymbol = "";
    /**
     * Set by setInfo and may be null, which setValues shows as 0.
     */
    private Integer reservationTotalLiveSpend;

    @Override
    public FragmentViewLiveSpendBinding inflate(LayoutInflater layoutInflater) {
        return FragmentViewLiveSpendBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        // initialize MVP architecture
        TempRepository tempRepository = new TempRepository(requireContext(), getDataSource());
        presenter = new LiveSpendPresenter(tempRepository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void onNetworkChanged(boolean isOnline) {
    }

    @Override

    /**
     * Method to init fragment layout elements
     * @param currencySymbol String
     */
    public void setupViews(String currencySymbol) {
        this.currencySymbol = currencySymbol;

        // Must come before the restartLoader call below, because setValues is what assigns
        // loaderManager.
        setValues();
        setupToolbar();

        // restartLoader, not initLoader, so a new request runs each time setupViews is called,
        // even if a loader with this id is still registered.
        loaderManager.restartLoader(LOADER_INDEX_GET_LIVE_SPEND, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(presenter != null)
            presenter.detachView();
    }

    /**
     * Method to initialize internal variable corresponding to reservations layout
     */
    private void setValues(){
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
        fragmentUtils = new FragmentUtils();

        LinearLayoutManager llm = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(llm);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.recyclerView.getContext(),
                llm.getOrientation()
        );
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(binding.recyclerView.getContext(),
                R.drawable.live_spend_list_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);


        // Example: a spend of 250 with symbol "$" gives "$250", and a null spend gives "$0".
        int intSpend = ObjectUtils.defaultIfNull(reservationTotalLiveSpend, 0);
        binding.totalSpend.setText(String.format("%s%d", currencySymbol, intSpend));
    }

    /**
     * Method to init toolbar
     */
    private void setupToolbar(){
        // The host activity is cast to MainActivity to reach its toolbar; if it returns no
        // toolbar, the toolbar is left untouched.
        ToolbarView tool = ((MainActivity) requireActivity()).getToolbar();
        if(tool == null) return;

        tool.hideAllViews();
        tool.setTitle(R.string.view_live_spend_title);
        tool.setLeftTextButton(R.string.back, true, 0);
        // The callback returns Unit.INSTANCE because it is a Kotlin function type that returns
        // Unit.
        tool.actionLeft(() -> {
            back();
            return Unit.INSTANCE;
        });
    }


    /**
     * Method to set params for fragmentUtils and go back to the previous fragment
     */
    private void back(){
        ArrayMap<String, Object> params = new ArrayMap<>();

        // Only reservationsTabKey is passed back, when present; without arguments or the key, the
        // previous fragment gets an empty map.
        if (getArguments() != null) {
            if (getArguments().containsKey("reservationsTabKey"))
                params.put("reservationsTabKey", getArguments().getInt("reservationsTabKey"));
        }

        // The arguments are set before popping the back stack, so they are in place when the
        // previous fragment returns.
        fragmentUtils.setArgumentsForPrevFragment(fragmentManager, params);
        getParentFragmentManager().popBackStack();
    }

    /**
     * Method to setup reservation id and total live spend for fragment
     */
    public void setInfo(Long reservationId, Integer spend){
        this.reservationId=reservationId;
        this.reservationTotalLiveSpend = spend;
    }

    /**
     * Method to create loaders
     * @param loaderId int
     * @param args Bundle
     * @return Loader
     */
    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int loaderId, @Nullable Bundle args) {
        // The progress dialog opens for every loader created here and is closed in onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());

        switch (loaderId) {
            case LOADER_INDEX_GET_LIVE_SPEND:
                return new GetLiveSpendListLoader(requireActivity(), reservationId);
            default:
                // Any other id gets a bare Loader that starts no request.
                return new Loader<>(requireActivity());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int id = loader.getId();
        // The finished loader is destroyed at once, so its result is not delivered again and the
        // next restartLoader begins a new request.
        loaderManager.destroyLoader(id);

        switch (id) {
            case LOADER_INDEX_GET_LIVE_SPEND:
                if(data.isSuccess()){
                    // The response object is cast to a raw List and turned into UI rows carrying
                    // the current currency symbol.
                    List<LiveSpendUi> uiList = LiveSpendUi.toLiveSpendUiList(
                            (List) data.asSuccess().getObj(),
                            currencySymbol);
                    // Each successful load installs a new adapter, replacing whatever list was
                    // shown before.
                    LiveSpendAdapter adapter = new LiveSpendAdapter(uiList);
                    binding.recyclerView.setAdapter(adapter);
                } else
                    ErrorManager.onError(data, getTag(), requireActivity());

                break;
            default:
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {

    }
}
