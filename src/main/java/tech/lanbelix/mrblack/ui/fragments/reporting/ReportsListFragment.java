/*
 * Shows a name-searchable list of reports and hands the chosen one back to the screen that opened
 * it. initializeFragment must be called before init, because init reads title for the toolbar and
 * dataList for the adapter. Typing in the search view replaces the adapter's contents with matches
 * from dataList and leaves dataList itself unchanged. Tapping an item or pressing back pops the
 * fragment and sends an item and the stored filter to ReportItemSelectedListener.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.FragmentPromotersListBinding;
import tech.lanbelix.mrblack.domain.models.ReportsSimple;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.ReportsListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class ReportsListFragment extends NetworkFragment<FragmentPromotersListBinding> implements
        ReportsListAdapter.OnItemClickListener {

    private ReportsListAdapter reportsAdapter;
    /**
     * The full unfiltered list. Every search builds a new list from it, so it must be set through
     * initializeFragment before any search runs.
     */
    private List<ReportsSimple> dataList;
    private String title = "";
    private ReportsSimple selectedReportsItem;
    private ReportItemSelectedListener reportItemSelectedListener;
    /**
     * Never changed here; it is only passed back to the listener together with the item.
     */
    private ReportsFilterEnum filterSelected = ReportsFilterEnum.FIRST;
    private boolean isPicturesVisible = false;

    @Override
    public FragmentPromotersListBinding inflate(LayoutInflater layoutInflater) {
        return FragmentPromotersListBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        setupToolbar();
        setActions();
        setupReportsAdapter();
    }

    private void setupToolbar() {
        ToolbarView toolbarView = ((MainActivity) requireActivity()).getToolbar();

        if (toolbarView == null) {
            return;
        }
        toolbarView.hideAllViews();

        toolbarView.setTitle(title);
        toolbarView.setLeftTextButton(R.string.back, true, 0);
        // Back clears the highlighted row, pops the fragment and reports selectedReportsItem,
        // which is still the item given at setup unless a click changed it.
        toolbarView.actionLeft(() -> {
            reportsAdapter.setSelectedItemPosition(-1);
            reportsAdapter.setSelectedReportsItem(selectedReportsItem);
            getParentFragmentManager().popBackStack();
            reportItemSelectedListener.onItemSelected(selectedReportsItem, filterSelected);
            return Unit.INSTANCE;
        });
    }


    private void setupReportsAdapter() {
        reportsAdapter = new ReportsListAdapter(mainActivity, dataList, isPicturesVisible);
        binding.promotersRecylcerView.setAdapter(reportsAdapter);
        binding.promotersRecylcerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        reportsAdapter.setOnItemClickListener(this);
        reportsAdapter.notifyDataSetChanged();
    }

    private void setActions() {
        binding.mrBlackSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                onSearchRequest(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                onSearchRequest(s);
                return false;
            }
        });

        // Closing the search clears the filter and brings back the full list.
        binding.mrBlackSearchView.setOnCloseListener(() -> {
            onSearchRequest("");
            return false;
        });

        binding.mrBlackSearchView.setOnClickListener(onClick -> {
            SearchView view = (SearchView) onClick;
            view.onActionViewExpanded();
        });
    }


    /**
     * Matches are case-insensitive substrings of the name, so "ab" matches "Club Abc". Empty text
     * copies the whole of dataList.
     */
    private void onSearchRequest(String searchText) {
        List<ReportsSimple> newList = new ArrayList<>();
        if (!searchText.isEmpty()) {
            for (ReportsSimple reportsSimple : dataList) {
                if (reportsSimple.getName().toLowerCase().contains(searchText.toLowerCase())) {
                    newList.add(reportsSimple);
                }
            }
        } else {
            newList.addAll(dataList);
        }
        reportsAdapter.replaceData(newList);
        reportsAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the values; nothing is drawn until init runs.
     */
    public void initializeFragment(String title,
                                   List<ReportsSimple> list,
                                   ReportsSimple selectedReportsSimple,
                                   ReportItemSelectedListener reportItemSelectedListener,
                                   boolean isPicturesVisible,
                                   ReportsFilterEnum reportsFilterEnum) {
        this.title = title;
        this.dataList = list;
        this.selectedReportsItem = selectedReportsSimple;
        this.reportItemSelectedListener = reportItemSelectedListener;
        this.filterSelected = reportsFilterEnum;
        this.isPicturesVisible = isPicturesVisible;
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    @Override
    public void onClick(ReportsSimple data, View view) {
        reportsAdapter.notifyDataSetChanged();
        this.selectedReportsItem = data;
        getParentFragmentManager().popBackStack();
        reportItemSelectedListener.onItemSelected(selectedReportsItem, filterSelected);
    }

    public enum ReportsFilterEnum {
        FIRST,
        SECOND
    }

    public interface ReportItemSelectedListener {
        void onItemSelected(ReportsSimple reportsSimple, ReportsFilterEnum reportsFilterEnum);
    }

}
