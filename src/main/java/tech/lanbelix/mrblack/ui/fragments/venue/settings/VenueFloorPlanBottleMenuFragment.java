/*
 * Edits the venue's two image lists, floor plans and bottle menus, held in floorPlans and
 * bottleMenus and shown by one ImagesAdapter each. The image picker and each row's pop-up menu
 * report back through onActivityResult, told apart by request code; new images go to the server
 * through CreateVenueImageLoader, title and switch changes through UpdateVenueImageLoader. After
 * each successful change, and after a delete, imagesChanged writes both lists into the venue and
 * stores it when it is the current venue. Fields set before a request carry its data to
 * onCreateLoader and its old values to onLoadFinished.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentVenuePlanMenuBinding;
import tech.lanbelix.mrblack.databinding.PlanMenuListItemBinding;
import tech.lanbelix.mrblack.domain.models.ImageWithTitle;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.loaders.images.CreateVenueImageLoader;
import tech.lanbelix.mrblack.loaders.images.UpdateVenueImageLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.FloorPlanBottleMenuPopupMenu;
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * The venue's floor plans and bottle menus: images with titles that the snapshot shows when
 * switched on. Images are added from the camera or gallery, renamed, switched on or off, or
 * deleted.
 */
public class VenueFloorPlanBottleMenuFragment extends NetworkFragment<FragmentVenuePlanMenuBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    private static final String VENUE_KEY = "VenueFloorPlanBottleMenu_venueKey";
    /**
     * Types sent with a new image; createType holds one of them and also picks the list the
     * created image joins.
     */
    private static final String FLOOR_PLAN = "FLOOR_PLAN";
    private static final String BAR = "BAR";
    /** Request codes of the image picker; a row's menu uses its list's base plus its position. */
    private static final int ADD_PLAN = 1;
    private static final int ADD_MENU = 2;
    /**
     * Example: the fourth bottle menu row, position 3, opens its menu with 2003, which
     * onActivityResult maps back to bottleMenus and position 3; floor plan row 5 uses 1005.
     */
    private static final int PLAN_ROW = 1000;
    private static final int MENU_ROW = 2000;
    /**
     * Result codes of the row menu, compared in onActivityResult.
     */
    public static final int RESULT_DELETED = 101;
    public static final int RESULT_EDIT = 102;
    /**
     * Loader ids; onCreateLoader and onLoadFinished tell the two requests apart by them.
     */
    private static final int CREATE_LOADER = 0;
    private static final int UPDATE_LOADER = 1;

    private Venue venue;
    private TempRepository repository;
    private final List<ImageWithTitle> floorPlans = new ArrayList<>();
    private final List<ImageWithTitle> bottleMenus = new ArrayList<>();
    private ImagesAdapter floorPlanAdapter;
    private ImagesAdapter bottleMenuAdapter;
    /** What the next request creates (type and image) or updates (image). */
    private String createType;
    private ImageWithTitle pendingImage;
    /** The title and switch state of the updated image before the change, kept until the server answers. */
    private String previousTitle;
    private boolean previousSelected;

    public static VenueFloorPlanBottleMenuFragment newInstance(Venue venue) {
        VenueFloorPlanBottleMenuFragment fragment = new VenueFloorPlanBottleMenuFragment();
        Bundle args = new Bundle();
        args.putSerializable(VENUE_KEY, venue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentVenuePlanMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentVenuePlanMenuBinding.inflate(inflater);
    }

    @Override
    public void init() {
        repository = new TempRepository(requireContext(), getDataSource());
        venue = (Venue) requireArguments().getSerializable(VENUE_KEY);
        setupToolbar();
        // The lists are cleared first, so init running again on this instance does not double the
        // rows.
        floorPlans.clear();
        bottleMenus.clear();
        if (venue.getFloorPlanImages() != null) floorPlans.addAll(venue.getFloorPlanImages());
        if (venue.getBarImages() != null) bottleMenus.addAll(venue.getBarImages());
        // Each adapter works on the list itself, so adding or removing items and then calling
        // notifyDataSetChanged updates the rows.
        floorPlanAdapter = new ImagesAdapter(floorPlans, PLAN_ROW);
        bottleMenuAdapter = new ImagesAdapter(bottleMenus, MENU_ROW);
        binding.floorPlanList.setAdapter(floorPlanAdapter);
        binding.bottleMenuList.setAdapter(bottleMenuAdapter);
        binding.addPlanButton.setOnClickListener(v -> pickImage(ADD_PLAN));
        binding.addMenuButton.setOnClickListener(v -> pickImage(ADD_MENU));
    }

    private void setupToolbar() {
        ToolbarView toolbar = mainActivity.getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.venue_settings_plan_menu);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void pickImage(int requestCode) {
        ImageLoadMenuFragment imageLoadMenuFragment = new ImageLoadMenuFragment();
        imageLoadMenuFragment.setTargetFragment(this, requestCode);
        imageLoadMenuFragment.show(getParentFragmentManager(), imageLoadMenuFragment.getTag());
    }

    private void showRowMenu(ImageWithTitle image, int requestCode) {
        FloorPlanBottleMenuPopupMenu menu = new FloorPlanBottleMenuPopupMenu();
        // The menu gets the image id for its edit and delete items and answers with the row's
        // request code.
        menu.addEditMenuItem(image.getId());
        menu.addDeleteMenuItem(image.getId());
        menu.setTargetFragment(this, requestCode);
        menu.show(getParentFragmentManager(), menu.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_PLAN || requestCode == ADD_MENU) {
            // No data or no URL means nothing was picked, and no request is made.
            String url = data == null ? null : data.getStringExtra(ImageLoadMenuFragment.ARG_URL);
            if (url != null) {
                // createType and pendingImage must be set before restartLoader, because
                // onCreateLoader reads them.
                createType = requestCode == ADD_PLAN ? FLOOR_PLAN : BAR;
                pendingImage = new ImageWithTitle(url);
                LoaderManager.getInstance(this).restartLoader(CREATE_LOADER, null, this);
            }
            return;
        }
        // Any other code comes from a row menu: codes from 2000 up are bottle menu rows, the rest
        // floor plan rows.
        List<ImageWithTitle> list = requestCode >= MENU_ROW ? bottleMenus : floorPlans;
        int position = requestCode - (requestCode >= MENU_ROW ? MENU_ROW : PLAN_ROW);
        // A position outside the current list is ignored.
        if (position < 0 || position >= list.size()) return;
        ImageWithTitle image = list.get(position);
        if (resultCode == RESULT_DELETED) {
            // A delete removes the image from the list and, through imagesChanged, from the stored
            // venue, with no loader started here.
            list.remove(position);
            imagesChanged();
        } else if (resultCode == RESULT_EDIT) {
            final EditText input = new EditText(requireActivity());
            input.setText(image.getTitle());
            new AlertDialog.Builder(requireActivity())
                    .setTitle(getResources().getString(R.string.venue_plan_menu_edit))
                    .setView(input)
                    .setPositiveButton(getResources().getString(R.string.venue_plan_menu_save), (dialog, which) -> {
                        // The old title and switch state are kept before the change, so a failed
                        // update can put them back.
                        previousTitle = image.getTitle();
                        previousSelected = image.isSelected();
                        image.setTitle(input.getText().toString());
                        update(image);
                    })
                    .setNegativeButton(getResources().getString(R.string.venue_plan_menu_cancel), (dialog, which) -> dialog.cancel())
                    .show();
        }
    }

    private void update(ImageWithTitle image) {
        // pendingImage here is the list element itself, so the new values show in the list and a
        // failure restores that same object.
        pendingImage = image;
        LoaderManager.getInstance(this).restartLoader(UPDATE_LOADER, null, this);
    }

    /**
     * The stored venue keeps the lists, so the snapshot shows the images switched on.
     */
    private void imagesChanged() {
        venue.setFloorPlanImages(new ArrayList<>(floorPlans));
        venue.setBarImages(new ArrayList<>(bottleMenus));
        // The venue is stored only when it is the current venue, matched by id; a venue without an
        // id is never stored.
        if (venue.getId() != null && venue.getId().equals(repository.getVenue().getId())) {
            repository.saveVenue(venue);
        }
        floorPlanAdapter.notifyDataSetChanged();
        bottleMenuAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        ProgressDialogManager.startProgress(requireActivity());
        if (id == CREATE_LOADER) {
            // A create needs the venue id and the type; an update sends only the image.
            return new CreateVenueImageLoader(requireActivity(), venue.getId(), createType, pendingImage);
        }
        return new UpdateVenueImageLoader(requireActivity(), pendingImage);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        LoaderManager.getInstance(this).destroyLoader(loader.getId());
        ProgressDialogManager.stopProgress();
        if (data == null || !data.isSuccess()) {
            // A failed update puts the old title and switch state back on the image and redraws
            // both lists, since either may hold it; a failed create adds nothing.
            if (loader.getId() == UPDATE_LOADER && pendingImage != null) {
                pendingImage.setTitle(previousTitle);
                pendingImage.setSelected(previousSelected);
                floorPlanAdapter.notifyDataSetChanged();
                bottleMenuAdapter.notifyDataSetChanged();
            }
            if (data != null) ErrorManager.onError(data, getTag(), requireActivity());
            return;
        }
        if (loader.getId() == CREATE_LOADER) {
            // The server's object is used when it is an ImageWithTitle, else the picked image as
            // sent.
            Object created = data.asSuccess().getObj();
            ImageWithTitle image = created instanceof ImageWithTitle ? (ImageWithTitle) created : pendingImage;
            (FLOOR_PLAN.equals(createType) ? floorPlans : bottleMenus).add(image);
        }
        // Both a create and an update end here, so the venue and the rows follow every successful
        // request.
        imagesChanged();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    /**
     * A row of one list: the image, its title and the switch that shows it on the snapshot.
     */
    private class ImagesAdapter extends ArrayAdapter<ImageWithTitle> {
        /**
         * Base added to the row position to form the menu's request code.
         */
        private final int requestBase;

        ImagesAdapter(List<ImageWithTitle> images, int requestBase) {
            // getView inflates its own binding, so the layout resource given to ArrayAdapter is 0.
            super(requireContext(), 0, images);
            this.requestBase = requestBase;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            PlanMenuListItemBinding row = PlanMenuListItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            ImageWithTitle image = getItem(position);
            if (image != null) {
                row.elementText.setText(image.getTitle());
                // A null or empty URL loads nothing into the row's image view.
                if (image.getUrl() != null && !image.getUrl().isEmpty()) {
                    Picasso.with(getContext()).load(image.getUrl()).fit().centerCrop().into(row.elementImage);
                }
                // The switch is set before its listener, so redrawing a row never sends an update.
                row.elementSwitch.setChecked(image.isSelected());
                row.elementSwitch.setOnCheckedChangeListener((button, checked) -> {
                    previousTitle = image.getTitle();
                    previousSelected = image.isSelected();
                    image.setSelected(checked);
                    update(image);
                });
                // position is the row's index in its list, so the menu's code maps back to this
                // image.
                row.getRoot().setOnClickListener(v -> showRowMenu(image, requestBase + position));
            }
            return row.getRoot();
        }
    }
}
