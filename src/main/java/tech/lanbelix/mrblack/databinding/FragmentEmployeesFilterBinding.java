/*
 * Binds the employees filter layout, whose ConstraintLayout root holds a filter button, four text
 * views for permissions and roles with their counters, and two included layouts. The included
 * promo and venue sections are found as plain views and wrapped in
 * LayoutPromoEmployeesFilterBinding and LayoutVenueEmployeesFilterBinding. Callers reach their
 * inner views through promoFilter and venueFilter. bind resolves everything in declaration order
 * and builds the instance only after the last lookup succeeds. The first missing id ends the
 * search with a NullPointerException.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentEmployeesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFilter;

  /**
   * Holds the nested binding for the included promo section, not a view. Its root is the view
   * found under R.id.promoFilter.
   */
  @NonNull
  public final LayoutPromoEmployeesFilterBinding promoFilter;

  @NonNull
  public final TextView textPermissions;

  @NonNull
  public final TextView textPermissionsCounter;

  @NonNull
  public final TextView textRolesSelected;

  @NonNull
  public final TextView textRolesSelectedCounter;

  @NonNull
  public final LayoutVenueEmployeesFilterBinding venueFilter;

  private FragmentEmployeesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFilter, @NonNull LayoutPromoEmployeesFilterBinding promoFilter,
      @NonNull TextView textPermissions, @NonNull TextView textPermissionsCounter,
      @NonNull TextView textRolesSelected, @NonNull TextView textRolesSelectedCounter,
      @NonNull LayoutVenueEmployeesFilterBinding venueFilter) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.promoFilter = promoFilter;
    this.textPermissions = textPermissions;
    this.textPermissionsCounter = textPermissionsCounter;
    this.textRolesSelected = textRolesSelected;
    this.textRolesSelectedCounter = textRolesSelectedCounter;
    this.venueFilter = venueFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_employees_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeesFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonFilter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.promoFilter;
      // Looked up as a plain View because only its id matters here. The included layout's own
      // children are resolved by the nested bind call that follows.
      View promoFilter = ViewBindings.findChildViewById(rootView, id);
      if (promoFilter == null) {
        break missingId;
      }
      // The nested bind runs before textPermissions and the later ids are looked up, so whatever
      // it checks in the included layout is checked first.
      LayoutPromoEmployeesFilterBinding binding_promoFilter = LayoutPromoEmployeesFilterBinding.bind(promoFilter);

      id = R.id.textPermissions;
      TextView textPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textPermissions == null) {
        break missingId;
      }

      id = R.id.textPermissionsCounter;
      TextView textPermissionsCounter = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionsCounter == null) {
        break missingId;
      }

      id = R.id.textRolesSelected;
      TextView textRolesSelected = ViewBindings.findChildViewById(rootView, id);
      if (textRolesSelected == null) {
        break missingId;
      }

      id = R.id.textRolesSelectedCounter;
      TextView textRolesSelectedCounter = ViewBindings.findChildViewById(rootView, id);
      if (textRolesSelectedCounter == null) {
        break missingId;
      }

      id = R.id.venueFilter;
      View venueFilter = ViewBindings.findChildViewById(rootView, id);
      if (venueFilter == null) {
        break missingId;
      }
      // Same pattern as promoFilter: the view found under R.id.venueFilter becomes the root of a
      // LayoutVenueEmployeesFilterBinding.
      LayoutVenueEmployeesFilterBinding binding_venueFilter = LayoutVenueEmployeesFilterBinding.bind(venueFilter);

      return new FragmentEmployeesFilterBinding((ConstraintLayout) rootView, buttonFilter,
          binding_promoFilter, textPermissions, textPermissionsCounter, textRolesSelected,
          textRolesSelectedCounter, binding_venueFilter);
    }
    // Example: with buttonFilter and promoFilter present but textPermissionsCounter absent, id was
    // last set to R.id.textPermissionsCounter. The message names that id, and textRolesSelected is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
