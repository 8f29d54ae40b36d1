/*
 * Binds the fragment_additional_info layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up twenty-one required views beneath a LinearLayout root and
 * hands them to the private constructor. Because instances come only from bind, every public field
 * refers to a view that was actually found. A layout lacking one of them ends with a
 * NullPointerException naming the first absent id, and the finished object holds nothing but these
 * final references.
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
import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot, whose return type is
 * narrowed here to LinearLayout.
 */
public final class FragmentAdditionalInfoBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so a root of any other type fails with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text input fields (address, city, companyName, country, dayOfBirth, postalCode, state) are
   * found among the root's child views by id, never taken from the root itself.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final TextView bookedBy;

  @NonNull
  public final TextView bookedByText;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final TextInputEditText dayOfBirth;

  @NonNull
  public final TextInputEditText postalCode;

  /**
   * bind looks the five star images up in order 1 to 5. If rateStar3 is absent, the error names
   * rateStar3 and stars 4 and 5 are never checked.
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

  /**
   * A nested LinearLayout distinct from the root; it is found by id like the other child views.
   */
  @NonNull
  public final LinearLayout reservationsRate;

  @NonNull
  public final TextView reservationsVisitsTitle;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final RoundedImageView visitorAvatar;

  @NonNull
  public final TextView visitsCount;

  /**
   * Private, so only bind creates instances. It stores each argument unchanged and does no null
   * checks of its own, relying on bind having found every view.
   */
  private FragmentAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText address, @NonNull TextView arrivalTime,
      @NonNull TextView arrivalTimeText, @NonNull TextView bookedBy,
      @NonNull TextView bookedByText, @NonNull TextInputEditText city,
      @NonNull TextInputEditText companyName, @NonNull Button completeButton,
      @NonNull TextInputEditText country, @NonNull TextInputEditText dayOfBirth,
      @NonNull TextInputEditText postalCode, @NonNull ImageView rateStar1,
      @NonNull ImageView rateStar2, @NonNull ImageView rateStar3, @NonNull ImageView rateStar4,
      @NonNull ImageView rateStar5, @NonNull LinearLayout reservationsRate,
      @NonNull TextView reservationsVisitsTitle, @NonNull TextInputEditText state,
      @NonNull RoundedImageView visitorAvatar, @NonNull TextView visitsCount) {
    this.rootView = rootView;
    this.address = address;
    this.arrivalTime = arrivalTime;
    this.arrivalTimeText = arrivalTimeText;
    this.bookedBy = bookedBy;
    this.bookedByText = bookedByText;
    this.city = city;
    this.companyName = companyName;
    this.completeButton = completeButton;
    this.country = country;
    this.dayOfBirth = dayOfBirth;
    this.postalCode = postalCode;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
    this.reservationsRate = reservationsRate;
    this.reservationsVisitsTitle = reservationsVisitsTitle;
    this.state = state;
    this.visitorAvatar = visitorAvatar;
    this.visitsCount = visitsCount;
  }

  /**
   * Returns the top view of the inflated tree, the one a host should display; all other fields are
   * views found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must place it in a hierarchy.
   */
  @NonNull
  public static FragmentAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters. Attaching happens
    // through addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same missing-view checks apply whichever entry point
    // is used.
    return bind(root);
  }

  /**
   * Fails fast: lookups run in a fixed order, and the first view not found stops the rest.
   */
  @NonNull
  public static FragmentAdditionalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if address and arrival_time are present but arrival_time_text is missing, id
    // holds R.id.arrival_time_text when the block is left. The exception then names
    // arrival_time_text, and the remaining eighteen lookups never run.
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrival_time_text;
      TextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.booked_by;
      TextView bookedBy = ViewBindings.findChildViewById(rootView, id);
      if (bookedBy == null) {
        break missingId;
      }

      id = R.id.booked_by_text;
      TextView bookedByText = ViewBindings.findChildViewById(rootView, id);
      if (bookedByText == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextInputEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.completeButton;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.day_of_birth;
      TextInputEditText dayOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfBirth == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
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

      id = R.id.reservations_visits_title;
      TextView reservationsVisitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationsVisitsTitle == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.visitorAvatar;
      RoundedImageView visitorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (visitorAvatar == null) {
        break missingId;
      }

      id = R.id.visitsCount;
      TextView visitsCount = ViewBindings.findChildViewById(rootView, id);
      if (visitsCount == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentAdditionalInfoBinding((LinearLayout) rootView, address, arrivalTime,
          arrivalTimeText, bookedBy, bookedByText, city, companyName, completeButton, country,
          dayOfBirth, postalCode, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5,
          reservationsRate, reservationsVisitsTitle, state, visitorAvatar, visitsCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/arrival_time_text rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
