/*
 * Binds the dialog_prepayment_view layout: a LinearLayout root holding seventeen required children
 * (text fields, two buttons, a close image, a nested container and a rounded venue image), each
 * exposed as a public final field. inflate inflates the layout and forwards the root to bind. bind
 * looks the children up one by one and builds the instance only when all of them exist. Fields are
 * never reassigned, so a caller can keep the binding and write into the same views for as long as
 * the dialog lives.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class DialogPrepaymentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final ImageView closeButtonId;

  @NonNull
  public final TextView customerId;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView refunded;

  /**
   * refundedLL is a container separate from the refunded TextView. bind requires both ids to be
   * present, so the layout must define them whatever visibility they are given.
   */
  @NonNull
  public final LinearLayout refundedLL;

  @NonNull
  public final Button resendEmailButton;

  @NonNull
  public final Button resendSmsButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * This type comes from the com.makeramen roundedimageview library, so both the layout and this
   * binding depend on that library being on the classpath.
   */
  @NonNull
  public final RoundedImageView venueImage;

  @NonNull
  public final TextView venueName;

  /**
   * Only bind reaches this constructor, and only after every lookup returned a view, so no field
   * of a constructed binding is null.
   */
  private DialogPrepaymentViewBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView card, @NonNull TextView cardType, @NonNull ImageView closeButtonId,
      @NonNull TextView customerId, @NonNull TextView date, @NonNull TextView email,
      @NonNull TextView number, @NonNull TextView phone, @NonNull TextView refunded,
      @NonNull LinearLayout refundedLL, @NonNull Button resendEmailButton,
      @NonNull Button resendSmsButton, @NonNull TextView status, @NonNull TextView time,
      @NonNull RoundedImageView venueImage, @NonNull TextView venueName) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.cardType = cardType;
    this.closeButtonId = closeButtonId;
    this.customerId = customerId;
    this.date = date;
    this.email = email;
    this.number = number;
    this.phone = phone;
    this.refunded = refunded;
    this.refundedLL = refundedLL;
    this.resendEmailButton = resendEmailButton;
    this.resendSmsButton = resendSmsButton;
    this.status = status;
    this.time = time;
    this.venueImage = venueImage;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrepaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrepaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get correct layout params; attachment happens in the
    // next step. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_prepayment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrepaymentViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in field order and the first null wins. A layout that lacks only venueName
    // therefore still performs all sixteen earlier lookups before the error path reports
    // venueName.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card;
      TextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.close_button_id;
      ImageView closeButtonId = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonId == null) {
        break missingId;
      }

      id = R.id.customerId;
      TextView customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.refunded;
      TextView refunded = ViewBindings.findChildViewById(rootView, id);
      if (refunded == null) {
        break missingId;
      }

      id = R.id.refundedLL;
      // The lookup is generic, so the declared type is enforced by a cast at this assignment. A
      // view of another class under R.id.refundedLL raises ClassCastException instead of yielding
      // null.
      LinearLayout refundedLL = ViewBindings.findChildViewById(rootView, id);
      if (refundedLL == null) {
        break missingId;
      }

      id = R.id.resendEmailButton;
      Button resendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailButton == null) {
        break missingId;
      }

      id = R.id.resendSmsButton;
      Button resendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.venueImage;
      RoundedImageView venueImage = ViewBindings.findChildViewById(rootView, id);
      if (venueImage == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed. The argument order must
      // match the constructor's parameter order exactly, since several adjacent parameters share
      // the TextView type and a swap would still compile.
      return new DialogPrepaymentViewBinding((LinearLayout) rootView, amount, card, cardType,
          closeButtonId, customerId, date, email, number, phone, refunded, refundedLL,
          resendEmailButton, resendSmsButton, status, time, venueImage, venueName);
    }
    // getResourceName gives the full package:type/entry form, so the message carries the package
    // prefix followed by id/ and the missing entry, e.g. id/venueName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
