/*
 * Binds the request details layout to final fields for callers to fill: seven text views and two
 * ConstraintLayout Barrier helpers. inflate puts the layout's views into the required parent and
 * binds that parent, so getRoot is the parent. bind finds all nine children by id and stops at the
 * first missing one with a NullPointerException naming it. It constructs the binding only when
 * every lookup succeeds.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewDriverRequestDescBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Barriers are required like any other child: a layout without them fails bind, even though the
   * binding only stores them.
   */
  @NonNull
  public final Barrier barrierLocation;

  @NonNull
  public final Barrier barrierUnit;

  @NonNull
  public final TextView textGuests;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textNotes;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textUnitNumber;

  @NonNull
  public final TextView textZip;

  private ViewDriverRequestDescBinding(@NonNull View rootView, @NonNull Barrier barrierLocation,
      @NonNull Barrier barrierUnit, @NonNull TextView textGuests, @NonNull TextView textLocation,
      @NonNull TextView textNotes, @NonNull TextView textPhoneNumber, @NonNull TextView textTime,
      @NonNull TextView textUnitNumber, @NonNull TextView textZip) {
    // All fields are assigned once here and are final, so the binding always points at the views
    // found by the bind call that made it.
    this.rootView = rootView;
    this.barrierLocation = barrierLocation;
    this.barrierUnit = barrierUnit;
    this.textGuests = textGuests;
    this.textLocation = textLocation;
    this.textNotes = textNotes;
    this.textPhoneNumber = textPhoneNumber;
    this.textTime = textTime;
    this.textUnitNumber = textUnitNumber;
    this.textZip = textZip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverRequestDescBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent before inflating when no parent is
    // passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent, bind must search parent, which is why parent, not
    // a new root, is passed on.
    inflater.inflate(R.layout.view_driver_request_desc, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDriverRequestDescBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The block exits by return on success or by break with id set; only the break path reaches
    // the throw after it.
    missingId: {
      // Barriers are checked first, so if a barrier and a text view are both missing, the
      // barrier's id is reported.
      id = R.id.barrierLocation;
      Barrier barrierLocation = ViewBindings.findChildViewById(rootView, id);
      if (barrierLocation == null) {
        break missingId;
      }

      id = R.id.barrierUnit;
      Barrier barrierUnit = ViewBindings.findChildViewById(rootView, id);
      if (barrierUnit == null) {
        break missingId;
      }

      id = R.id.textGuests;
      TextView textGuests = ViewBindings.findChildViewById(rootView, id);
      if (textGuests == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textNotes;
      TextView textNotes = ViewBindings.findChildViewById(rootView, id);
      if (textNotes == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textUnitNumber;
      TextView textUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (textUnitNumber == null) {
        break missingId;
      }

      id = R.id.textZip;
      TextView textZip = ViewBindings.findChildViewById(rootView, id);
      if (textZip == null) {
        break missingId;
      }

      return new ViewDriverRequestDescBinding(rootView, barrierLocation, barrierUnit, textGuests,
          textLocation, textNotes, textPhoneNumber, textTime, textUnitNumber, textZip);
    }
    // Looks up the name for the id left by the failed step, so the message names a view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
