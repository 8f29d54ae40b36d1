/*
 * Wraps the dialog_arrive_clicker layout, whose only bound view is its root FrameLayout, and
 * exposes that view both through getRoot and as layoutDialogContainer.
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

public final class DialogArriveClickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutDialogContainer;

  private DialogArriveClickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutDialogContainer) {
    this.rootView = rootView;
    this.layoutDialogContainer = layoutDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArriveClickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArriveClickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout itself; it is added to parent only when attaching
    // is requested.
    View root = inflater.inflate(R.layout.dialog_arrive_clicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArriveClickerBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup runs here that would otherwise fail on a null
    // root; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search takes place: the container is the root itself, so both fields point at the same
    // FrameLayout, and a root of another type throws ClassCastException.
    FrameLayout layoutDialogContainer = (FrameLayout) rootView;

    return new DialogArriveClickerBinding((FrameLayout) rootView, layoutDialogContainer);
  }
}
