/*
 * Lists a venue's seating places grouped by bottle-service type, and lets the user add a place by
 * number and type or delete one. setupViews stores the venue id, fills the type spinner and starts
 * the tables loader. Adding and deleting each run their own loader, and on success start the
 * tables loader again. tableRequest and seatingId are written just before their loader starts and
 * read in onCreateLoader. loadStats sorts a result into the three group lists, which persist
 * across loads, and setLoaderData rebuilds the adapter from the groups that are not empty.
 */
package tech.lanbelix.mrblack.ui.fragments.tables;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentAddTableBinding;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TablesList;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.CreateTableRequest;
import tech.lanbelix.mrblack.loaders.tables.CreateTableRequestLoader;
import tech.lanbelix.mrblack.loaders.tables.DeleteSeatingPlaceLoader;
import tech.lanbelix.mrblack.loaders.tables.TablesLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.TableArrayAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;

/**
 * Fragment for managing tables for venue.
 */
public class AddTableFragment extends NetworkFragment<FragmentAddTableBinding>
        implements AddTableContract.View,
        LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Id of the place last tapped for deletion, read when the delete loader is created.
     */
    private long seatingId;
    /**
     * Built by the add button's click handler and read by the create loader.
     */
    private CreateTableRequest tableRequest;

    private AddTablePresenter presenter;

    private Long venueId = null;

    /**
     * Backing list for the adapter; it holds only non-empty groups, in the order tables, bar,
     * standup.
     */
    private final List<TablesList> tablesLists = new ArrayList<>();
    /**
     * The three group lists are cleared and refilled by loadStats, and trimmed in place when a
     * place is deleted.
     */
    private final TablesList tables = new TablesList();
    private final TablesList standups = new TablesList();
    private final TablesList bar = new TablesList();

    @Override
    public FragmentAddTableBinding inflate(LayoutInflater inflater) {
        return FragmentAddTableBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository tempRepository = new TempRepository(requireContext(), getDataSource());
        presenter = new AddTablePresenter(tempRepository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void onNetworkChanged(boolean isOnline) {
    }

    @Override
    public void setupViews(Long venueId) {
        this.venueId = venueId;

        List<String> assignmentList = new ArrayList<>();
        // Spinner entries are the enum constants' toString values in declaration order; the click
        // handler below matches them against "Bar", "Table" and "Standup".
        for (BottleServiceTypeEnum type : BottleServiceTypeEnum.values()) {
            assignmentList.add(type.toString());
        }

        ArrayAdapter<String> genderArrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.dropbox_item, assignmentList);
        genderArrayAdapter.setDropDownViewResource(R.layout.clicker_spinner_item);

        binding.bottleServiceSpinnerId.setAdapter(genderArrayAdapter);

        // The initial fetch of the venue's places; its result reaches loadStats through
        // onLoadFinished.
        getLoaderManager().initLoader(R.id.tables_loader, null, this);

        binding.acceptEmployeeId.setOnClickListener(v -> {

            // An empty number only shows a toast, and no request is built.
            if (!binding.tableNumberId.getText().toString().equals("")) {
                TableInfo tableInfo = new TableInfo();
                tableRequest = new CreateTableRequest();
                tableRequest.setId(0L);
                tableRequest.setPlaceNumber(binding.tableNumberId.getText().toString());
                tableRequest.setVenueId(venueId);
                // A spinner text other than the three cases leaves the request's bottle-service
                // type unset.
                switch (binding.bottleServiceSpinnerId.getSelectedItem().toString()) {
                    case "Bar":
                        tableRequest.setBottleServiceType(BottleServiceTypeEnum.BAR);
                        break;

                    case "Table":
                        tableRequest.setBottleServiceType(BottleServiceTypeEnum.TABLE);
                        break;

                    case "Standup":
                        tableRequest.setBottleServiceType(BottleServiceTypeEnum.STANDUP);
                        break;
                }
                // initLoader starts a new request on each click, because onLoadFinished destroys
                // every loader once it has delivered its result.
                getLoaderManager().initLoader(R.id.create_table_loader, null, this);
            } else {
                ToastMrBlack.showToast(requireActivity(), "Please enter table number");
            }

        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(presenter != null)
            presenter.detachView();
    }

    private TableArrayAdapter<TablesList> createAdapter(final List<TablesList> objects, final int tableListLayout) {
        return new TableArrayAdapter<TablesList>(requireActivity(), tableListLayout, objects) {

            @Override
            public void fillItem(TablesList o, TableArrayAdapter<TablesList>.ViewHolder holder) {

                if (holder != null) {
                    // The header takes the first entry's type; setLoaderData adds only non-empty
                    // groups, so get(0) has an entry whenever a row is filled.
                    holder.header.setText(o.getTablesList().get(0).getBottleService().toString());

                    for (TableInfo tab : o.getTablesList()) {

                        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                        // Each cell is a third of the screen width in pixels, for example 1080 →
                        // 360, with a fixed height of 90 pixels.
                        lp.width = requireActivity().getResources().getDisplayMetrics().widthPixels / 3;
                        lp.height = 90;

                        RelativeLayout tableCell = (RelativeLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_table, null);
                        Log.i("!!", "ADD VIEW");

                        tableCell.setLayoutParams(lp);
                        // In the inflated cell, child 0 is the label and child 1 gets the delete
                        // click handler.
                        TextView tv = (TextView) tableCell.getChildAt(0);

                        tv.setText(Html.fromHtml("Table#<b><font color=#000>" + tab.getPlaceNumber() + "</font></b>"));
                        tableCell.getChildAt(1).setOnClickListener(v -> {

                            // The id is narrowed with intValue and then widened back to long when
                            // stored.
                            seatingId = tab.getId().intValue();
                            // restartLoader makes every tap start its own delete request, even
                            // while an earlier one is still registered.
                            getLoaderManager().restartLoader(R.id.delete_seating_place_loader, null, AddTableFragment.this);

                            // The cell is removed from the screen and from its group right away,
                            // before the delete response arrives.
                            GridLayout grid = (GridLayout) tableCell.getParent();
                            LinearLayout linear = (LinearLayout) grid.getParent();

                            switch (tab.getBottleService()) {
                                case BAR:
                                    grid.removeView(tableCell);
                                    // Once a grid has no cells left, the first child of the grid's
                                    // parent layout is removed as well.
                                    if (grid.getChildCount() == 0) {
                                        linear.removeViewAt(0);
                                    }
                                    bar.getTablesList().remove(tab);
                                    break;
                                case TABLE:
                                    grid.removeView(tableCell);
                                    if (grid.getChildCount() == 0) {
                                        linear.removeViewAt(0);
                                    }
                                    tables.getTablesList().remove(tab);
                                    break;
                                case STANDUP:
                                    grid.removeView(tableCell);
                                    if (grid.getChildCount() == 0) {
                                        linear.removeViewAt(0);
                                    }
                                    standups.getTablesList().remove(tab);
                                    break;
                            }
                            // o is the same object as one of bar, tables or standups, so after its
                            // last place is removed the adapter is rebuilt without that group.
                            if (o.getTablesList().isEmpty()) {
                                setLoaderData();
                            }
                        });

                        holder.tablesGrid.addView(tableCell);
                        Log.i("!!", String.valueOf(holder.tablesGrid.getChildCount()));

                    }
                }
            }
        };
    }


    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        if (id == R.id.tables_loader) {
            return new TablesLoader(requireActivity(), venueId);
        }
        if (id == R.id.create_table_loader) {
            return new CreateTableRequestLoader(requireActivity(), tableRequest);
        }
        if (id == R.id.delete_seating_place_loader) {
            return new DeleteSeatingPlaceLoader(requireActivity(), seatingId);
        }
        // Any other id yields null.
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        int id = loader.getId();

        if (id == R.id.tables_loader) {
            if (data.isSuccess()) {
                loadStats((TablesList) data.asSuccess().getObj());
            } else {
                onError(data);
            }
        }

        if (id == R.id.create_table_loader) {
            if (data.isSuccess()) {
                // After a successful create, the tables loader runs again so the list reloads with
                // the new place.
                getLoaderManager().initLoader(R.id.tables_loader, null, this);
            } else {
                onError(data);
            }
        }

        if (id == R.id.delete_seating_place_loader) {
            if (data.isSuccess()) {
                getLoaderManager().initLoader(R.id.tables_loader, null, this);
            } else {
                onError(data);
            }
        }

        // A loader is destroyed only while the fragment is attached; each branch above depends on
        // this so that a later initLoader starts a new request.
        if (!isDetached()) {
            getLoaderManager().destroyLoader(id);
        }

    }

    public void loadStats(TablesList tableList) {
        // The groups are cleared first, so repeated loads do not duplicate entries.
        bar.getTablesList().clear();
        tables.getTablesList().clear();
        standups.getTablesList().clear();

        for (TableInfo tableInfo : tableList.getTablesList()) {
            switch (tableInfo.getBottleService()) {
                case BAR:
                    bar.getTablesList().add(tableInfo);
                    // continue has the same effect as break here, since nothing follows the switch
                    // inside the loop.
                    continue;
                case TABLE:
                    tables.getTablesList().add(tableInfo);
                    continue;
                case STANDUP:
                    standups.getTablesList().add(tableInfo);
                    continue;
            }
        }
        setLoaderData();
    }

    public void setLoaderData() {

        tablesLists.clear();

        // Example: 2 tables, no bar places and 1 standup give tablesLists = [tables, standups].
        if (tables.getTablesList().size() > 0) tablesLists.add(tables);
        if (bar.getTablesList().size() > 0) tablesLists.add(bar);
        if (standups.getTablesList().size() > 0) tablesLists.add(standups);

        // A new adapter is created on every rebuild, replacing the one in the list view.
        TableArrayAdapter<TablesList> tablesAdapter = createAdapter(tablesLists, R.layout.fragment_table_list);
        binding.tableListView.setAdapter(tablesAdapter);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }

    /**
     * Every loader failure on this screen goes through ErrorManager, with this fragment's tag and
     * the host activity.
     */
    private void onError(BaseResponse baseResponse) {
        ErrorManager.onError(baseResponse,
                getTag(),
                requireActivity());
    }
}
