/*
 * Binds the employees screen layout to typed fields: an invite button, a TabLayout, a
 * ViewPagerWithoutSaveState and a SearchView under a ConstraintLayout root. Callers either inflate
 * the layout through an inflate overload or pass an existing view to bind. Each route ends in
 * bind, which resolves the four views in declaration order and passes them with the root to the
 * private constructor. The fields are final and set once, so a binding keeps pointing at the views
 * of the tree it was built from.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.SearchView;
import tech.lanbelix.mrblack.ui.widgets.ViewPagerWithoutSaveState;

public final class FragmentEmployeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInvite;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPagerWithoutSaveState viewPager;

  @NonNull
  public final SearchView viewSearch;

  private FragmentEmployeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInvite, @NonNull TabLayout tabLayout,
      @NonNull ViewPagerWithoutSaveState viewPager, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned root equal to the
    // layout's own root view. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonInvite;
      Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result type is inferred from the variable. A view with this id but of another class
      // therefore fails with a ClassCastException at this assignment rather than returning null.
      ViewPagerWithoutSaveState viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      SearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type fails
      // here.
      return new FragmentEmployeesBinding((ConstraintLayout) rootView, buttonInvite, tabLayout,
          viewPager, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
