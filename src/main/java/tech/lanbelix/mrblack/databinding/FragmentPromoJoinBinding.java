/*
 * Wraps the fragment_promo_join layout, giving typed access to its ConstraintLayout root, an
 * EmptyRecyclerView and a SearchView. Both inflate overloads end in bind, which resolves
 * viewRecycler and then viewSearch and throws naming the first of the two it cannot find.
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

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

public final class FragmentPromoJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyRecyclerView viewRecycler;

  /**
   * Per the import, this is the app's own SearchView class from its widgets package, not the
   * platform one.
   */
  @NonNull
  public final SearchView viewSearch;

  private FragmentPromoJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyRecyclerView viewRecycler, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root instead of the parent. Attachment, if asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.viewRecycler;
      EmptyRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Only reached once viewRecycler was found, so a tree missing both views reports
      // viewRecycler.
      id = R.id.viewSearch;
      SearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new FragmentPromoJoinBinding((ConstraintLayout) rootView, viewRecycler, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
