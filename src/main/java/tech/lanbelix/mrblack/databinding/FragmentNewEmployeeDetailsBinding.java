/*
 * Binds the views of the fragment_new_employee_details layout, including two constraint barriers,
 * three buttons, an image view, a contact-info container, a role list and seven text views, to
 * final fields. Either inflate method builds the tree and passes its root to bind, which looks up
 * each child by id in a fixed order. The first missing id ends the lookups and is reported in a
 * thrown exception; otherwise the private constructor stores every view, and getRoot hands back
 * the root that was passed in.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentNewEmployeeDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so the layout
   * root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, yet it is required here like any visible view: if its id
   * is absent from the layout, bind throws.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final Barrier barrierInfo;

  @NonNull
  public final Button buttonDecline;

  @NonNull
  public final Button buttonInvite;

  @NonNull
  public final Button buttonSave;

  /**
   * Declared as RoundedImageView from the roundedimageview library, so the view with this id in
   * the layout must be of that class or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageEmployee;

  @NonNull
  public final LinearLayout layoutContactInfo;

  @NonNull
  public final RecyclerView recyclerRoles;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRoles;

  @NonNull
  public final TextView textSince;

  @NonNull
  public final TextView textStatus;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view; each argument goes to the field of the same name.
   */
  private FragmentNewEmployeeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull Barrier barrierInfo, @NonNull Button buttonDecline,
      @NonNull Button buttonInvite, @NonNull Button buttonSave,
      @NonNull RoundedImageView imageEmployee, @NonNull LinearLayout layoutContactInfo,
      @NonNull RecyclerView recyclerRoles, @NonNull TextView textAddress,
      @NonNull TextView textCapacity, @NonNull TextView textEmail, @NonNull TextView textPhone,
      @NonNull TextView textRoles, @NonNull TextView textSince, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.barrierInfo = barrierInfo;
    this.buttonDecline = buttonDecline;
    this.buttonInvite = buttonInvite;
    this.buttonSave = buttonSave;
    this.imageEmployee = imageEmployee;
    this.layoutContactInfo = layoutContactInfo;
    this.recyclerRoles = recyclerRoles;
    this.textAddress = textAddress;
    this.textCapacity = textCapacity;
    this.textEmail = textEmail;
    this.textPhone = textPhone;
    this.textRoles = textRoles;
    this.textSince = textSince;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static FragmentNewEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag gives the root layout parameters for parent while
    // still returning the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_new_employee_details, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEmployeeDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // lookup order fixes which id is reported when several are missing.
      id = R.id.barrierButtons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.barrierInfo;
      Barrier barrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (barrierInfo == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      Button buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.buttonInvite;
      Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // If barrierButtons through buttonSave are present but imageEmployee is not, id is left at
      // imageEmployee and the eight later lookups are skipped.
      id = R.id.imageEmployee;
      RoundedImageView imageEmployee = ViewBindings.findChildViewById(rootView, id);
      if (imageEmployee == null) {
        break missingId;
      }

      id = R.id.layoutContactInfo;
      LinearLayout layoutContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactInfo == null) {
        break missingId;
      }

      id = R.id.recyclerRoles;
      RecyclerView recyclerRoles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoles == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textCapacity;
      TextView textCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textCapacity == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textRoles;
      TextView textRoles = ViewBindings.findChildViewById(rootView, id);
      if (textRoles == null) {
        break missingId;
      }

      id = R.id.textSince;
      TextView textSince = ViewBindings.findChildViewById(rootView, id);
      if (textSince == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentNewEmployeeDetailsBinding((ConstraintLayout) rootView, barrierButtons,
          barrierInfo, buttonDecline, buttonInvite, buttonSave, imageEmployee, layoutContactInfo,
          recyclerRoles, textAddress, textCapacity, textEmail, textPhone, textRoles, textSince,
          textStatus);
    }
    // getResourceName gives the package:id/name form of the failed id, for example ending in
    // ":id/textStatus" if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
