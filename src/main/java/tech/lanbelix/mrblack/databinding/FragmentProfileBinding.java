/*
 * Wraps the fragment_profile layout, binding a ConstraintLayout root and thirteen child views.
 * These are two Buttons, a SwitchButton, three TextInputEditText fields, three TextInputLayouts, a
 * RoundedImageView, two TextViews and a PhoneView. inflate creates the view tree and forwards its
 * root to bind, which looks up each child in a fixed order and throws with the name of the first
 * absent id. A returned binding therefore has all thirteen fields set, and none change afterwards
 * since each is final and assigned only in the private constructor.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PhoneView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final SwitchButton buttonSwitch;

  /**
   * The three edit fields and three layouts are separate views, each found by its own id; bind
   * checks all the edit fields before any of the layouts.
   */
  @NonNull
  public final TextInputEditText editBirthDate;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFullName;

  @NonNull
  public final RoundedImageView imagePhoto;

  @NonNull
  public final TextInputLayout layoutBirthDate;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutFullName;

  @NonNull
  public final TextView textOfflineReservations;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final PhoneView viewPhone;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed; the arguments
   * are stored without further checks.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogout,
      @NonNull Button buttonSave, @NonNull SwitchButton buttonSwitch,
      @NonNull TextInputEditText editBirthDate, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editFullName, @NonNull RoundedImageView imagePhoto,
      @NonNull TextInputLayout layoutBirthDate, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutFullName, @NonNull TextView textOfflineReservations,
      @NonNull TextView textTerms, @NonNull PhoneView viewPhone) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.buttonSave = buttonSave;
    this.buttonSwitch = buttonSwitch;
    this.editBirthDate = editBirthDate;
    this.editEmail = editEmail;
    this.editFullName = editFullName;
    this.imagePhoto = imagePhoto;
    this.layoutBirthDate = layoutBirthDate;
    this.layoutEmail = layoutEmail;
    this.layoutFullName = layoutFullName;
    this.textOfflineReservations = textOfflineReservations;
    this.textTerms = textTerms;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout root that bind expects, while a supplied
    // parent still provides its layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; inflate(inflater) passes null with false, so it never reaches
      // this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom, so a layout missing both buttonSave and viewPhone reports
      // buttonSave; viewPhone is the last id tried.
      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSwitch;
      SwitchButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.editBirthDate;
      TextInputEditText editBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDate == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editFullName;
      TextInputEditText editFullName = ViewBindings.findChildViewById(rootView, id);
      if (editFullName == null) {
        break missingId;
      }

      id = R.id.imagePhoto;
      // As with every lookup here, a view with this id of a different class throws
      // ClassCastException at this assignment instead of taking the null branch.
      RoundedImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.layoutBirthDate;
      TextInputLayout layoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthDate == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutFullName;
      TextInputLayout layoutFullName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullName == null) {
        break missingId;
      }

      id = R.id.textOfflineReservations;
      TextView textOfflineReservations = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineReservations == null) {
        break missingId;
      }

      id = R.id.textTerms;
      TextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      PhoneView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Fourteen arguments in constructor order, root first. Several share a type (three
      // TextInputEditText, three TextInputLayout), so two of them swapped would still compile.
      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonLogout, buttonSave,
          buttonSwitch, editBirthDate, editEmail, editFullName, imagePhoto, layoutBirthDate,
          layoutEmail, layoutFullName, textOfflineReservations, textTerms, viewPhone);
    }
    // Reached only via a break, with id holding the last id assigned before the failed lookup. For
    // example, it holds R.id.textTerms when textOfflineReservations was found but textTerms was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
