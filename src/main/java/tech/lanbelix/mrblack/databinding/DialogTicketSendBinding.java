/*
 * Binds the dialog_ticket_send layout to typed fields so callers reach its thirteen child views
 * without repeated lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind resolves each required child by id, in declaration
 * order, and builds the binding only when every one is present; otherwise it throws naming the
 * first id it could not find. An instance holds only final references captured at bind time and
 * keeps no other state.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.utils.CustomPhoneEditText;

public final class DialogTicketSendBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the LinearLayout at the top of the layout,
   * and every other field is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final AutoCompleteTextView guestNameET;

  @NonNull
  public final TextInputLayout guestNameIL;

  @NonNull
  public final ImageButton imgBlueMinus;

  @NonNull
  public final ImageButton imgBluePlus;

  @NonNull
  public final TextView mustCollectTV;

  @NonNull
  public final Button ticketCancelBtn;

  @NonNull
  public final TextInputEditText ticketEmailET;

  @NonNull
  public final TextInputLayout ticketEmailIL;

  @NonNull
  public final TextView ticketNameTV;

  /**
   * The lookup result is assigned to CustomPhoneEditText, so the view with this id must be of that
   * class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomPhoneEditText ticketPhoneET;

  @NonNull
  public final TextInputLayout ticketPhoneIL;

  @NonNull
  public final Button ticketRedeemBtn;

  /**
   * Private, so bind is the only way to create an instance, and an instance exists only once every
   * view has been found non-null.
   */
  private DialogTicketSendBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull AutoCompleteTextView guestNameET, @NonNull TextInputLayout guestNameIL,
      @NonNull ImageButton imgBlueMinus, @NonNull ImageButton imgBluePlus,
      @NonNull TextView mustCollectTV, @NonNull Button ticketCancelBtn,
      @NonNull TextInputEditText ticketEmailET, @NonNull TextInputLayout ticketEmailIL,
      @NonNull TextView ticketNameTV, @NonNull CustomPhoneEditText ticketPhoneET,
      @NonNull TextInputLayout ticketPhoneIL, @NonNull Button ticketRedeemBtn) {
    this.rootView = rootView;
    this.counter = counter;
    this.guestNameET = guestNameET;
    this.guestNameIL = guestNameIL;
    this.imgBlueMinus = imgBlueMinus;
    this.imgBluePlus = imgBluePlus;
    this.mustCollectTV = mustCollectTV;
    this.ticketCancelBtn = ticketCancelBtn;
    this.ticketEmailET = ticketEmailET;
    this.ticketEmailIL = ticketEmailIL;
    this.ticketNameTV = ticketNameTV;
    this.ticketPhoneET = ticketPhoneET;
    this.ticketPhoneIL = ticketPhoneIL;
    this.ticketRedeemBtn = ticketRedeemBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and its XML layout params are not
    // resolved against any container; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_ticket_send, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketSendBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; the return inside is
    // reached only when all thirteen lookups succeed.
    missingId: {
      // Example: if counter is found but guestNameET is not, id equals R.id.guestNameET at the
      // break and the exception names that resource.
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.guestNameET;
      AutoCompleteTextView guestNameET = ViewBindings.findChildViewById(rootView, id);
      if (guestNameET == null) {
        break missingId;
      }

      id = R.id.guestNameIL;
      TextInputLayout guestNameIL = ViewBindings.findChildViewById(rootView, id);
      if (guestNameIL == null) {
        break missingId;
      }

      id = R.id.imgBlueMinus;
      ImageButton imgBlueMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueMinus == null) {
        break missingId;
      }

      id = R.id.imgBluePlus;
      ImageButton imgBluePlus = ViewBindings.findChildViewById(rootView, id);
      if (imgBluePlus == null) {
        break missingId;
      }

      id = R.id.mustCollectTV;
      TextView mustCollectTV = ViewBindings.findChildViewById(rootView, id);
      if (mustCollectTV == null) {
        break missingId;
      }

      id = R.id.ticketCancelBtn;
      Button ticketCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketCancelBtn == null) {
        break missingId;
      }

      id = R.id.ticketEmailET;
      TextInputEditText ticketEmailET = ViewBindings.findChildViewById(rootView, id);
      if (ticketEmailET == null) {
        break missingId;
      }

      id = R.id.ticketEmailIL;
      TextInputLayout ticketEmailIL = ViewBindings.findChildViewById(rootView, id);
      if (ticketEmailIL == null) {
        break missingId;
      }

      id = R.id.ticketNameTV;
      TextView ticketNameTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketNameTV == null) {
        break missingId;
      }

      id = R.id.ticketPhoneET;
      CustomPhoneEditText ticketPhoneET = ViewBindings.findChildViewById(rootView, id);
      if (ticketPhoneET == null) {
        break missingId;
      }

      id = R.id.ticketPhoneIL;
      TextInputLayout ticketPhoneIL = ViewBindings.findChildViewById(rootView, id);
      if (ticketPhoneIL == null) {
        break missingId;
      }

      id = R.id.ticketRedeemBtn;
      Button ticketRedeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketRedeemBtn == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException here.
      return new DialogTicketSendBinding((LinearLayout) rootView, counter, guestNameET, guestNameIL,
          imgBlueMinus, imgBluePlus, mustCollectTV, ticketCancelBtn, ticketEmailET, ticketEmailIL,
          ticketNameTV, ticketPhoneET, ticketPhoneIL, ticketRedeemBtn);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
