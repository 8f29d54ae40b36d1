// Stand-in for Google Places (see PlacesClient).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class FetchPlaceRequest {
    final String placeId;

    private FetchPlaceRequest(String placeId) { this.placeId = placeId; }

    /**
     * The field list is ignored here; the Places SDK returns only requested fields.
     */
    public static Builder builder(String placeId, List<Place.Field> fields) { return new Builder(placeId); }

    public static class Builder {
        private final String placeId;

        Builder(String placeId) { this.placeId = placeId; }

        public FetchPlaceRequest build() { return new FetchPlaceRequest(placeId); }
    }
}
