/*
 * Gives typed access to the views of the approved reservation mid section layout, including a
 * DragFlowLayout for tags, under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind looks up seven children by id in alphabetical order of their names. It stops at the
 * first missing one and throws an exception naming it; when all are found, it builds the holder.
 * Children are searched only under the given root, so a layout id such as topDotted may also
 * appear in other layouts without clashing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

public final class ReservationMidSectionApprovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout internalNotesLL;

  /**
   * Typed as DragFlowLayout, so the view with the layoutTags id in this layout must be of that
   * class or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final TextView preferredSection;

  @NonNull
  public final TextView reservationNote;

  @NonNull
  public final LinearLayout staffLL;

  @NonNull
  public final TextView textBookingNote;

  @NonNull
  public final LinearLayout topDotted;

  /**
   * Private; instances come only from bind, which passes seven children it has already found plus
   * the cast root.
   */
  private ReservationMidSectionApprovedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout internalNotesLL, @NonNull DragFlowLayout layoutTags,
      @NonNull TextView preferredSection, @NonNull TextView reservationNote,
      @NonNull LinearLayout staffLL, @NonNull TextView textBookingNote,
      @NonNull LinearLayout topDotted) {
    this.rootView = rootView;
    this.internalNotesLL = internalNotesLL;
    this.layoutTags = layoutTags;
    this.preferredSection = preferredSection;
    this.reservationNote = reservationNote;
    this.staffLL = staffLL;
    this.textBookingNote = textBookingNote;
    this.topDotted = topDotted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationMidSectionApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationMidSectionApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters while inflating; the addView below attaches by
    // hand and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_mid_section_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationMidSectionApprovedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is assigned before each search, so when a null result breaks out of the block the throw
    // after it reports the right view. With internalNotesLL present but layoutTags absent, the
    // message names layoutTags and the remaining five lookups are skipped.
    missingId: {
      id = R.id.internalNotesLL;
      LinearLayout internalNotesLL = ViewBindings.findChildViewById(rootView, id);
      if (internalNotesLL == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      DragFlowLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.preferredSection;
      TextView preferredSection = ViewBindings.findChildViewById(rootView, id);
      if (preferredSection == null) {
        break missingId;
      }

      id = R.id.reservationNote;
      TextView reservationNote = ViewBindings.findChildViewById(rootView, id);
      if (reservationNote == null) {
        break missingId;
      }

      id = R.id.staffLL;
      LinearLayout staffLL = ViewBindings.findChildViewById(rootView, id);
      if (staffLL == null) {
        break missingId;
      }

      id = R.id.textBookingNote;
      TextView textBookingNote = ViewBindings.findChildViewById(rootView, id);
      if (textBookingNote == null) {
        break missingId;
      }

      id = R.id.topDotted;
      LinearLayout topDotted = ViewBindings.findChildViewById(rootView, id);
      if (topDotted == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; the pending variant of
      // this section uses a RelativeLayout root, so each binding must be paired with its own
      // layout.
      return new ReservationMidSectionApprovedBinding((LinearLayout) rootView, internalNotesLL,
          layoutTags, preferredSection, reservationNote, staffLL, textBookingNote, topDotted);
    }
    // The full resource name of the failed id, in the form package:type/entry, ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
