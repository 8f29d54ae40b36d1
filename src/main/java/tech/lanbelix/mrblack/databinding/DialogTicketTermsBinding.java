/*
 * Binds dialog_ticket_terms, whose root ConstraintLayout holds two included sub-layouts, each
 * exposed as its own binding rather than as a raw view. bind finds each include by id and hands it
 * to that sub-layout's bind, so callers reach views two levels deep through one object.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogTicketTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTicketAgreementBinding layoutAgreement;

  @NonNull
  public final LayoutWebviewBinding layoutWebView;

  private DialogTicketTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTicketAgreementBinding layoutAgreement,
      @NonNull LayoutWebviewBinding layoutWebView) {
    this.rootView = rootView;
    this.layoutAgreement = layoutAgreement;
    this.layoutWebView = layoutWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.dialog_ticket_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAgreement;
      View layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }
      // Runs before layoutWebView is looked up, so any failure inside
      // LayoutTicketAgreementBinding.bind surfaces first and the second include is never checked.
      LayoutTicketAgreementBinding binding_layoutAgreement = LayoutTicketAgreementBinding.bind(layoutAgreement);

      id = R.id.layoutWebView;
      View layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }
      // The web view include is wrapped the same way; the sub-binding, not the raw view, is
      // stored.
      LayoutWebviewBinding binding_layoutWebView = LayoutWebviewBinding.bind(layoutWebView);

      return new DialogTicketTermsBinding((ConstraintLayout) rootView, binding_layoutAgreement,
          binding_layoutWebView);
    }
    // id holds whichever include was missing, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
