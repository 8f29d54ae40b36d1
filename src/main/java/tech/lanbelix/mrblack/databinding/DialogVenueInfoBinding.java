/*
 * Binds the dialog_venue_info layout, giving typed access to its close and connect buttons, the
 * title, phone and account text views, and a divider. The inflate overloads produce a detached or
 * attached root and always finish in bind, which looks up each of the eight children by id in a
 * fixed order. Only when all are found is an instance built; the first missing id aborts with an
 * exception naming it. Fields are final and set once, so a binding mirrors exactly the view tree
 * it was bound to.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogVenueInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneLabel;

  @NonNull
  public final TextView textStripeAccount;

  @NonNull
  public final TextView textStripeStatus;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so the lookup accepts any view class for this id and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View viewDivider;

  private DialogVenueInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonConnect, @NonNull TextView textPhone,
      @NonNull TextView textPhoneLabel, @NonNull TextView textStripeAccount,
      @NonNull TextView textStripeStatus, @NonNull TextView textTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonConnect = buttonConnect;
    this.textPhone = textPhone;
    this.textPhoneLabel = textPhoneLabel;
    this.textStripeAccount = textStripeAccount;
    this.textStripeStatus = textStripeStatus;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVenueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVenueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the dialog layout itself; attachToParent
    // is honoured by the addView below.
    View root = inflater.inflate(R.layout.dialog_venue_info, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVenueInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block; id keeps the last id tried.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonConnect;
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textPhoneLabel;
      TextView textPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneLabel == null) {
        break missingId;
      }

      id = R.id.textStripeAccount;
      TextView textStripeAccount = ViewBindings.findChildViewById(rootView, id);
      if (textStripeAccount == null) {
        break missingId;
      }

      id = R.id.textStripeStatus;
      TextView textStripeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStripeStatus == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Example: with all seven text and button views present but viewDivider absent, the break
      // leaves id equal to R.id.viewDivider and the exception names it.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new DialogVenueInfoBinding((ConstraintLayout) rootView, buttonClose, buttonConnect,
          textPhone, textPhoneLabel, textStripeAccount, textStripeStatus, textTitle, viewDivider);
    }
    // The numeric id is converted to its resource name only on this failure path, so successful
    // binds skip the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
