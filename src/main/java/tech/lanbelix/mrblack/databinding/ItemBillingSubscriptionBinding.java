/*
 * Wraps one inflated subscription billing card, whose root is a CardView, and keeps direct
 * references to its sixteen required child views so callers can fill plan, price, discount, tax,
 * total, status and expiry fields without repeated lookups. Both inflate overloads load the layout
 * and hand the root to bind, and bind is the only caller of the private constructor. bind resolves
 * every child by id and either returns a complete binding or throws a NullPointerException naming
 * the first id it could not find, so a partly filled binding is never handed out.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemBillingSubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CardView because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierVerticalPrice;

  @NonNull
  public final Button buttonChange;

  @NonNull
  public final CardView cardPrice;

  @NonNull
  public final CardView layoutInfo;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textDiscountPrice;

  @NonNull
  public final TextView textExpiryDate;

  @NonNull
  public final TextView textPlanName;

  @NonNull
  public final TextView textPlanPeriod;

  @NonNull
  public final TextView textPlanPeriodPrice;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTax;

  @NonNull
  public final TextView textTaxPrice;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTotalPrice;

  @NonNull
  public final View viewStatus;

  /**
   * Only stores views that bind has already found; it checks nothing itself, so every argument
   * must be non-null, as bind ensures before calling it.
   */
  private ItemBillingSubscriptionBinding(@NonNull CardView rootView, @NonNull Barrier barrierVerticalPrice,
      @NonNull Button buttonChange, @NonNull CardView cardPrice, @NonNull CardView layoutInfo,
      @NonNull TextView textDiscount, @NonNull TextView textDiscountPrice,
      @NonNull TextView textExpiryDate, @NonNull TextView textPlanName,
      @NonNull TextView textPlanPeriod, @NonNull TextView textPlanPeriodPrice,
      @NonNull TextView textStatus, @NonNull TextView textTax, @NonNull TextView textTaxPrice,
      @NonNull TextView textTotal, @NonNull TextView textTotalPrice, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.barrierVerticalPrice = barrierVerticalPrice;
    this.buttonChange = buttonChange;
    this.cardPrice = cardPrice;
    this.layoutInfo = layoutInfo;
    this.textDiscount = textDiscount;
    this.textDiscountPrice = textDiscountPrice;
    this.textExpiryDate = textExpiryDate;
    this.textPlanName = textPlanName;
    this.textPlanPeriod = textPlanPeriod;
    this.textPlanPeriodPrice = textPlanPeriodPrice;
    this.textStatus = textStatus;
    this.textTax = textTax;
    this.textTaxPrice = textTaxPrice;
    this.textTotal = textTotal;
    this.textTotalPrice = textTotalPrice;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same CardView that was passed to bind, which is the view to place in a list or
   * parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from one and is not attached, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static ItemBillingSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the card itself rather than the parent, while
    // a non-null parent is still used to build the card's layout params.
    View root = inflater.inflate(R.layout.item_billing_subscription, parent, false);
    // A true flag needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the constructor call throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static ItemBillingSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so that order decides which id is
    // reported: if both textDiscount and textTax are absent, the message names textDiscount
    // because its check comes first. id is reassigned before each lookup so that after a break it
    // still holds the failing id.
    missingId: {
      id = R.id.barrierVerticalPrice;
      // ViewBindings.findChildViewById searches the views under the root and returns null when no
      // match exists, which is what each check below tests.
      Barrier barrierVerticalPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierVerticalPrice == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      Button buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.cardPrice;
      CardView cardPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardPrice == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      CardView layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textDiscountPrice;
      TextView textDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountPrice == null) {
        break missingId;
      }

      id = R.id.textExpiryDate;
      TextView textExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryDate == null) {
        break missingId;
      }

      id = R.id.textPlanName;
      TextView textPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textPlanName == null) {
        break missingId;
      }

      id = R.id.textPlanPeriod;
      TextView textPlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPeriod == null) {
        break missingId;
      }

      id = R.id.textPlanPeriodPrice;
      TextView textPlanPeriodPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPeriodPrice == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTax;
      TextView textTax = ViewBindings.findChildViewById(rootView, id);
      if (textTax == null) {
        break missingId;
      }

      id = R.id.textTaxPrice;
      TextView textTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPrice == null) {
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

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ItemBillingSubscriptionBinding((CardView) rootView, barrierVerticalPrice,
          buttonChange, cardPrice, layoutInfo, textDiscount, textDiscountPrice, textExpiryDate,
          textPlanName, textPlanPeriod, textPlanPeriodPrice, textStatus, textTax, textTaxPrice,
          textTotal, textTotalPrice, viewStatus);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
