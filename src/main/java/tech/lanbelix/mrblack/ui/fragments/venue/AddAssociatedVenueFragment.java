/*
 * Lists venues that can be associated with the current venue and filters them by a typed name.
 * setupViews starts the GetVenuesForAssociating loader, proceedLoaderAnswer stores only venues
 * whose request status is neither APPROVED nor REQUESTED in loadedVenuesList, and the search box
 * filters that list on every change. Choosing a result opens VenueInfoFragment with the venue in
 * its arguments.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus;
import tech.lanbelix.mrblack.enums.InfoParentEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.promoters.GetVenuesForAssociating;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class AddAssociatedVenueFragment extends FindAddVenueFragment {

    @Override
    public void setupViews(Long venueId) {
        super.setupViews(venueId);
        // restartLoader rather than initLoader, so each setup fetches a fresh list instead of
        // reusing an earlier result.
        getLoaderManager().restartLoader(R.id.venue_list_loader, null, this);

        binding.searchVenueId.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                onSearchRequest();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onSearchRequest();
                return false;
            }
        });

        // A tap anywhere on the search view expands it, not only a tap on its icon.
        binding.searchVenueId.setOnClickListener(view -> ((androidx.appcompat.widget.SearchView)view).onActionViewExpanded());
    }

    /**
     * Search for Venues in total venues list and show result list on Screen
     */
    protected void onSearchRequest() {
        String newQuery = binding.searchVenueId.getQuery().toString();
        // An empty query hides the list and shows the empty text instead of listing every venue.
        if (!newQuery.isEmpty()) {
            searchQuery = newQuery;

            List<Venue> queryVenuesList = new ArrayList<>();
            for (Venue venue : loadedVenuesList) {
                // Matching is case-insensitive: the query "bar" matches "Sky Bar" because both
                // sides are upper-cased.
                if (!searchQuery.isEmpty() && venue.getName().toUpperCase().contains(searchQuery.toUpperCase())) {
                    queryVenuesList.add(venue);
                }
            }
            showOrHideVenueList(queryVenuesList);
        } else {
            binding.listVenueId.setVisibility(View.GONE);
            binding.emptyTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Open Selected Obtain Associated Venue Info
     */
    @Override
    public void listElementEnter(Venue item) {
        Bundle bundle = new Bundle();
        // The receiving fragment gets the venue both as a whole object and as its id, plus the
        // origin tag naming this screen.
        bundle.putString("from", InfoParentEnum.ADD_ASSOCIATED_VENUE.name());
        bundle.putSerializable("associatedVenue", item);
        bundle.putLong("AssociatedVenueID", item.getId());
        VenueInfoFragment promoInfoFragment = new VenueInfoFragment();
        promoInfoFragment.setArguments(bundle);
        ExtensionKt.changeFragment(fragmentManager, promoInfoFragment);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // The progress dialog starts for any loader id, including the fallback bare Loader.
        ProgressDialogManager.startProgress(requireActivity());

        if (id == R.id.venue_list_loader) {
            return new GetVenuesForAssociating(requireActivity(), venueId);
        }
        return new Loader<>(requireContext());
    }

    /**
     * Load All EXCLUDING APPROVED and REQUESTED Venue List.
     */
    @Override
    protected void proceedLoaderAnswer(List<Venue> responseList) {
        loadedVenuesList.clear();
        loadedVenuesList = separateOnlyVenue(responseList);
        // After loading, the list stays hidden until the user types a query.
        binding.listVenueId.setVisibility(View.GONE);
        binding.emptyTV.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps only venues that are neither APPROVED nor REQUESTED.
     */
    @Override
    List<Venue> separateOnlyVenue(List<Venue> allVenuesList) {
        List<Venue> resultList = new ArrayList<>();
        for (Venue venue : allVenuesList) {
            // Comparing from the constant side keeps a null status from throwing, and such a venue
            // is kept. Example: APPROVED and REQUESTED venues are dropped, any other or null
            // status stays.
            if (!VenueRequestStatus.APPROVED.equals(venue.getRequestStatusEnum())
                    && !VenueRequestStatus.REQUESTED.equals(venue.getRequestStatusEnum())) {
                resultList.add(venue);
            }
        }
        return resultList;
    }
}
