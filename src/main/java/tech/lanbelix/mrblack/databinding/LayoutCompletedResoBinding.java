/*
 * Gives typed access to the layout_completed_reso layout, whose ConstraintLayout root holds a
 * button, two UserInfoView widgets, two nested ConstraintLayout groups and seven text views.
 * inflate builds the tree from the layout and hands it to bind; bind can also wrap a tree built
 * elsewhere. bind resolves all twelve children in a fixed order and either returns a binding with
 * every field set or throws, so no instance holds a missing child.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.UserInfoView;

public final class LayoutCompletedResoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMoreCompleted;

  @NonNull
  public final UserInfoView confirmUserInfo;

  /**
   * layoutCompleteAdditional and layoutConfirm are child groups inside the root, found by ID like
   * any other view, and are not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutCompleteAdditional;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final TextView textActual;

  @NonNull
  public final TextView textCompleted;

  @NonNull
  public final TextView textCompletedByLabel;

  @NonNull
  public final TextView textConfirmation;

  @NonNull
  public final TextView textPayeeInfo;

  @NonNull
  public final TextView textPhotoNotes;

  @NonNull
  public final TextView textTableMin;

  @NonNull
  public final UserInfoView userInfo;

  private LayoutCompletedResoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMoreCompleted, @NonNull UserInfoView confirmUserInfo,
      @NonNull ConstraintLayout layoutCompleteAdditional,
      @NonNull ConstraintLayout layoutConfirm, @NonNull TextView textActual,
      @NonNull TextView textCompleted, @NonNull TextView textCompletedByLabel,
      @NonNull TextView textConfirmation, @NonNull TextView textPayeeInfo,
      @NonNull TextView textPhotoNotes, @NonNull TextView textTableMin,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.buttonMoreCompleted = buttonMoreCompleted;
    this.confirmUserInfo = confirmUserInfo;
    this.layoutCompleteAdditional = layoutCompleteAdditional;
    this.layoutConfirm = layoutConfirm;
    this.textActual = textActual;
    this.textCompleted = textCompleted;
    this.textCompletedByLabel = textCompletedByLabel;
    this.textConfirmation = textConfirmation;
    this.textPayeeInfo = textPayeeInfo;
    this.textPhotoNotes = textPhotoNotes;
    this.textTableMin = textTableMin;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root then gets no layout params from
   * a parent until some container adds it.
   */
  @NonNull
  public static LayoutCompletedResoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompletedResoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent is still passed so the root's
    // layout attributes are applied from it. Attaching happens below only on request, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_completed_reso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompletedResoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are checked in the order listed, and the first missing one stops the search: if
      // both textActual and userInfo are absent, id is left as R.id.textActual and only that name
      // is reported.
      id = R.id.buttonMoreCompleted;
      ImageButton buttonMoreCompleted = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreCompleted == null) {
        break missingId;
      }

      id = R.id.confirmUserInfo;
      // UserInfoView is a custom type, so the view found under this ID must be that class or a
      // subclass, or the assignment throws ClassCastException.
      UserInfoView confirmUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (confirmUserInfo == null) {
        break missingId;
      }

      id = R.id.layoutCompleteAdditional;
      ConstraintLayout layoutCompleteAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleteAdditional == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      ConstraintLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.textActual;
      TextView textActual = ViewBindings.findChildViewById(rootView, id);
      if (textActual == null) {
        break missingId;
      }

      id = R.id.textCompleted;
      TextView textCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textCompleted == null) {
        break missingId;
      }

      id = R.id.textCompletedByLabel;
      TextView textCompletedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedByLabel == null) {
        break missingId;
      }

      id = R.id.textConfirmation;
      TextView textConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmation == null) {
        break missingId;
      }

      id = R.id.textPayeeInfo;
      TextView textPayeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPayeeInfo == null) {
        break missingId;
      }

      id = R.id.textPhotoNotes;
      TextView textPhotoNotes = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoNotes == null) {
        break missingId;
      }

      id = R.id.textTableMin;
      TextView textTableMin = ViewBindings.findChildViewById(rootView, id);
      if (textTableMin == null) {
        break missingId;
      }

      id = R.id.userInfo;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast assumes bind was handed the layout's own ConstraintLayout root; any other root
      // type throws ClassCastException here, after all lookups have succeeded.
      return new LayoutCompletedResoBinding((ConstraintLayout) rootView, buttonMoreCompleted,
          confirmUserInfo, layoutCompleteAdditional, layoutConfirm, textActual, textCompleted,
          textCompletedByLabel, textConfirmation, textPayeeInfo, textPhotoNotes, textTableMin,
          userInfo);
    }
    // Reached only through a break, so id is the unresolved ID; getResourceName maps it to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
