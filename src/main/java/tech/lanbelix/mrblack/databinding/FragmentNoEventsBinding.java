/*
 * Wraps the fragment_no_events layout, whose only bound view is its FrameLayout root. inflate
 * builds the tree, and bind wraps the root without looking up any child ids.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class FragmentNoEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNoEventsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, so bind
    // receives the FrameLayout.
    View root = inflater.inflate(R.layout.fragment_no_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoEventsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the cast below would accept null and
    // return a binding whose getRoot is null. A non-null root that is not a FrameLayout still
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentNoEventsBinding((FrameLayout) rootView);
  }
}
