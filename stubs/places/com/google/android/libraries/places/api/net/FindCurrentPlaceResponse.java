// Stand-in for Google Places (see PlacesClient).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.List;

public class FindCurrentPlaceResponse {
    private final List<PlaceLikelihood> likelihoods;

    FindCurrentPlaceResponse(List<PlaceLikelihood> likelihoods) { this.likelihoods = likelihoods; }

    public List<PlaceLikelihood> getPlaceLikelihoods() { return likelihoods; }
}
