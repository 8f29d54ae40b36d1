/*
 * Binds a layout whose root is itself an EmptyRecyclerView, so there are no child lookups. The
 * single emptyRecycler field and the root refer to the same view. inflate creates the layout and
 * hands it to bind.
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

public final class FragmentUpcomingPageBinding implements ViewBinding {
  @NonNull
  private final EmptyRecyclerView rootView;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  private FragmentUpcomingPageBinding(@NonNull EmptyRecyclerView rootView,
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
  public static FragmentUpcomingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upcoming_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingPageBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. This check turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an EmptyRecyclerView; any other view class throws ClassCastException here.
    EmptyRecyclerView emptyRecycler = (EmptyRecyclerView) rootView;

    return new FragmentUpcomingPageBinding((EmptyRecyclerView) rootView, emptyRecycler);
  }
}
