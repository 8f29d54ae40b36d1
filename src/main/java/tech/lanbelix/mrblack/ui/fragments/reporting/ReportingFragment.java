/*
 * Reporting dashboard for a venue: it binds the venue report to the layout, draws two ring charts
 * from clicker counts, and opens the customer, employee, promoter, reservation and clicker report
 * screens. setupViews receives the venue, sets the toolbar and currency symbols, starts the report
 * loader and draws placeholder charts. When the report arrives, it is bound to the layout and the
 * charts are redrawn with the men and women counts. Back navigation pops to the main screen named
 * by the presenter.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import kotlin.Unit;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentReportingBinding;
import tech.lanbelix.mrblack.domain.VenueReport;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.ReportFragmentType;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.loaders.venue.VenueReportsLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.BackPressListener;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class ReportingFragment extends NetworkFragment<FragmentReportingBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, BackPressListener, ReportingContract.View {
    private static final int REPORT_INFO_LOADER = 3308392;

    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;

    private Venue venue;

    private ReportingPresenter presenter;

    @Override
    public FragmentReportingBinding inflate(LayoutInflater inflater) {
        return FragmentReportingBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new ReportingPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    @Override
    public void setupViews(Venue venue) {
        this.venue = venue;

        fragmentManager = getParentFragmentManager();
        // Both managers are cached here for the click listeners and the loader callbacks.
        loaderManager = getLoaderManager();
        setupToolbar();
        binding.itemBookedBy.setCurrencySymbol(ModelsKt.currency(venue));
        binding.itemActual.setCurrencySymbol(ModelsKt.currency(venue));

        loaderManager.restartLoader(REPORT_INFO_LOADER, null, this);
        // Zero counts draw the black placeholder rings until the report arrives.
        setupPieCharts(0, 0);
        setupClickerListeners();
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }

        toolbar.hideAllViews();
        toolbar.setTitle(R.string.reporting);
        toolbar.setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true);
        toolbar.setLeftTextButton(R.string.back, false, 0);

        toolbar.action1(() -> {
            openSideMenu();
            return Unit.INSTANCE;
        });
    }

    private void setupClickerListeners() {
        binding.itemVenue.getRoot().setOnClickListener(v -> {
            ExtensionKt.changeFragment(getParentFragmentManager(), CustomersListFragment.newInstance());
        });

        binding.itemEmployee.getRoot().setOnClickListener(v -> {
            ReportingMenuOtherFragment reportingMenuOtherFragment = ReportingMenuOtherFragment.newInstance();
            reportingMenuOtherFragment.setReportFragmentType(ReportFragmentType.EMPLOYEES);
            ExtensionKt.changeFragment(fragmentManager, reportingMenuOtherFragment);
        });

        binding.itemPromoter.getRoot().setOnClickListener(v -> {
            ReportingMenuOtherFragment reportingMenuOtherFragment = ReportingMenuOtherFragment.newInstance();
            reportingMenuOtherFragment.setReportFragmentType(ReportFragmentType.PROMOTERS);
            ExtensionKt.changeFragment(fragmentManager, reportingMenuOtherFragment);
        });

        binding.guestBlock.setOnClickListener(guestListener);

        // The chart, the last event label and the chart menu button all open the clicker report.
        binding.clickerChartItem.setOnClickListener(clickerChartListener);
        binding.lastEventName2Txt.setOnClickListener(clickerChartListener);
        binding.btnChartMenu.setOnClickListener(clickerChartListener);

        TouchUtil.setHighlighter(binding.itemVenue.btnMenu, binding.itemEmployee.btnMenu, binding.itemPromoter.btnMenu, binding.btnGuestMenu, binding.btnChartMenu);
    }

    private final View.OnClickListener clickerChartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ExtensionKt.changeFragment(fragmentManager, ReportingMenuClickerFragment.newInstance());
        }
    };

    private final View.OnClickListener guestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ReportingMenuOtherFragment reportingMenuOtherFragment = ReportingMenuOtherFragment.newInstance();
            reportingMenuOtherFragment.setReportFragmentType(ReportFragmentType.RESERVATIONS);
            ExtensionKt.changeFragment(fragmentManager, reportingMenuOtherFragment);
        }
    };

    /**
     * The inner ring splits visitors by gender. The outer ring shows occupancy against capacity.
     * For 30 men, 10 women and capacity 80: male 0.75, female 0.25, fill 40/80 = 0.5, so the outer
     * ring is half grey and half black.
     */
    private void setupPieCharts(int maleClicker, int femaleClicker) {
        Log.d(getTag(), "setupPieCharts: ");
        Integer capacity = venue.getCapacity();
        float maleClickerRatio = 0;
        float femaleClickerRatio = 0;
        // Each ratio is computed only for a non-zero count, so two zero counts give 0 rather than
        // 0/0.
        if (maleClicker != 0) {
            maleClickerRatio = maleClicker * 1f / (maleClicker + femaleClicker);
        }
        if (femaleClicker != 0) {
            femaleClickerRatio = femaleClicker * 1f / (femaleClicker + maleClicker);
        }

        float fillRatio = 0;
        // A null or zero capacity leaves fillRatio at 0, which selects the placeholder.
        if (maleClicker + femaleClicker != 0 && capacity != null && capacity != 0) {
            fillRatio = (maleClicker + femaleClicker) * 1f / capacity;
        }

        ArrayList<SliceValue> defaultValues = new ArrayList<SliceValue>() {{
            add(new SliceValue(1, Color.BLACK));
        }};

        ArrayList<SliceValue> values = new ArrayList<>();

        values.add(new SliceValue(maleClickerRatio, Color.parseColor("#4A90E2"), 1));
        values.add(new SliceValue(femaleClickerRatio, Color.parseColor("#CB57BC"), 1));

        ArrayList<SliceValue> fillerVals = new ArrayList<>();
        fillerVals.add(new SliceValue(fillRatio, Color.parseColor("#C8C2C8")));
        fillerVals.add(new SliceValue(1 - fillRatio, Color.BLACK));

        PieChartData data = new PieChartData();
        data.setHasCenterCircle(true);
        // With no attendance or no usable capacity, both charts show a single black slice.
        data.setValues(fillRatio == 0 ? defaultValues : values);
        data.setCenterCircleScale(0.7f);

        binding.internalChartView.setPieChartData(data);
        // Draws the inner chart at 70% size so it sits inside the outer ring.
        binding.internalChartView.setCircleFillRatio(0.7f);

        PieChartData data2 = new PieChartData();
        data2.setHasCenterCircle(true);
        data2.setValues(fillRatio == 0 ? defaultValues : fillerVals);
        data2.setCenterCircleScale(0.8f);

        binding.externalChartView.setPieChartData(data2);
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        ProgressDialogManager.startProgress(mainActivity);
        // Any other id gets a bare Loader that delivers nothing.
        if (id == REPORT_INFO_LOADER) return new VenueReportsLoader(mainActivity, venue.getId());
        else return new Loader<>(mainActivity);
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> response) {
        int id = loader.getId();
        // Destroying the loader right away keeps its result from being delivered again. setupViews
        // restarts it whenever the screen is set up.
        loaderManager.destroyLoader(id);
        ProgressDialogManager.stopProgress();
        if (id == REPORT_INFO_LOADER) {
            if (response.isSuccess()) {
                // The success payload is cast to VenueReport. The layout is bound to it before the
                // charts use its clicker counts.
                VenueReport venueReport = (VenueReport) response.asSuccess().getObj();
                binding.setReport(venueReport);
                setupPieCharts(venueReport.getClickerMen(), venueReport.getClickerWomen());
            } else {
                // On failure, the server's error text is shown as a toast and the placeholder
                // charts stay.
                ToastMrBlack.showToast(mainActivity, response.asError().getObj().getError());
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }

    @Override
    public boolean onBack() {
        // Passing flag 0 pops entries above the named main screen but keeps that screen. Returning
        // true consumes the back press.
        String mainScreenName = presenter.getMainScreenName();
        fragmentManager.popBackStack(mainScreenName, 0);
        return true;
    }

    /**
     * No arguments are set, so init hands the presenter null arguments.
     */
    public static ReportingFragment newInstance() {
        return new ReportingFragment();
    }
}
