/*
 * Binds the fragment_edit_snippet layout, whose root is a ConstraintLayout, to typed fields for
 * its two text inputs and their layouts, two buttons, two text views, two divider views and a
 * barrier. The inflate methods produce the view tree and pass it to bind. bind resolves each child
 * by id and either returns a fully populated instance or throws, naming the first id it could not
 * find. An instance holds nothing but these references, so it belongs to exactly one inflated
 * tree.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentEditSnippetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper rather than a drawn view, yet it carries an id in the
     * tree and is required like the rest.
     */
    @NonNull
    public final Barrier barrierButtons;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final TextInputEditText editMessage;

    @NonNull
    public final TextInputEditText editName;

    @NonNull
    public final TextInputLayout layoutMessage;

    @NonNull
    public final TextInputLayout layoutName;

    @NonNull
    public final TextView textCreate;

    @NonNull
    public final TextView textSendMessage;

    /**
     * The divider fields are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View viewDividerMiddle;

    @NonNull
    public final View viewDividerTop;

    /**
     * Private; reached only from bind after every reference has been found.
     */
    private FragmentEditSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierButtons,
            @NonNull Button buttonCancel, @NonNull Button buttonSave, @NonNull TextInputEditText editMessage,
            @NonNull TextInputEditText editName, @NonNull TextInputLayout layoutMessage,
            @NonNull TextInputLayout layoutName, @NonNull TextView textCreate, @NonNull TextView textSendMessage,
            @NonNull View viewDividerMiddle, @NonNull View viewDividerTop) {
        this.rootView = rootView;
        this.barrierButtons = barrierButtons;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.editMessage = editMessage;
        this.editName = editName;
        this.layoutMessage = layoutMessage;
        this.layoutName = layoutName;
        this.textCreate = textCreate;
        this.textSendMessage = textSendMessage;
        this.viewDividerMiddle = viewDividerMiddle;
        this.viewDividerTop = viewDividerTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditSnippetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root layout attributes that depend on parent LayoutParams are ignored
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.fragment_edit_snippet, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditSnippetBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Checks run in field order, so with both buttonSave and editName absent the message
            // names buttonSave.
            id = R.id.barrierButtons;
            Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
            if (barrierButtons == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonSave;
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.editMessage;
            TextInputEditText editMessage = ViewBindings.findChildViewById(rootView, id);
            if (editMessage == null) {
                break missingId;
            }

            id = R.id.editName;
            TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.layoutMessage;
            TextInputLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }

            id = R.id.layoutName;
            TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.textCreate;
            TextView textCreate = ViewBindings.findChildViewById(rootView, id);
            if (textCreate == null) {
                break missingId;
            }

            id = R.id.textSendMessage;
            TextView textSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (textSendMessage == null) {
                break missingId;
            }

            id = R.id.viewDividerMiddle;
            View viewDividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerMiddle == null) {
                break missingId;
            }

            id = R.id.viewDividerTop;
            View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerTop == null) {
                break missingId;
            }

            // The cast happens after all lookups, so a non-ConstraintLayout root fails with
            // ClassCastException instead of the missing-view message.
            return new FragmentEditSnippetBinding((ConstraintLayout) rootView, barrierButtons, buttonCancel,
                    buttonSave, editMessage, editName, layoutMessage, layoutName, textCreate, textSendMessage,
                    viewDividerMiddle, viewDividerTop);
        }
        // Only reached by break; the message carries the full resource name, for example
        // <package>:id/viewDividerTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
