/*
 * Binds the employers screen layout to typed fields: a ConstraintLayout root with buttons to
 * create and join a promo, a second ConstraintLayout, an EmptyRecyclerView, a SearchView and a
 * MrBlackTabsView. Creation flows one way: inflate hands its root to bind, bind looks up the six
 * views by id in declaration order, and the private constructor stores them in final fields.
 * Nothing is shared between instances, and each call to inflate or bind yields a new binding over
 * the views it was given.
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

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;
import tech.lanbelix.mrblack.ui.widgets.MrBlackTabsView;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

public final class FragmentEmployersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCreatePromo;

  @NonNull
  public final Button buttonJoinPromo;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  /**
   * A second ConstraintLayout, distinct from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout layoutPromoButtons;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MrBlackTabsView viewTabs;

  private FragmentEmployersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCreatePromo, @NonNull Button buttonJoinPromo,
      @NonNull EmptyRecyclerView emptyRecycler, @NonNull ConstraintLayout layoutPromoButtons,
      @NonNull SearchView searchView, @NonNull MrBlackTabsView viewTabs) {
    this.rootView = rootView;
    this.buttonCreatePromo = buttonCreatePromo;
    this.buttonJoinPromo = buttonJoinPromo;
    this.emptyRecycler = emptyRecycler;
    this.layoutPromoButtons = layoutPromoButtons;
    this.searchView = searchView;
    this.viewTabs = viewTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent, when given, only supplies layout params. The view is added to it below
    // only if attachToParent is true, so a null parent with true fails there.
    View root = inflater.inflate(R.layout.fragment_employers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonCreatePromo;
      // Lookups run in declaration order and stop at the first null, so a layout missing both
      // buttons reports only buttonCreatePromo.
      Button buttonCreatePromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreatePromo == null) {
        break missingId;
      }

      id = R.id.buttonJoinPromo;
      Button buttonJoinPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinPromo == null) {
        break missingId;
      }

      id = R.id.emptyRecycler;
      EmptyRecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.layoutPromoButtons;
      ConstraintLayout layoutPromoButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoButtons == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.viewTabs;
      MrBlackTabsView viewTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewTabs == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields. rootView is cast, so a root
      // of another type fails at this point.
      return new FragmentEmployersBinding((ConstraintLayout) rootView, buttonCreatePromo,
          buttonJoinPromo, emptyRecycler, layoutPromoButtons, searchView, viewTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
