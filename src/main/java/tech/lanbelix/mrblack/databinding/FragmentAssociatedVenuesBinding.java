/*
 * Binds the fragment_associated_venues layout. inflate builds the tree and hands its
 * RelativeLayout root to bind. bind finds four required child views by id (a ListView, a
 * TabLayout, a TextView and a SwipeRefreshLayout) and passes them to the private constructor. A
 * missing view stops binding with a NullPointerException naming its id, so an existing instance
 * always has every field set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentAssociatedVenuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other three public fields, it is located beneath the root by id and assigned once in
   * the constructor.
   */
  @NonNull
  public final ListView associatedLV;

  @NonNull
  public final TabLayout associatedVenuesTabLayout;

  @NonNull
  public final TextView noAssociations;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private and check-free; bind is the only caller and guarantees that every argument is
   * non-null.
   */
  private FragmentAssociatedVenuesBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView associatedLV, @NonNull TabLayout associatedVenuesTabLayout,
      @NonNull TextView noAssociations, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.associatedLV = associatedLV;
    this.associatedVenuesTabLayout = associatedVenuesTabLayout;
    this.noAssociations = noAssociations;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociatedVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociatedVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the parent, if given, only supplies layout
    // parameters, and attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_associated_venues, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociatedVenuesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the error: if both noAssociations and refreshLayout are absent, id holds
    // R.id.noAssociations at the break and only that name is reported.
    missingId: {
      id = R.id.associatedLV;
      ListView associatedLV = ViewBindings.findChildViewById(rootView, id);
      if (associatedLV == null) {
        break missingId;
      }

      id = R.id.associatedVenuesTabLayout;
      TabLayout associatedVenuesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (associatedVenuesTabLayout == null) {
        break missingId;
      }

      id = R.id.noAssociations;
      TextView noAssociations = ViewBindings.findChildViewById(rootView, id);
      if (noAssociations == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new FragmentAssociatedVenuesBinding((RelativeLayout) rootView, associatedLV,
          associatedVenuesTabLayout, noAssociations, refreshLayout);
    }
    // Converts the numeric id to its package:type/entry resource name so the message identifies
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
