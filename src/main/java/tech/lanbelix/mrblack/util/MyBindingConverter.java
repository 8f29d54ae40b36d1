/*
 * Lets data binding put a boolean into a visibility attribute: true becomes VISIBLE, false becomes
 * GONE.
 */
package tech.lanbelix.mrblack.util;

import android.view.View;

import androidx.databinding.BindingConversion;

public class MyBindingConverter {

    @BindingConversion
    public static int convertVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
