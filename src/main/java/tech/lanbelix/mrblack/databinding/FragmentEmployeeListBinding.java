/*
 * Binds the employee-list screen layout, a ConstraintLayout root holding an invite button, a
 * ViewPager, a TabLayout and a SearchView, to typed final fields. Both inflate overloads end in
 * bind. bind looks up every view by id in a fixed order and only then calls the private
 * constructor, so an instance never exists with a view left unset. A lookup that finds nothing
 * stops the search and throws a NullPointerException naming that id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

public final class FragmentEmployeeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInvite;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final SearchView viewSearch;

  /**
   * Private, so bind is the only way to build an instance, and every field is assigned exactly
   * once here.
   */
  private FragmentEmployeeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInvite, @NonNull ViewPager pager, @NonNull TabLayout tabs,
      @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.pager = pager;
    this.tabs = tabs;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and keeps root as
    // the layout's own root rather than the parent, which bind needs. Attaching is done separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonInvite;
      Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      SearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new FragmentEmployeeListBinding((ConstraintLayout) rootView, buttonInvite, pager, tabs,
          viewSearch);
    }
    // Reached only after a break. If tabs is missing, id still holds R.id.tabs and the message
    // reads "Missing required view with ID: <package>:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
