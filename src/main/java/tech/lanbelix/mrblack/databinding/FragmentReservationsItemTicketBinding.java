/*
 * Gives typed access to the views of a ticket card rooted in a CardView, including its two action
 * buttons and its text labels. inflate loads the layout and calls bind. bind looks up twelve child
 * ids in declaration order and stops at the first absent one, throwing a NullPointerException that
 * names it. Only when all twelve are found does it construct the binding. After construction the
 * instance just holds these references and does no work of its own.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentReservationsItemTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView qrCodeIV;

  /**
   * Declared as plain View, so whatever view class carries this id binds without a cast failure.
   */
  @NonNull
  public final View separator;

  /**
   * textView1 through textView4 are as mandatory as the named fields; removing or renaming any of
   * their ids in the layout makes bind throw.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Typed Button, so the view with this id may be any Button subclass; the same holds for
   * ticketRedeemBtn.
   */
  @NonNull
  public final Button ticketCancelBtn;

  @NonNull
  public final TextView ticketNumberTV;

  @NonNull
  public final TextView ticketPurchaseNameTV;

  @NonNull
  public final Button ticketRedeemBtn;

  @NonNull
  public final TextView ticketSoldByTV;

  @NonNull
  public final TextView ticketTypeTV;

  private FragmentReservationsItemTicketBinding(@NonNull CardView rootView,
      @NonNull ImageView qrCodeIV, @NonNull View separator, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull Button ticketCancelBtn, @NonNull TextView ticketNumberTV,
      @NonNull TextView ticketPurchaseNameTV, @NonNull Button ticketRedeemBtn,
      @NonNull TextView ticketSoldByTV, @NonNull TextView ticketTypeTV) {
    this.rootView = rootView;
    this.qrCodeIV = qrCodeIV;
    this.separator = separator;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.ticketCancelBtn = ticketCancelBtn;
    this.ticketNumberTV = ticketNumberTV;
    this.ticketPurchaseNameTV = ticketPurchaseNameTV;
    this.ticketRedeemBtn = ticketRedeemBtn;
    this.ticketSoldByTV = ticketSoldByTV;
    this.ticketTypeTV = ticketTypeTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of by the inflater, so parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_reservations_item_ticket, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; id always holds
    // the id being checked at the moment of the jump.
    missingId: {
      id = R.id.qrCodeIV;
      // Assignment to ImageView casts the generic result, so a view of an unrelated class under
      // this id throws ClassCastException rather than being reported as missing.
      ImageView qrCodeIV = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIV == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.ticketCancelBtn;
      Button ticketCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketCancelBtn == null) {
        break missingId;
      }

      id = R.id.ticketNumberTV;
      TextView ticketNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTV == null) {
        break missingId;
      }

      id = R.id.ticketPurchaseNameTV;
      TextView ticketPurchaseNameTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketPurchaseNameTV == null) {
        break missingId;
      }

      id = R.id.ticketRedeemBtn;
      Button ticketRedeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketRedeemBtn == null) {
        break missingId;
      }

      id = R.id.ticketSoldByTV;
      TextView ticketSoldByTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketSoldByTV == null) {
        break missingId;
      }

      id = R.id.ticketTypeTV;
      TextView ticketTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeTV == null) {
        break missingId;
      }

      // Only reached when none of the twelve lookups returned null; the root must be a CardView or
      // the cast throws.
      return new FragmentReservationsItemTicketBinding((CardView) rootView, qrCodeIV, separator,
          textView1, textView2, textView3, textView4, ticketCancelBtn, ticketNumberTV,
          ticketPurchaseNameTV, ticketRedeemBtn, ticketSoldByTV, ticketTypeTV);
    }
    // Converts the last id tried into its resource name for the message, so a layout change that
    // drops a view is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
