/*
 * Holds typed references to the views of a reservation item's top section, whose root is a
 * ConstraintLayout. Both inflate overloads load the layout and pass its root to bind. bind
 * searches the root's descendants for ten ids in a fixed order and constructs the binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first id it could not
 * find. Unlike reservationBottomSection in the rejected-row binding, topSection here is found by
 * id like the other fields rather than taken from the root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentReservationsItemSectionTopBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed as ConstraintLayout by the cast in bind, not by a
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRegularClient;

  @NonNull
  public final RoundedImageView profileImageView;

  @NonNull
  public final TextView reservationStatus;

  /**
   * Found by id, so it is a separate ConstraintLayout inside rootView and not the root itself.
   */
  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final TextView tvCounterAll;

  @NonNull
  public final TextView tvCounterArrived;

  @NonNull
  public final TextView tvCounterSlash;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view with this id must be a LinearLayout or a subclass; any other class makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout visitorsRL;

  private FragmentReservationsItemSectionTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRegularClient, @NonNull RoundedImageView profileImageView,
      @NonNull TextView reservationStatus, @NonNull ConstraintLayout topSection,
      @NonNull TextView tvCounterAll, @NonNull TextView tvCounterArrived,
      @NonNull TextView tvCounterSlash, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull LinearLayout visitorsRL) {
    this.rootView = rootView;
    this.imageRegularClient = imageRegularClient;
    this.profileImageView = profileImageView;
    this.reservationStatus = reservationStatus;
    this.topSection = topSection;
    this.tvCounterAll = tvCounterAll;
    this.tvCounterArrived = tvCounterArrived;
    this.tvCounterSlash = tvCounterSlash;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.visitorsRL = visitorsRL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemSectionTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemSectionTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; passing parent only lets it create matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_reservations_item_section_top, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemSectionTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a break leaves this block it holds exactly the id
    // that was missing.
    missingId: {
      id = R.id.imageRegularClient;
      ImageView imageRegularClient = ViewBindings.findChildViewById(rootView, id);
      if (imageRegularClient == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // RoundedImageView comes from an external library; the layout must declare that class or a
      // subclass for this id, or the assignment throws ClassCastException.
      RoundedImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.reservationStatus;
      TextView reservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (reservationStatus == null) {
        break missingId;
      }

      id = R.id.topSection;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.tvCounterAll;
      TextView tvCounterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterAll == null) {
        break missingId;
      }

      id = R.id.tvCounterArrived;
      TextView tvCounterArrived = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterArrived == null) {
        break missingId;
      }

      id = R.id.tvCounterSlash;
      TextView tvCounterSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterSlash == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visitorsRL;
      LinearLayout visitorsRL = ViewBindings.findChildViewById(rootView, id);
      if (visitorsRL == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to ConstraintLayout, so
      // binding a root of another class throws ClassCastException.
      return new FragmentReservationsItemSectionTopBinding((ConstraintLayout) rootView,
          imageRegularClient, profileImageView, reservationStatus, topSection, tvCounterAll,
          tvCounterArrived, tvCounterSlash, tvSubtitle, tvTitle, visitorsRL);
    }
    // getResourceName maps the stored id to a package:type/name string, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
