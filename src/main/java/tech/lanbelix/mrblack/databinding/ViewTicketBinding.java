/*
 * Collects fifteen typed references into the view_ticket layout, including four label and value
 * text pairs, an ImageButton, and ConstraintLayout Group and Barrier helpers. inflate puts the
 * layout's views into a given parent and binds that parent. bind checks every id in declaration
 * order and builds the binding only if each one is found; otherwise it throws a
 * NullPointerException naming the first gap. Fields are public and final, so callers read them
 * directly and cannot swap them.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewTicketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier only positions other views, but bind still refuses to build a
   * binding without it.
   */
  @NonNull
  public final Barrier barrierLabels;

  @NonNull
  public final Button buttonRedeem;

  /**
   * A ConstraintLayout Group passes visibility changes on to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupRedeem;

  /**
   * Declared as ImageButton, so the view with id imageQr must be an ImageButton or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton imageQr;

  @NonNull
  public final TextView textPurchaser;

  @NonNull
  public final TextView textPurchaserLabel;

  @NonNull
  public final TextView textRedeem;

  @NonNull
  public final TextView textSoldBy;

  @NonNull
  public final TextView textSoldByLabel;

  @NonNull
  public final TextView textTicketId;

  @NonNull
  public final TextView textTicketIdLabel;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textTypeLabel;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewRedeem;

  /**
   * Parameter order matches the field order; with many TextView arguments of the same type,
   * swapping two would still compile but bind the wrong views.
   */
  private ViewTicketBinding(@NonNull View rootView, @NonNull Barrier barrierLabels,
      @NonNull Button buttonRedeem, @NonNull Group groupRedeem, @NonNull ImageButton imageQr,
      @NonNull TextView textPurchaser, @NonNull TextView textPurchaserLabel,
      @NonNull TextView textRedeem, @NonNull TextView textSoldBy, @NonNull TextView textSoldByLabel,
      @NonNull TextView textTicketId, @NonNull TextView textTicketIdLabel,
      @NonNull TextView textType, @NonNull TextView textTypeLabel, @NonNull View viewDivider,
      @NonNull View viewRedeem) {
    this.rootView = rootView;
    this.barrierLabels = barrierLabels;
    this.buttonRedeem = buttonRedeem;
    this.groupRedeem = groupRedeem;
    this.imageQr = imageQr;
    this.textPurchaser = textPurchaser;
    this.textPurchaserLabel = textPurchaserLabel;
    this.textRedeem = textRedeem;
    this.textSoldBy = textSoldBy;
    this.textSoldByLabel = textSoldByLabel;
    this.textTicketId = textTicketId;
    this.textTicketIdLabel = textTicketIdLabel;
    this.textType = textType;
    this.textTypeLabel = textTypeLabel;
    this.viewDivider = viewDivider;
    this.viewRedeem = viewRedeem;
  }

  /**
   * Returns the view bind started from, which after inflate is the parent passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to parent, which bind then searches and keeps as root.
    inflater.inflate(R.layout.view_ticket, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the fifteen lookups can end the block early, and their order decides the reported
    // id: with textSoldBy and viewRedeem both missing, the message names textSoldBy.
    missingId: {
      id = R.id.barrierLabels;
      Barrier barrierLabels = ViewBindings.findChildViewById(rootView, id);
      if (barrierLabels == null) {
        break missingId;
      }

      id = R.id.buttonRedeem;
      Button buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.groupRedeem;
      Group groupRedeem = ViewBindings.findChildViewById(rootView, id);
      if (groupRedeem == null) {
        break missingId;
      }

      id = R.id.imageQr;
      ImageButton imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.textPurchaser;
      TextView textPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaser == null) {
        break missingId;
      }

      id = R.id.textPurchaserLabel;
      TextView textPurchaserLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaserLabel == null) {
        break missingId;
      }

      id = R.id.textRedeem;
      TextView textRedeem = ViewBindings.findChildViewById(rootView, id);
      if (textRedeem == null) {
        break missingId;
      }

      id = R.id.textSoldBy;
      TextView textSoldBy = ViewBindings.findChildViewById(rootView, id);
      if (textSoldBy == null) {
        break missingId;
      }

      id = R.id.textSoldByLabel;
      TextView textSoldByLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSoldByLabel == null) {
        break missingId;
      }

      id = R.id.textTicketId;
      TextView textTicketId = ViewBindings.findChildViewById(rootView, id);
      if (textTicketId == null) {
        break missingId;
      }

      id = R.id.textTicketIdLabel;
      TextView textTicketIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTicketIdLabel == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.textTypeLabel;
      TextView textTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTypeLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewRedeem;
      View viewRedeem = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeem == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every field of the result is
      // set.
      return new ViewTicketBinding(rootView, barrierLabels, buttonRedeem, groupRedeem, imageQr,
          textPurchaser, textPurchaserLabel, textRedeem, textSoldBy, textSoldByLabel, textTicketId,
          textTicketIdLabel, textType, textTypeLabel, viewDivider, viewRedeem);
    }
    // The resource name, rather than the raw integer, gives the exception a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
