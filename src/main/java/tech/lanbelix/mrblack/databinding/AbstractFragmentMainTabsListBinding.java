/*
 * View binding for a layout whose LinearLayout root holds a search field, a ViewStub subheader, a
 * TabLayout and a ViewPager. inflate builds the view tree and hands it to bind, which looks up
 * each child by id. bind creates the binding only when all four children are found; otherwise it
 * throws with the name of the first missing id. Every field is final, so a binding refers to the
 * same views for its whole life.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;

/**
 * Binds the views of abstract_fragment_main_tabs_list: the search field, the subheader stub, the
 * tabs and their pager.
 */
public final class AbstractFragmentMainTabsListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ViewStub subheader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a view, so
   * none of the arguments is null.
   */
  private AbstractFragmentMainTabsListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager pager, @NonNull SearchView searchView, @NonNull ViewStub subheader,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.searchView = searchView;
    this.subheader = subheader;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbstractFragmentMainTabsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractFragmentMainTabsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand. This way the View passed to bind is
    // the layout's own root, not the parent it was attached to.
    View root = inflater.inflate(R.layout.abstract_fragment_main_tabs_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbstractFragmentMainTabsListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out while id still holds the id being
    // sought, so the error below names exactly that view. The lookups run in this order: pager,
    // searchView, subheader, tabLayout.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.subheader;
      ViewStub subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast requires the layout's
      // root element to be a LinearLayout.
      return new AbstractFragmentMainTabsListBinding((LinearLayout) rootView, pager, searchView,
          subheader, tabLayout);
    }
    // getResourceName turns the int id into its full resource name, such as
    // tech.lanbelix.mrblack:id/pager, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
