/*
 * Binds the dialog_mr_black_new layout, whose root is a ConstraintLayout, to a holder of eight
 * typed child views: a title and message, an image, a multiline text input, two LinearLayout
 * containers, a divider and a Barrier. inflate builds the tree and passes it to bind, which looks
 * each child up by ID in a fixed order and throws on the first one missing, so a holder is
 * returned only with every field set. Callers work through the public fields and show getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogMrBlackNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper rather than a drawn widget, but it carries an ID in
     * the layout and bind requires it like any other child.
     */
    @NonNull
    public final Barrier barrierButtons;

    @NonNull
    public final EditText editTextMultilines;

    @NonNull
    public final ImageView imageDialog;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final LinearLayout layoutViewsContainer;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTitle;

    /**
     * Typed as plain View, so any view class placed at viewDivider satisfies bind.
     */
    @NonNull
    public final View viewDivider;

    private DialogMrBlackNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierButtons, @NonNull EditText editTextMultilines,
            @NonNull ImageView imageDialog, @NonNull LinearLayout layoutActions,
            @NonNull LinearLayout layoutViewsContainer, @NonNull TextView textMessage,
            @NonNull TextView textTitle, @NonNull View viewDivider) {
        // Every field is assigned once here; the holder offers no way to rebind it to another
        // tree.
        this.rootView = rootView;
        this.barrierButtons = barrierButtons;
        this.editTextMultilines = editTextMultilines;
        this.imageDialog = imageDialog;
        this.layoutActions = layoutActions;
        this.layoutViewsContainer = layoutViewsContainer;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMrBlackNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMrBlackNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; parent, when given,
        // only supplies layout params at this point.
        View root = inflater.inflate(R.layout.dialog_mr_black_new, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMrBlackNewBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the ID searched last, which is the one the error names; for
        // example a layout lacking only textMessage passes five lookups and fails on the sixth.
        missingId: {
            id = R.id.barrierButtons;
            Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
            if (barrierButtons == null) {
                break missingId;
            }

            id = R.id.editTextMultilines;
            EditText editTextMultilines = ViewBindings.findChildViewById(rootView, id);
            if (editTextMultilines == null) {
                break missingId;
            }

            id = R.id.imageDialog;
            ImageView imageDialog = ViewBindings.findChildViewById(rootView, id);
            if (imageDialog == null) {
                break missingId;
            }

            id = R.id.layoutActions;
            LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutActions == null) {
                break missingId;
            }

            id = R.id.layoutViewsContainer;
            LinearLayout layoutViewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewsContainer == null) {
                break missingId;
            }

            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Runs only when all eight children are found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogMrBlackNewBinding((ConstraintLayout) rootView, barrierButtons,
                    editTextMultilines, imageDialog, layoutActions, layoutViewsContainer,
                    textMessage, textTitle, viewDivider);
        }
        // Converts the failing ID to its resource name so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
