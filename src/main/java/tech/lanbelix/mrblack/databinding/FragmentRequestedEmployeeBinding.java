/*
 * Gives typed access to the requested-employee layout: a barrier, two image buttons, a rounded
 * photo and four text views. The inflate overloads build R.layout.fragment_requested_employee and
 * hand the root to bind. bind looks up eight children by id, reuses the root itself as
 * layoutEmployee, and passes all of them to the private constructor. If any lookup fails, a
 * NullPointerException naming that id is thrown and no binding is returned.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentRequestedEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonResend;

  @NonNull
  public final RoundedImageView imagePhoto;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both. A change
   * made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout layoutEmployee;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRequestOn;

  @NonNull
  public final TextView textRole;

  /**
   * Parameters are positional and four are TextView, so reordering them would compile yet swap the
   * text fields. Keep this order matched to the call in bind.
   */
  private FragmentRequestedEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull ImageButton buttonDelete,
      @NonNull ImageButton buttonResend, @NonNull RoundedImageView imagePhoto,
      @NonNull ConstraintLayout layoutEmployee, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull TextView textRequestOn, @NonNull TextView textRole) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.buttonDelete = buttonDelete;
    this.buttonResend = buttonResend;
    this.imagePhoto = imagePhoto;
    this.layoutEmployee = layoutEmployee;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textRequestOn = textRequestOn;
    this.textRole = textRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestedEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent provide layout params without attaching the
   * view. When attachToParent is true, addView attaches it, which needs a non-null parent.
   */
  @NonNull
  public static FragmentRequestedEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_requested_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestedEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit to the error path. Checks run in order,
    // so with both textName and textRole absent the message names textName, since its break comes
    // first.
    missingId: {
      id = R.id.barrierButtons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonResend;
      ImageButton buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.imagePhoto;
      RoundedImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      // No id lookup or null check happens here because the root itself fills this slot. The cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutEmployee = (ConstraintLayout) rootView;

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textRequestOn;
      TextView textRequestOn = ViewBindings.findChildViewById(rootView, id);
      if (textRequestOn == null) {
        break missingId;
      }

      id = R.id.textRole;
      TextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The same root reference is passed twice, once
      // as rootView and once as layoutEmployee.
      return new FragmentRequestedEmployeeBinding((ConstraintLayout) rootView, barrierButtons,
          buttonDelete, buttonResend, imagePhoto, layoutEmployee, textName, textPhone,
          textRequestOn, textRole);
    }
    // Resolves the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
