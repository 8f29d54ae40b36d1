// Stand-in for Google Places' client: autocomplete offers the typed address itself, a fetched place is that address
// split into its parts, and the current place is unknown (no location service here).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlacesClient {
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> list = new ArrayList<>();
        String query = request.query == null ? "" : request.query.trim();
        if (!query.isEmpty()) list.add(new AutocompletePrediction(query));
        return Tasks.forResult(new FindAutocompletePredictionsResponse(list));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        String address = request.placeId;
        List<AddressComponent> parts = new ArrayList<>();
        // Parts are read off the text instead of being looked up by the Places service: "Rue 5,
        // 75001 Paris, France" gives postal code 75001, country France and name Rue 5.
        for (String token : address.split("[,\\s]+")) {
            if (token.matches("\\d{4,6}")) parts.add(new AddressComponent(token, Collections.singletonList("postal_code")));
        }
        String[] pieces = address.split(",\\s*");
        if (pieces.length > 1) parts.add(new AddressComponent(pieces[pieces.length - 1], Collections.singletonList("country")));
        String name = pieces[0];
        return Tasks.forResult(new FetchPlaceResponse(new Place(address, name, address, new AddressComponents(parts))));
    }

    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        return Tasks.forResult(new FindCurrentPlaceResponse(Collections.emptyList()));
    }
}
