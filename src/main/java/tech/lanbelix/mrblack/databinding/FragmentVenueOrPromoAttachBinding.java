/*
 * Binds the fragment_venue_or_promo_attach layout, whose root must be a ScrollView, to seven typed
 * view fields. inflate builds the tree and hands its root to bind. bind looks up each child by id
 * and stops with a NullPointerException naming the first one that is absent. Only when every child
 * is found does it build the binding through the private constructor.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found in the
 * tree.
 */
public final class FragmentVenueOrPromoAttachBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView logoInfoVenue;

  /**
   * Bound like any other child even though it is a container. The field name follows its id as it
   * stands.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final Button sendRequestEmployeeButtonId;

  @NonNull
  public final Button sendRequestPromoterButtonId;

  @NonNull
  public final TextView statusVenue;

  @NonNull
  public final TextView statusVenueText;

  @NonNull
  public final TextView venueName;

  /**
   * Private, so bind is the only caller. The four TextView and Button parameters share types, so
   * their order must match the argument order in bind.
   */
  private FragmentVenueOrPromoAttachBinding(@NonNull ScrollView rootView,
      @NonNull ImageView logoInfoVenue, @NonNull RelativeLayout relativeLayout2,
      @NonNull Button sendRequestEmployeeButtonId, @NonNull Button sendRequestPromoterButtonId,
      @NonNull TextView statusVenue, @NonNull TextView statusVenueText,
      @NonNull TextView venueName) {
    this.rootView = rootView;
    this.logoInfoVenue = logoInfoVenue;
    this.relativeLayout2 = relativeLayout2;
    this.sendRequestEmployeeButtonId = sendRequestEmployeeButtonId;
    this.sendRequestPromoterButtonId = sendRequestPromoterButtonId;
    this.statusVenue = statusVenue;
    this.statusVenueText = statusVenueText;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueOrPromoAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenueOrPromoAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches below by hand, so the returned view is always
    // the ScrollView root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_venue_or_promo_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenueOrPromoAttachBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Resource ids are snake_case while fields are camelCase; for example, logo_info_venue maps
      // to logoInfoVenue. The error message shows the resource name, so it shows the snake_case
      // form.
      id = R.id.logo_info_venue;
      ImageView logoInfoVenue = ViewBindings.findChildViewById(rootView, id);
      if (logoInfoVenue == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.send_request_employee_button_id;
      Button sendRequestEmployeeButtonId = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestEmployeeButtonId == null) {
        break missingId;
      }

      id = R.id.send_request_promoter_button_id;
      Button sendRequestPromoterButtonId = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestPromoterButtonId == null) {
        break missingId;
      }

      id = R.id.status_venue;
      TextView statusVenue = ViewBindings.findChildViewById(rootView, id);
      if (statusVenue == null) {
        break missingId;
      }

      id = R.id.status_venue_text;
      TextView statusVenueText = ViewBindings.findChildViewById(rootView, id);
      if (statusVenueText == null) {
        break missingId;
      }

      id = R.id.venue_name;
      TextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven lookups succeed, so a wrong root type shows
      // up as a ClassCastException rather than a missing-view error.
      return new FragmentVenueOrPromoAttachBinding((ScrollView) rootView, logoInfoVenue,
          relativeLayout2, sendRequestEmployeeButtonId, sendRequestPromoterButtonId, statusVenue,
          statusVenueText, venueName);
    }
    // id still holds the failed lookup, because each step sets id before it searches. For example,
    // if status_venue is absent, the message names status_venue even when later ids are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
