// Stand-in for Google Places (see PlacesClient): a prediction of the typed address; its id is the address itself.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String fullText;

    public AutocompletePrediction(String fullText) { this.fullText = fullText; }

    public String getPlaceId() { return fullText; }

    public SpannableString getPrimaryText(CharacterStyle style) {
        int comma = fullText.indexOf(',');
        return new SpannableString(comma < 0 ? fullText : fullText.substring(0, comma));
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        int comma = fullText.indexOf(',');
        return new SpannableString(comma < 0 ? "" : fullText.substring(comma + 1).trim());
    }

    public SpannableString getFullText(CharacterStyle style) { return new SpannableString(fullText); }
}
