/*
 * Lets an owner link the current venue with other venues they own, or unlink them. init reads the
 * venue id from the arguments, shows an explanatory dialog and starts a chain of loaders. The
 * chain fetches the user's venues, then the venues linked to this one, then builds a list in which
 * each eligible venue gets a link or unlink button. A successful link or unlink reruns the whole
 * chain, so the buttons reflect the server's state. allVenues, linkedVenues, linkedVenuesIds and
 * clickedId carry data between the loader steps and the list rows.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentLinkVenueBinding;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.enums.VenueTypeEnum;
import tech.lanbelix.mrblack.loaders.venue.GetLinkedVenuesLoader;
import tech.lanbelix.mrblack.loaders.venue.LinkVenuesLoader;
import tech.lanbelix.mrblack.loaders.venue.UnlinkVenuesLoader;
import tech.lanbelix.mrblack.loaders.venue.UserVenueLoader;
import tech.lanbelix.mrblack.ui.adapters.LinkingVenuesListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

public class LinkVenueFragment extends NetworkFragment<FragmentLinkVenueBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Loader ids; each one picks a single branch in onCreateLoader and onLoadFinished.
     */
    private static final int LOADER_INDEX_GET_MY_VENUES = 10;
    private static final int LOADER_INDEX_GET_LINKED_VENUES = 11;
    private static final int LOADER_INDEX_LINK_VENUE = 12;
    private static final int LOADER_INDEX_UNLINK_VENUE = 13;

    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;
    /**
     * allVenues and linkedVenues are replaced by loader results, while linkedVenuesIds is final
     * and refilled in place.
     */
    private List<Venue> allVenues = new ArrayList<>();
    private List<Venue> linkedVenues = new ArrayList<>();
    private final List<Long> linkedVenuesIds = new ArrayList<>();
    private Long venueId;
    /**
     * Id of the venue whose button was tapped; onCreateLoader reads it when building the link or
     * unlink loader.
     */
    private Long clickedId;

    /**
     * Stores the id under venueIdKey, the key init reads back.
     */
    public static LinkVenueFragment newInstance(Long venueId) {
        Bundle args = new Bundle();
        args.putLong("venueIdKey", venueId);
        LinkVenueFragment fragment = new LinkVenueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentLinkVenueBinding inflate(LayoutInflater inflater) {
        return FragmentLinkVenueBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // Without the key, venueId stays null, and every owned venue then passes the
        // not-this-venue check in prepareList.
        if (getArguments() != null && getArguments().containsKey("venueIdKey")) {
            venueId = getArguments().getLong("venueIdKey");
        }
        setValues();
        setupToolbar();
        // loaderManager is assigned in setValues, so setValues must run before this call.
        loaderManager.restartLoader(LOADER_INDEX_GET_MY_VENUES, null, this);
        showEnterDialog();
    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }

    private void showEnterDialog() {
        DialogMrBlack dialog = new DialogMrBlack();
        dialog = DialogMrBlack.newBuilder()
                .setImage(R.drawable.ava)
                .setMessage("When you are an owner at two or more venues you are" +
                        " able to link them together in order for employees at both venues" +
                        " to be able to submit reservations to both. This process only enables" +
                        " reservation submissions and nothing else")
                .addAction("Thanks", (dialog1, which) -> dialog1.dismiss())
                .build();

        dialog.show(fragmentManager, getClass().getSimpleName());
    }

    private void setValues() {
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.sister_venue_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Progress stays up across the chained requests. It is stopped only when the linked venues
        // arrive or when an error occurs.
        ProgressDialogManager.startProgress(requireActivity());
        // A bare Loader is the fallback for any id not listed.
        Loader<BaseResponse<?>> loader = new Loader<>(requireActivity());
        switch (id) {
            case LOADER_INDEX_GET_MY_VENUES:
                loader = new UserVenueLoader(requireActivity());
                break;
            case LOADER_INDEX_GET_LINKED_VENUES:
                loader = new GetLinkedVenuesLoader(requireActivity(), venueId );
                break;
            case LOADER_INDEX_LINK_VENUE:
                loader = new LinkVenuesLoader(requireActivity(), venueId, clickedId);
                break;
            case LOADER_INDEX_UNLINK_VENUE:
                loader = new UnlinkVenuesLoader(requireActivity(), venueId, clickedId);
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader,
                               BaseResponse<?> data) {
        int id = loader.getId();
        switch (id) {
            case LOADER_INDEX_GET_MY_VENUES:
                if (data.isSuccess()) {
                    // The chain moves on to linked venues only after this list is stored, because
                    // prepareList needs both lists.
                    allVenues = (List<Venue>) data.asSuccess().getObj();
                    loaderManager.restartLoader(LOADER_INDEX_GET_LINKED_VENUES, null, this);
                } else {
                    onError(data);
                }
                break;
            case LOADER_INDEX_GET_LINKED_VENUES:
                if (data.isSuccess()) {
                    ProgressDialogManager.stopProgress();
                    linkedVenues = (List<Venue>) data.asSuccess().getObj();
                    prepareList();
                } else {
                    onError(data);
                }
                break;
            case LOADER_INDEX_LINK_VENUE:
            case LOADER_INDEX_UNLINK_VENUE:
                if (data.isSuccess()) {
                    // Success reloads both lists from the start rather than editing them locally.
                    loaderManager.restartLoader(LOADER_INDEX_GET_MY_VENUES, null, this);
                } else {
                    onError(data);
                }
                break;
        }
        // Destroyed after the switch; any restartLoader above uses a different id, so it is not
        // affected. This also lets the same id be restarted fresh later.
        loaderManager.destroyLoader(id);
    }

    private void prepareList() {
        List<Venue> venues = new ArrayList<>();

        // Keeps venues that have the OWNER role and type VENUE, other than the current venue.
        // Example: owned VENUE ids 5 and 7 with venueId 7 leave just 5, and a venue with null
        // roles is skipped.
        for (Venue venue : allVenues) {
            if (venue.getVenueRoles() != null &&
                    venue.getVenueRoles().contains(VenueRole.OWNER) &&
                    VenueTypeEnum.VENUE.equals(venue.getVenueTypeEnum())) {
                if (!venue.getId().equals(venueId)) {
                    venues.add(venue);
                }
            }
        }
        // Cleared first so ids from an earlier round cannot keep a venue marked as linked.
        linkedVenuesIds.clear();
        for (Venue venue : linkedVenues) {
            linkedVenuesIds.add(venue.getId());
        }

        createAdapter(venues);
    }

    private void createAdapter(List<Venue> venues) {
        LinkingVenuesListAdapter adapter = new LinkingVenuesListAdapter<Venue>(requireActivity(), venues) {
            @Override
            public void fillItem(Venue item, ViewHolder holder) {
                holder.venueName.setText(item.getName());
                holder.venueAddress.setText(item.getAddress());
                // Membership in linkedVenuesIds decides the button label, its background and which
                // loader a tap starts.
                holder.linkButton.setText(linkedVenuesIds.contains(item.getId()) ?
                        getResources().getString(R.string.link_venue_button_unlink) :
                        getResources().getString(R.string.link_venue_button_link));
                holder.linkButton.setBackground(
                        ContextCompat.getDrawable(requireActivity(),
                        linkedVenuesIds.contains(item.getId()) ?
                                R.drawable.button_link_filled :
                                R.drawable.button_link_empty)
                );
                holder.linkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the restart so onCreateLoader builds the request for this
                        // row.
                        clickedId = item.getId();
                        loaderManager.restartLoader(
                                linkedVenuesIds.contains(item.getId()) ? LOADER_INDEX_UNLINK_VENUE : LOADER_INDEX_LINK_VENUE,
                                null, LinkVenueFragment.this);
                    }
                });
            }
        };
        binding.linkingVenuesLV.setAdapter(adapter);
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }

    /**
     * Stops progress because any failure ends the loader chain.
     */
    private void onError(BaseResponse data) {
        ProgressDialogManager.stopProgress();
        ErrorManager.onError(data, getTag(), requireActivity());
    }
}
