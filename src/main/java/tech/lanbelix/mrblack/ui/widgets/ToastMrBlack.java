/*
 * Inflates the custom toast layout, puts the message in it and shows it as a long toast at the
 * bottom centre. A null context does nothing.
 */
package tech.lanbelix.mrblack.ui.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import tech.lanbelix.mrblack.databinding.CustomToastLayoutBinding;

/**
 * The app's toast: the message in the custom_toast_layout box near the bottom of the screen.
 */
public class ToastMrBlack {

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        CustomToastLayoutBinding binding = CustomToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.text.setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        // The y offset of 150 is in pixels and raises the toast above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 150);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
