/*
 * Gives typed access to the view_empty_recycler layout: an EmptyHintView from the app's widgets
 * package, a RecyclerView and a SwipeRefreshLayout. inflate places the layout inside the given
 * parent and then calls bind on that parent. bind finds the three views by ID and returns a
 * binding that holds them, with the parent as its root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyHintView;

public final class ViewEmptyRecyclerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The lookup result is cast to the field's type, so a view of some other class under
   * R.id.emptyHint fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EmptyHintView emptyHint;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewEmptyRecyclerBinding(@NonNull View rootView, @NonNull EmptyHintView emptyHint,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is given, so the layout's views become children of parent, and the bind call
    // that follows searches parent for them.
    inflater.inflate(R.layout.view_empty_recycler, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyHint;
      EmptyHintView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The refresh layout is looked up last; if it alone is missing, the two earlier lookups have
      // already succeeded, and their results are dropped when the exception is thrown.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ViewEmptyRecyclerBinding(rootView, emptyHint, recycler, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
