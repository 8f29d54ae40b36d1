/*
 * Gives typed access to the item_billing_invoices layout, a ConstraintLayout with an action button
 * and a text view for the invoice date. inflate creates the view and optionally attaches it, then
 * bind resolves both children or throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemBillingInvoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final TextView textInvoiceDate;

  private ItemBillingInvoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction, @NonNull TextView textInvoiceDate) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.textInvoiceDate = textInvoiceDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params at this point; attachment happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingInvoicesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // buttonAction is looked up first, so when both children are absent the message names
    // buttonAction.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.textInvoiceDate;
      TextView textInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (textInvoiceDate == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemBillingInvoicesBinding((ConstraintLayout) rootView, buttonAction,
          textInvoiceDate);
    }
    // The message carries the resource name, of the form package:id/entry, of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
