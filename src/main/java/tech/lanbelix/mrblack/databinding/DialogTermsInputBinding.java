/*
 * Binds the dialog_terms_input layout: a ConstraintLayout root with cancel and save buttons, an
 * EditText, a TextView and two divider Views. inflate builds the tree and hands its root to bind,
 * which checks all six children by id and only then constructs the binding. Every field is final
 * and non-null once built. Reading or writing the terms text, or reacting to the buttons, happens
 * outside this class.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogTermsInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText editTerms;

  @NonNull
  public final TextView textTerms;

  /**
   * Both dividers are typed as plain View, so their lookups accept any view class placed under
   * those ids.
   */
  @NonNull
  public final View viewButtonsHorizontalDivider;

  @NonNull
  public final View viewButtonsVerticalDivider;

  private DialogTermsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSave, @NonNull EditText editTerms,
      @NonNull TextView textTerms, @NonNull View viewButtonsHorizontalDivider,
      @NonNull View viewButtonsVerticalDivider) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.editTerms = editTerms;
    this.textTerms = textTerms;
    this.viewButtonsHorizontalDivider = viewButtonsHorizontalDivider;
    this.viewButtonsVerticalDivider = viewButtonsVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is done manually below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_terms_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The six lookups run in field order. For example, if buttonSave is absent, buttonCancel has
    // already been found but is discarded, and the error names buttonSave.
    missingId: {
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

      id = R.id.editTerms;
      // The EditText type is enforced by a cast at this assignment, so a different view class
      // under R.id.editTerms throws ClassCastException rather than taking the missing-view path.
      EditText editTerms = ViewBindings.findChildViewById(rootView, id);
      if (editTerms == null) {
        break missingId;
      }

      id = R.id.textTerms;
      TextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.viewButtonsHorizontalDivider;
      View viewButtonsHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonsHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.viewButtonsVerticalDivider;
      View viewButtonsVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonsVerticalDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The argument order must
      // follow the constructor, since the three View-compatible divider and text parameters could
      // be swapped without a compile error.
      return new DialogTermsInputBinding((ConstraintLayout) rootView, buttonCancel, buttonSave,
          editTerms, textTerms, viewButtonsHorizontalDivider, viewButtonsVerticalDivider);
    }
    // The reported name comes from the id that caused the break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
