/*
 * Wraps the item_outcoming_message layout, whose root is an OutcomingMessageView, so the holder
 * exposes only that root and resolves no child IDs. inflate creates the view and hands it to bind,
 * which rejects null and casts the root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.OutcomingMessageView;

public final class ItemOutcomingMessageBinding implements ViewBinding {
  @NonNull
  private final OutcomingMessageView rootView;

  private ItemOutcomingMessageBinding(@NonNull OutcomingMessageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OutcomingMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutcomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is built detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutcomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the OutcomingMessageView root is what comes back; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.item_outcoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutcomingMessageBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message "rootView", regardless of the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an OutcomingMessageView.
    return new ItemOutcomingMessageBinding((OutcomingMessageView) rootView);
  }
}
