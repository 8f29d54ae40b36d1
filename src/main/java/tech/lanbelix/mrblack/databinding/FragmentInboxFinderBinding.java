/*
 * Gives typed access to the views of the fragment_inbox_finder layout. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up six required children by id in a
 * fixed order and builds the binding only when every one is found; otherwise it throws and names
 * the first id it could not find. getRoot returns the same view that was passed to bind.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

public final class FragmentInboxFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final EmptyRecyclerView recyclerPhone;

  @NonNull
  public final SearchView searchCode;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textSearchBy;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentInboxFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRefresh, @NonNull EmptyRecyclerView recyclerPhone,
      @NonNull SearchView searchCode, @NonNull TextView textDescription,
      @NonNull TextView textSearchBy, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.recyclerPhone = recyclerPhone;
    this.searchCode = searchCode;
    this.textDescription = textDescription;
    this.textSearchBy = textSearchBy;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attach is false, so
    // inflate returns the layout root rather than the parent, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_inbox_finder, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxFinderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonRefresh;
      // findChildViewById searches only below rootView and returns null when no descendant has
      // this id.
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerPhone;
      EmptyRecyclerView recyclerPhone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhone == null) {
        break missingId;
      }

      id = R.id.searchCode;
      SearchView searchCode = ViewBindings.findChildViewById(rootView, id);
      if (searchCode == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textSearchBy;
      TextView textSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (textSearchBy == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups return a view.
      return new FragmentInboxFinderBinding((ConstraintLayout) rootView, buttonRefresh,
          recyclerPhone, searchCode, textDescription, textSearchBy, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // tech.lanbelix.mrblack:id/buttonRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
