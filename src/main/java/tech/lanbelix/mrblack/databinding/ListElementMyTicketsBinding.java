/*
 * Binds the list_element_my_tickets layout: a ConstraintLayout root with a guideline, four
 * numbered TextViews, ticket owing, price and quantity texts, a redeem Button and an
 * AutofitTextView for the ticket type. The two inflate overloads funnel into bind. bind looks up
 * each required child in a fixed order and stops at the first absent one. It turns that child's
 * integer ID into a resource name for the NullPointerException message. When every lookup
 * succeeds, one immutable object exposes all the views as public final fields, and getRoot returns
 * the root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import tech.lanbelix.mrblack.R;

public final class ListElementMyTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * rootLL refers to the same object as rootView. bind casts the root into both fields and does no
   * child lookup for it.
   */
  @NonNull
  public final ConstraintLayout rootLL;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView ticketOwingTV;

  @NonNull
  public final TextView ticketPriceTV;

  @NonNull
  public final TextView ticketQuantityTV;

  @NonNull
  public final Button ticketRedeemBtn;

  @NonNull
  public final AutofitTextView ticketTypeTV;

  private ListElementMyTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout rootLL, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView17,
      @NonNull TextView ticketOwingTV, @NonNull TextView ticketPriceTV,
      @NonNull TextView ticketQuantityTV, @NonNull Button ticketRedeemBtn,
      @NonNull AutofitTextView ticketTypeTV) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rootLL = rootLL;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView17 = textView17;
    this.ticketOwingTV = ticketOwingTV;
    this.ticketPriceTV = ticketPriceTV;
    this.ticketQuantityTV = ticketQuantityTV;
    this.ticketRedeemBtn = ticketRedeemBtn;
    this.ticketTypeTV = ticketTypeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, not by the inflater. If it is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_element_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementMyTicketsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first missing view decides the error. For
    // example, if textView13 and ticketPriceTV are both absent, the message names only textView13.
    missingId: {
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }
      // The root is cast only after the guideline check passes. A root that is not a
      // ConstraintLayout fails with a ClassCastException instead of the missing-ID message.
      ConstraintLayout rootLL = (ConstraintLayout) rootView;

      TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.textView12);
      if (textView12 == null) {
        id = R.id.textView12;
        break missingId;
      }

      TextView textView13 = ViewBindings.findChildViewById(rootView, R.id.textView13);
      if (textView13 == null) {
        id = R.id.textView13;
        break missingId;
      }

      TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);
      if (textView14 == null) {
        id = R.id.textView14;
        break missingId;
      }

      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        id = R.id.textView17;
        break missingId;
      }

      TextView ticketOwingTV = ViewBindings.findChildViewById(rootView, R.id.ticketOwingTV);
      if (ticketOwingTV == null) {
        id = R.id.ticketOwingTV;
        break missingId;
      }

      TextView ticketPriceTV = ViewBindings.findChildViewById(rootView, R.id.ticketPriceTV);
      if (ticketPriceTV == null) {
        id = R.id.ticketPriceTV;
        break missingId;
      }

      TextView ticketQuantityTV = ViewBindings.findChildViewById(rootView, R.id.ticketQuantityTV);
      if (ticketQuantityTV == null) {
        id = R.id.ticketQuantityTV;
        break missingId;
      }

      Button ticketRedeemBtn = ViewBindings.findChildViewById(rootView, R.id.ticketRedeemBtn);
      if (ticketRedeemBtn == null) {
        id = R.id.ticketRedeemBtn;
        break missingId;
      }

      // findChildViewById is generic, so the assignment here casts to AutofitTextView. A view with
      // this ID but of another type throws a ClassCastException rather than taking the null path.
      AutofitTextView ticketTypeTV = ViewBindings.findChildViewById(rootView, R.id.ticketTypeTV);
      if (ticketTypeTV == null) {
        id = R.id.ticketTypeTV;
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rootLL, so getRoot() and
      // rootLL return one object.
      return new ListElementMyTicketsBinding((ConstraintLayout) rootView, guideline, rootLL,
          textView12, textView13, textView14, textView17, ticketOwingTV, ticketPriceTV,
          ticketQuantityTV, ticketRedeemBtn, ticketTypeTV);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // gives its package:type/entry name for the message, and it throws Resources.NotFoundException
    // if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
