/*
 * Wraps the popup_section_form_item layout: a LinearLayout root holding a key_form TextView and a
 * value_form EditText. Both inflate overloads end in bind, which finds the two children in a fixed
 * order. bind builds the binding only when both are present; otherwise it throws with the resource
 * name of the first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PopupSectionFormItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView keyForm;

    @NonNull
    public final EditText valueForm;

    private PopupSectionFormItemBinding(@NonNull LinearLayout rootView, @NonNull TextView keyForm,
                                        @NonNull EditText valueForm) {
        this.rootView = rootView;
        this.keyForm = keyForm;
        this.valueForm = valueForm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSectionFormItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSectionFormItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent's layout parameters without
        // attaching. Attaching happens below only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.popup_section_form_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSectionFormItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // key_form is searched before value_form, so if both are missing the exception names
            // key_form.
            id = R.id.key_form;
            TextView keyForm = ViewBindings.findChildViewById(rootView, id);
            if (keyForm == null) {
                break missingId;
            }

            id = R.id.value_form;
            // findChildViewById casts its result without checking. A view with this id that is not
            // an EditText therefore throws ClassCastException at this assignment, not the
            // missing-view exception below.
            EditText valueForm = ViewBindings.findChildViewById(rootView, id);
            if (valueForm == null) {
                break missingId;
            }

            return new PopupSectionFormItemBinding((LinearLayout) rootView, keyForm, valueForm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
