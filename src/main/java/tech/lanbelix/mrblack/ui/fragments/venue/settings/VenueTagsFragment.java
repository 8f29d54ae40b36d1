/*
 * Shows a venue's colored tags in a draggable list and keeps the server in step through loaders
 * chosen by the index constants. Tapping a tag or the create button opens EditVenueTagsDialog,
 * with this fragment as its target. The dialog's result reaches onActivityResult, which copies the
 * returned tag into a Bundle and restarts the add, update or delete loader. onCreateLoader reads
 * the tag back from that Bundle. onLoadFinished updates the local tags list and redraws it through
 * setupDragLowLayout. A finished drag fills sortedItems and enables the toolbar's right button,
 * which starts the sort loader.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentTagsBinding;
import tech.lanbelix.mrblack.domain.SortedItem;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.loaders.tags.AddNewColoredTagLoader;
import tech.lanbelix.mrblack.loaders.tags.DeleteColoredTagsLoader;
import tech.lanbelix.mrblack.loaders.tags.GetVenueColoredTagsLoader;
import tech.lanbelix.mrblack.loaders.tags.SortColoredTagsLoader;
import tech.lanbelix.mrblack.loaders.tags.UpdateColoredTagLoader;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.venue.venueSettings.EditVenueTagsDialog;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Job: to display the venue's colored tags and let the manager edit them
 * <p>
 * GET: retrieve the venue's colored tags for displaying
 * <p>
 * ADD: creates the tag returned by the edit dialog
 * <p>
 * DELETE: deletes the tag selected by the manager
 * <p>
 * UPDATE: updates the selected tag, or reloads the tags if the response has none
 * <p>
 * SORT: saves the new order of the tags
 */
