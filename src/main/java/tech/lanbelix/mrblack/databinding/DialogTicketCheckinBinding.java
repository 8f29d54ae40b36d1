/*
 * Binds the dialog_ticket_checkin layout: a LinearLayout root with a rounded event image, cancel
 * and check-in buttons, and four TextViews for title, ticket name, description and warning.
 * inflate inflates the layout and passes its root to bind. bind locates all seven children by id
 * in order and builds the instance only if none is missing; the first absent id is reported in a
 * NullPointerException. The fields are final and set once by the private constructor.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class DialogTicketCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundedImageView is from the com.makeramen roundedimageview library, which must be available
   * for both the layout and this binding.
   */
  @NonNull
  public final RoundedImageView eventPicIV;

  @NonNull
  public final Button ticketCancelBtn;

  @NonNull
  public final Button ticketCheckinBtn;

  @NonNull
  public final TextView ticketDescriptionTV;

  @NonNull
  public final TextView ticketNameTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView warningTV;

  /**
   * Reached only from bind after all seven lookups return views, so every field of an instance is
   * non-null.
   */
  private DialogTicketCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView eventPicIV, @NonNull Button ticketCancelBtn,
      @NonNull Button ticketCheckinBtn, @NonNull TextView ticketDescriptionTV,
      @NonNull TextView ticketNameTV, @NonNull TextView titleTV, @NonNull TextView warningTV) {
    this.rootView = rootView;
    this.eventPicIV = eventPicIV;
    this.ticketCancelBtn = ticketCancelBtn;
    this.ticketCheckinBtn = ticketCheckinBtn;
    this.ticketDescriptionTV = ticketDescriptionTV;
    this.ticketNameTV = ticketNameTV;
    this.titleTV = titleTV;
    this.warningTV = warningTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_ticket_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketCheckinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, so the first missing view decides the message. For example, if
    // both titleTV and warningTV are absent, titleTV is checked first and is the one reported.
    missingId: {
      id = R.id.eventPicIV;
      // The declared type is enforced by a cast on assignment, so a plain ImageView under
      // R.id.eventPicIV throws ClassCastException instead of taking the break.
      RoundedImageView eventPicIV = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIV == null) {
        break missingId;
      }

      id = R.id.ticketCancelBtn;
      Button ticketCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketCancelBtn == null) {
        break missingId;
      }

      id = R.id.ticketCheckinBtn;
      Button ticketCheckinBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketCheckinBtn == null) {
        break missingId;
      }

      id = R.id.ticketDescriptionTV;
      TextView ticketDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescriptionTV == null) {
        break missingId;
      }

      id = R.id.ticketNameTV;
      TextView ticketNameTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketNameTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.warningTV;
      TextView warningTV = ViewBindings.findChildViewById(rootView, id);
      if (warningTV == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The constructor arguments must keep its
      // parameter order, because the four TextView parameters could be swapped and still compile.
      return new DialogTicketCheckinBinding((LinearLayout) rootView, eventPicIV, ticketCancelBtn,
          ticketCheckinBtn, ticketDescriptionTV, ticketNameTV, titleTV, warningTV);
    }
    // id still holds the lookup that broke out of the block; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
