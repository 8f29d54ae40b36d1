// Stand-in for Google Places (see PlacesClient).
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS, ESTABLISHMENT, CITIES, REGIONS }
