/*
 * Gives typed, non-null references to the sixteen child views of the view_guest layout, found once
 * so callers don't repeat ID lookups. inflate adds the layout's views directly into a
 * caller-supplied parent and hands that parent to bind, so the parent becomes the binding's root.
 * bind can also be called alone on a view tree that already holds the layout. It looks up each ID
 * in a fixed order and either builds a binding with all sixteen views or throws, so a half-filled
 * binding is never returned. All fields are final and set once in the private constructor, so the
 * references never change after construction.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.DriverRequestView;
import tech.lanbelix.mrblack.ui.widgets.ShortcutBarView;
import tech.lanbelix.mrblack.ui.widgets.UserInfoView;

public final class ViewGuestBinding implements ViewBinding {
  /**
   * The view bind was called on. After inflate it is the parent passed in, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier is a helper whose position follows the views it references. It
   * draws nothing, but bind still requires it like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button buttonArrive;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final DriverRequestView layoutDriverRequest;

  @NonNull
  public final LinearLayout layoutInternalNotes;

  @NonNull
  public final FrameLayout layoutMenu;

  @NonNull
  public final DragFlowLayout layoutRoundTags;

  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final ShortcutBarView shortcut;

  @NonNull
  public final TextView textBookingNote;

  @NonNull
  public final TextView textGirls;

  @NonNull
  public final TextView textGuys;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself only stores the references.
   */
  private ViewGuestBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierBottom, @NonNull Button buttonArrive, @NonNull ImageButton buttonMore,
      @NonNull View divider1, @NonNull View divider2, @NonNull DriverRequestView layoutDriverRequest,
      @NonNull LinearLayout layoutInternalNotes, @NonNull FrameLayout layoutMenu,
      @NonNull DragFlowLayout layoutRoundTags, @NonNull DragFlowLayout layoutTags,
      @NonNull ShortcutBarView shortcut, @NonNull TextView textBookingNote,
      @NonNull TextView textGirls, @NonNull TextView textGuys, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.buttonArrive = buttonArrive;
    this.buttonMore = buttonMore;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.layoutDriverRequest = layoutDriverRequest;
    this.layoutInternalNotes = layoutInternalNotes;
    this.layoutMenu = layoutMenu;
    this.layoutRoundTags = layoutRoundTags;
    this.layoutTags = layoutTags;
    this.shortcut = shortcut;
    this.textBookingNote = textBookingNote;
    this.textGirls = textGirls;
    this.textGuys = textGuys;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time. A null parent is therefore
    // rejected here, with an exception named after the argument, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The returned view is not needed because the new views are now parent's children.
    layoutInflater.inflate(R.layout.view_guest, parent);
    // The lookups run against parent because the layout's views now live under it.
    return bind(parent);
  }

  @NonNull
  public static ViewGuestBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching. When a lookup returns null and the labeled
    // block is left early, id still names the view that was missing.
    int id;
    // Leaving this block by break skips the return and falls through to the error lines. Only a
    // run in which all sixteen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // Its result is cast to the declared type on assignment, so a view with the right ID but
      // another class raises ClassCastException instead of reaching the missing-ID path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first failure. If barrier is found but barrierBottom is not, id equals
      // R.id.barrierBottom and the later IDs are never searched.
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.buttonArrive;
      Button buttonArrive = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrive == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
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

      id = R.id.layoutDriverRequest;
      DriverRequestView layoutDriverRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverRequest == null) {
        break missingId;
      }

      id = R.id.layoutInternalNotes;
      LinearLayout layoutInternalNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternalNotes == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      FrameLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutRoundTags;
      DragFlowLayout layoutRoundTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoundTags == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      DragFlowLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.shortcut;
      ShortcutBarView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.textBookingNote;
      TextView textBookingNote = ViewBindings.findChildViewById(rootView, id);
      if (textBookingNote == null) {
        break missingId;
      }

      id = R.id.textGirls;
      TextView textGirls = ViewBindings.findChildViewById(rootView, id);
      if (textGirls == null) {
        break missingId;
      }

      id = R.id.textGuys;
      TextView textGuys = ViewBindings.findChildViewById(rootView, id);
      if (textGuys == null) {
        break missingId;
      }

      id = R.id.userInfo;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when every local is non-null, which is what lets each field carry @NonNull.
      return new ViewGuestBinding(rootView, barrier, barrierBottom, buttonArrive, buttonMore,
          divider1, divider2, layoutDriverRequest, layoutInternalNotes, layoutMenu,
          layoutRoundTags, layoutTags, shortcut, textBookingNote, textGirls, textGuys, userInfo);
    }
    // Converts the numeric ID to its "package:type/entry" name, such as
    // tech.lanbelix.mrblack:id/userInfo, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception instead of a result, so a caller never gets a binding with a
    // view missing. The message ends with the name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
