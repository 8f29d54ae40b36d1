/*
 * Binds the view_approved layout to thirty-two typed fields: barriers, dividers, tag flow layouts,
 * text views, custom widgets, and two nested bindings for included layouts. inflate adds the
 * layout's views directly into a required parent and binds that parent. bind resolves every ID in
 * a fixed order under the given root and stops at the first one it cannot find, throwing with that
 * ID's resource name. Only bind calls the private constructor, so an instance exists only when all
 * views were found.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.DriverRequestView;
import tech.lanbelix.mrblack.ui.widgets.ShortcutBarView;
import tech.lanbelix.mrblack.ui.widgets.UserInfoView;

/**
 * A caller keeps the returned instance to reach the views without further lookups. The fields are
 * final, so they keep pointing at the views found during bind.
 */
public final class ViewApprovedBinding implements ViewBinding {
  /**
   * The exact view handed to bind; after inflate this is the parent ViewGroup, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierShortcut;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final CardView cardApproved;

  @NonNull
  public final UserInfoView clientInfo;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout layoutAdditional;

  /**
   * Holds a binding object rather than a View, so the included layout's views are reached through
   * this field's own members.
   */
  @NonNull
  public final LayoutCancelledResoBinding layoutCancelled;

  @NonNull
  public final LayoutCompletedResoBinding layoutCompleted;

  @NonNull
  public final DriverRequestView layoutDriverRequest;

  @NonNull
  public final LinearLayout layoutInternalNotes;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final FrameLayout layoutMenu;

  @NonNull
  public final DragFlowLayout layoutRoundTags;

  @NonNull
  public final LinearLayout layoutStaff;

  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final ShortcutBarView shortcut;

  /**
   * Typed as the androidx legacy Space class, so the view found at R.id.space must be that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textBookingNote;

  @NonNull
  public final TextView textGirls;

  @NonNull
  public final TextView textGuys;

  @NonNull
  public final TextView textLead;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textMin;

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
   * Declared as a plain View, so any view class at R.id.type is accepted.
   */
  @NonNull
  public final View type;

  /**
   * Takes every view already resolved and non-null; it performs no lookups or checks itself.
   */
  private ViewApprovedBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierShortcut, @NonNull ImageView buttonMore,
      @NonNull CardView cardApproved, @NonNull UserInfoView clientInfo, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull LinearLayout layoutAdditional,
      @NonNull LayoutCancelledResoBinding layoutCancelled,
      @NonNull LayoutCompletedResoBinding layoutCompleted,
      @NonNull DriverRequestView layoutDriverRequest, @NonNull LinearLayout layoutInternalNotes,
      @NonNull ConstraintLayout layoutMain, @NonNull FrameLayout layoutMenu,
      @NonNull DragFlowLayout layoutRoundTags, @NonNull LinearLayout layoutStaff,
      @NonNull DragFlowLayout layoutTags, @NonNull ShortcutBarView shortcut,
      @NonNull Space space, @NonNull TextView textBookingNote, @NonNull TextView textGirls,
      @NonNull TextView textGuys, @NonNull TextView textLead, @NonNull TextView textLive,
      @NonNull TextView textMin, @NonNull TextView textNumber, @NonNull TextView textPreference,
      @NonNull TextView textPreferenceLabel, @NonNull TextView textResMin,
      @NonNull TextView textTime, @NonNull View type) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierShortcut = barrierShortcut;
    this.buttonMore = buttonMore;
    this.cardApproved = cardApproved;
    this.clientInfo = clientInfo;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.layoutAdditional = layoutAdditional;
    this.layoutCancelled = layoutCancelled;
    this.layoutCompleted = layoutCompleted;
    this.layoutDriverRequest = layoutDriverRequest;
    this.layoutInternalNotes = layoutInternalNotes;
    this.layoutMain = layoutMain;
    this.layoutMenu = layoutMenu;
    this.layoutRoundTags = layoutRoundTags;
    this.layoutStaff = layoutStaff;
    this.layoutTags = layoutTags;
    this.shortcut = shortcut;
    this.space = space;
    this.textBookingNote = textBookingNote;
    this.textGirls = textGirls;
    this.textGuys = textGuys;
    this.textLead = textLead;
    this.textLive = textLive;
    this.textMin = textMin;
    this.textNumber = textNumber;
    this.textPreference = textPreference;
    this.textPreferenceLabel = textPreferenceLabel;
    this.textResMin = textResMin;
    this.textTime = textTime;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind received. When the binding came from inflate, that is the caller's
    // parent, and the layout's views sit among its other children.
    return rootView;
  }

  /**
   * Unlike a three-argument form, there is no attach flag here: the layout is always added to
   * parent.
   */
  @NonNull
  public static ViewApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument LayoutInflater.inflate attaches the inflated views
    // to parent.
    inflater.inflate(R.layout.view_approved, parent);
    // The views now sit under parent, so parent is the root that gets bound.
    return bind(parent);
  }

  /**
   * Throws NullPointerException naming the first ID, in the order below, that has no matching view
   * under rootView.
   */
  @NonNull
  public static ViewApprovedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null, the break leaves id
    // pointing at that view for the error message.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so the result is cast to the declared local type. A view of
      // a different class at this ID throws ClassCastException rather than being skipped.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierShortcut;
      Barrier barrierShortcut = ViewBindings.findChildViewById(rootView, id);
      if (barrierShortcut == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.cardApproved;
      CardView cardApproved = ViewBindings.findChildViewById(rootView, id);
      if (cardApproved == null) {
        break missingId;
      }

      id = R.id.clientInfo;
      UserInfoView clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.layoutAdditional;
      LinearLayout layoutAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditional == null) {
        break missingId;
      }

      id = R.id.layoutCancelled;
      // The included layout is first found as a plain View, so an absent include is reported by
      // its own ID before any nested binding is attempted.
      View layoutCancelled = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelled == null) {
        break missingId;
      }
      // The found view is passed to LayoutCancelledResoBinding.bind, and the resulting binding,
      // not the View, is what the constructor receives.
      LayoutCancelledResoBinding binding_layoutCancelled = LayoutCancelledResoBinding.bind(layoutCancelled);

      id = R.id.layoutCompleted;
      View layoutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleted == null) {
        break missingId;
      }
      // Same two-step handling as layoutCancelled: null check on the View first, then wrap it in
      // LayoutCompletedResoBinding.
      LayoutCompletedResoBinding binding_layoutCompleted = LayoutCompletedResoBinding.bind(layoutCompleted);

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

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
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
      ShortcutBarView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.textLead;
      TextView textLead = ViewBindings.findChildViewById(rootView, id);
      if (textLead == null) {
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
      View type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed, so every constructor argument is
      // non-null.
      return new ViewApprovedBinding(rootView, barrier, barrierShortcut, buttonMore, cardApproved,
          clientInfo, divider1, divider2, divider3, layoutAdditional, binding_layoutCancelled,
          binding_layoutCompleted, layoutDriverRequest, layoutInternalNotes, layoutMain, layoutMenu,
          layoutRoundTags, layoutStaff, layoutTags, shortcut, space, textBookingNote, textGirls,
          textGuys, textLead, textLive, textMin, textNumber, textPreference, textPreferenceLabel,
          textResMin, textTime, type);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, a missing
    // textTime gives tech.lanbelix.mrblack:id/textTime.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial binding, so callers never
    // see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
