/*
 * Binds the seated layout, giving access to its 34 required child views through typed public
 * fields. These include ConstraintLayout helpers (two Barriers and a Group), Space spacers, two
 * DragFlowLayout tag containers and several app widgets such as UserInfoView, ShortcutBarView and
 * DriverRequestView. inflate attaches the layout into the caller's parent and hands that parent to
 * bind. bind checks the IDs one at a time in declaration order, tracking the current ID so that a
 * failure names the first missing view. The binding is built only when all 34 lookups succeed.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.DriverRequestView;
import tech.lanbelix.mrblack.ui.widgets.ShortcutBarView;
import tech.lanbelix.mrblack.ui.widgets.UserInfoView;

public final class ViewSeatedBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When the binding comes from inflate, it is the parent the
   * layout was attached to.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found by ID like any other child, even
   * though it only positions other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierShortcut;

  @NonNull
  public final Button buttonArrive;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final CardView cardSeated;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group is also a View. Setting its visibility changes the visibility of each
   * view it references, so code toggling groupGuests affects more than one view.
   */
  @NonNull
  public final Group groupGuests;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final LinearLayout layoutAdditional;

  @NonNull
  public final LinearLayout layoutAttachedTables;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final DriverRequestView layoutDriverRequest;

  @NonNull
  public final LinearLayout layoutInternalNotes;

  @NonNull
  public final ConstraintLayout layoutMainInfo;

  /**
   * DragFlowLayout comes from an imported third-party library. Only its type is relied on here;
   * how it arranges children is not set in this class.
   */
  @NonNull
  public final DragFlowLayout layoutRoundTags;

  @NonNull
  public final LinearLayout layoutStaff;

  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final ShortcutBarView shortcut;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceBottomGuests;

  @NonNull
  public final TextView textBookingNote;

  @NonNull
  public final TextView textGirls;

  @NonNull
  public final TextView textGuys;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textMultiRes;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPreference;

  @NonNull
  public final TextView textPreferenceLabel;

  @NonNull
  public final TextView textResMin;

  @NonNull
  public final TextView textTime;

  /**
   * type is held as a plain View, so no subclass cast happens for it in bind, and any view class
   * carrying this ID is accepted.
   */
  @NonNull
  public final View type;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * The 34 arguments are positional, and many share a type, for example 12 TextViews in a row.
   * Swapping two of them at the call in bind still compiles, but wires the wrong view to a field.
   * Keep the parameter order, the field order and the call order matching.
   */
  private ViewSeatedBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierShortcut, @NonNull Button buttonArrive, @NonNull ImageView buttonMore,
      @NonNull CardView cardSeated, @NonNull View divider1, @NonNull View divider2,
      @NonNull Group groupGuests, @NonNull ImageView imageExpand,
      @NonNull LinearLayout layoutAdditional, @NonNull LinearLayout layoutAttachedTables,
      @NonNull ConstraintLayout layoutDetails, @NonNull DriverRequestView layoutDriverRequest,
      @NonNull LinearLayout layoutInternalNotes, @NonNull ConstraintLayout layoutMainInfo,
      @NonNull DragFlowLayout layoutRoundTags, @NonNull LinearLayout layoutStaff,
      @NonNull DragFlowLayout layoutTags, @NonNull ShortcutBarView shortcut, @NonNull Space space,
      @NonNull Space spaceBottomGuests, @NonNull TextView textBookingNote,
      @NonNull TextView textGirls, @NonNull TextView textGuys, @NonNull TextView textLive,
      @NonNull TextView textMin, @NonNull TextView textMultiRes, @NonNull TextView textNumber,
      @NonNull TextView textPreference, @NonNull TextView textPreferenceLabel,
      @NonNull TextView textResMin, @NonNull TextView textTime, @NonNull View type,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierShortcut = barrierShortcut;
    this.buttonArrive = buttonArrive;
    this.buttonMore = buttonMore;
    this.cardSeated = cardSeated;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupGuests = groupGuests;
    this.imageExpand = imageExpand;
    this.layoutAdditional = layoutAdditional;
    this.layoutAttachedTables = layoutAttachedTables;
    this.layoutDetails = layoutDetails;
    this.layoutDriverRequest = layoutDriverRequest;
    this.layoutInternalNotes = layoutInternalNotes;
    this.layoutMainInfo = layoutMainInfo;
    this.layoutRoundTags = layoutRoundTags;
    this.layoutStaff = layoutStaff;
    this.layoutTags = layoutTags;
    this.shortcut = shortcut;
    this.space = space;
    this.spaceBottomGuests = spaceBottomGuests;
    this.textBookingNote = textBookingNote;
    this.textGirls = textGirls;
    this.textGuys = textGuys;
    this.textLive = textLive;
    this.textMin = textMin;
    this.textMultiRes = textMultiRes;
    this.textNumber = textNumber;
    this.textPreference = textPreference;
    this.textPreferenceLabel = textPreferenceLabel;
    this.textResMin = textResMin;
    this.textTime = textTime;
    this.type = type;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check rejects null explicitly, since @NonNull is only an annotation and is not enforced
    // when a Java caller passes null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent. bind(parent)
    // then finds them as parent's children, and parent becomes the root.
    inflater.inflate(R.layout.view_seated, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSeatedBinding bind(@NonNull View rootView) {
    // Each step writes the ID into id before the lookup, so breaking out of the missingId block
    // leaves the failing ID ready for the error message. The order of steps decides which ID gets
    // reported when several are missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // The generic lookup infers Barrier from the variable. A view with this ID of another class
      // would throw ClassCastException here instead of taking the missing-view path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierShortcut;
      Barrier barrierShortcut = ViewBindings.findChildViewById(rootView, id);
      if (barrierShortcut == null) {
        break missingId;
      }

      id = R.id.buttonArrive;
      Button buttonArrive = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrive == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.cardSeated;
      CardView cardSeated = ViewBindings.findChildViewById(rootView, id);
      if (cardSeated == null) {
        break missingId;
      }

      id = R.id.divider1;
      // No cast is needed for a plain View, so divider1 passes as long as some child carries this
      // ID.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.groupGuests;
      // The Group helper must be present under rootView like the real views. Leaving it out of the
      // layout fails binding even though nothing draws it.
      Group groupGuests = ViewBindings.findChildViewById(rootView, id);
      if (groupGuests == null) {
        break missingId;
      }

      id = R.id.imageExpand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.layoutAdditional;
      LinearLayout layoutAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditional == null) {
        break missingId;
      }

      id = R.id.layoutAttachedTables;
      LinearLayout layoutAttachedTables = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachedTables == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutDriverRequest;
      // DriverRequestView is an app widget, and the ID must sit on that exact class, or a subclass
      // of it, in the layout.
      DriverRequestView layoutDriverRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverRequest == null) {
        break missingId;
      }

      id = R.id.layoutInternalNotes;
      LinearLayout layoutInternalNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternalNotes == null) {
        break missingId;
      }

      id = R.id.layoutMainInfo;
      ConstraintLayout layoutMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainInfo == null) {
        break missingId;
      }

      id = R.id.layoutRoundTags;
      // This tag container and the one for layoutTags below share a type, so it is the ID alone
      // that tells them apart.
      DragFlowLayout layoutRoundTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoundTags == null) {
        break missingId;
      }

      id = R.id.layoutStaff;
      LinearLayout layoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaff == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      DragFlowLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.shortcut;
      // The ShortcutBarView lookup follows the same rules: a null result breaks out with id still
      // holding R.id.shortcut.
      ShortcutBarView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.space;
      // Space views are spacers but are still required IDs. Removing one from the layout makes
      // bind throw.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spaceBottomGuests;
      Space spaceBottomGuests = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomGuests == null) {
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

      id = R.id.textLive;
      TextView textLive = ViewBindings.findChildViewById(rootView, id);
      if (textLive == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.textMultiRes;
      TextView textMultiRes = ViewBindings.findChildViewById(rootView, id);
      if (textMultiRes == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textPreference;
      TextView textPreference = ViewBindings.findChildViewById(rootView, id);
      if (textPreference == null) {
        break missingId;
      }

      id = R.id.textPreferenceLabel;
      TextView textPreferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPreferenceLabel == null) {
        break missingId;
      }

      id = R.id.textResMin;
      TextView textResMin = ViewBindings.findChildViewById(rootView, id);
      if (textResMin == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.type;
      // A null result here reports R.id.type. Only the IDs for barrier through textTime have been
      // checked before this point.
      View type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.userInfo;
      // userInfo is the 34th and last lookup. If it is the only one missing, all the others have
      // already been found and are then discarded.
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Control reaches this point only once all 34 views are non-null, so no field of a
      // constructed binding is ever null.
      return new ViewSeatedBinding(rootView, barrier, barrierShortcut, buttonArrive, buttonMore,
          cardSeated, divider1, divider2, groupGuests, imageExpand, layoutAdditional,
          layoutAttachedTables, layoutDetails, layoutDriverRequest, layoutInternalNotes,
          layoutMainInfo, layoutRoundTags, layoutStaff, layoutTags, shortcut, space, spaceBottomGuests,
          textBookingNote, textGirls, textGuys, textLive, textMin, textMultiRes, textNumber,
          textPreference, textPreferenceLabel, textResMin, textTime, type, userInfo);
    }
    // The label missingId and this String variable share a name without conflict, because Java
    // labels live in their own namespace. The message has the package:type/entry form, for example
    // "...:id/userInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
