// Stand-in for Google Places (not served in a version with this API): what the app calls, worked out on the device
// from the text the user types; no place server is reached.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {}

    public static void initialize(Context context, String apiKey) { initialized = true; }

    public static boolean isInitialized() { return initialized; }

    public static PlacesClient createClient(Context context) { return new PlacesClient(); }
}
