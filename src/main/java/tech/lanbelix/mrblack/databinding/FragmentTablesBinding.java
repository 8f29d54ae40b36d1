/*
 * Gives typed access to the views of the fragment_tables layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds each of the eight required children by id and
 * stores them in final public fields. bind can also be called on its own for a tree that is
 * already inflated. It checks the ids in a fixed order and throws on the first one it cannot find.
 * Callers read the fields directly, and getRoot returns the layout's top view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EventInfoView;

public final class FragmentTablesBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noReservations;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ListView seatingListview;

  @NonNull
  public final LinearLayout tablesHeadLL;

  @NonNull
  public final ViewPager tablesPager;

  @NonNull
  public final SearchView tablesSearchView;

  @NonNull
  public final TabLayout tablesTabLayout;

  @NonNull
  public final EventInfoView viewEventInfo;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTablesBinding(@NonNull RelativeLayout rootView, @NonNull TextView noReservations,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ListView seatingListview,
      @NonNull LinearLayout tablesHeadLL, @NonNull ViewPager tablesPager,
      @NonNull SearchView tablesSearchView, @NonNull TabLayout tablesTabLayout,
      @NonNull EventInfoView viewEventInfo) {
    this.rootView = rootView;
    this.noReservations = noReservations;
    this.refreshLayout = refreshLayout;
    this.seatingListview = seatingListview;
    this.tablesHeadLL = tablesHeadLL;
    this.tablesPager = tablesPager;
    this.tablesSearchView = tablesSearchView;
    this.tablesTabLayout = tablesTabLayout;
    this.viewEventInfo = viewEventInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTablesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout's own root and not
    // the parent, which is what bind needs. The parent only supplies layout params, and attaching
    // is done by hand below. attachToParent true with a null parent fails with a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTablesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error code after the block, so the method returns
    // only when all eight lookups succeed.
    missingId: {
      id = R.id.noReservations;
      TextView noReservations = ViewBindings.findChildViewById(rootView, id);
      if (noReservations == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seating_listview;
      ListView seatingListview = ViewBindings.findChildViewById(rootView, id);
      if (seatingListview == null) {
        break missingId;
      }

      id = R.id.tablesHeadLL;
      LinearLayout tablesHeadLL = ViewBindings.findChildViewById(rootView, id);
      if (tablesHeadLL == null) {
        break missingId;
      }

      id = R.id.tables_pager;
      ViewPager tablesPager = ViewBindings.findChildViewById(rootView, id);
      if (tablesPager == null) {
        break missingId;
      }

      id = R.id.tablesSearchView;
      SearchView tablesSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tablesSearchView == null) {
        break missingId;
      }

      id = R.id.tables_tab_layout;
      TabLayout tablesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tablesTabLayout == null) {
        break missingId;
      }

      id = R.id.view_event_info;
      EventInfoView viewEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewEventInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout. Any other root type throws a
      // ClassCastException here, after every child was already found.
      return new FragmentTablesBinding((RelativeLayout) rootView, noReservations, refreshLayout,
          seatingListview, tablesHeadLL, tablesPager, tablesSearchView, tablesTabLayout,
          viewEventInfo);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if
    // noReservations and refreshLayout exist but seating_listview is absent, the message names
    // seating_listview and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
