/*
 * Wraps the fragment_payment_info layout, exposing a ConstraintLayout root plus a Button, an
 * ImageView, a nested ConstraintLayout, a RecyclerView and two TextViews. The inflate overloads
 * create the tree and call bind. bind resolves the six child ids in declaration order and either
 * returns a binding holding all of them or throws naming the first one absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final ImageView imageCard;

  /**
   * A nested ConstraintLayout distinct from rootView: it is found by id in bind, whereas the root
   * is the view passed in.
   */
  @NonNull
  public final ConstraintLayout layoutPayment;

  @NonNull
  public final RecyclerView recyclerCards;

  @NonNull
  public final TextView textDailyPrice;

  @NonNull
  public final TextView textPremiumFeature;

  private FragmentPaymentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonPay,
      @NonNull ImageView imageCard, @NonNull ConstraintLayout layoutPayment,
      @NonNull RecyclerView recyclerCards, @NonNull TextView textDailyPrice,
      @NonNull TextView textPremiumFeature) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.imageCard = imageCard;
    this.layoutPayment = layoutPayment;
    this.recyclerCards = recyclerCards;
    this.textDailyPrice = textDailyPrice;
    this.textPremiumFeature = textPremiumFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the optional parent only provides layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.fragment_payment_info, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.imageCard;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      ConstraintLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.recyclerCards;
      // The generic lookup takes its type from this assignment. A view with this id but of another
      // class fails with ClassCastException here instead of reaching the null check.
      RecyclerView recyclerCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCards == null) {
        break missingId;
      }

      id = R.id.textDailyPrice;
      TextView textDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDailyPrice == null) {
        break missingId;
      }

      id = R.id.textPremiumFeature;
      TextView textPremiumFeature = ViewBindings.findChildViewById(rootView, id);
      if (textPremiumFeature == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and passes the seven arguments in the constructor's
      // parameter order.
      return new FragmentPaymentInfoBinding((ConstraintLayout) rootView, buttonPay, imageCard,
          layoutPayment, recyclerCards, textDailyPrice, textPremiumFeature);
    }
    // Example: if every view up to recyclerCards is present but textDailyPrice is not, the break
    // leaves id as R.id.textDailyPrice and the message names it; textPremiumFeature is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
