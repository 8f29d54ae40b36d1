// Stand-in for Google Places (see PlacesClient).
package com.google.android.libraries.places.api.model;

public class AutocompleteSessionToken {
    private AutocompleteSessionToken() {}

    public static AutocompleteSessionToken newInstance() { return new AutocompleteSessionToken(); }
}
