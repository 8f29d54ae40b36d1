/*
 * Shows the picture of an image view full screen in a black dialog, and does nothing when the view
 * isn't an ImageView or holds no drawable.
 */
package tech.lanbelix.mrblack.ui.utils.image;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import tech.lanbelix.mrblack.databinding.DialogImageFullscreenBinding;

/**
 * Opens the picture of a tapped ImageView full screen; the close button or back closes it.
 */
public class ImageDialogUtils {

    public static void showDialog(View view) {
        if (!(view instanceof ImageView)) {
            return;
        }
        Drawable drawable = ((ImageView) view).getDrawable();
        if (drawable == null) {
            return;
        }
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogImageFullscreenBinding binding = DialogImageFullscreenBinding.inflate(LayoutInflater.from(view.getContext()));
        // A drawable made from the constant state has its own bounds and state, so the copy in the
        // dialog does not resize the one still shown in the tapped view. Drawables without a
        // constant state are passed as they are.
        binding.image.setImageDrawable(drawable.getConstantState() != null
                ? drawable.getConstantState().newDrawable() : drawable);
        binding.closeBtn.setOnClickListener(v -> dialog.dismiss());
        // Explicit match-parent parameters make the content fill the whole full-screen window.
        dialog.setContentView(binding.getRoot(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
