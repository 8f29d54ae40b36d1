/*
 * Gives typed access to the phone change layout: cancel and confirm buttons, an email field and
 * its text input wrapper, a logo image, two texts and a PhoneView, under a ConstraintLayout root.
 * Both inflate overloads build the tree and pass its root to bind. bind resolves all eight
 * children by id in a fixed order and fails with the name of the first one missing. It can also
 * wrap a tree inflated elsewhere.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PhoneView;

public final class LayoutPhoneChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  /**
   * The editable text inside the email field. layoutEmail is its surrounding TextInputLayout, and
   * the two are separate view objects.
   */
  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textTitle;

  /**
   * A child found by id. Unlike the phone-only binder, here the PhoneView is not the root.
   */
  @NonNull
  public final PhoneView viewPhone;

  private LayoutPhoneChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm,
      @NonNull TextInputEditText editEmail, @NonNull ImageView imageLogo,
      @NonNull TextInputLayout layoutEmail, @NonNull TextView textConfirm,
      @NonNull TextView textTitle, @NonNull PhoneView viewPhone) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editEmail = editEmail;
    this.imageLogo = imageLogo;
    this.layoutEmail = layoutEmail;
    this.textConfirm = textConfirm;
    this.textTitle = textTitle;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent layout params and is not attached, so the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static LayoutPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached below, so bind receives the
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_phone_change, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id is reported. For example, with both editEmail and
   * viewPhone missing, the loop stops at editEmail and names it.
   */
  @NonNull
  public static LayoutPhoneChangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById searches beneath rootView. Its generic result is cast on assignment, so
      // a matching id on a view of another class throws ClassCastException.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      // The field is typed TextInputLayout, so it needs that material class at this id, not a
      // plain container.
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      // PhoneView is an app class. A view with this id must be that class or a subclass of it.
      PhoneView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutPhoneChangeBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          editEmail, imageLogo, layoutEmail, textConfirm, textTitle, viewPhone);
    }
    // Reached only after a break. The id still holds the failed lookup's value and is turned into
    // a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
