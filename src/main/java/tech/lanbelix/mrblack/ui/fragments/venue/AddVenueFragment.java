/*
 * Runs a venue search: the search field restarts the venue list loader with the typed query. The
 * loaded result is cut down to entries of type VENUE, and the promo venues passed in through the
 * setter are appended. The result is shown through the base class adapter, or the empty text is
 * shown if nothing remains. Tapping a row hands the venue to the presenter to save.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.VenueTypeEnum;
import tech.lanbelix.mrblack.loaders.venue.VenueListLoader;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class AddVenueFragment extends FindAddVenueFragment {

    /**
     * Appended after the filtered search results. It stays empty unless the setter is called, and
     * the setter keeps the given list object rather than a copy.
     */
    private ArrayList<Venue> currentPromoVenuesList = new ArrayList<>();

    public void setCurrentPromoVenuesList(ArrayList<Venue> promoVenuesList) {
        currentPromoVenuesList = promoVenuesList;
    }

    @Override
    public void setupViews(Long venueId) {
        super.setupViews(venueId);
        // Runs after the base setup, which already set the search hint, and routes each search
        // submission to onSearchRequest.
        binding.searchVenueId.init(this::onSearchRequest);
    }

    private void onSearchRequest() {
        // Callbacks that arrive while the fragment is not added are dropped, because the binding
        // and loader manager are used below.
        if (!isAdded()) {
            return;
        }
        String inputSearchQuery = binding.searchVenueId.getQuery().toString();
        // A non-empty query is stored where onCreateLoader reads it. An empty query skips loading
        // and only shows the empty text, so the previous searchQuery stays in place.
        if (!inputSearchQuery.isEmpty()) {
            searchQuery = inputSearchQuery;
            if (!isDetached()) {
                getLoaderManager().restartLoader(R.id.venue_list_loader, null, this);
            }
        } else {
            binding.listVenueId.setVisibility(View.GONE);
            binding.emptyTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void listElementEnter(Venue item) {
        presenter.saveVenue(item);
    }

    @Override
    List<Venue> separateOnlyVenue(List<Venue> allVenuesList) {
        List<Venue> returnList = new ArrayList<>();
        for (Venue v : allVenuesList) {
            if (VenueTypeEnum.VENUE.equals(v.getVenueTypeEnum())) {
                returnList.add(v);
            }
        }
        returnList.addAll(currentPromoVenuesList);
        return returnList;
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // Progress starts for every id, and the base onLoadFinished stops it.
        ProgressDialogManager.startProgress(requireActivity());
        if (R.id.venue_list_loader == id) {
            return new VenueListLoader(requireActivity(), searchQuery);
        }
        // Other ids get a plain Loader that delivers no data.
        return new Loader<>(requireContext());
    }

    @Override
    protected void proceedLoaderAnswer(List<Venue> responseList) {
        loadedVenuesList.clear();
        loadedVenuesList = separateOnlyVenue(responseList);
        // Because promo venues are always appended, the empty text appears only when the search
        // found no VENUE entries and no promo venues were set.
        if (loadedVenuesList.isEmpty()) {
            binding.listVenueId.setVisibility(View.GONE);
            binding.emptyTV.setVisibility(View.VISIBLE);
        } else {
            binding.emptyTV.setVisibility(View.GONE);
            binding.listVenueId.setVisibility(View.VISIBLE);
            loadAdapter(loadedVenuesList);
        }
    }

}
