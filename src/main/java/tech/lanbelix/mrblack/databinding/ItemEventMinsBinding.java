/*
 * Binds the item_event_mins layout, whose root is a ViewEditMinimum exposed as viewEditMin. bind
 * only casts the given view, so getRoot and viewEditMin always return the same object.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ViewEditMinimum;

public final class ItemEventMinsBinding implements ViewBinding {
  @NonNull
  private final ViewEditMinimum rootView;

  @NonNull
  public final ViewEditMinimum viewEditMin;

  private ItemEventMinsBinding(@NonNull ViewEditMinimum rootView,
      @NonNull ViewEditMinimum viewEditMin) {
    this.rootView = rootView;
    this.viewEditMin = viewEditMin;
  }

  @Override
  @NonNull
  public ViewEditMinimum getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventMinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventMinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the layout root, not the parent, the view passed to bind. Attaching
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_mins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventMinsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewEditMinimum viewEditMin = (ViewEditMinimum) rootView;

    return new ItemEventMinsBinding((ViewEditMinimum) rootView, viewEditMin);
  }
}
