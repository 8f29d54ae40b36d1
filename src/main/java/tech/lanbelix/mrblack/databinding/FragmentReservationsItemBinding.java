/*
 * Wraps one reservation item layout whose root is a RelativeLayout, collecting its image and text
 * children into final fields. inflate builds the layout and passes the root to bind. bind fetches
 * each child by id in order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. The root is held twice: as rootView for
 * getRoot and as the public main field, both the same object.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentReservationsItemBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. It is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconReservationC;

  @NonNull
  public final ImageView iconReservationComment;

  /**
   * Same object as rootView, stored under a separate public field so callers can use it without
   * getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView reservationsComplimentQtyText;

  /**
   * Like every field here, it is non-null whenever an instance exists, because bind builds one
   * only after all its lookups succeed.
   */
  @NonNull
  public final ImageView reservationsD;

  @NonNull
  public final TextView reservationsFeedbackCountText;

  @NonNull
  public final TextView reservationsItemDesc;

  @NonNull
  public final ImageView reservationsItemImg;

  @NonNull
  public final TextView reservationsItemText;

  @NonNull
  public final TextView reservationsItemTitle;

  @NonNull
  public final TextView reservationsReducedQtyText;

  /**
   * Private; reached only from bind once every lookup has returned a view.
   */
  private FragmentReservationsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconReservationC, @NonNull ImageView iconReservationComment,
      @NonNull RelativeLayout main, @NonNull TextView reservationsComplimentQtyText,
      @NonNull ImageView reservationsD, @NonNull TextView reservationsFeedbackCountText,
      @NonNull TextView reservationsItemDesc, @NonNull ImageView reservationsItemImg,
      @NonNull TextView reservationsItemText, @NonNull TextView reservationsItemTitle,
      @NonNull TextView reservationsReducedQtyText) {
    this.rootView = rootView;
    this.iconReservationC = iconReservationC;
    this.iconReservationComment = iconReservationComment;
    this.main = main;
    this.reservationsComplimentQtyText = reservationsComplimentQtyText;
    this.reservationsD = reservationsD;
    this.reservationsFeedbackCountText = reservationsFeedbackCountText;
    this.reservationsItemDesc = reservationsItemDesc;
    this.reservationsItemImg = reservationsItemImg;
    this.reservationsItemText = reservationsItemText;
    this.reservationsItemTitle = reservationsItemTitle;
    this.reservationsReducedQtyText = reservationsReducedQtyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the root to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_reservations_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the listed order, and only the first missing id is reported even if several
    // are absent.
    missingId: {
      id = R.id.icon_reservation_C;
      ImageView iconReservationC = ViewBindings.findChildViewById(rootView, id);
      if (iconReservationC == null) {
        break missingId;
      }

      id = R.id.icon_reservation_comment;
      ImageView iconReservationComment = ViewBindings.findChildViewById(rootView, id);
      if (iconReservationComment == null) {
        break missingId;
      }

      // The root is used directly because ViewBindings.findChildViewById searches only below
      // rootView, never rootView itself. The cast sits between lookups, so a root that is not a
      // RelativeLayout throws ClassCastException once the first two icons have been found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.reservations_complimentQty_text;
      TextView reservationsComplimentQtyText = ViewBindings.findChildViewById(rootView, id);
      if (reservationsComplimentQtyText == null) {
        break missingId;
      }

      id = R.id.reservations_D;
      ImageView reservationsD = ViewBindings.findChildViewById(rootView, id);
      if (reservationsD == null) {
        break missingId;
      }

      id = R.id.reservations_feedbackCount_text;
      TextView reservationsFeedbackCountText = ViewBindings.findChildViewById(rootView, id);
      if (reservationsFeedbackCountText == null) {
        break missingId;
      }

      id = R.id.reservations_item_desc;
      TextView reservationsItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (reservationsItemDesc == null) {
        break missingId;
      }

      id = R.id.reservations_item_img;
      ImageView reservationsItemImg = ViewBindings.findChildViewById(rootView, id);
      if (reservationsItemImg == null) {
        break missingId;
      }

      id = R.id.reservations_item_text;
      TextView reservationsItemText = ViewBindings.findChildViewById(rootView, id);
      if (reservationsItemText == null) {
        break missingId;
      }

      id = R.id.reservations_item_title;
      TextView reservationsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationsItemTitle == null) {
        break missingId;
      }

      id = R.id.reservations_reducedQty_text;
      TextView reservationsReducedQtyText = ViewBindings.findChildViewById(rootView, id);
      if (reservationsReducedQtyText == null) {
        break missingId;
      }

      // This repeats the earlier cast on the same object, so rootView and main stay the same
      // object.
      return new FragmentReservationsItemBinding((RelativeLayout) rootView, iconReservationC,
          iconReservationComment, main, reservationsComplimentQtyText, reservationsD,
          reservationsFeedbackCountText, reservationsItemDesc, reservationsItemImg,
          reservationsItemText, reservationsItemTitle, reservationsReducedQtyText);
    }
    // Only reached after a break; the resource name gives a readable form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
