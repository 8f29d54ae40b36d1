// Stand-in for Google Places (see PlacesClient).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class FindCurrentPlaceRequest {
    private FindCurrentPlaceRequest() {}

    /**
     * The field list is ignored in this stub, unlike Places, where the request keeps it and the
     * places found carry only those fields.
     */
    public static FindCurrentPlaceRequest newInstance(List<Place.Field> fields) { return new FindCurrentPlaceRequest(); }
}
