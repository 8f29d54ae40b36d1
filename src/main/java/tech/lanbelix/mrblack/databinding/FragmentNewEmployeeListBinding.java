/*
 * Binds the fragment_new_employee_list layout, whose root is itself an EmptyRecyclerView with no
 * child lookups. bind casts the given root once and stores it twice, as rootView and as
 * emptyRecycler, so both fields name the same view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;

public final class FragmentNewEmployeeListBinding implements ViewBinding {
  /**
   * Same object as emptyRecycler, exposed through getRoot.
   */
  @NonNull
  private final EmptyRecyclerView rootView;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  private FragmentNewEmployeeListBinding(@NonNull EmptyRecyclerView rootView,
      @NonNull EmptyRecyclerView emptyRecycler) {
    this.rootView = rootView;
    this.emptyRecycler = emptyRecycler;
  }

  @Override
  @NonNull
  public EmptyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the EmptyRecyclerView root rather than parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_new_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEmployeeListBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with an explicit
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the root is the list; a root of any other class makes this
    // cast throw ClassCastException.
    EmptyRecyclerView emptyRecycler = (EmptyRecyclerView) rootView;

    return new FragmentNewEmployeeListBinding((EmptyRecyclerView) rootView, emptyRecycler);
  }
}
