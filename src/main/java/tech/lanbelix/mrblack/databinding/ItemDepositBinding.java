/*
 * Holds direct references to the sixteen child views of the item_deposit layout, so callers can
 * reach its texts, groups, button and divider without searching the tree again. Both inflate
 * methods create the layout and pass its root to bind, and bind can also be called directly on a
 * view that is already inflated. bind looks up each child by id in a fixed order and stops at the
 * first one that is missing, throwing an exception that names it. After construction the binding
 * holds only final references and keeps no other state.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * inflate or bind, after every view has been found.
 */
public final class ItemDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDivider;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final Group groupReason;

  @NonNull
  public final Group groupRefunded;

  @NonNull
  public final Group groupTime;

  @NonNull
  public final TextView textDeposit;

  @NonNull
  public final TextView textDepositLabel;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final TextView textReasonLabel;

  @NonNull
  public final TextView textRefunded;

  @NonNull
  public final TextView textRefundedLabel;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusLabel;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeLabel;

  @NonNull
  public final View viewDivider;

  private ItemDepositBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierDivider,
      @NonNull ImageButton buttonMore, @NonNull Group groupReason, @NonNull Group groupRefunded,
      @NonNull Group groupTime, @NonNull TextView textDeposit, @NonNull TextView textDepositLabel,
      @NonNull TextView textReason, @NonNull TextView textReasonLabel,
      @NonNull TextView textRefunded, @NonNull TextView textRefundedLabel,
      @NonNull TextView textStatus, @NonNull TextView textStatusLabel, @NonNull TextView textTime,
      @NonNull TextView textTimeLabel, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierDivider = barrierDivider;
    this.buttonMore = buttonMore;
    this.groupReason = groupReason;
    this.groupRefunded = groupRefunded;
    this.groupTime = groupTime;
    this.textDeposit = textDeposit;
    this.textDepositLabel = textDepositLabel;
    this.textReason = textReason;
    this.textReasonLabel = textReasonLabel;
    this.textRefunded = textRefunded;
    this.textRefundedLabel = textRefundedLabel;
    this.textStatus = textStatus;
    this.textStatusLabel = textStatusLabel;
    this.textTime = textTime;
    this.textTimeLabel = textTimeLabel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would make the inflater return the parent instead of the
    // layout root, and bind would then search the wrong view. Passing the parent with false still
    // lets it supply layout parameters, and the view is attached explicitly afterwards.
    View root = inflater.inflate(R.layout.item_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The only normal exit is the return inside this block. Every break skips it and falls through
    // to the throw below.
    missingId: {
      id = R.id.barrierDivider;
      Barrier barrierDivider = ViewBindings.findChildViewById(rootView, id);
      if (barrierDivider == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.groupReason;
      Group groupReason = ViewBindings.findChildViewById(rootView, id);
      if (groupReason == null) {
        break missingId;
      }

      id = R.id.groupRefunded;
      Group groupRefunded = ViewBindings.findChildViewById(rootView, id);
      if (groupRefunded == null) {
        break missingId;
      }

      id = R.id.groupTime;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.textDeposit;
      TextView textDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textDeposit == null) {
        break missingId;
      }

      id = R.id.textDepositLabel;
      TextView textDepositLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDepositLabel == null) {
        break missingId;
      }

      id = R.id.textReason;
      TextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.textReasonLabel;
      TextView textReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (textReasonLabel == null) {
        break missingId;
      }

      id = R.id.textRefunded;
      TextView textRefunded = ViewBindings.findChildViewById(rootView, id);
      if (textRefunded == null) {
        break missingId;
      }

      id = R.id.textRefundedLabel;
      TextView textRefundedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRefundedLabel == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textStatusLabel;
      TextView textStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStatusLabel == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTimeLabel;
      TextView textTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTimeLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ItemDepositBinding((ConstraintLayout) rootView, barrierDivider, buttonMore,
          groupReason, groupRefunded, groupTime, textDeposit, textDepositLabel, textReason,
          textReasonLabel, textRefunded, textRefundedLabel, textStatus, textStatusLabel, textTime,
          textTimeLabel, viewDivider);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as
    // tech.lanbelix.mrblack:id/buttonMore.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause. Its message is the fixed
    // prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
