/*
 * Binds the list_header layout, whose root view is itself the TextView, so bind does no child
 * lookups. The inflate overloads inflate the layout and pass the root to bind. bind fails only
 * when the root is null or is not a TextView.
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

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * listHeaderTitle refers to the same object as rootView. Both are the root cast to TextView.
   */
  @NonNull
  public final TextView listHeaderTitle;

  private ListHeaderBinding(@NonNull TextView rootView, @NonNull TextView listHeaderTitle) {
    this.rootView = rootView;
    this.listHeaderTitle = listHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException whose message is "rootView",
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView listHeaderTitle = (TextView) rootView;

    return new ListHeaderBinding((TextView) rootView, listHeaderTitle);
  }
}
