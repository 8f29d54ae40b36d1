/*
 * Binds the guest reservation item layout, rooted in a FrameLayout, and exposes its containers,
 * note text views, tag layout and menu button. Two included layouts are exposed as nested binding
 * objects. bind resolves each child id in sequence and wraps the countersLayer and
 * eventTicketLayout views by calling the nested classes' own bind methods. The instance is built
 * only after all lookups pass. The first absent child ends the sequence with a
 * NullPointerException carrying its resource name, while failures inside the nested bind calls
 * propagate unchanged.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentReservationsItemGuestBinding implements ViewBinding {
  /**
   * Root of the item, cast to FrameLayout by bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomDotted;

  @NonNull
  public final RelativeLayout bottomLL;

  /**
   * Nested binding over the view found under R.id.countersLayer, built by
   * IncludeCountersLayerBinding.bind.
   */
  @NonNull
  public final IncludeCountersLayerBinding countersLayer;

  /**
   * The ticket item's own binding class reused as a nested binding, so that layout's fields are
   * reached through this object.
   */
  @NonNull
  public final FragmentReservationsItemTicketBinding eventTicketLayout;

  @NonNull
  public final LinearLayout layoutInternalNotes;

  /**
   * Must be the library's DragFlowLayout class; any other view class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout middleLL;

  @NonNull
  public final LinearLayout reservationLayout;

  @NonNull
  public final TextView textBookingNote;

  @NonNull
  public final TextView textInternalNotes;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private; bind is the only caller, so each argument is already known to be non-null.
   */
  private FragmentReservationsItemGuestBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomDotted, @NonNull RelativeLayout bottomLL,
      @NonNull IncludeCountersLayerBinding countersLayer,
      @NonNull FragmentReservationsItemTicketBinding eventTicketLayout,
      @NonNull LinearLayout layoutInternalNotes, @NonNull DragFlowLayout layoutTags,
      @NonNull ImageButton menuButton, @NonNull LinearLayout middleLL,
      @NonNull LinearLayout reservationLayout, @NonNull TextView textBookingNote,
      @NonNull TextView textInternalNotes, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.bottomDotted = bottomDotted;
    this.bottomLL = bottomLL;
    this.countersLayer = countersLayer;
    this.eventTicketLayout = eventTicketLayout;
    this.layoutInternalNotes = layoutInternalNotes;
    this.layoutTags = layoutTags;
    this.menuButton = menuButton;
    this.middleLL = middleLL;
    this.reservationLayout = reservationLayout;
    this.textBookingNote = textBookingNote;
    this.textInternalNotes = textInternalNotes;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment is done below.
    View root = inflater.inflate(R.layout.fragment_reservations_item_guest, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attachment, so a failed bind leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemGuestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The first absent id ends the block; later ids are never looked up or reported.
    missingId: {
      id = R.id.bottomDotted;
      LinearLayout bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      RelativeLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.countersLayer;
      // Fetched as a plain View because it is only passed on to the nested binding's bind.
      View countersLayer = ViewBindings.findChildViewById(rootView, id);
      if (countersLayer == null) {
        break missingId;
      }
      // Exceptions from IncludeCountersLayerBinding.bind escape directly instead of going through
      // missingId.
      IncludeCountersLayerBinding binding_countersLayer = IncludeCountersLayerBinding.bind(countersLayer);

      id = R.id.eventTicketLayout;
      View eventTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketLayout == null) {
        break missingId;
      }
      // Same pattern as countersLayer; the ticket binding is created before the remaining lookups
      // run.
      FragmentReservationsItemTicketBinding binding_eventTicketLayout = FragmentReservationsItemTicketBinding.bind(eventTicketLayout);

      id = R.id.layoutInternalNotes;
      LinearLayout layoutInternalNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternalNotes == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      DragFlowLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.middleLL;
      LinearLayout middleLL = ViewBindings.findChildViewById(rootView, id);
      if (middleLL == null) {
        break missingId;
      }

      id = R.id.reservationLayout;
      LinearLayout reservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationLayout == null) {
        break missingId;
      }

      id = R.id.textBookingNote;
      TextView textBookingNote = ViewBindings.findChildViewById(rootView, id);
      if (textBookingNote == null) {
        break missingId;
      }

      id = R.id.textInternalNotes;
      TextView textInternalNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInternalNotes == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a FrameLayout throws ClassCastException only
      // after every child was found.
      return new FragmentReservationsItemGuestBinding((FrameLayout) rootView, bottomDotted, bottomLL,
          binding_countersLayer, binding_eventTicketLayout, layoutInternalNotes, layoutTags,
          menuButton, middleLL, reservationLayout, textBookingNote, textInternalNotes,
          tvDescription);
    }
    // Reached only after a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
