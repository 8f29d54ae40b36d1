/*
 * Binds the fragment_webform layout, whose root view is a RecyclerView with no children looked up.
 * inflate builds the tree and passes its root to bind. bind stores that same RecyclerView object
 * as both the root and recyclerWebform.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class FragmentWebformBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerWebform;

  private FragmentWebformBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerWebform) {
    this.rootView = rootView;
    this.recyclerWebform = recyclerWebform;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the RecyclerView itself. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebformBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming the argument. A root of any other
    // type fails with ClassCastException on the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView recyclerWebform = (RecyclerView) rootView;
    return new FragmentWebformBinding((RecyclerView) rootView, recyclerWebform);
  }
}
