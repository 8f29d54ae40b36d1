/*
 * Wraps the dialog_check_res layout, whose only bound view is its root FrameLayout, and exposes it
 * both through getRoot and as cardViewContainer.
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

public final class DialogCheckResBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardViewContainer;

  private DialogCheckResBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardViewContainer) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the FrameLayout itself is returned; it is added to
    // parent only when attaching is requested.
    View root = inflater.inflate(R.layout.dialog_check_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckResBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this check is what rejects a null root; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cardViewContainer is the root cast, not a child, so both fields hold the same object.
    FrameLayout cardViewContainer = (FrameLayout) rootView;

    return new DialogCheckResBinding((FrameLayout) rootView, cardViewContainer);
  }
}
