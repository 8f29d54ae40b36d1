/*
 * Binds the fragment_comps layout's ten required child views into typed final fields on a
 * ConstraintLayout root. The children include Material components and the app's own widgets from
 * the ui.widgets package. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each id in turn and either constructs the binding through the private constructor or
 * throws a NullPointerException naming the first absent id. Fields are set once, so each binding
 * belongs to one inflated tree.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.CompsMenuView;
import tech.lanbelix.mrblack.ui.widgets.EventInfoView;
import tech.lanbelix.mrblack.ui.widgets.SearchView;
import tech.lanbelix.mrblack.ui.widgets.ViewPagerWithoutSaveState;

public final class FragmentCompsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton buttonQrCode;

  @NonNull
  public final CompsMenuView compsMenu;

  @NonNull
  public final Space spaceSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so any class under this id passes bind; only its presence is checked, and
   * the same holds for viewDivider2.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final EventInfoView viewEventInfo;

  @NonNull
  public final ViewPagerWithoutSaveState viewPager;

  /**
   * This is the SearchView imported from ui.widgets, not the framework or AppCompat class with the
   * same simple name.
   */
  @NonNull
  public final SearchView viewSearch;

  private FragmentCompsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton buttonQrCode, @NonNull CompsMenuView compsMenu,
      @NonNull Space spaceSearch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull EventInfoView viewEventInfo, @NonNull ViewPagerWithoutSaveState viewPager,
      @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.buttonQrCode = buttonQrCode;
    this.compsMenu = compsMenu;
    this.spaceSearch = spaceSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewEventInfo = viewEventInfo;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind, while parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_comps, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; the root is attached
      // before bind can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast happens only after all ten lookups succeed, so a
   * wrong root class shows up as ClassCastException rather than as a missing-id error.
   */
  @NonNull
  public static FragmentCompsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Order decides which id is reported when several are absent: a missing button_qr_code is
      // reported even if later ids such as view_search are also missing.
      id = R.id.button_qr_code;
      FloatingActionButton buttonQrCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonQrCode == null) {
        break missingId;
      }

      id = R.id.comps_menu;
      CompsMenuView compsMenu = ViewBindings.findChildViewById(rootView, id);
      if (compsMenu == null) {
        break missingId;
      }

      id = R.id.space_search;
      Space spaceSearch = ViewBindings.findChildViewById(rootView, id);
      if (spaceSearch == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_event_info;
      EventInfoView viewEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewEventInfo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerWithoutSaveState viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_search;
      SearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new FragmentCompsBinding((ConstraintLayout) rootView, buttonQrCode, compsMenu,
          spaceSearch, swipeRefreshLayout, tabLayout, viewDivider1, viewDivider2, viewEventInfo,
          viewPager, viewSearch);
    }
    // id still holds the failed lookup's id, since every path to this line is a break taken right
    // after setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
