/*
 * Gives typed access to the fragment_list_employees layout, whose root is an EmptyRecyclerView.
 * bind requires two children under the platform's own empty and list ids and throws at the first
 * one missing. Both inflate overloads end in bind.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;

public final class FragmentListEmployeesBinding implements ViewBinding {
  @NonNull
  private final EmptyRecyclerView rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  /**
   * Private, and called only by bind once both children are found, so empty and list are never
   * null.
   */
  private FragmentListEmployeesBinding(@NonNull EmptyRecyclerView rootView, @NonNull TextView empty,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public EmptyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the EmptyRecyclerView root itself. The parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_list_employees, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListEmployeesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // These ids come from android.R rather than the app's R, so the layout must use the
      // platform's empty and list ids.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be an EmptyRecyclerView, or this cast throws a ClassCastException.
      return new FragmentListEmployeesBinding((EmptyRecyclerView) rootView, empty, list);
    }
    // For the platform ids the name is in the android package, for example "android:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
