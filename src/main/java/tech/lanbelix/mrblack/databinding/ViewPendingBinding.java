/*
 * Maps the views of the view_pending layout onto thirty-six typed final fields, mixing platform
 * widgets, ConstraintLayout helpers, a third-party DragFlowLayout and the app's own widget
 * classes. inflate requires a parent, attaches the layout to it and binds against that parent, so
 * the parent becomes the binding's root. bind looks up each id in the order the fields are
 * declared, which is alphabetical by name. It then either constructs the binding with all of the
 * views or throws for the first one missing. No lookup is optional: the absence of any single
 * view, even the Space, aborts the whole binding.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import tech.lanbelix.mrblack.ui.widgets.VerticalBorderView;

/**
 * The binding holds only final references and recomputes nothing after construction, so a view
 * replaced in the hierarchy later is not reflected here.
 */
public final class ViewPendingBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, so getRoot hands back the caller's own
   * container.
   */
  @NonNull
  private final View rootView;

  /**
   * Barrier and Group come from ConstraintLayout but are looked up like any other child, so a
   * layout that drops either one makes bind throw.
   */
  @NonNull
  public final Barrier barrierHorizontal;

  @NonNull
  public final Barrier barrierVertical;

  @NonNull
  public final ImageButton buttonApprove;

  @NonNull
  public final ImageButton buttonCancel;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final ImageButton buttonMoreRejected;

  @NonNull
  public final UserInfoView clientInfo;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing
   * groupPendingButtons or groupReject affects several views at once.
   */
  @NonNull
  public final Group groupPendingButtons;

  @NonNull
  public final Group groupReject;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutDeposits;

  @NonNull
  public final DriverRequestView layoutDriverRequest;

  @NonNull
  public final LinearLayout layoutInternalNotes;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final FrameLayout layoutMenu;

  /**
   * layoutRoundTags and layoutTags share the DragFlowLayout type but use separate ids, and each
   * one is required on its own.
   */
  @NonNull
  public final DragFlowLayout layoutRoundTags;

  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final ShortcutBarView shortcut;

  /**
   * Space is bound as a required view too, so even this non-drawing spacer must keep its id in the
   * layout.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textBookingNote;

  @NonNull
  public final TextView textLead;

  @NonNull
  public final TextView textLeadLabel;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textMinSpend;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPreference;

  @NonNull
  public final TextView textPreferenceLabel;

  @NonNull
  public final TextView textRejectReason;

  @NonNull
  public final TextView textRejectReasonLabel;

  @NonNull
  public final TextView textTime;

  /**
   * clientInfo and userInfo are two distinct UserInfoView instances resolved from different ids.
   */
  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final VerticalBorderView verticalBorder;

  /**
   * The constructor is private and takes thirty-seven arguments positionally, in the same order
   * that bind resolves them. Many share a type, such as the twelve TextViews, so swapping two
   * arguments would still compile but bind the wrong views.
   */
  private ViewPendingBinding(@NonNull View rootView, @NonNull Barrier barrierHorizontal,
      @NonNull Barrier barrierVertical, @NonNull ImageButton buttonApprove,
      @NonNull ImageButton buttonCancel, @NonNull ImageButton buttonMore,
      @NonNull ImageButton buttonMoreRejected, @NonNull UserInfoView clientInfo,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull Group groupPendingButtons, @NonNull Group groupReject, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutDeposits, @NonNull DriverRequestView layoutDriverRequest,
      @NonNull LinearLayout layoutInternalNotes, @NonNull ConstraintLayout layoutMain,
      @NonNull FrameLayout layoutMenu, @NonNull DragFlowLayout layoutRoundTags,
      @NonNull DragFlowLayout layoutTags, @NonNull ShortcutBarView shortcut, @NonNull Space space,
      @NonNull TextView textBookingNote, @NonNull TextView textLead, @NonNull TextView textLeadLabel,
      @NonNull TextView textLive, @NonNull TextView textMin, @NonNull TextView textMinSpend,
      @NonNull TextView textNumber, @NonNull TextView textPreference,
      @NonNull TextView textPreferenceLabel, @NonNull TextView textRejectReason,
      @NonNull TextView textRejectReasonLabel, @NonNull TextView textTime,
      @NonNull UserInfoView userInfo, @NonNull VerticalBorderView verticalBorder) {
    // These lines only assign; the constructor does no null checks of its own and relies on bind
    // having rejected any missing view.
    this.rootView = rootView;
    this.barrierHorizontal = barrierHorizontal;
    this.barrierVertical = barrierVertical;
    this.buttonApprove = buttonApprove;
    this.buttonCancel = buttonCancel;
    this.buttonMore = buttonMore;
    this.buttonMoreRejected = buttonMoreRejected;
    this.clientInfo = clientInfo;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.groupPendingButtons = groupPendingButtons;
    this.groupReject = groupReject;
    this.layoutCard = layoutCard;
    this.layoutDeposits = layoutDeposits;
    this.layoutDriverRequest = layoutDriverRequest;
    this.layoutInternalNotes = layoutInternalNotes;
    this.layoutMain = layoutMain;
    this.layoutMenu = layoutMenu;
    this.layoutRoundTags = layoutRoundTags;
    this.layoutTags = layoutTags;
    this.shortcut = shortcut;
    this.space = space;
    this.textBookingNote = textBookingNote;
    this.textLead = textLead;
    this.textLeadLabel = textLeadLabel;
    this.textLive = textLive;
    this.textMin = textMin;
    this.textMinSpend = textMinSpend;
    this.textNumber = textNumber;
    this.textPreference = textPreference;
    this.textPreferenceLabel = textPreferenceLabel;
    this.textRejectReason = textRejectReason;
    this.textRejectReasonLabel = textRejectReasonLabel;
    this.textTime = textTime;
    this.userInfo = userInfo;
    this.verticalBorder = verticalBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the layout, using {@link LayoutInflater} and
   * {@link ViewGroup} as the parent.
   */
  @NonNull
  public static ViewPendingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Fails fast on a null parent, since both the inflation target and the binding root come from
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it, and
    // its return value is not needed.
    inflater.inflate(R.layout.view_pending, parent);
    // Binding against parent means the lookups search the views under that container, not only the
    // views that were just inflated.
    return bind(parent);
  }

  /**
   * Binds an existing view hierarchy by looking up each view by its id under {@code rootView}.
   * Throws {@link NullPointerException} if a view is missing.
   */
  @NonNull
  public static ViewPendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block. Falling out of it is the only way to
    // reach the throw below, because the successful path returns from inside the block.
    missingId:
    {
      id = R.id.barrierHorizontal;
      // The generic lookup takes its type, Barrier, from the assignment, so a view with this id of
      // another class throws ClassCastException rather than reaching the null check.
      Barrier barrierHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (barrierHorizontal == null) {
        break missingId;
      }

      id = R.id.barrierVertical;
      Barrier barrierVertical = ViewBindings.findChildViewById(rootView, id);
      if (barrierVertical == null) {
        break missingId;
      }

      id = R.id.buttonApprove;
      ImageButton buttonApprove = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprove == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      ImageButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonMoreRejected;
      ImageButton buttonMoreRejected = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreRejected == null) {
        break missingId;
      }

      id = R.id.clientInfo;
      UserInfoView clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }

      id = R.id.divider1;
      // The three dividers are typed as plain View, so any view class carrying these ids satisfies
      // the lookup.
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

      id = R.id.groupPendingButtons;
      // A Group is itself a View in the hierarchy, so it is found by the same child search as
      // ordinary widgets.
      Group groupPendingButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupPendingButtons == null) {
        break missingId;
      }

      id = R.id.groupReject;
      Group groupReject = ViewBindings.findChildViewById(rootView, id);
      if (groupReject == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutDeposits;
      LinearLayout layoutDeposits = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposits == null) {
        break missingId;
      }

      id = R.id.layoutDriverRequest;
      // DriverRequestView, ShortcutBarView, VerticalBorderView and UserInfoView are the app's own
      // widget classes. bind checks only their id and class, not anything inside them.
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

      id = R.id.textLead;
      TextView textLead = ViewBindings.findChildViewById(rootView, id);
      if (textLead == null) {
        break missingId;
      }

      id = R.id.textLeadLabel;
      TextView textLeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLeadLabel == null) {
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

      id = R.id.textMinSpend;
      TextView textMinSpend = ViewBindings.findChildViewById(rootView, id);
      if (textMinSpend == null) {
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

      id = R.id.textRejectReason;
      TextView textRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (textRejectReason == null) {
        break missingId;
      }

      id = R.id.textRejectReasonLabel;
      TextView textRejectReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRejectReasonLabel == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.userInfo;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.verticalBorder;
      VerticalBorderView verticalBorder = ViewBindings.findChildViewById(rootView, id);
      if (verticalBorder == null) {
        break missingId;
      }

      // This return is reached only when all thirty-six lookups have succeeded, and its argument
      // list mirrors the constructor order exactly.
      return new ViewPendingBinding(rootView, barrierHorizontal, barrierVertical, buttonApprove,
          buttonCancel, buttonMore, buttonMoreRejected, clientInfo, divider1, divider2, divider3,
          groupPendingButtons, groupReject, layoutCard, layoutDeposits, layoutDriverRequest,
          layoutInternalNotes, layoutMain, layoutMenu, layoutRoundTags, layoutTags, shortcut, space,
          textBookingNote, textLead, textLeadLabel, textLive, textMin, textMinSpend, textNumber,
          textPreference, textPreferenceLabel, textRejectReason, textRejectReasonLabel, textTime,
          userInfo, verticalBorder);
    }
    // For example, if every view up to textLive is found but textMin is missing, id holds
    // R.id.textMin here and the message ends with its resource name. Later ids such as
    // textMinSpend are never checked, so a second missing view only shows up after the first has
    // been restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
