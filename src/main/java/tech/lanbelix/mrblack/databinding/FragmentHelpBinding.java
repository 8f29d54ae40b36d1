/*
 * Holds typed references to the nine id'd views of the help form, whose root must be a
 * ConstraintLayout. inflate builds the layout without attaching it, optionally adds it to the
 * parent, and passes the root to bind. bind looks each view up by id in a fixed order and stops at
 * the first one missing, reporting its resource name in a NullPointerException. All fields are
 * final, so a binding stays tied to the view tree it was built from.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.utils.CustomPhoneEditText;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final TextInputEditText editComment;

  @NonNull
  public final TextInputEditText editEmail;

  /**
   * Typed as the app's CustomPhoneEditText, so the view at editPhone must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomPhoneEditText editPhone;

  /**
   * Kept alongside editComment because errors and hints on a TextInputLayout are set on this
   * wrapper, not on the inner field.
   */
  @NonNull
  public final TextInputLayout layoutComment;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHelpdesk;

  @NonNull
  public final TextView textReporterName;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSend,
      @NonNull TextInputEditText editComment, @NonNull TextInputEditText editEmail,
      @NonNull CustomPhoneEditText editPhone, @NonNull TextInputLayout layoutComment,
      @NonNull TextInputLayout layoutEmail, @NonNull TextView textDescription,
      @NonNull TextView textHelpdesk, @NonNull TextView textReporterName) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editComment = editComment;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.layoutComment = layoutComment;
    this.layoutEmail = layoutEmail;
    this.textDescription = textDescription;
    this.textHelpdesk = textHelpdesk;
    this.textReporterName = textReporterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root. If attachToParent is true
    // with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonSend;
      // findChildViewById returns null rather than throwing when no view has this id, and each
      // check below turns that into the labelled break.
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editComment;
      TextInputEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPhone;
      CustomPhoneEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      TextInputLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textHelpdesk;
      TextView textHelpdesk = ViewBindings.findChildViewById(rootView, id);
      if (textHelpdesk == null) {
        break missingId;
      }

      id = R.id.textReporterName;
      TextView textReporterName = ViewBindings.findChildViewById(rootView, id);
      if (textReporterName == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, not a missing-view error.
      return new FragmentHelpBinding((ConstraintLayout) rootView, buttonSend, editComment,
          editEmail, editPhone, layoutComment, layoutEmail, textDescription, textHelpdesk,
          textReporterName);
    }
    // For example, if layoutEmail is missing, the five views before it were found, the last three
    // are never searched, and the message names layoutEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
