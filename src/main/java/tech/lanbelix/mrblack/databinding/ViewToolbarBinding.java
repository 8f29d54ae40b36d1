/*
 * Gives typed access to eleven children of the view_toolbar layout, mostly clickable views, text
 * and ConstraintLayout barriers. inflate attaches the layout to a caller's parent and binds that
 * parent. bind resolves every id in turn and either builds the binding or throws a
 * NullPointerException with the first missing id's name. Each reference is final, so callers
 * change the views themselves, not which views are bound.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  /**
   * Any ImageView subclass with this id satisfies the lookup; a view of another type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView buttonAction1;

  @NonNull
  public final ImageView buttonAction2;

  @NonNull
  public final ImageView buttonAction3;

  @NonNull
  public final ImageView buttonAction4;

  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final Button buttonRight;

  /**
   * Typed as a LinearLayout, so callers can add their own child views to it.
   */
  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * The four ImageView parameters and two Button parameters share types, so their order must match
   * the call in bind or views end up in the wrong fields.
   */
  private ViewToolbarBinding(@NonNull View rootView, @NonNull Barrier barrierEnd,
      @NonNull Barrier barrierStart, @NonNull ImageView buttonAction1,
      @NonNull ImageView buttonAction2, @NonNull ImageView buttonAction3,
      @NonNull ImageView buttonAction4, @NonNull Button buttonLeft, @NonNull Button buttonRight,
      @NonNull LinearLayout layoutCustom, @NonNull TextView textTitle,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.buttonAction1 = buttonAction1;
    this.buttonAction2 = buttonAction2;
    this.buttonAction3 = buttonAction3;
    this.buttonAction4 = buttonAction4;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.layoutCustom = layoutCustom;
    this.textTitle = textTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the label "parent" because the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent makes the inflated views parent's children, and bind then searches
    // from parent.
    inflater.inflate(R.layout.view_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go from barrierEnd through viewToolbarDivider; with buttonAction3 and textTitle both
    // absent, buttonAction3 is the first check to fail, so that id goes into the message.
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrierStart;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.buttonAction1;
      ImageView buttonAction1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction1 == null) {
        break missingId;
      }

      id = R.id.buttonAction2;
      ImageView buttonAction2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction2 == null) {
        break missingId;
      }

      id = R.id.buttonAction3;
      ImageView buttonAction3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction3 == null) {
        break missingId;
      }

      id = R.id.buttonAction4;
      ImageView buttonAction4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction4 == null) {
        break missingId;
      }

      id = R.id.buttonLeft;
      Button buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      Button buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.layoutCustom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbarDivider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Only reachable after all eleven lookups succeeded.
      return new ViewToolbarBinding(rootView, barrierEnd, barrierStart, buttonAction1, buttonAction2,
          buttonAction3, buttonAction4, buttonLeft, buttonRight, layoutCustom, textTitle,
          viewToolbarDivider);
    }
    // Resolved through the root's Resources, turning the stored int into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
