/*
 * Gives typed access to the six required views of the fragment_invite_employee layout, including a
 * Guideline and a custom phone input. The inflate overloads create the layout and call bind on its
 * root. bind looks up each id below the root in a fixed order and throws at the first one it
 * cannot find. Otherwise it returns a binding whose getRoot is the view passed in.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.utils.CustomPhoneEditText;

public final class FragmentInviteEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChoose;

  @NonNull
  public final Button buttonInvite;

  @NonNull
  public final CustomPhoneEditText editPhone;

  /**
   * A Guideline is a View, so it is looked up and required in the same way as the visible widgets.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView textGetStarted;

  @NonNull
  public final TextView textInvite;

  /**
   * Private, and called only from bind once every lookup has succeeded, so all fields are
   * non-null.
   */
  private FragmentInviteEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChoose, @NonNull Button buttonInvite,
      @NonNull CustomPhoneEditText editPhone, @NonNull Guideline guidelineBottom,
      @NonNull TextView textGetStarted, @NonNull TextView textInvite) {
    this.rootView = rootView;
    this.buttonChoose = buttonChoose;
    this.buttonInvite = buttonInvite;
    this.editPhone = editPhone;
    this.guidelineBottom = guidelineBottom;
    this.textGetStarted = textGetStarted;
    this.textInvite = textInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that is not attached to anything and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false, so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_invite_employee, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteEmployeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonChoose;
      Button buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.buttonInvite;
      Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.editPhone;
      // findChildViewById returns null when no descendant of the root has this id. That sends
      // control to the throw below with editPhone's id still held in id.
      CustomPhoneEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      // Every lookup assigns id first, so after a break id always holds the id whose lookup
      // failed.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.textGetStarted;
      TextView textGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (textGetStarted == null) {
        break missingId;
      }

      id = R.id.textInvite;
      TextView textInvite = ViewBindings.findChildViewById(rootView, id);
      if (textInvite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new FragmentInviteEmployeeBinding((ConstraintLayout) rootView, buttonChoose,
          buttonInvite, editPhone, guidelineBottom, textGetStarted, textInvite);
    }
    // For example: "Missing required view with ID: tech.lanbelix.mrblack:id/editPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
