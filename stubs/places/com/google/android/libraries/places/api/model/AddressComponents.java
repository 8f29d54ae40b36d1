// Stand-in for Google Places (see PlacesClient).
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponents {
    private final List<AddressComponent> list;

    public AddressComponents(List<AddressComponent> list) { this.list = list; }

    public List<AddressComponent> asList() { return list; }
}
