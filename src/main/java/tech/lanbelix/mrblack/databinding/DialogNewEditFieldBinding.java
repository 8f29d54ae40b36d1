/*
 * Binds the dialog_new_edit_field layout, a Material TextInputLayout root holding a
 * TextInputEditText with ID editField. inflate builds the tree and calls bind, which needs just
 * one lookup: the edit text is found by ID, while the second field is filled from the root by a
 * cast. A holder is returned only when editField is present.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class DialogNewEditFieldBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final TextInputEditText editField;

    /**
     * Not looked up by ID: bind assigns it from rootView, so it and getRoot refer to one object
     * and changes through either affect the same view.
     */
    @NonNull
    public final TextInputLayout layoutEditFields;

    private DialogNewEditFieldBinding(@NonNull TextInputLayout rootView,
            @NonNull TextInputEditText editField,
            @NonNull TextInputLayout layoutEditFields) {
        this.rootView = rootView;
        this.editField = editField;
        this.layoutEditFields = layoutEditFields;
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewEditFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the returned view the TextInputLayout itself; attaching then
        // goes through parent.addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_new_edit_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewEditFieldBinding bind(@NonNull View rootView) {
        int id;
        // Only editField is searched for; if it is absent, id still holds R.id.editField and the
        // error names it.
        missingId: {
            id = R.id.editField;
            TextInputEditText editField = ViewBindings.findChildViewById(rootView, id);
            if (editField == null) {
                break missingId;
            }

            // The root layout is itself the layoutEditFields view
            TextInputLayout layoutEditFields = (TextInputLayout) rootView;

            // Both casts of rootView throw ClassCastException if the layout's root is not a
            // TextInputLayout.
            return new DialogNewEditFieldBinding((TextInputLayout) rootView, editField,
                    layoutEditFields);
        }
        // Resolves the failing ID to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
