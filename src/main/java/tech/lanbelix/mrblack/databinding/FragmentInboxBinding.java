/*
 * Binds the inbox screen's five id'd views under a ConstraintLayout root: two dividers, the app's
 * EmptyRecyclerView and SearchView, and a TabLayout. bind looks each one up by id and throws a
 * NullPointerException naming the first one missing. inflate only creates the layout and passes
 * its root to bind.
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

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  /**
   * This is the app's own SearchView widget class, not the platform one, so the view at this id
   * must be of that class.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentInboxBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull EmptyRecyclerView emptyRecycler, @NonNull SearchView search,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.emptyRecycler = emptyRecycler;
    this.search = search;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root. If attachToParent is
    // true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.emptyRecycler;
      EmptyRecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      // A view with this id that is not the app's SearchView throws ClassCastException on this
      // assignment, rather than being reported as missing.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast still fails if the
      // layout root is not a ConstraintLayout.
      return new FragmentInboxBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
          emptyRecycler, search, tabLayout);
    }
    // For example, if emptyRecycler is absent, both dividers were found, search and tabLayout are
    // never looked up, and the message names emptyRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
