/*
 * Edits a venue's seating places, split into table, stand-up and bar groups, each shown as a
 * column of named sections holding tag-like buttons. Every server call runs as a loader whose
 * inputs are read from fragment fields when the loader is created, so each step sets those fields
 * and then restarts a loader, and onLoadFinished chains the next step. A refresh starts with the
 * places request, whose success starts the sections request, which then redraws both. In arrange
 * mode tables are dragged between sections locally; pressing Done sends the new orders, then
 * removals from sections, then each changed section's full membership, and finally reloads
 * everything.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.PairKt;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentModifyTableBinding;
import tech.lanbelix.mrblack.domain.SectionSortedItem;
import tech.lanbelix.mrblack.domain.SortedItem;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableSectionTO;
import tech.lanbelix.mrblack.domain.TablesList;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.CreateTableRequest;
import tech.lanbelix.mrblack.loaders.sections.CreateSectionLoader;
import tech.lanbelix.mrblack.loaders.sections.DeleteSectionLoader;
import tech.lanbelix.mrblack.loaders.sections.DeleteSectionsTablesLoader;
import tech.lanbelix.mrblack.loaders.sections.GetSectionsLoader;
import tech.lanbelix.mrblack.loaders.sections.SetSectionsTablesLoader;
import tech.lanbelix.mrblack.loaders.sections.SortSectionsLoader;
import tech.lanbelix.mrblack.loaders.sections.UpdateSectionLoader;
import tech.lanbelix.mrblack.loaders.tables.CreateTableRequestLoader;
import tech.lanbelix.mrblack.loaders.tables.DeleteSeatingPlaceLoader;
import tech.lanbelix.mrblack.loaders.tables.SortTableLoader;
import tech.lanbelix.mrblack.loaders.tables.TablesLoader;
import tech.lanbelix.mrblack.loaders.tables.UpdateTableLoader;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.ModifyTablePopupMenu;
import tech.lanbelix.mrblack.ui.fragments.venue.FlowLayout;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

/**
 * Serves as the callbacks for every loader it starts; the loader id alone decides which request
 * onCreateLoader builds and how onLoadFinished continues the chain.
 */
