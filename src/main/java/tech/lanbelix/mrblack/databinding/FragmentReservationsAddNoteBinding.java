/*
 * Binds the add-note layout for a reservation. It covers four text views of booking details, a
 * date line, a comment input, a complete button and a row of five rating stars inside a container.
 * The inflate overloads build R.layout.fragment_reservations_add_note and pass the root to bind.
 * bind looks up thirteen views by id in order, casts the root to LinearLayout and calls the
 * private constructor. Any absent id stops binding with a NullPointerException naming it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tech.lanbelix.mrblack.R;

public final class FragmentReservationsAddNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignedStaff;

  @NonNull
  public final TextView bookedBy;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView eventName;

  /**
   * The five stars are separate fields with no array. Code that treats them as a row, such as
   * highlighting stars one to three for a rating of three, must list each field itself.
   */
  @NonNull
  public final ImageView rateStar1;

  @NonNull
  public final ImageView rateStar2;

  @NonNull
  public final ImageView rateStar3;

  @NonNull
  public final ImageView rateStar4;

  @NonNull
  public final ImageView rateStar5;

  @NonNull
  public final LinearLayout reservationsRate;

  /**
   * Parameters are positional and many share a type (five TextView and five ImageView), so
   * swapping rateStar2 and rateStar3 here or in bind would compile yet reverse those stars.
   */
  private FragmentReservationsAddNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignedStaff, @NonNull TextView bookedBy, @NonNull TextView clientName,
      @NonNull TextInputEditText comment, @NonNull Button completeButton,
      @NonNull TextView dateText, @NonNull TextView eventName, @NonNull ImageView rateStar1,
      @NonNull ImageView rateStar2, @NonNull ImageView rateStar3, @NonNull ImageView rateStar4,
      @NonNull ImageView rateStar5, @NonNull LinearLayout reservationsRate) {
    this.rootView = rootView;
    this.assignedStaff = assignedStaff;
    this.bookedBy = bookedBy;
    this.clientName = clientName;
    this.comment = comment;
    this.completeButton = completeButton;
    this.dateText = dateText;
    this.eventName = eventName;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
    this.reservationsRate = reservationsRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent only supplies layout params. When attachToParent is
   * true, addView attaches the root and requires a non-null parent.
   */
  @NonNull
  public static FragmentReservationsAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservations_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsAddNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every null check breaks to the same error path. With both comment and rateStar5 absent, the
    // comment check breaks first, so only comment is named.
    missingId: {
      id = R.id.assigned_staff;
      TextView assignedStaff = ViewBindings.findChildViewById(rootView, id);
      if (assignedStaff == null) {
        break missingId;
      }

      id = R.id.booked_by;
      TextView bookedBy = ViewBindings.findChildViewById(rootView, id);
      if (bookedBy == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // Uses the same R.id.date_text constant as the reservation list binding, since ids are
      // shared across the app's layouts. Renaming it in one layout changes the constant for both.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.rateStar1;
      ImageView rateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar1 == null) {
        break missingId;
      }

      id = R.id.rateStar2;
      ImageView rateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar2 == null) {
        break missingId;
      }

      id = R.id.rateStar3;
      ImageView rateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar3 == null) {
        break missingId;
      }

      id = R.id.rateStar4;
      ImageView rateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar4 == null) {
        break missingId;
      }

      id = R.id.rateStar5;
      ImageView rateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar5 == null) {
        break missingId;
      }

      id = R.id.reservations_rate;
      LinearLayout reservationsRate = ViewBindings.findChildViewById(rootView, id);
      if (reservationsRate == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentReservationsAddNoteBinding((LinearLayout) rootView, assignedStaff,
          bookedBy, clientName, comment, completeButton, dateText, eventName, rateStar1, rateStar2,
          rateStar3, rateStar4, rateStar5, reservationsRate);
    }
    // The numeric id of the first absent view is resolved to its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
