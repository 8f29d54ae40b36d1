/*
 * Binds a card-style layout of thirteen children, including two ConstraintLayout Group helpers and
 * several text and image views, to final fields. inflate puts the layout's views directly into the
 * required parent and then binds that parent, so the parent serves as the root. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first missing one. It
 * calls the constructor only once all thirteen are found.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewCreditCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Group helpers are looked up like ordinary children; bind only requires that they exist, not
   * that they reference any views.
   */
  @NonNull
  public final Group groupBackside;

  @NonNull
  public final Group groupFrontside;

  @NonNull
  public final ImageView imageBrand;

  @NonNull
  public final ImageView imageChip;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final FrameLayout layoutUpper;

  @NonNull
  public final TextView textCardHolder;

  @NonNull
  public final TextView textCardHolderName;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textCvc;

  @NonNull
  public final TextView textExpiry;

  @NonNull
  public final TextView textExpiryDate;

  @NonNull
  public final View viewBacksideLine;

  private ViewCreditCardBinding(@NonNull View rootView, @NonNull Group groupBackside,
      @NonNull Group groupFrontside, @NonNull ImageView imageBrand, @NonNull ImageView imageChip,
      @NonNull ConstraintLayout layoutCard, @NonNull FrameLayout layoutUpper,
      @NonNull TextView textCardHolder, @NonNull TextView textCardHolderName,
      @NonNull TextView textCardNumber, @NonNull TextView textCvc, @NonNull TextView textExpiry,
      @NonNull TextView textExpiryDate, @NonNull View viewBacksideLine) {
    this.rootView = rootView;
    this.groupBackside = groupBackside;
    this.groupFrontside = groupFrontside;
    this.imageBrand = imageBrand;
    this.imageChip = imageChip;
    this.layoutCard = layoutCard;
    this.layoutUpper = layoutUpper;
    this.textCardHolder = textCardHolder;
    this.textCardHolderName = textCardHolderName;
    this.textCardNumber = textCardNumber;
    this.textCvc = textCvc;
    this.textExpiry = textExpiry;
    this.textExpiryDate = textExpiryDate;
    this.viewBacksideLine = viewBacksideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory: a null fails at once with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the card's views become parent's descendants
    // and bind(parent) can find them.
    inflater.inflate(R.layout.view_credit_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCreditCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The label lets every failed lookup jump to the shared error path with id already set to the
    // missing view, so the thirteen checks don't each need their own throw.
    missingId: {
      // Order matters only for reporting: if groupBackside and textCvc were both missing,
      // groupBackside is named because it is checked first.
      id = R.id.groupBackside;
      Group groupBackside = ViewBindings.findChildViewById(rootView, id);
      if (groupBackside == null) {
        break missingId;
      }

      id = R.id.groupFrontside;
      Group groupFrontside = ViewBindings.findChildViewById(rootView, id);
      if (groupFrontside == null) {
        break missingId;
      }

      id = R.id.imageBrand;
      ImageView imageBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageBrand == null) {
        break missingId;
      }

      id = R.id.imageChip;
      ImageView imageChip = ViewBindings.findChildViewById(rootView, id);
      if (imageChip == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutUpper;
      FrameLayout layoutUpper = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpper == null) {
        break missingId;
      }

      id = R.id.textCardHolder;
      TextView textCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (textCardHolder == null) {
        break missingId;
      }

      id = R.id.textCardHolderName;
      TextView textCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (textCardHolderName == null) {
        break missingId;
      }

      id = R.id.textCardNumber;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.textCvc;
      TextView textCvc = ViewBindings.findChildViewById(rootView, id);
      if (textCvc == null) {
        break missingId;
      }

      id = R.id.textExpiry;
      TextView textExpiry = ViewBindings.findChildViewById(rootView, id);
      if (textExpiry == null) {
        break missingId;
      }

      id = R.id.textExpiryDate;
      TextView textExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryDate == null) {
        break missingId;
      }

      id = R.id.viewBacksideLine;
      View viewBacksideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBacksideLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field.
      // Swapping two of the same type, such as two TextViews, would still compile but bind the
      // wrong views.
      return new ViewCreditCardBinding(rootView, groupBackside, groupFrontside, imageBrand, imageChip, layoutCard, layoutUpper, textCardHolder, textCardHolderName, textCardNumber, textCvc, textExpiry, textExpiryDate, viewBacksideLine);
    }
    // getResourceName gives the full package:type/name form, e.g. an id named textCvc reads as
    // tech.lanbelix.mrblack:id/textCvc in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This path always ends in a NullPointerException with the resolved name appended; no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
