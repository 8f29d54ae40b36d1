/*
 * Binds the views of the fragment_new_end_of_day layout, a list, a bottom container, a search
 * field, tabs, two text views, a divider and an event-info view, to final fields. The inflate
 * methods build the tree and pass its root to bind, which finds each child by id in a fixed order.
 * The first missing id ends the lookups and is named in a thrown exception; otherwise the private
 * constructor stores every view for callers to use.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;
import tech.lanbelix.mrblack.ui.widgets.EventInfoView;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

public final class FragmentNewEndOfDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  /**
   * A nested ConstraintLayout found by id, separate from rootView, which is the layout root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textSales;

  @NonNull
  public final TextView textSalesLabel;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewDividerTabs;

  @NonNull
  public final EventInfoView viewEventInfo;

  private FragmentNewEndOfDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyRecyclerView emptyRecycler, @NonNull ConstraintLayout layoutBottom,
      @NonNull SearchView searchView, @NonNull TabLayout tabs, @NonNull TextView textSales,
      @NonNull TextView textSalesLabel, @NonNull View viewDividerTabs,
      @NonNull EventInfoView viewEventInfo) {
    this.rootView = rootView;
    this.emptyRecycler = emptyRecycler;
    this.layoutBottom = layoutBottom;
    this.searchView = searchView;
    this.tabs = tabs;
    this.textSales = textSales;
    this.textSalesLabel = textSalesLabel;
    this.viewDividerTabs = viewDividerTabs;
    this.viewEventInfo = viewEventInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout parameters.
   */
  @NonNull
  public static FragmentNewEndOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEndOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_new_end_of_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEndOfDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no view below rootView has the id; that null breaks
      // out with id still naming the view, here emptyRecycler.
      id = R.id.emptyRecycler;
      EmptyRecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textSales;
      TextView textSales = ViewBindings.findChildViewById(rootView, id);
      if (textSales == null) {
        break missingId;
      }

      id = R.id.textSalesLabel;
      TextView textSalesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSalesLabel == null) {
        break missingId;
      }

      // If the six earlier views exist but viewDividerTabs does not, id is left at viewDividerTabs
      // and viewEventInfo is never looked up.
      id = R.id.viewDividerTabs;
      View viewDividerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTabs == null) {
        break missingId;
      }

      id = R.id.viewEventInfo;
      EventInfoView viewEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewEventInfo == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentNewEndOfDayBinding((ConstraintLayout) rootView, emptyRecycler, layoutBottom,
          searchView, tabs, textSales, textSalesLabel, viewDividerTabs, viewEventInfo);
    }
    // Converts the failed id to its package:id/name form, so the message names the exact entry,
    // such as one ending in ":id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
