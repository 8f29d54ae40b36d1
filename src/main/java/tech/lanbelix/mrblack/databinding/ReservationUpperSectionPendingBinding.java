/*
 * Binds the reservation_upper_section_pending layout, a RelativeLayout holding one ImageView and
 * two TextViews, to final typed fields. inflate builds the tree and passes it to bind. bind finds
 * each child by id and returns a complete instance, or throws a NullPointerException that names
 * the first id it could not find.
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

public final class ReservationUpperSectionPendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView greenClock;

  @NonNull
  public final TextView minSpend;

  @NonNull
  public final TextView time;

  private ReservationUpperSectionPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView greenClock, @NonNull TextView minSpend, @NonNull TextView time) {
    this.rootView = rootView;
    this.greenClock = greenClock;
    this.minSpend = minSpend;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationUpperSectionPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationUpperSectionPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets the parent supply layout params while the
    // call still returns the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.reservation_upper_section_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationUpperSectionPendingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Checks run greenClock, then minSpend, then time. The first null breaks out with id still set
    // to that view, so the message names it even if later ones are missing too.
    missingId: {
      id = R.id.greenClock;
      ImageView greenClock = ViewBindings.findChildViewById(rootView, id);
      if (greenClock == null) {
        break missingId;
      }

      id = R.id.minSpend;
      TextView minSpend = ViewBindings.findChildViewById(rootView, id);
      if (minSpend == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view message.
      return new ReservationUpperSectionPendingBinding((RelativeLayout) rootView, greenClock,
          minSpend, time);
    }
    // getResourceName yields the full id name, for example tech.lanbelix.mrblack:id/minSpend,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
