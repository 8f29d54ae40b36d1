/*
 * Gives typed access to the views of the pending-approval reservation mid section layout, whose
 * root is a RelativeLayout. Compared with the approved section, it adds a LinearLayout for control
 * buttons, a lead text view and two image buttons. inflate creates the tree and hands it to bind.
 * bind looks up ten children by id in alphabetical order of their names. It builds the holder only
 * when all ten are present, and otherwise throws at the first missing one, naming its id.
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

public final class ReservationMidSectionPendingApprovedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout controlButtonsLL;

  @NonNull
  public final LinearLayout internalNotesLL;

  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final TextView preferredSection;

  @NonNull
  public final TextView resLead;

  /**
   * Typed as ImageButton, so the view with this id must be an ImageButton or a subclass of it, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton reservationApprove;

  /**
   * Looked up right after reservationApprove, so if both buttons are absent the error names
   * reservationApprove.
   */
  @NonNull
  public final ImageButton reservationCancel;

  @NonNull
  public final TextView reservationNote;

  @NonNull
  public final LinearLayout staffLL;

  @NonNull
  public final LinearLayout topDotted;

  /**
   * Private, so a holder exists only after bind has found all ten children; none of the final
   * fields can be null.
   */
  private ReservationMidSectionPendingApprovedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout controlButtonsLL, @NonNull LinearLayout internalNotesLL,
      @NonNull DragFlowLayout layoutTags, @NonNull TextView preferredSection,
      @NonNull TextView resLead, @NonNull ImageButton reservationApprove,
      @NonNull ImageButton reservationCancel, @NonNull TextView reservationNote,
      @NonNull LinearLayout staffLL, @NonNull LinearLayout topDotted) {
    this.rootView = rootView;
    this.controlButtonsLL = controlButtonsLL;
    this.internalNotesLL = internalNotesLL;
    this.layoutTags = layoutTags;
    this.preferredSection = preferredSection;
    this.resLead = resLead;
    this.reservationApprove = reservationApprove;
    this.reservationCancel = reservationCancel;
    this.reservationNote = reservationNote;
    this.staffLL = staffLL;
    this.topDotted = topDotted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationMidSectionPendingApprovedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationMidSectionPendingApprovedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so parent contributes only layout parameters; attaching is done
    // on the next lines and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_mid_section_pending_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationMidSectionPendingApprovedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block lets each null result jump straight to the throw, skipping the constructor
    // call, while id keeps the last id searched. Lookups run from controlButtonsLL to topDotted;
    // if only staffLL and topDotted are missing, eight lookups succeed and the error names
    // staffLL.
    missingId: {
      id = R.id.controlButtonsLL;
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

      id = R.id.staffLL;
      LinearLayout staffLL = ViewBindings.findChildViewById(rootView, id);
      if (staffLL == null) {
        break missingId;
      }

      id = R.id.topDotted;
      LinearLayout topDotted = ViewBindings.findChildViewById(rootView, id);
      if (topDotted == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found; passing the root of
      // the approved section, which is a LinearLayout, would fail here once its children had
      // matched.
      return new ReservationMidSectionPendingApprovedBinding((RelativeLayout) rootView,
          controlButtonsLL, internalNotesLL, layoutTags, preferredSection, resLead,
          reservationApprove, reservationCancel, reservationNote, staffLL, topDotted);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
