/*
 * Binds the upcoming screen's ConstraintLayout root to its tab strip, search view and
 * EmptyRecyclerView. inflate creates the layout and delegates to bind. bind looks up the three
 * children in field order and throws a NullPointerException naming the first one missing, so a
 * returned binding always has all three set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

public final class FragmentUpcomingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  @NonNull
  public final TabLayout layoutTabs;

  @NonNull
  public final SearchView searchView;

  private FragmentUpcomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyRecyclerView emptyRecycler, @NonNull TabLayout layoutTabs,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.emptyRecycler = emptyRecycler;
    this.layoutTabs = layoutTabs;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView fails on null.
   * The inflater never attaches, so bind receives the inflated root itself.
   */
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the return casts it. A child with a listed ID but
   * another class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentUpcomingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.emptyRecycler;
      EmptyRecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      TabLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new FragmentUpcomingBinding((ConstraintLayout) rootView, emptyRecycler, layoutTabs,
          searchView);
    }
    // Produces a message such as "Missing required view with ID: <package>:id/searchView" when the
    // search view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
