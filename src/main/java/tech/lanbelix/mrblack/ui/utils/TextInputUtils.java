package tech.lanbelix.mrblack.ui.utils;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import tech.lanbelix.mrblack.R;

/**
 * Marks a field as required (accent hint) or optional (grey hint).
 */
public class TextInputUtils {

    public static void setNormalState(EditText editText) {
        editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.grayTextColor));
    }

    public static void setRequiredState(EditText editText) {
        editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.duskYellow));
    }
}
