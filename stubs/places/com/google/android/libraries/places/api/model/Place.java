// Stand-in for Google Places (see PlacesClient).
package com.google.android.libraries.places.api.model;

public class Place {
    /**
     * Only four fields here; the Places SDK's Place.Field has many more.
     */
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS }

    private final String id, name, address;
    private final AddressComponents addressComponents;

    public Place(String id, String name, String address, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getAddress() { return address; }

    public AddressComponents getAddressComponents() { return addressComponents; }
}
