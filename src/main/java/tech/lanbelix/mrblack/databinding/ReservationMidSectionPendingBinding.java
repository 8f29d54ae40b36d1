/*
 * Holds typed references to the nine child views of the reservation_mid_section_pending layout
 * plus its RelativeLayout root. Callers get an instance in one of two ways: through either inflate
 * method, which ends in bind, or by passing an already inflated tree straight to bind. bind looks
 * up every required child by id. It then either builds the object through the private constructor
 * or throws, so a returned instance never holds a null field. All references are final and set
 * once, so the binding stays tied to the view tree it was built from.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ReservationMidSectionPendingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout controlButtonsLL;

  @NonNull
  public final LinearLayout internalNotesLL;

  /**
   * Typed as the drag-and-drop flow container from the dragflowlayout library, so bind accepts
   * only a view of that class under this id.
   */
  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final TextView preferredSection;

  @NonNull
  public final TextView resLead;

  @NonNull
  public final ImageButton reservationApprove;

  @NonNull
  public final ImageButton reservationCancel;

  @NonNull
  public final TextView reservationNote;

  @NonNull
  public final TextView textBookingNote;

  private ReservationMidSectionPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout controlButtonsLL, @NonNull LinearLayout internalNotesLL,
      @NonNull DragFlowLayout layoutTags, @NonNull TextView preferredSection,
      @NonNull TextView resLead, @NonNull ImageButton reservationApprove,
      @NonNull ImageButton reservationCancel, @NonNull TextView reservationNote,
      @NonNull TextView textBookingNote) {
    this.rootView = rootView;
    this.controlButtonsLL = controlButtonsLL;
    this.internalNotesLL = internalNotesLL;
    this.layoutTags = layoutTags;
    this.preferredSection = preferredSection;
    this.resLead = resLead;
    this.reservationApprove = reservationApprove;
    this.reservationCancel = reservationCancel;
    this.reservationNote = reservationNote;
    this.textBookingNote = textBookingNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationMidSectionPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to resolve against
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationMidSectionPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root itself rather than the parent.
    // The parent, when given, still supplies layout params, and attaching is then done by addView.
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.reservation_mid_section_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationMidSectionPendingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was not found.
    // Lookups run in field order, so if both resLead and textBookingNote are missing, only resLead
    // is named.
    missingId: {
      id = R.id.controlButtonsLL;
      // findChildViewById searches beneath rootView and returns null when no descendant carries
      // the id, which triggers the break below.
      LinearLayout controlButtonsLL = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsLL == null) {
        break missingId;
      }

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

      id = R.id.resLead;
      TextView resLead = ViewBindings.findChildViewById(rootView, id);
      if (resLead == null) {
        break missingId;
      }

      id = R.id.reservationApprove;
      ImageButton reservationApprove = ViewBindings.findChildViewById(rootView, id);
      if (reservationApprove == null) {
        break missingId;
      }

      id = R.id.reservationCancel;
      ImageButton reservationCancel = ViewBindings.findChildViewById(rootView, id);
      if (reservationCancel == null) {
        break missingId;
      }

      id = R.id.reservationNote;
      TextView reservationNote = ViewBindings.findChildViewById(rootView, id);
      if (reservationNote == null) {
        break missingId;
      }

      id = R.id.textBookingNote;
      TextView textBookingNote = ViewBindings.findChildViewById(rootView, id);
      if (textBookingNote == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ReservationMidSectionPendingBinding((RelativeLayout) rootView, controlButtonsLL,
          internalNotesLL, layoutTags, preferredSection, resLead, reservationApprove,
          reservationCancel, reservationNote, textBookingNote);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a message such
    // as "Missing required view with ID: tech.lanbelix.mrblack:id/resLead".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
