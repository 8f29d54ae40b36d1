/*
 * Gives typed access to the single ListView in the fragment_link_venue layout. The inflate
 * overloads create the layout and pass its root to bind. bind requires the list under its id and a
 * LinearLayout root, and throws if the list is missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentLinkVenueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView linkingVenuesLV;

  /**
   * Private, and reached only through bind after the list is found.
   */
  private FragmentLinkVenueBinding(@NonNull LinearLayout rootView,
      @NonNull ListView linkingVenuesLV) {
    this.rootView = rootView;
    this.linkingVenuesLV = linkingVenuesLV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root. The parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.fragment_link_venue, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkVenueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.linkingVenuesLV;
      ListView linkingVenuesLV = ViewBindings.findChildViewById(rootView, id);
      if (linkingVenuesLV == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentLinkVenueBinding((LinearLayout) rootView, linkingVenuesLV);
    }
    // With a single lookup, id here can only be linkingVenuesLV's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
