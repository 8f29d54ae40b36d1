// Stand-in for Google Places (see PlacesClient).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public class FindAutocompletePredictionsRequest {
    final String query;

    private FindAutocompletePredictionsRequest(String query) { this.query = query; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private String query;

        /**
         * Ignored here, unlike the Places SDK, which limits predictions to the given country.
         */
        public Builder setCountry(String country) { return this; }

        public Builder setTypeFilter(TypeFilter filter) { return this; }

        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }

        public Builder setQuery(String query) { this.query = query; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(query); }
    }
}
