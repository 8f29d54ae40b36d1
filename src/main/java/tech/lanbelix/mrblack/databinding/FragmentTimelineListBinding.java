/*
 * Binds R.layout.fragment_timeline_list, a ConstraintLayout root with an EmptyRecyclerView and a
 * SearchView from the app's widget package, to typed fields. bind looks up emptyRecycler then
 * viewSearch and throws with the resource name of the first one not found, so a returned binding
 * has both fields set.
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

public final class FragmentTimelineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  /**
   * This is the app's own SearchView from ui.widgets, not android.widget.SearchView or the
   * androidx one, per the import.
   */
  @NonNull
  public final SearchView viewSearch;

  private FragmentTimelineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyRecyclerView emptyRecycler, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.emptyRecycler = emptyRecycler;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_timeline_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyRecycler;
      EmptyRecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      SearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentTimelineListBinding((ConstraintLayout) rootView, emptyRecycler, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
