/*
 * Wraps the views of the comps menu layout, whose root is a MotionLayout, so callers reach each
 * child through a final field instead of repeated lookups. Both inflate overloads create the
 * layout and hand the new root to bind. bind looks up every required child by id, fails fast on
 * the first one it cannot find, and builds the instance only when all are present. Fields are set
 * once in the constructor and never change, so a binding stays tied to the one view tree it was
 * made from.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewCompsMenuBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonCancelComp;

  @NonNull
  public final TextView buttonCopyCompUrl;

  @NonNull
  public final TextView buttonResendComp;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View menuBackground;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final MotionLayout motionLayout2;

  private ViewCompsMenuBinding(@NonNull MotionLayout rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonCancelComp, @NonNull TextView buttonCopyCompUrl,
      @NonNull TextView buttonResendComp, @NonNull LinearLayout container,
      @NonNull View divider1, @NonNull View divider2, @NonNull View menuBackground,
      @NonNull MotionLayout motionLayout2) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCancelComp = buttonCancelComp;
    this.buttonCopyCompUrl = buttonCopyCompUrl;
    this.buttonResendComp = buttonResendComp;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.menuBackground = menuBackground;
    this.motionLayout2 = motionLayout2;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply only layout params, so the returned root is
    // the layout itself rather than parent. Attaching happens below, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_comps_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompsMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    // When several are missing, the first in this order, starting at buttonCancel, is the one
    // reported.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCancelComp;
      TextView buttonCancelComp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelComp == null) {
        break missingId;
      }

      id = R.id.buttonCopyCompUrl;
      TextView buttonCopyCompUrl = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyCompUrl == null) {
        break missingId;
      }

      id = R.id.buttonResendComp;
      TextView buttonResendComp = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendComp == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.menuBackground;
      View menuBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuBackground == null) {
        break missingId;
      }

      // Reached only after all eight children were found; a root that is not a MotionLayout throws
      // ClassCastException here rather than the missing-view error.
      MotionLayout motionLayout2 = (MotionLayout) rootView;

      return new ViewCompsMenuBinding((MotionLayout) rootView, buttonCancel, buttonCancelComp,
          buttonCopyCompUrl, buttonResendComp, container, divider1, divider2, menuBackground,
          motionLayout2);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
