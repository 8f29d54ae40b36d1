/*
 * Binds the my_assignments_list_header layout, whose root is itself a TextView with no children
 * looked up. bind needs no id search, so the only failures are a null root or a root that isn't a
 * TextView.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class MyAssignmentsListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView, because the title is the root view itself.
   */
  @NonNull
  public final TextView listHeaderTitle;

  private MyAssignmentsListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView listHeaderTitle) {
    this.rootView = rootView;
    this.listHeaderTitle = listHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAssignmentsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAssignmentsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.my_assignments_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAssignmentsListHeaderBinding bind(@NonNull View rootView) {
    // The annotation doesn't stop Java callers passing null, so this check fails early with a
    // message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: the root is cast and used directly, and ClassCastException follows if the
    // root is not a TextView.
    TextView listHeaderTitle = (TextView) rootView;

    return new MyAssignmentsListHeaderBinding((TextView) rootView, listHeaderTitle);
  }
}
