/*
 * Binds the four SwitchButton views of the fragment_settings_venue_reservations layout to final
 * fields under a LinearLayout root. inflate creates the tree and delegates to bind, which looks up
 * each switch by id in a fixed order. A binding is returned only when all four are present; on the
 * first missing one, bind throws with that id's resource name. The constructor is private, so
 * every instance comes from bind.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import tech.lanbelix.mrblack.R;

public final class FragmentSettingsVenueReservationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four switches are SwitchButton views from the com.kyleduo switchbutton library, so the
   * layout must declare them with that class for the typed lookup to succeed.
   */
  @NonNull
  public final SwitchButton forceEmailSwitch;

  @NonNull
  public final SwitchButton forcePhoneSwitch;

  @NonNull
  public final SwitchButton threeDaysSwitch;

  @NonNull
  public final SwitchButton twoHoursSwitch;

  private FragmentSettingsVenueReservationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton forceEmailSwitch, @NonNull SwitchButton forcePhoneSwitch,
      @NonNull SwitchButton threeDaysSwitch, @NonNull SwitchButton twoHoursSwitch) {
    this.rootView = rootView;
    this.forceEmailSwitch = forceEmailSwitch;
    this.forcePhoneSwitch = forcePhoneSwitch;
    this.threeDaysSwitch = threeDaysSwitch;
    this.twoHoursSwitch = twoHoursSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsVenueReservationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsVenueReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new root for bind; a true
    // attachToParent instead adds the root to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_settings_venue_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsVenueReservationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is forceEmailSwitch, forcePhoneSwitch, threeDaysSwitch, twoHoursSwitch. If only
    // twoHoursSwitch is missing, the first three lookups succeed, id ends as R.id.twoHoursSwitch
    // and the message names that id.
    missingId: {
      id = R.id.forceEmailSwitch;
      SwitchButton forceEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forceEmailSwitch == null) {
        break missingId;
      }

      id = R.id.forcePhoneSwitch;
      SwitchButton forcePhoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forcePhoneSwitch == null) {
        break missingId;
      }

      id = R.id.threeDaysSwitch;
      SwitchButton threeDaysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (threeDaysSwitch == null) {
        break missingId;
      }

      id = R.id.twoHoursSwitch;
      SwitchButton twoHoursSwitch = ViewBindings.findChildViewById(rootView, id);
      if (twoHoursSwitch == null) {
        break missingId;
      }

      // Built only after every switch was found; the cast requires the bound root to be a
      // LinearLayout.
      return new FragmentSettingsVenueReservationsBinding((LinearLayout) rootView,
          forceEmailSwitch, forcePhoneSwitch, threeDaysSwitch, twoHoursSwitch);
    }
    // Converts the failed int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
