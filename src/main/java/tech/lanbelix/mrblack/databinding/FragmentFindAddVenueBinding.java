/*
 * Binds the find-and-add-venue layout, a FrameLayout root, to four required views: a TextView, a
 * ListView, a RelativeLayout and a search view. inflate builds the tree from
 * R.layout.fragment_find_add_venue and passes it to bind, which throws naming the first id it
 * cannot find. Otherwise it returns a binding whose fields are all non-null.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.MrBlackSearchView;

public final class FragmentFindAddVenueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout listVenueId;

  @NonNull
  public final MrBlackSearchView searchVenueId;

  private FragmentFindAddVenueBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyTV,
      @NonNull ListView list, @NonNull RelativeLayout listVenueId,
      @NonNull MrBlackSearchView searchVenueId) {
    this.rootView = rootView;
    this.emptyTV = emptyTV;
    this.list = list;
    this.listVenueId = listVenueId;
    this.searchVenueId = searchVenueId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindAddVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating with attach off keeps root as
   * the layout's own view before bind.
   */
  @NonNull
  public static FragmentFindAddVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_add_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindAddVenueBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.emptyTV;
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      // The ListView uses the platform id android.R.id.list, not one from the app's R class, so
      // the layout must declare @android:id/list or this lookup fails.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_venue_id;
      RelativeLayout listVenueId = ViewBindings.findChildViewById(rootView, id);
      if (listVenueId == null) {
        break missingId;
      }

      id = R.id.search_venue_id;
      MrBlackSearchView searchVenueId = ViewBindings.findChildViewById(rootView, id);
      if (searchVenueId == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException here.
      return new FragmentFindAddVenueBinding((FrameLayout) rootView, emptyTV, list, listVenueId,
          searchVenueId);
    }
    // getResourceName resolves framework ids as well, so a missing ListView is reported under the
    // android package rather than the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