public class ModifyTableFragment extends NetworkFragment<FragmentModifyTableBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Codes shared with the table popup menu: 20 goes out as the request code with
     * setTargetFragment, while 21 and 22 are compared against the result code in onActivityResult
     * to choose delete or edit.
     */
    public static final int REQUEST_INDEX_DELETE_EDIT = 20;
    public static final int REQUEST_INDEX_DELETE = 21;
    public static final int REQUEST_INDEX_EDIT = 22;

    /**
     * Place numbers longer than this are cut on their buttons; a 20-character number shows its
     * first 15 characters followed by three dots.
     */
    private static final int TAG_NAME_LENGTH_MAX = 15;

    /**
     * Loader ids. Each value maps to one request in onCreateLoader and one branch in
     * onLoadFinished, so the values must stay distinct from each other.
     */
    private static final int LOADER_INDEX_TABLE = 10;
    private static final int LOADER_INDEX_ADD_TABLE = 11;
    private static final int LOADER_INDEX_DELETE = 12;
    private static final int LOADER_INDEX_UPDATE = 13;
    private static final int LOADER_INDEX_GET_SECTIONS = 60;
    private static final int LOADER_INDEX_SECTION_CREATE = 593;
    private static final int LOADER_INDEX_SECTION_UPDATE = 565;
    private static final int LOADER_INDEX_SECTION_DELETE = 234;
    private static final int LOADER_INDEX_SECTION_SET_TABLES = 755;
    private static final int LOADER_INDEX_SECTION_TABLES_REMOVE = 636;
    /**
     * Builds the same places request as LOADER_INDEX_TABLE, but its result is used to attach a
     * freshly created table to a section rather than to redraw.
     */
    private static final int LOADER_INDEX_GET_TABLES_AFTER_CREATE = 654;
    private static final int LOADER_INDEX_SECTION_SORT = 113;
    private static final int LOADER_INDEX_SORT_TABLES = 8732987;

    private static final String EVENT_ID_KEY = "eventIdKey";
    private static final String EVENT_DATE_KEY = "eventDateKey";

    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;
    /**
     * Read from the arguments in init, defaulting to -1 or an empty string; the event values only
     * feed the sections request, while venueId goes into most requests.
     */
    private Long eventId;
    private String eventDate;
    private Long venueId;

    /**
     * Input for the create-table request, built in the add-table dialog just before that loader
     * starts.
     */
    private CreateTableRequest tableRequest;

    /**
     * The table whose button was last tapped and that button; the popup result handlers and the
     * delete and update requests all act on these two.
     */
    private TableInfo selectedTable;
    private CheckedTextView selectedView;
    /**
     * Places split by bottle service type and kept sorted by order index; drag-and-drop rewrites
     * these lists in place and the sort request sends one of them at a time.
     */
    private final List<TableInfo> tablesList = new ArrayList<>();
    private final List<TableInfo> barList = new ArrayList<>();
    private final List<TableInfo> standUpList = new ArrayList<>();
    private final DragNDropDelegator dragDrop = new DragNDropDelegator();
    /**
     * Sections split by bottle service type, in display order: indexed sections by index first,
     * then the unindexed ones by name.
     */
    private final List<TableSectionTO> tablesSections = new ArrayList<>();
    private final List<TableSectionTO> standUpSections = new ArrayList<>();
    private final List<TableSectionTO> barSections = new ArrayList<>();
    /**
     * Per type, section id to the tables shown in it, with -1 standing for a section without id.
     * Insertion order matches the drawn order and, after a drag, the order in which indexes were
     * renumbered; the membership resent after arranging is read from these maps.
     */
    private final LinkedHashMap<Long, List<TableInfo>> tablesMap = new LinkedHashMap<>();
    private final LinkedHashMap<Long, List<TableInfo>> standUpMap = new LinkedHashMap<>();
    private final LinkedHashMap<Long, List<TableInfo>> barMap = new LinkedHashMap<>();
    /**
     * Per type, section id (or -1) to the inflated section layout whose FlowLayout receives that
     * section's table buttons.
     */
    private final HashMap<Long, LinearLayout> tablesViewMap = new HashMap<>();
    private final HashMap<Long, LinearLayout> standUpViewMap = new HashMap<>();
    private final HashMap<Long, LinearLayout> barViewMap = new HashMap<>();

    /**
     * Reused by several flows: the section pushed down when a new one is created, the section
     * being renamed, or the section that receives a newly added table.
     */
    private TableSectionTO sectionToUpdate;
    private TableSectionTO newSection;
    /**
     * Section id used by the delete, set-tables and remove-tables requests; sectionTablesToSet
     * supplies the place ids for the last two.
     */
    private Long sectionIdToUpdate;
    private final List<Long> sectionTablesToSet = new ArrayList<>();
    /**
     * Queue of sections whose full table list must be resent after arranging; its head is always
     * the section currently being sent.
     */
    private final List<Long> sectionsToUpdateAfterArrange = new ArrayList<>();
    /**
     * Queue of sections that lost tables to a target without section id while arranging;
     * tablesOfSectionsToDelete holds the place ids each of them must drop.
     */
    private final List<Long> sectionsIdsToDeleteTables = new ArrayList<>();
    private final HashMap<Long, List<Long>> tablesOfSectionsToDelete = new HashMap<>();

    /**
     * Order index changes sent by SortSectionsLoader, filled by the create dialog or the move
     * arrows just before the sort request starts.
     */
    private SectionSortedItem sortedItem;
    private final List<SectionSortedItem> sortedItemList = new ArrayList<>();

    /**
     * Packs the three values into the fragment arguments that init reads back; the venue id uses
     * its own literal key rather than a constant.
     */
    public static ModifyTableFragment newInstance(Long eventId, String eventDate, Long venueId) {
        Bundle args = new Bundle();
        args.putLong(EVENT_ID_KEY, eventId);
        args.putString(EVENT_DATE_KEY, eventDate);
        args.putLong("venueIdKey", venueId);
        ModifyTableFragment fragment = new ModifyTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentModifyTableBinding inflate(LayoutInflater inflater) {
        return FragmentModifyTableBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // Missing arguments fall back to an empty bundle, so each value takes its default instead
        // of failing on a null bundle.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        eventId = arguments.getLong(EVENT_ID_KEY, -1L);
        eventDate = arguments.getString(EVENT_DATE_KEY, "");
        venueId = arguments.getLong("venueIdKey", -1L);
        setupToolbar();
        // setValues must run before the first restartLoader below, since it is what assigns
        // loaderManager.
        setValues();
        setClickers();
        // Starts the refresh chain: places first, then sections, then drawing.
        loaderManager.restartLoader(LOADER_INDEX_TABLE, null, this);
    }

    /**
     * Sets a back button that pops this fragment and a right button that toggles between arrange
     * and done labels. Without a toolbar nothing is wired, so arrange mode can never be entered.
     */
    private void setupToolbar() {
        MainActivity main = (MainActivity) requireActivity();
        ToolbarView toolbar = main.getToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.modify_table_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.setRightTextButton(R.string.modify_table_arrange, R.color.colorWhiteText, true, 0);

        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
        toolbar.actionRight(PairKt.toKotlinPair(Pair.create(getString(R.string.modify_table_arrange),
                getString(R.string.done_button))),
                working -> {
                    binding.addTableSection.setEnabled(!working);
                    binding.addBarSection.setEnabled(!working);
                    binding.addStandUpSection.setEnabled(!working);
                    dragDrop.worked = working;
                    // Leaving arrange mode after at least one drag sends the new orders; removal
                    // and membership requests are then chained from that request's result.
                    if (dragDrop.isResorted() && !working) {
                        loaderManager.restartLoader(LOADER_INDEX_SORT_TABLES, null, this);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Keeps the parent fragment manager for showing dialogs and the loader manager used for every
     * request.
     */
    private void setValues() {
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
    }

    /**
     * One listener serves all three add-section buttons and branches on the pressed button's id to
     * choose the new section's type and neighbours.
     */
    private void setClickers() {

        View.OnClickListener listener = view -> {
            DialogMrBlack dialog = DialogMrBlack.newBuilder()
                    .setTitle("Enter Section Name")
                    .addForm("No show title_gone")
                    .addAction("Create", (dialog1, which) -> {
                        EditText name = dialog1.getEditText("No show title_gone");
                        // An empty or missing name just closes the dialog without any request.
                        if (name != null && !name.getText().toString().isEmpty()) {
                            newSection = new TableSectionTO();
                            sectionToUpdate = null;
                            switch (view.getId()) {
                                case R.id.addTableSection:
                                    newSection.setBottleService(BottleServiceTypeEnum.TABLE);
                                    // With more than one section, the new section takes the index
                                    // after the second-to-last one and the last section is queued
                                    // to move one further, so the new section lands just before
                                    // the last. Example: indexes 0, 1, 2 give the new section 2
                                    // and the old last section 3. With zero or one section the new
                                    // one gets 0 and nothing moves.
                                    newSection.setOrderIndex(tablesSections.size() > 1 ? tablesSections.get(tablesSections.size() - 2).getOrderIndex() + 1 : 0);
                                    if (tablesSections.size() > 1) {
                                        sectionToUpdate = tablesSections.get(tablesSections.size() - 1);
                                    }
                                    break;
                                case R.id.addStandUpSection:
                                    newSection.setBottleService(BottleServiceTypeEnum.STANDUP);
                                    newSection.setOrderIndex(standUpSections.size() > 1 ? standUpSections.get(standUpSections.size() - 2).getOrderIndex() + 1 : 0);
                                    if (standUpSections.size() > 1) {
                                        sectionToUpdate = standUpSections.get(standUpSections.size() - 1);
                                    }
                                    break;
                                case R.id.addBarSection:
                                    newSection.setBottleService(BottleServiceTypeEnum.BAR);
                                    newSection.setOrderIndex(barSections.size() > 1 ? barSections.get(barSections.size() - 2).getOrderIndex() + 1 : 0);
                                    if (barSections.size() > 1) {
                                        sectionToUpdate = barSections.get(barSections.size() - 1);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            newSection.setName(name.getText().toString());
                            newSection.setVenueId(venueId);
                            sortedItemList.clear();
                            // A last section without id cannot be re-indexed on the server, so no
                            // sort item is queued for it.
                            if (sectionToUpdate != null && sectionToUpdate.getId() != null) {
                                sortedItem = new SectionSortedItem(sectionToUpdate.getId(), sectionToUpdate.getOrderIndex() + 1);
                                sortedItemList.add(sortedItem);
                            }
                            // On success a queued sort runs first and a full refresh follows it;
                            // with nothing queued only the sections are reloaded.
                            loaderManager.restartLoader(LOADER_INDEX_SECTION_CREATE, null, this);
                        }
                        dialog1.dismiss();
                    }).addAction("Cancel", (dialog12, which) -> dialog12.dismiss()).build();
            // The dialog is shown through the parent fragment manager kept by setValues.
            dialog.show(fragmentManager, dialog.getTag());
        };

        binding.addTableSection.setOnClickListener(listener);
        binding.addBarSection.setOnClickListener(listener);
        binding.addStandUpSection.setOnClickListener(listener);


    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        ProgressDialogManager.startProgress(requireActivity());
        switch (id) {
            case LOADER_INDEX_TABLE:
                return new TablesLoader(requireActivity(), venueId);
            case LOADER_INDEX_ADD_TABLE:
                return new CreateTableRequestLoader(requireActivity(), tableRequest);
            case LOADER_INDEX_DELETE:
                // Relies on selectedTable having been set by a tap on a table button.
                return new DeleteSeatingPlaceLoader(requireActivity(), selectedTable.getId().intValue());
            case LOADER_INDEX_UPDATE:
                return new UpdateTableLoader(requireActivity(), selectedTable);
            case LOADER_INDEX_GET_SECTIONS:
                return new GetSectionsLoader(requireActivity(), venueId, eventId, eventDate);
            case LOADER_INDEX_SECTION_CREATE:
                return new CreateSectionLoader(requireActivity(), newSection);
            case LOADER_INDEX_SECTION_UPDATE:
                return new UpdateSectionLoader(requireActivity(), sectionToUpdate);
            case LOADER_INDEX_SECTION_DELETE:
                return new DeleteSectionLoader(requireActivity(), sectionIdToUpdate);
            case LOADER_INDEX_SECTION_SET_TABLES:
                return new SetSectionsTablesLoader(requireActivity(), sectionIdToUpdate, sectionTablesToSet);
            case LOADER_INDEX_SECTION_TABLES_REMOVE:
                return new DeleteSectionsTablesLoader(requireActivity(), sectionIdToUpdate, sectionTablesToSet);
            case LOADER_INDEX_SECTION_SORT:
                return new SortSectionsLoader(requireActivity(), venueId, sortedItemList);
            case LOADER_INDEX_GET_TABLES_AFTER_CREATE:
                return new TablesLoader(requireActivity(), venueId);
            case LOADER_INDEX_SORT_TABLES:
                // Only one type's order is sent per request, picked in the order tables, bar,
                // stand-up; onLoadFinished clears that type's flag and restarts this id until no
                // flag is left.
                List<TableInfo> list = new ArrayList<>();
                if (dragDrop.resortedTables) {
                    list = tablesList;
                } else if (dragDrop.resortedBar) {
                    list = barList;
                } else if (dragDrop.resortedStandUp) {
                    list = standUpList;
                }
                return new SortTableLoader(requireActivity(), venueId, SortedItem.transformToSortedItems(list));
            default:
                return new Loader<>(requireActivity());
        }
    }

    /**
     * Continues the chain for the finished request. Each branch either starts the next request or
     * reports the error through onError; an error ends the chain and leaves any queued section
     * state as it was.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        int id = loader.getId();
        // The finished loader is released; the next request with this id is built fresh by
        // restartLoader from the current fields.
        loaderManager.destroyLoader(id);
        if (id == LOADER_INDEX_GET_SECTIONS) {
            ProgressDialogManager.stopProgress();
            // Final step of a refresh: sections are split and sorted, the three columns are
            // emptied and rebuilt, and the already loaded places are drawn into them, so the
            // places must have been loaded first.
            if (data.isSuccess()) {
                separateSectionsByType((List<TableSectionTO>) data.asSuccess().getObj());
                binding.tableSectionsLL.removeAllViews();
                binding.standupSectionsLL.removeAllViews();
                binding.barSectionsLL.removeAllViews();
                createAndCombineSectionsView();
                separateAndDrawTablesToSections();
            } else {
                onError(data);
            }
        } else if (id == LOADER_INDEX_SECTION_CREATE) {
            if (data.isSuccess()) {
                if (!sortedItemList.isEmpty()) {
                    loaderManager.restartLoader(LOADER_INDEX_SECTION_SORT, null, this);
                } else {
                    loaderManager.restartLoader(LOADER_INDEX_GET_SECTIONS, null, this);
                }
            } else {
                onError(data);
            }
        } else if (id == LOADER_INDEX_SECTION_UPDATE || id == LOADER_INDEX_SECTION_DELETE) {
            if (data.isSuccess()) {
                loaderManager.restartLoader(LOADER_INDEX_TABLE, null, this);
            } else {
                onError(data);
            }
        } else if (id == LOADER_INDEX_SECTION_SORT) {
            if (data.isSuccess()) {
                loaderManager.restartLoader(LOADER_INDEX_TABLE, null, this);
            } else {
                onError(data);
            }
        } else if (id == LOADER_INDEX_SECTION_SET_TABLES) {
            if (data.isSuccess()) {
                // The head of sectionsToUpdateAfterArrange was just sent; it is dropped and the
                // next section's ids are gathered. When one or none is left, the queue is cleared
                // and a refresh follows. Example: queue [5, 8] sends 5, then drops 5 and sends 8,
                // then refreshes. The add-table path also ends here with an empty queue.
                if (sectionsToUpdateAfterArrange.size() > 1) {
                    sectionsToUpdateAfterArrange.remove(0);
                    sectionIdToUpdate = sectionsToUpdateAfterArrange.get(0);
                    sectionTablesToSet.clear();
                    // The section id is looked up in all three maps, so the list gathers its
                    // places of any type.
                    if (tablesMap.containsKey(sectionIdToUpdate) && tablesMap.get(sectionIdToUpdate) != null) {
                        for (TableInfo table : tablesMap.get(sectionIdToUpdate)) {
                            sectionTablesToSet.add(table.getId().longValue());
                        }
                    }
                    if (standUpMap.containsKey(sectionIdToUpdate) && standUpMap.get(sectionIdToUpdate) != null) {
                        for (TableInfo table : standUpMap.get(sectionIdToUpdate)) {
                            sectionTablesToSet.add(table.getId().longValue());
                        }
                    }
                    if (barMap.containsKey(sectionIdToUpdate) && barMap.get(sectionIdToUpdate) != null) {
                        for (TableInfo table : barMap.get(sectionIdToUpdate)) {
                            sectionTablesToSet.add(table.getId().longValue());
                        }
                    }
                    loaderManager.restartLoader(LOADER_INDEX_SECTION_SET_TABLES, null, this);
                } else {
                    sectionsToUpdateAfterArrange.clear();
                    loaderManager.restartLoader(LOADER_INDEX_TABLE, null, this);
                }
            } else {
                onError(data);
            }
        } else if (id == LOADER_INDEX_GET_TABLES_AFTER_CREATE) {
            if (data.isSuccess()) {
                TablesList tables = (TablesList) data.asSuccess().getObj();
                if (tables != null) {
                    // the newly created table is the one with the highest id of the section's type
                    Long max = 0L;
                    for (TableInfo table : tables.getTablesList()) {
                        if (sectionToUpdate.getBottleService() != null && table.getBottleService() != null && sectionToUpdate.getBottleService().equals(table.getBottleService()) && table.getId() != null && table.getId() > max) {
                            max = table.getId().longValue();
                        }
                    }
                    // The new table's id plus the ids already in sectionToUpdate form the
                    // section's complete list for the set request. Example: a section holding 4
                    // and 7 and a new table 12 sends [12, 4, 7].
                    sectionTablesToSet.clear();
                    sectionTablesToSet.add(max);
                    if (sectionToUpdate.getTables() != null) {
                        for (TableInfo table : sectionToUpdate.getTables()) {
                            sectionTablesToSet.add(table.getId().longValue());
                        }
                    }
                    sectionIdToUpdate = sectionToUpdate.getId();
                    loaderManager.restartLoader(LOADER_INDEX_SECTION_SET_TABLES, null, this);
                }
            } else {
                onError(data);
            }
        } else if (id == LOADER_INDEX_SECTION_TABLES_REMOVE) {
            // Removals are sent one section at a time from sectionsIdsToDeleteTables; once it runs
            // dry the membership queue starts, or a refresh runs if that queue is empty too.
            if (data.isSuccess()) {
                if (!sectionsIdsToDeleteTables.isEmpty()) {
                    sectionIdToUpdate = sectionsIdsToDeleteTables.get(0);
                    sectionsIdsToDeleteTables.remove(0);
                    sectionTablesToSet.clear();
                    sectionTablesToSet.addAll(tablesOfSectionsToDelete.get(sectionIdToUpdate));
                    loaderManager.restartLoader(LOADER_INDEX_SECTION_TABLES_REMOVE, null, this);
                } else {
                    sectionsIdsToDeleteTables.clear();
                    tablesOfSectionsToDelete.clear();
                    if (!sectionsToUpdateAfterArrange.isEmpty()) {
                        sectionIdToUpdate = sectionsToUpdateAfterArrange.get(0);
                        sectionTablesToSet.clear();
                        if (tablesMap.containsKey(sectionIdToUpdate) && tablesMap.get(sectionIdToUpdate) != null) {
                            for (TableInfo table : tablesMap.get(sectionIdToUpdate)) {
                                sectionTablesToSet.add(table.getId().longValue());
                            }
                        }
                        if (standUpMap.containsKey(sectionIdToUpdate) && standUpMap.get(sectionIdToUpdate) != null) {
                            for (TableInfo table : standUpMap.get(sectionIdToUpdate)) {
                                sectionTablesToSet.add(table.getId().longValue());
                            }
                        }
                        if (barMap.containsKey(sectionIdToUpdate) && barMap.get(sectionIdToUpdate) != null) {
                            for (TableInfo table : barMap.get(sectionIdToUpdate)) {
                                sectionTablesToSet.add(table.getId().longValue());
                            }
                        }
                        loaderManager.restartLoader(LOADER_INDEX_SECTION_SET_TABLES, null, this);
                    } else {
                        loaderManager.restartLoader(LOADER_INDEX_TABLE, null, this);
                    }
                }
            } else {
                onError(data);
            }
        } else if (id == LOADER_INDEX_SORT_TABLES) {
            if (data.isSuccess()) {
                // Clears the flag of the type just sent, in the same priority order onCreateLoader
                // used to pick it.
                if (dragDrop.resortedTables) {
                    dragDrop.resortedTables = false;
                } else if (dragDrop.resortedBar) {
                    dragDrop.resortedBar = false;
                } else if (dragDrop.resortedStandUp) {
                    dragDrop.resortedStandUp = false;
                }
                if (dragDrop.isResorted()) {
                    loaderManager.restartLoader(LOADER_INDEX_SORT_TABLES, null, this);
                } else {
                    // Removals from sections run before memberships are resent. If neither is
                    // pending nothing is restarted, and the places keep the arrangement shown
                    // locally.
                    if (!tablesOfSectionsToDelete.isEmpty()) {
                        // The first removal is taken off the queue here; the remove-tables branch
                        // continues with the rest.
                        sectionIdToUpdate = sectionsIdsToDeleteTables.get(0);
                        sectionsIdsToDeleteTables.remove(0);
                        sectionTablesToSet.clear();
                        sectionTablesToSet.addAll(tablesOfSectionsToDelete.get(sectionIdToUpdate));
                        loaderManager.restartLoader(LOADER_INDEX_SECTION_TABLES_REMOVE, null, this);
                    } else {
                        if (!sectionsToUpdateAfterArrange.isEmpty()) {
                            sectionIdToUpdate = sectionsToUpdateAfterArrange.get(0);
                            sectionTablesToSet.clear();
                            if (tablesMap.containsKey(sectionIdToUpdate) && tablesMap.get(sectionIdToUpdate) != null) {
                                for (TableInfo table : tablesMap.get(sectionIdToUpdate)) {
                                    sectionTablesToSet.add(table.getId().longValue());
                                }
                            }
                            if (standUpMap.containsKey(sectionIdToUpdate) && standUpMap.get(sectionIdToUpdate) != null) {
                                for (TableInfo table : standUpMap.get(sectionIdToUpdate)) {
                                    sectionTablesToSet.add(table.getId().longValue());
                                }
                            }
                            if (barMap.containsKey(sectionIdToUpdate) && barMap.get(sectionIdToUpdate) != null) {
                                for (TableInfo table : barMap.get(sectionIdToUpdate)) {
                                    sectionTablesToSet.add(table.getId().longValue());
                                }
                            }
                            loaderManager.restartLoader(LOADER_INDEX_SECTION_SET_TABLES, null, this);
                        }
                    }
                }
            } else {
                onError(data);
            }
            ProgressDialogManager.stopProgress();
        } else {
            switch (id) {
                // Splits and sorts the places, then asks for the sections whether or not the
                // places list came back, since drawing needs both.
                case LOADER_INDEX_TABLE:
                    if (data.isSuccess()) {
                        TablesList tables = (TablesList) data.asSuccess().getObj();
                        if (tables != null) {
                            workingWithList(tables.getTablesList());
                        }
                        loaderManager.restartLoader(LOADER_INDEX_GET_SECTIONS, null, this);
                    } else {
                        onError(data);
                    }
                    break;
                // A table added to a section without id needs no membership change, so only a
                // refresh runs; otherwise the places are reloaded to find the new table's id.
                case LOADER_INDEX_ADD_TABLE:
                    if (data.isSuccess()) {
                        if (sectionToUpdate.getId() == null) {
                            loaderManager.restartLoader(LOADER_INDEX_TABLE, null, this);
                        } else {
                            loaderManager.restartLoader(LOADER_INDEX_GET_TABLES_AFTER_CREATE, null, this);
                        }
                    } else {
                        onError(data);
                    }
                    break;
                // Both delete and update only need the views redrawn from fresh data.
                case LOADER_INDEX_DELETE:
                case LOADER_INDEX_UPDATE:
                    if (data.isSuccess()) {
                        loaderManager.restartLoader(LOADER_INDEX_TABLE, null, this);
                    } else {
                        onError(data);
                    }
                    break;
            }
        }
    }

    /**
     * Results are consumed in onLoadFinished and the loader is destroyed there, so nothing is held
     * that needs clearing here.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    /**
     * Splits the received sections into the three type lists, dropping sections with no type or
     * another type, then puts each list into display order.
     */
    private void separateSectionsByType(List<TableSectionTO> sections) {
        tablesSections.clear();
        standUpSections.clear();
        barSections.clear();
        for (TableSectionTO section : sections) {
            if (section.getBottleService() != null) {
                switch (section.getBottleService()) {
                    case TABLE:
                        tablesSections.add(section);
                        break;
                    case STANDUP:
                        standUpSections.add(section);
                        break;
                    case BAR:
                        barSections.add(section);
                        break;
                    default:
                        break;
                }
            }
        }
        sortSections(tablesSections, BottleServiceTypeEnum.TABLE);
        sortSections(standUpSections, BottleServiceTypeEnum.STANDUP);
        sortSections(barSections, BottleServiceTypeEnum.BAR);
    }

    /**
     * Indexed sections come first in index order, then unindexed ones by name ignoring case, a
     * null name counting as empty. Unindexed sections get their indexes in received order before
     * the name sort, so those indexes can disagree with their shown order. With no indexed section
     * the numbering starts at 1, because of the pre-increment.
     */
    private void sortSections(List<TableSectionTO> sections, BottleServiceTypeEnum type) {
        List<TableSectionTO> ordered = new ArrayList<>();
        List<TableSectionTO> noOrder = new ArrayList<>();
        for (TableSectionTO section : sections) {
            if (section.getOrderIndex() == null) {
                noOrder.add(section);
            } else {
                ordered.add(section);
            }
        }
        int i;
        if (ordered.isEmpty()) {
            i = 0;
        } else {
            // Unindexed sections are numbered on from the highest index among the indexed
            // sections. For example, received indexes 0, 1, 2 and two unindexed sections give
            // those two 3 and 4.
            i = Collections.max(ordered, (o1, o2) -> o1.getOrderIndex().compareTo(o2.getOrderIndex())).getOrderIndex();
        }
        for (TableSectionTO order : noOrder) {
            order.setOrderIndex(++i);
        }
        if (ordered.size() > 1) {
            Collections.sort(ordered, (o1, o2) -> o1.getOrderIndex().compareTo(o2.getOrderIndex()));
        }
        if (noOrder.size() > 1) {
            Collections.sort(noOrder, (o1, o2) -> (o1.getName() == null ? "" : o1.getName()).toLowerCase().compareTo((o2.getName() == null ? "" : o2.getName()).toLowerCase()));
        }
        sections.clear();
        sections.addAll(ordered);
        sections.addAll(noOrder);
    }

    /**
     * Clears the id and view maps of all three types before rebuilding, so sections gone from the
     * server leave no stale keys.
     */
    private void createAndCombineSectionsView() {
        tablesMap.clear();
        tablesViewMap.clear();
        standUpMap.clear();
        standUpViewMap.clear();
        barMap.clear();
        barViewMap.clear();
        createSectionsView(tablesSections, binding.tableSectionsLL, tablesMap, tablesViewMap);
        createSectionsView(standUpSections, binding.standupSectionsLL, standUpMap, standUpViewMap);
        createSectionsView(barSections, binding.barSectionsLL, barMap, barViewMap);
    }

    /**
     * Inflates one layout per section into the column, records an empty table list and the layout
     * under the section's id, and wires the section's buttons; regular sections only keep the
     * add-table button.
     */
    private void createSectionsView(List<TableSectionTO> sections, LinearLayout parent, LinkedHashMap<Long, List<TableInfo>> map, HashMap<Long, LinearLayout> views) {
        for (TableSectionTO section : sections) {
            LayoutInflater inflater = LayoutInflater.from(requireActivity());
            LinearLayout tempLayout = (LinearLayout) inflater.inflate(R.layout.section_with_tables_element, null);
            ((TextView) tempLayout.findViewById(R.id.sectionName)).setText(section.getName() == null ? getResources().getString(R.string.modify_section_regular_tables) : section.getName());
            parent.addView(tempLayout);
            // sections without id are stored under -1
            map.put(section.getId() == null ? -1L : section.getId(), new ArrayList<>());
            views.put(section.getId() == null ? -1L : section.getId(), tempLayout);
            ImageButton up = tempLayout.findViewById(R.id.moveSectionUp);
            ImageButton down = tempLayout.findViewById(R.id.moveSectionDown);
            ImageButton delete = tempLayout.findViewById(R.id.deleteSection);
            ImageButton edit = tempLayout.findViewById(R.id.editSection);
            ImageButton addTable = tempLayout.findViewById(R.id.addSectionTable);
            if (!section.getRegular()) {
                // Deletion is confirmed first; the refresh after the delete request redraws the
                // remaining sections.
                delete.setOnClickListener(view -> {
                    DialogMrBlack dialog = DialogMrBlack.newBuilder().setMessage("Are you sure want to delete this section?")
                            .addAction("Delete", (dialog1, which) -> {
                                sectionIdToUpdate = section.getId();
                                loaderManager.restartLoader(LOADER_INDEX_SECTION_DELETE, null, this);
                                dialog1.dismiss();
                            }).addAction(getResources().getString(R.string.modify_table_delete_cancel), (dialog12, which) -> dialog12.dismiss()).build();
                    dialog.show(fragmentManager, dialog.getTag());
                });
                edit.setOnClickListener(view -> {
                    DialogMrBlack dialog = DialogMrBlack.newBuilder()
                            .setTitle("Enter Section Name")
                            .addForm("No show title_gone")
                            .addAction("Rename", (dialog1, which) -> {
                                EditText name = dialog1.getEditText("No show title_gone");
                                if (name != null && !name.getText().toString().isEmpty()) {
                                    // The name is set on the section object itself before the
                                    // update request, which sends that same object.
                                    sectionToUpdate = section;
                                    section.setName(name.getText().toString());
                                    loaderManager.restartLoader(LOADER_INDEX_SECTION_UPDATE, null, this);
                                }
                                dialog1.dismiss();
                            }).addAction("Cancel", (dialog12, which) -> dialog12.dismiss())
                            .setOnShowedDialogListener(dialog1 -> {
                                EditText name = dialog1.getEditText("No show title_gone");
                                if (name != null) {
                                    name.setText(section.getName());
                                }
                            })
                            .build();
                    dialog.show(fragmentManager, dialog.getTag());
                });
                // Moving swaps the order indexes of this section and its neighbour in one sort
                // request. Example: this at 2 and the next at 3 send (this, 3) and (next, 2).
                down.setOnClickListener(view -> {
                    sortedItemList.clear();
                    TableSectionTO nextSection = sections.get(sections.indexOf(section) + 1);
                    SectionSortedItem item = new SectionSortedItem(section.getId(), nextSection.getOrderIndex());
                    sortedItemList.add(item);
                    SectionSortedItem item1 = new SectionSortedItem(nextSection.getId(), section.getOrderIndex());
                    sortedItemList.add(item1);
                    loaderManager.restartLoader(LOADER_INDEX_SECTION_SORT, null, this);
                });
                up.setOnClickListener(view -> {
                    sortedItemList.clear();
                    TableSectionTO up1 = sections.get(sections.indexOf(section) - 1);
                    SectionSortedItem item = new SectionSortedItem(section.getId(), up1.getOrderIndex());
                    sortedItemList.add(item);
                    SectionSortedItem item1 = new SectionSortedItem(up1.getId(), section.getOrderIndex());
                    sortedItemList.add(item1);
                    loaderManager.restartLoader(LOADER_INDEX_SECTION_SORT, null, this);
                });
            } else {
                up.setVisibility(View.GONE);
                down.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
            }
            // The first section cannot move up, and the down arrow is hidden on the second-to-last
            // section, so that one never trades places with the last.
            if (sections.indexOf(section) == 0) {
                up.setVisibility(View.GONE);
            }
            if (sections.indexOf(section) == sections.size() - 2) {
                down.setVisibility(View.GONE);
            }
            // Every section, regular or not, can receive a new table.
            addTable.setOnClickListener(view -> showAddTableDialog(section));
        }
    }

    /**
     * The typed number is sent unchanged, a missing field counting as empty. The section's type
     * goes into the request unless it is missing or NONE, and the section is kept in
     * sectionToUpdate so the result can attach the new table to it.
     */
    private void showAddTableDialog(TableSectionTO section) {
        List<Pair<String, DialogMrBlack.OnClickListener>> actions = new ArrayList<>();
        actions.add(new Pair<>("Confirm", (dialog, which) -> {
            String number;
            EditText num = dialog.getEditText("Number");
            number = num == null ? "" : num.getText().toString();
            sectionToUpdate = section;
            tableRequest = new CreateTableRequest();
            tableRequest.setVenueId(venueId);
            tableRequest.setPlaceNumber(number);
            if (section.getBottleService() != null && section.getBottleService() != BottleServiceTypeEnum.NONE) {
                tableRequest.setBottleServiceType(section.getBottleService());
            }
            loaderManager.restartLoader(LOADER_INDEX_ADD_TABLE, null, this);
            dialog.dismiss();
        }));
        actions.add(Pair.create("Cancel", DialogManager.INSTANCE.getDefaultActionCancel()));
        DialogMrBlack dialog = DialogManager.INSTANCE.buildAddTableDialog("Add", "Number", actions);
        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * Must run after createAndCombineSectionsView, as it fills the lists created there and draws
     * into the layouts recorded there.
     */
    private void separateAndDrawTablesToSections() {
        separateAndDrawTablesToSectionsByType(tablesList, tablesMap, tablesViewMap);
        separateAndDrawTablesToSectionsByType(standUpList, standUpMap, standUpViewMap);
        separateAndDrawTablesToSectionsByType(barList, barMap, barViewMap);

    }

    /**
     * Tables without a section go under -1, the key used for a section without id; each table's
     * section id must already be a key in the map. Every section, filled or empty, is then drawn
     * in map order.
     */
    private void separateAndDrawTablesToSectionsByType(List<TableInfo> tables, LinkedHashMap<Long, List<TableInfo>> map, HashMap<Long, LinearLayout> views) {
        for (TableInfo table : tables) {
            if (table.getSectionId() != null) {
                map.get(table.getSectionId()).add(table);
            } else {
                map.get(-1L).add(table);
            }
        }
        for (Map.Entry<Long, List<TableInfo>> element : map.entrySet()) {
            FlowLayout currentLayout = views.get(element.getKey()).findViewById(R.id.tablesFL);
            drawTypeElements(element.getValue(), currentLayout, element.getKey());
        }
    }

    /**
     * Keeps the latest places in the three type lists, sorted, ready for the drawing that follows
     * the sections request.
     */
    private void workingWithList(List<TableInfo> tables) {
        separateListByType(tables);
        sortLists();
    }

    private void separateListByType(List<TableInfo> tables) {
        tablesList.clear();
        barList.clear();
        standUpList.clear();
        for (TableInfo table : tables) {
            // A place without an order index takes its id as index, so every place can be compared
            // by index.
            if (table.getOrderIndex() == null) {
                table.setOrderIndex(table.getId());
            }
            switch (table.getBottleService()) {
                case TABLE:
                    tablesList.add(table);
                    break;
                case STANDUP:
                    standUpList.add(table);
                    break;
                case BAR:
                    barList.add(table);
                    break;
                default:
                    break;
            }
        }

    }

    private void sortLists() {
        sortListByOrder(tablesList);
        sortListByOrder(barList);
        sortListByOrder(standUpList);
    }

    /**
     * Orders by index, falling back to the place number as text when indexes are equal or either
     * is null; text comparison puts "10" before "9".
     */
    private void sortListByOrder(List<TableInfo> list) {
        Collections.sort(list, new Comparator<TableInfo>() {
            @Override
            public int compare(TableInfo lhs, TableInfo rhs) {
                Integer left = lhs.getOrderIndex();
                Integer right = rhs.getOrderIndex();
                if (left != null && right != null) {
                    if (left.compareTo(right) != 0) {
                        return left.compareTo(right);
                    }
                }
                return lhs.getPlaceNumber().compareTo(rhs.getPlaceNumber());
            }
        });
    }

    /**
     * An empty section gets a placeholder text instead of buttons. Its tag holds a TableInfo with
     * only the section id and it listens for drops, so tables can be dragged into a section that
     * has none.
     */
    private void drawTypeElements(List<TableInfo> elements, FlowLayout currentLayout, Long sectionId) {
        if (elements.isEmpty()) {
            TextView empty = new TextView(requireActivity());
            empty.setId(R.id.id_section_no_tables);
            empty.setText(getResources().getString(R.string.modify_section_no_tables));
            TableInfo emptyInfo = new TableInfo();
            emptyInfo.setSectionId(sectionId);
            empty.setTag(emptyInfo);
            empty.setOnDragListener(dragDrop.tableDragListener);
            currentLayout.addView(empty);
        } else {
            for (TableInfo table : elements) {
                currentLayout.addView(createToggleButton(table));
            }
        }
    }

    /**
     * Each button carries its TableInfo as tag; the drag listener reads these tags to learn which
     * place moved and where it landed.
     */
    private CheckedTextView createToggleButton(final TableInfo table) {
        final CheckedTextView tableTV = new CheckedTextView(requireActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        tableTV.setTag(table);
        tableTV.setLayoutParams(params);
        String num = table.getPlaceNumber();
        num = num.length() > TAG_NAME_LENGTH_MAX ? num.substring(0, TAG_NAME_LENGTH_MAX).concat("...") : num;
        tableTV.setText("#" + num);
        tableTV.setTextSize(18);
        tableTV.setPadding(30, 0, 30, 10);
        tableTV.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.button_tag_choose));
        tableTV.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhiteText));
        tableTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while arranging, so a touch there only starts a drag.
                if (dragDrop.isWorked()) {
                    return;
                }
                selectedTable = table;
                selectedView = tableTV;
                // The button stays checked until the delete or edit dialog is cancelled or the
                // data is refreshed; the popup's choice comes back through onActivityResult.
                tableTV.setChecked(!tableTV.isChecked());
                ModifyTablePopupMenu popup = new ModifyTablePopupMenu();
                popup.addDeleteMenuItem();
                popup.addEditMenuItem();
                popup.setTargetFragment(ModifyTableFragment.this, REQUEST_INDEX_DELETE_EDIT);
                popup.setView(selectedView);
                popup.show(fragmentManager, getTag());
            }
        });
        tableTV.setOnTouchListener(dragDrop.tableTouchListener);
        tableTV.setOnDragListener(dragDrop.tableDragListener);
        return tableTV;
    }

    /**
     * Returns one more than the highest all-digit place number, skipping names with any other
     * character. Example: "3", "12" and "A5" give "13"; with no numeric name the result is "1".
     */
    private String getNewTableNumber(List<TableInfo> list) {
        int lastI = 0;
        for (TableInfo table : list) {
            boolean isNumeric = true;
            String name = table.getPlaceNumber();
            for (int i = 0; i < name.length(); i++) {
                if (!Character.isDigit(name.charAt(i))) {
                    isNumeric = false;
                    break;
                }
            }
            if (isNumeric) {
                if (Integer.parseInt(name) > lastI) {
                    lastI = Integer.parseInt(name);
                }
            }
        }
        return String.valueOf(lastI + 1);
    }

    /**
     * The popup reports the chosen item through resultCode, not requestCode. Delete asks for
     * confirmation before the delete request; edit opens an input prefilled with the place number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_INDEX_DELETE) {
            DialogMrBlack dialog = DialogMrBlack.newBuilder().addAction(getResources().getString(R.string.modify_table_delete_delete),
                    new DialogMrBlack.OnClickListener() {
                        @Override
                        public void onClick(DialogMrBlack dialog, int which) {
                            loaderManager.restartLoader(LOADER_INDEX_DELETE, null, ModifyTableFragment.this);
                            dialog.dismiss();
                        }
                    }

            ).addAction(getResources().getString(R.string.modify_table_delete_cancel),
                    new DialogMrBlack.OnClickListener() {
                        @Override
                        public void onClick(DialogMrBlack dialog, int which) {
                            selectedView.setChecked(false);
                            dialog.dismiss();
                        }
                    }
            ).setMessage(getResources().getString(R.string.modify_table_delete_message)).build();
            dialog.show(fragmentManager, dialog.getClass().getSimpleName());
        } else if (resultCode == REQUEST_INDEX_EDIT) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle(getResources().getString(R.string.venue_plan_menu_edit));
            final EditText input = new EditText(requireActivity());
            input.setText(selectedTable.getPlaceNumber());
            builder.setView(input);
            builder.setPositiveButton(getResources().getString(R.string.venue_plan_menu_save), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // An empty input closes the dialog without changing the place.
                    if (!input.getText().toString().isEmpty()) {
                        selectedTable.setPlaceNumber(input.getText().toString());
                        loaderManager.restartLoader(LOADER_INDEX_UPDATE, null, ModifyTableFragment.this);
                    }
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.venue_plan_menu_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectedView.setChecked(false);
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    /**
     * Hides the progress dialog before handing the failed response to the shared error handling.
     */
    private void onError(BaseResponse<?> error) {
        ProgressDialogManager.stopProgress();
        ErrorManager.onError(error, getTag(), requireActivity());
    }

    /**
     * Holds arrange-mode state: whether dragging is on, which type lists were reordered, and the
     * single touch and drag listeners shared by every table button and placeholder.
     */
    private class DragNDropDelegator {

        /**
         * Set from the toolbar toggle; both the touch listener and the tap guard on table buttons
         * read it.
         */
        private boolean worked = false;

        DragNDropDelegator() {
        }

        DragNDropDelegator(boolean isWorked) {
            worked = isWorked;
        }

        boolean isWorked() {
            return worked;
        }

        /**
         * Starts a drag only on the first touch of a gesture in arrange mode. The view itself
         * becomes the drag's local state, read back on drop, and it stays hidden until a drop or a
         * failed drag shows it again.
         */
        View.OnTouchListener tableTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (!worked) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);
                v.setVisibility(View.INVISIBLE);
                return true;
            }
        };
        /**
         * One flag per type whose list was reordered by a drag; the sort request chain clears them
         * one by one.
         */
        private boolean resortedTables = false;
        private boolean resortedBar = false;
        private boolean resortedStandUp = false;

        boolean isResorted() {
            return resortedTables || resortedBar || resortedStandUp;
        }

        /**
         * Applies a drop to the data of the container's type: puts view1 into view2's section just
         * before view2, renumbers the list and queues the server changes. parent is the FlowLayout
         * the dragged button now sits in, and its grandparent names the type; a drop outside the
         * three columns changes nothing.
         */
        void resorting(FlowLayout parent, TableInfo view1, TableInfo view2) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                }
            };
            List<TableInfo> list;
            LinkedHashMap<Long, List<TableInfo>> map;
            if (parent.getParent().getParent().equals(binding.tableSectionsLL)) {
                list = tablesList;
                map = tablesMap;
                resortedTables = true;
            } else if (parent.getParent().getParent().equals(binding.barSectionsLL)) {
                list = barList;
                map = barMap;
                resortedBar = true;
            } else if (parent.getParent().getParent().equals(binding.standupSectionsLL)) {
                list = standUpList;
                map = standUpMap;
                resortedStandUp = true;
            } else {
                return;
            }
            Long oldSectionId = view1.getSectionId();
            Long newSectionId = view2.getSectionId();
            // The map is rebuilt from the list with the target section first, then the others in
            // the order their tables first appear; a section left with no tables gets no key.
            map.clear();
            map.put(view2.getSectionId(), new ArrayList<>());
            for (TableInfo table : list) {
                if (table.equals(view1)) {
                    continue;
                }
                if (map.containsKey(table.getSectionId())) {
                    map.get(table.getSectionId()).add(table);
                } else {
                    map.put(table.getSectionId(), new ArrayList<>(Collections.singletonList(table)));
                }
            }
            // A placeholder target is in no list, so indexOf gives -1 and the moved table goes
            // first.
            int index = map.get(view2.getSectionId()).indexOf(view2);
            map.get(view2.getSectionId()).add(index == -1 ? 0 : index, view1);
            // order indexes are numbered per section in blocks of 1000
            int i = 0;
            // Example: target section [a, moved, b] and another section [c] become 1, 2, 3 and
            // 1001. Each table also takes its key as its section id here.
            list.clear();
            for (Long key : map.keySet()) {
                int j = 1;
                for (TableInfo table : map.get(key)) {
                    table.setOrderIndex(i + j);
                    table.setSectionId(key);
                    list.add(table);
                    j++;
                }
                i += 1000;
            }
            // A placeholder's TableInfo has no type, so it borrows the dragged table's.
            if (view2.getBottleService() == null) {
                view2.setBottleService(view1.getBottleService());
            }
            // The old section is queued only if it still holds tables, the new one whenever it
            // differs; each id is queued at most once.
            if (oldSectionId != null && !oldSectionId.equals(newSectionId) && !sectionsToUpdateAfterArrange.contains(oldSectionId)
                    && map.get(oldSectionId) != null && !map.get(oldSectionId).isEmpty()) {
                sectionsToUpdateAfterArrange.add(oldSectionId);
            }
            if (newSectionId != null && !newSectionId.equals(oldSectionId) && !sectionsToUpdateAfterArrange.contains(newSectionId)) {
                sectionsToUpdateAfterArrange.add(newSectionId);
            }
            // A drop onto a target with no section id queues the dragged table for removal from
            // its old section, grouping the ids per section.
            if (newSectionId == null) {
                if (tablesOfSectionsToDelete.containsKey(oldSectionId)) {
                    tablesOfSectionsToDelete.get(oldSectionId).add(view1.getId().longValue());
                } else {
                    sectionsIdsToDeleteTables.add(oldSectionId);
                    List<Long> tables = new ArrayList<>();
                    tables.add(view1.getId().longValue());
                    tablesOfSectionsToDelete.put(oldSectionId, tables);
                }
            }
            sortListByOrder(list);
        }

        /**
         * One instance serves every button and placeholder, so containsDragable is shared: it is
         * set on entering any target and cleared on leaving it, and a drop only acts while it is
         * set.
         */
        View.OnDragListener tableDragListener = new View.OnDragListener() {

            boolean containsDragable = false;

            @Override
            public boolean onDrag(final View view, final DragEvent dragEvent) {
                // The dragged button, passed as local state by startDrag in the touch listener.
                final View draged = (View) dragEvent.getLocalState();
                switch (dragEvent.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        containsDragable = true;
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        containsDragable = false;
                        break;
                    case DragEvent.ACTION_DROP:
                        if (containsDragable) {
                            // The move runs in a posted task, after the drag event itself has been
                            // handled.
                            draged.post(new Runnable() {
                                @Override
                                public void run() {
                                    // previousParent holds the target's FlowLayout and
                                    // currentParent the dragged button's. Both must sit in the
                                    // same column, so tables never change type; otherwise only
                                    // visibility is restored.
                                    FlowLayout previousParent = (FlowLayout) view.getParent();
                                    FlowLayout currentParent = (FlowLayout) draged.getParent();
                                    if (previousParent != null && currentParent != null) {
                                        if (((View) previousParent.getParent().getParent()).equals((View) currentParent.getParent().getParent())) {
                                            currentParent.removeView(draged);
                                            currentParent.invalidate();
                                            // The dragged button takes the target's position,
                                            // pushing the target one place on.
                                            previousParent.addView(draged, previousParent.indexOfChild(view));
                                            previousParent.invalidate();
                                            if (view.getId() == R.id.id_section_no_tables) {
                                                previousParent.removeView(view);
                                            }
                                            // A section emptied by the move gets a placeholder; it
                                            // is built before resorting runs, while the dragged
                                            // tag still carries the old section id.
                                            if (currentParent.getChildCount() == 0) {
                                                TextView empty = new TextView(requireActivity());
                                                empty.setId(R.id.id_section_no_tables);
                                                empty.setText(getResources().getString(R.string.modify_section_no_tables));
                                                TableInfo emptyInfo = new TableInfo();
                                                emptyInfo.setSectionId(((TableInfo) draged.getTag()).getSectionId());
                                                empty.setTag(emptyInfo);
                                                empty.setOnDragListener(dragDrop.tableDragListener);
                                                currentParent.addView(empty);
                                            }
                                            resorting(previousParent, (TableInfo) draged.getTag(), (TableInfo) view.getTag());
                                        }
                                    }
                                    // The dragged button is shown again whether or not the move
                                    // was accepted.
                                    draged.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        // A drag that was not dropped on a target accepting it makes the button
                        // visible again.
                        if (!dragEvent.getResult()) {
                            draged.post(new Runnable() {
                                @Override
                                public void run() {
                                    draged.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        break;
                }
                // Returning true for every event keeps this view receiving the rest of the drag.
                return true;
            }
        };
    }
}