public class VenueTagsFragment extends NetworkFragment<FragmentTagsBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Result codes matched in onActivityResult; the switch ignores any other code.
     */
    public static final int CREATE_TAG_RESULT_CODE = 65;
    public static final int DElETE_TAG_RESULT_CODE = 269;
    public static final int EDIT_TAG_RESULT_CODE = 744;
    /**
     * Loader ids; each one selects a loader in onCreateLoader and a branch in onLoadFinished.
     */
    private static final int GET_TAGS_INDEX = 0;
    private static final int DELETE_TAG_INDEX = 1;
    private static final int ADD_TAG_INDEX = 2;
    private static final int SORT_TAGS_INDEX = 3;
    private static final int UPDATE_TAG_INDEX = 880;
    /**
     * Bundle key for the TagTO passed as loader args; onActivityResult writes it and
     * onCreateLoader reads it.
     */
    private static final String tagTOKey = "tagTOKey";

    private FragmentManager fragmentManager;
    private Long venueId;
    private LoaderManager loaderManager;
    private ToolbarView toolbar;

    /**
     * Local copy of the tags, used to compute the next order index and to redraw after update and
     * delete. A successful get or add replaces it only when the response list is non-empty.
     */
    private final List<TagTO> tags = new ArrayList<>();
    /**
     * Pairs of tag id and list position captured when a drag finishes; the sort loader sends them
     * as they stand.
     */
    private final ArrayList<SortedItem> sortedItems = new ArrayList<>();

    /**
     * This holds the last touch action seen by the item click listener. A click opens the edit
     * dialog only on ACTION_UP while this is -1. ACTION_DOWN resets this to -1, and any other event
     * stores its action here instead.
     */
    private int prevAction = -1;


    public static VenueTagsFragment newInstance(Long venueId) {
        Bundle args = new Bundle();
        args.putLong("venueIdKey", venueId);
        VenueTagsFragment fragment = new VenueTagsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            venueId = getArguments().getLong("venueIdKey", -1);
        }
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
        setupToolbar();
        binding.createTagButton.setOnClickListener(view -> showEditDialog(null));
        setupTagsAdapter();
        loaderManager.restartLoader(GET_TAGS_INDEX, null, this);
    }

    private void setupToolbar() {
        toolbar = getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setButton1(R.drawable.ic_arrow_back, R.color.colorWhiteText, true);
        toolbar.setRightTextButton(R.string.modify_table_arrange, R.color.colorWhiteText, true, 0);
        toolbar.action1(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
        // Stays disabled until a drag finishes, because sortedItems is empty before then.
        toolbar.enableRightButton(false);
        toolbar.actionRight(null, b -> {
            loaderManager.restartLoader(SORT_TAGS_INDEX, null, this);
            return Unit.INSTANCE;
        });
    }

    private void setupTagsAdapter() {
        TagsDragAdapter adapter = new TagsDragAdapter(false);
        binding.tagsListLl.setDragAdapter(adapter);
        binding.tagsListLl.setDraggable(true);
        // Example: DOWN resets prevAction to -1, and then UP sees -1 and opens the dialog as a
        // tap. DOWN, MOVE, UP stores MOVE, so that UP opens nothing and stores UP until the next
        // DOWN clears it.
        binding.tagsListLl.setOnItemClickListener((view, originView, event, position) -> {
            if (prevAction == -1 && event.getAction() == MotionEvent.ACTION_UP) {
                showEditDialog((TagTO) view.getDragAdapter().getData(originView));
                prevAction = -1;
                // Returning true consumes the UP that opened the dialog; every other event returns
                // false and is left to the list.
                return true;
            }
            prevAction = event.getAction() == MotionEvent.ACTION_DOWN ? -1 : event.getAction();
            return false;
        });
        binding.tagsListLl.setOnDragStateChangeListener((view, state) -> {
            // The list is rebuilt from scratch on state 3, so each tag gets its current position.
            // Example: dragging A,B,C into C,A,B gives (C,0), (A,1), (B,2).
            if (state == 3) {
                sortedItems.clear();
                for (int i = 0, size = view.getDragItemManager().getItems().size(); i < size; i++) {
                    final TagTO tag = (TagTO) view.getDragItemManager().getItems().get(i);
                    final SortedItem sorted = new SortedItem(tag.getId(), i);
                    sortedItems.add(sorted);
                }
                toolbar.enableRightButton(true);
            }
        });
    }

    private void showEditDialog(TagTO tag) {
        final EditVenueTagsDialog dialog = new EditVenueTagsDialog();
        // The dialog is given this fragment's own target request code, and onActivityResult
        // accepts only results that carry that same code.
        dialog.setTargetFragment(this, getTargetRequestCode());
        // A null tag comes from the create button and leaves the dialog without a current tag.
        if (tag != null) dialog.setCurrentTagTO(tag);
        dialog.show(fragmentManager, dialog.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == getTargetRequestCode()) {
            Bundle dataBundle = new Bundle();
            // The tag is copied only when the extra is present; otherwise the args stay empty and
            // onCreateLoader falls back to a new TagTO.
            if (data.getExtras() != null && data.getExtras().containsKey(EditVenueTagsDialog.TAG_OBJECT_KEY)) {
                dataBundle.putSerializable(tagTOKey, data.getSerializableExtra(EditVenueTagsDialog.TAG_OBJECT_KEY));
            }
            switch (resultCode) {
                case CREATE_TAG_RESULT_CODE:
                    loaderManager.restartLoader(ADD_TAG_INDEX, dataBundle, this);
                    break;
                case EDIT_TAG_RESULT_CODE:
                    loaderManager.restartLoader(UPDATE_TAG_INDEX, dataBundle, this);
                    break;
                case DElETE_TAG_RESULT_CODE:
                    // removes it from the list straight away, before the delete request finishes
                    final List<TagTO> items = binding.tagsListLl.getDragItemManager().getItems();
                    // The delete path reads the tag straight from the intent, so the dialog must
                    // return it for this result code.
                    final TagTO removingTag = (TagTO) data.getSerializableExtra(EditVenueTagsDialog.TAG_OBJECT_KEY);
                    for (TagTO tagTo : items) {
                        if (tagTo.getId().equals(removingTag.getId())) {
                            binding.tagsListLl.getDragItemManager().removeItem(tagTo);
                        }
                    }
                    // Iterating backwards keeps each removal from shifting the element that comes
                    // next.
                    for (int i = tags.size() - 1; i >= 0; i--) {
                        if (tags.get(i).getId().equals(removingTag.getId())) tags.remove(i);
                    }
                    loaderManager.restartLoader(DELETE_TAG_INDEX, dataBundle, this);
                    break;
            }
        }
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Started with the loader id; onLoadFinished stops it for every id.
        ProgressDialogManager.start(mainActivity, id);
        // Default for loaders whose args carry no tag. It is replaced by whatever the Bundle holds
        // under tagTOKey.
        TagTO tagTO = new TagTO();
        if (args != null && args.containsKey(tagTOKey)) {
            tagTO = (TagTO) args.getSerializable(tagTOKey);
        }
        switch (id) {
            case GET_TAGS_INDEX:
                return new GetVenueColoredTagsLoader(mainActivity, venueId);
            case UPDATE_TAG_INDEX:
                return new UpdateColoredTagLoader(mainActivity, tagTO);
            case DELETE_TAG_INDEX:
                // Without a tag id, a bare Loader is returned, which performs no request.
                if (tagTO != null && tagTO.getId() != null) {
                    return new DeleteColoredTagsLoader(mainActivity, tagTO.getId().intValue(), venueId);
                } else return new Loader<>(mainActivity);
            case ADD_TAG_INDEX:
                // Example: order indexes 2, 5 and null give a maximum of 5, so the new tag gets 6.
                // An empty list gives 0, so the new tag gets 1.
                tagTO.setOrderIndex(getTagMaxOrderIndexValue() + 1);
                tagTO.setVenueId(venueId.intValue());
                return new AddNewColoredTagLoader(mainActivity, tagTO);
            case SORT_TAGS_INDEX:
                return new SortColoredTagsLoader(mainActivity, venueId, sortedItems);
            default:
                return new Loader<>(mainActivity);
        }
    }

    /**
     * Returns the highest non-null orderIndex, starting from the first tag's index or 0. If every
     * index is null, it returns 0.
     */
    private Integer getTagMaxOrderIndexValue() {
        if (tags.isEmpty()) return 0;
        Integer orderIndexMax = tags.get(0).getOrderIndex() != null ? tags.get(0).getOrderIndex() : 0;
        for (TagTO tag : tags) if (tag != null)
            if (tag.getOrderIndex() != null) if (tag.getOrderIndex() >= orderIndexMax)
                orderIndexMax = tag.getOrderIndex();
        return orderIndexMax;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        final int index = loader.getId();
        switch (index) {
            // The add response is handled like the get response, as a full list of tags. A null or
            // empty list keeps the old tags, which are still re-sorted and redrawn.
            case ADD_TAG_INDEX:
            case GET_TAGS_INDEX:
                if (data.isSuccess()) {
                    final List<TagTO> obj = (List<TagTO>) data.asSuccess().getObj();
                    if (obj != null && !obj.isEmpty()) {
                        tags.clear();
                        tags.addAll(obj);
                    }
                    setupDragLowLayout(tags);
                } else {
                    errorLoadFinish(data);
                }
                break;
            case UPDATE_TAG_INDEX:
                if (data.isSuccess()) {
                    final TagTO obj = (TagTO) data.asSuccess().getObj();
                    if (obj != null) {
                        // The old entry is found by id and the updated tag is appended. Its place
                        // in the list does not matter, because setupDragLowLayout sorts by
                        // orderIndex.
                        int removeIndex = -1;
                        for (int i = 0; i < tags.size(); i++) {
                            if (tags.get(i).getId().equals(obj.getId())) {
                                removeIndex = i;
                            }
                        }
                        tags.remove(removeIndex);
                        tags.add(obj);
                        setupDragLowLayout(tags);
                    } else {
                        // A success that carries no tag reloads the whole list from the server.
                        loaderManager.restartLoader(GET_TAGS_INDEX, null, this);
                    }
                } else {
                    errorLoadFinish(data);
                }
                break;
            // On success there is nothing more to do, because onActivityResult already removed the
            // tag from the view and from tags.
            case DELETE_TAG_INDEX:
                if (!data.isSuccess()) {
                    errorLoadFinish(data);
                }
                break;
        }
        ProgressDialogManager.stopProgress();
        // The loader is destroyed only while the fragment is attached.
        if (!isDetached()) loaderManager.destroyLoader(index);
    }

    // sorts the tags by order index, treating missing ones as 0, then shows them
    private void setupDragLowLayout(List<TagTO> tagList) {
        Collections.sort(tagList, (o1, o2) -> {
            Integer o1Index = 0;
            Integer o2Index = 0;
            if (o1 != null && o1.getOrderIndex() != null) {
                o1Index = o1.getOrderIndex();
            }
            if (o2 != null && o2.getOrderIndex() != null) {
                o2Index = o2.getOrderIndex();
            }
            return o1Index.compareTo(o2Index);
        });
        // Collections.sort works in place, so when the tags field is passed, the field itself is
        // reordered. Tags with equal indexes keep their relative order, because the sort is
        // stable.
        binding.tagsListLl.getDragItemManager().replaceAll(tagList);
    }

    private void errorLoadFinish(BaseResponse data) {
        ErrorManager.onError(data, getTag(), mainActivity);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    @Override
    public void onNetworkChanged(boolean connected) {

    }

    @Override
    public FragmentTagsBinding inflate(@NonNull LayoutInflater li) {
        return FragmentTagsBinding.inflate(li);
    }

}
