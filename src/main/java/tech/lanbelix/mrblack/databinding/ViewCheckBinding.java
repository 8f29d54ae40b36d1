/*
 * Binds the view_check layout to eleven typed fields: a card, a more button, an image, a Group, a
 * constraint layout, a Space and five text views. inflate attaches the layout's views to a
 * required parent and binds parent itself, so getRoot returns that parent. bind looks the IDs up
 * in a fixed order and throws naming the first absent one. Only bind calls the private
 * constructor, so every field of a returned binding is non-null.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewCheckBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final CardView cardSeated;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references, so changing
   * this one field affects several views at once.
   */
  @NonNull
  public final Group groupTableInfo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layoutMainInfo;

  /**
   * Typed as android.widget.Space, so a view of another class at R.id.space makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textCheckStatus;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTotalPrice;

  /**
   * Stores the already-resolved views as given; no checks happen here.
   */
  private ViewCheckBinding(@NonNull View rootView, @NonNull ImageButton buttonMore,
      @NonNull CardView cardSeated, @NonNull Group groupTableInfo, @NonNull ImageView image,
      @NonNull ConstraintLayout layoutMainInfo, @NonNull Space space,
      @NonNull TextView textCheckStatus, @NonNull TextView textMin, @NonNull TextView textNumber,
      @NonNull TextView textTotal, @NonNull TextView textTotalPrice) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.cardSeated = cardSeated;
    this.groupTableInfo = groupTableInfo;
    this.image = image;
    this.layoutMainInfo = layoutMainInfo;
    this.space = space;
    this.textCheckStatus = textCheckStatus;
    this.textMin = textMin;
    this.textNumber = textNumber;
    this.textTotal = textTotal;
    this.textTotalPrice = textTotalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is stopped here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it, so the lookups in
    // bind are done under parent.
    inflater.inflate(R.layout.view_check, parent);
    // parent becomes the bound root, so the binding gives access to views inside a container the
    // caller owns.
    return bind(parent);
  }

  @NonNull
  public static ViewCheckBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break leaves this block with id set to that view's ID. For
    // example, if groupTableInfo is absent, id is R.id.groupTableInfo and the later views are
    // never looked up.
    missingId: {
      id = R.id.buttonMore;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.cardSeated;
      CardView cardSeated = ViewBindings.findChildViewById(rootView, id);
      if (cardSeated == null) {
        break missingId;
      }

      id = R.id.groupTableInfo;
      // The result is cast to Group, so a view of another class at this ID throws
      // ClassCastException instead of being treated as missing.
      Group groupTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupTableInfo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutMainInfo;
      ConstraintLayout layoutMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainInfo == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textCheckStatus;
      TextView textCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCheckStatus == null) {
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

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textTotalPrice;
      TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ViewCheckBinding(rootView, buttonMore, cardSeated, groupTableInfo, image,
          layoutMainInfo, space, textCheckStatus, textMin, textNumber, textTotal, textTotalPrice);
    }
    // getResourceName gives the package:type/entry form, for example
    // tech.lanbelix.mrblack:id/textTotalPrice, which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
