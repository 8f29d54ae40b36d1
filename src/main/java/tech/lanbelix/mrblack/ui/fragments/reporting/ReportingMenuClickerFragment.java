/*
 * Shows a clicker report for one venue: the men and women totals in the layout binding, and a
 * chart with men, women and total lines over time. setupViews takes the venue and wires the
 * toolbar, tabs, chart and date listener, then starts the report loader. Tab changes and date
 * changes restart that one loader, using the current report type and the date section's start and
 * end dates. onLoadFinished sorts the points by date, sums the totals, builds the chart data and
 * then destroys the loader. A progress dialog opens in onCreateLoader and closes in
 * onLoadFinished.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentReportingMenuClickerBinding;
import tech.lanbelix.mrblack.domain.models.ReportClickerPoint;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.ReportTypeEnum;
import tech.lanbelix.mrblack.loaders.reports.ClickerReportLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.CustomLabelLineChartRender;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ReportDateSection;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class ReportingMenuClickerFragment extends NetworkFragment<FragmentReportingMenuClickerBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, ReportingMenuClickerContract.View {
    /**
     * Tab positions in the TabLayout; onTabSelected maps each one to a calendar type and a report
     * type.
     */
    private static final int TAB_TODAY = 0;
    private static final int TAB_WEEK = 1;
    private static final int TAB_MONTH = 2;
    private static final int TAB_RANGE = 3;

    /**
     * Copied from the venue in initializeVariables and passed to ClickerReportLoader, so it stays
     * null until setupViews has run.
     */
    private Long venueId;

    private Venue venue;
    /**
     * The default DAILY matches the first tab. onCreateLoader and performChartData both read it,
     * so a tab change alters both the request and the x-axis label format.
     */
    private ReportTypeEnum reportType = ReportTypeEnum.DAILY;
    private LoaderManager loaderManager;
    /**
     * The only loader id this fragment creates; onCreateLoader returns an empty Loader for any
     * other id.
     */
    private final static int CLICKER_LOADER = 21355;

    private ReportingMenuClickerPresenter presenter;

    @Override
    public FragmentReportingMenuClickerBinding inflate(LayoutInflater layoutInflater) {
        return FragmentReportingMenuClickerBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());

        // The presenter gets the fragment arguments in attachView and is detached again in
        // onDetach.
        presenter = new ReportingMenuClickerPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    /**
     * The order matters: venue must be set before initializeVariables reads its id, and
     * loaderManager must exist before the date listener or the forced restart can use it.
     */
    @Override
    public void setupViews(Venue venue) {
        // Hook up to variables
        this.venue = venue;

        // Setup toolbar
        setupToolbar();

        // Loader manager and venue id
        initializeVariables();

        // Setup Tabs
        initializeTabs();

        //Setup Chart
        initializeChart();

        // Listeners
        binding.reportDateSection.setOnDateChangeListener(() -> loaderManager.restartLoader(CLICKER_LOADER, null, this));

        // Force start loader for default
        loaderManager.restartLoader(CLICKER_LOADER, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // presenter is still null if init never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        ToolbarView toolbarView = getToolbar();

        // Without a toolbar the screen keeps whatever toolbar state it already had.
        if (toolbarView == null) {
            return;
        }

        toolbarView.hideAllViews();

        toolbarView.setTitle(R.string.clicker);
        toolbarView.setLeftTextButton(R.string.back, true, 0);
        toolbarView.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void initializeChart() {
        // Selection must be on, because each line shows its labels only for the selected point.
        binding.lineChartView.setValueSelectionEnabled(true);

        binding.lineChartView.setChartRenderer(
                new CustomLabelLineChartRender(
                        requireActivity(),
                        binding.lineChartView,
                        binding.lineChartView
                )
        );
    }

    private void initializeTabs() {
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TYPE_TODAY is the fallback for a position outside the four tabs; in that case
                // reportType keeps its previous value.
                ReportDateSection.CalendarType type = ReportDateSection.CalendarType.TYPE_TODAY;

                switch (tab.getPosition()) {
                    case TAB_TODAY:
                        type = ReportDateSection.CalendarType.TYPE_TODAY;
                        reportType = ReportTypeEnum.DAILY;
                        break;
                    case TAB_WEEK:
                        type = ReportDateSection.CalendarType.TYPE_WEEK;
                        reportType = ReportTypeEnum.WEEKLY;
                        break;
                    case TAB_MONTH:
                        type = ReportDateSection.CalendarType.TYPE_MONTH;
                        reportType = ReportTypeEnum.MONTHLY;
                        break;
                    case TAB_RANGE:
                        type = ReportDateSection.CalendarType.TYPE_RANGE;
                        reportType = ReportTypeEnum.INTERVAL;
                        break;
                }

                binding.reportDateSection.setType(type);

                // The range tab does not reload here; loading waits for the date section to report
                // a date change.
                if (!ReportTypeEnum.INTERVAL.equals(reportType)) {
                    loaderManager.restartLoader(CLICKER_LOADER, null, ReportingMenuClickerFragment.this);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initializeVariables() {
        loaderManager = getLoaderManager();

        venueId = venue.getId();
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Runs for every loader creation and is paired with stopProgress at the top of
        // onLoadFinished.
        ProgressDialogManager.startProgress(mainActivity);

        if (id == CLICKER_LOADER) { // Clicker report loader
            // The dates are read when the loader is created, so each restartLoader call uses the
            // dates shown at that moment.
            DateTime dateFrom = new DateTime(binding.reportDateSection.getStartDate().getTime());
            DateTime dateTo = new DateTime(binding.reportDateSection.getEndDate().getTime());

            return new ClickerReportLoader(mainActivity, venueId, dateFrom, dateTo, reportType);
        } else { // Empty data
            return new Loader<>(mainActivity);
        }
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();

        // On failure the summary is reset to an empty point and the chart gets empty lines. The
        // early return skips destroyLoader.
        if (!data.isSuccess()) {
            Log.e(getTag(), "onLoadFinished: " + data.asError().getObj());
            ErrorManager.onError(data, getTag(), mainActivity);
            binding.setPointData(new ReportClickerPoint());
            performChartData(new ArrayList<>());
            return;
        }

        if (loader.getId() == CLICKER_LOADER) {
            // For this loader, the success payload is treated as a list of points.
            List<ReportClickerPoint> points = (List<ReportClickerPoint>) data.asSuccess().getObj();

            // Sorting comes first so that chart x positions follow date order.
            sortPoints(points);

            ReportClickerPoint pointData = new ReportClickerPoint();

            // Sums across all points; for example, men 3 and 5 with women 2 and 4 give men 8 and
            // women 6.
            for (ReportClickerPoint point : points) {
                pointData.setMen(pointData.getMen() + point.getMen());
                pointData.setWoman(pointData.getWoman() + point.getWoman());
            }

            binding.setPointData(pointData);

            performChartData(points);
        }

        // The loader is destroyed after delivery, so the next restartLoader builds a new one with
        // fresh dates.
        loaderManager.destroyLoader(loader.getId());
    }

    /**
     * Reorders the caller's list in place by parsed date, ascending. Points that share the same
     * date collapse into the last one put into the map.
     */
    private void sortPoints(List<ReportClickerPoint> points) {
        TreeMap<DateTime, ReportClickerPoint> treeMap = new TreeMap<>();

        for (ReportClickerPoint point : points) {
            treeMap.put(DateTime.parse(point.getDate()), point);
        }

        points.clear();
        points.addAll(treeMap.values());
    }

    private void performChartData(List<ReportClickerPoint> points) {
        List<PointValue> listMen = new ArrayList<>();
        List<PointValue> listWoman = new ArrayList<>();
        List<PointValue> listTotal = new ArrayList<>();

        // The x value is the list index, not the date. A point with men 3 and women 2 gives the
        // total a label of the date, then "5.0", a line break and "Women 2.0 / Men 3.0".
        for (int i = 0; i < points.size(); i++) {
            float helpMan = points.get(i).getMen().floatValue();
            float helpWoman = points.get(i).getWoman().floatValue();
            String helpString = DateTime.parse(points.get(i).getDate()).toString("MMM dd, YYYY - ");

            listMen.add(
                    new PointValue(i, helpMan)
                            .setLabel(helpString + helpMan + "\nWomen " + helpWoman + " / Men " + helpMan)
            );

            listWoman.add(
                    new PointValue(i, helpWoman)
                            .setLabel(helpString + helpWoman + "\nWomen " + helpWoman + " / Men " + helpMan)
            );

            float helpTotal = helpMan + helpWoman;
            listTotal.add(
                    new PointValue(i, helpTotal)
                            .setLabel(helpString + helpTotal + "\nWomen " + helpWoman + " / Men " + helpMan)
            );
        }

        LineChartData data = new LineChartData();

        Axis leftAxis = new Axis();

        leftAxis
                .setTextColor(Color.parseColor("#999999"))
                .setLineColor(Color.parseColor("#999999"))
                .setHasLines(true);

        data.setAxisYLeft(leftAxis);

        // Axis labels sit at the same indexes as the points. Daily and weekly reports show the day
        // of the month; monthly and interval reports show day/month.
        List<AxisValue> xAxisValues = new ArrayList<>();

        for (ReportClickerPoint point : points) {
            DateTime date = DateTime.parse(point.getDate());

            switch (reportType) {
                case DAILY:
                    xAxisValues.add(new AxisValue(points.indexOf(point)).setLabel(date.toString("dd")));
                    break;
                case WEEKLY:
                    xAxisValues.add(new AxisValue(points.indexOf(point)).setLabel(date.toString("dd")));
                    break;
                case MONTHLY:
                    xAxisValues.add(new AxisValue(points.indexOf(point)).setLabel(date.toString("dd/MM")));
                    break;
                case INTERVAL:
                    xAxisValues.add(new AxisValue(points.indexOf(point)).setLabel(date.toString("dd/MM")));
                    break;
            }
        }

        Axis bottomAxis = new Axis(xAxisValues);

        bottomAxis
                .setTextColor(Color.parseColor("#999999"))
                .setLineColor(Color.parseColor("#999999"))
                .setHasLines(true);

        data.setAxisXBottom(bottomAxis);

        // The series are added in the order men, women, total, each filled and curved.
        Line lineMen = new Line(listMen)
                .setColor(Color.BLUE)
                .setCubic(true)
                .setFilled(true)
                .setHasLabelsOnlyForSelected(true);

        Line lineWoman = new Line(listWoman)
                .setColor(Color.WHITE)
                .setCubic(true)
                .setFilled(true)
                .setHasLabelsOnlyForSelected(true);

        Line lineTotal = new Line(listTotal)
                .setColor(Color.YELLOW)
                .setCubic(true)
                .setFilled(true)
                .setHasLabelsOnlyForSelected(true);

        data.setLines(new ArrayList<Line>() {{
            add(lineMen);
            add(lineWoman);
            add(lineTotal);
        }});

        binding.lineChartView.setLineChartData(data);
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }

    public static ReportingMenuClickerFragment newInstance() {
        return new ReportingMenuClickerFragment();
    }
}
