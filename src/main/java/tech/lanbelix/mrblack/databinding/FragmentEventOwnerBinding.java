/*
 * Binds the event-owner layout, whose root is a LinearLayout, to typed fields. inflate builds the
 * tree from R.layout.fragment_event_owner and hands the root to bind, which looks up each view by
 * id. Five views are required, and bind ends with an exception naming the first missing id. The
 * two TabItem lookups are optional and may leave their fields null, so callers must null-check
 * tabEmployees and tabPromoters but can use the other fields directly.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.MrBlackSearchView;

public final class FragmentEventOwnerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MrBlackSearchView search;

  /**
   * Nullable, unlike the other view fields, because bind does not require this lookup to succeed;
   * code using it must handle null.
   */
  @Nullable
  public final TabItem tabEmployees;

  @Nullable
  public final TabItem tabPromoters;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private FragmentEventOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Button saveButton,
      @NonNull MrBlackSearchView search, @Nullable TabItem tabEmployees,
      @Nullable TabItem tabPromoters, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.saveButton = saveButton;
    this.search = search;
    this.tabEmployees = tabEmployees;
    this.tabPromoters = tabPromoters;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is inflated against with attach off so
   * root stays the layout's own view, then added by hand.
   */
  @NonNull
  public static FragmentEventOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventOwnerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first required view found missing is the one reported.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.search;
      MrBlackSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // TabLayout turns TabItem entries into tabs rather than keeping them as child views, so
      // these lookups may find nothing and neither TabItem is required.
      id = R.id.tabEmployees;
      TabItem tabEmployees = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tabPromoters;
      TabItem tabPromoters = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten here before the next check, so the optional lookups above never leave
      // their id for the error path; a missing tabs is reported as R.id.tabs.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and both TabItem arguments may be null at this
      // point.
      return new FragmentEventOwnerBinding((LinearLayout) rootView, refreshLayout, saveButton,
          search, tabEmployees, tabPromoters, tabs, viewPager);
    }
    // Reached only by a break after a required lookup, so id names a required view, never a
    // TabItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
