/*
 * Wraps the item_incoming_message layout, whose root is itself an IncomingMessageView, so the
 * holder exposes only that root and looks up no child views. inflate creates the view and hands it
 * to bind, which checks for null and casts.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.IncomingMessageView;

public final class ItemIncomingMessageBinding implements ViewBinding {
  @NonNull
  private final IncomingMessageView rootView;

  private ItemIncomingMessageBinding(@NonNull IncomingMessageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IncomingMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is built detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the IncomingMessageView root comes back; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_incoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingMessageBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null argument fails here with the message
    // "rootView" instead of deeper in the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an IncomingMessageView.
    return new ItemIncomingMessageBinding((IncomingMessageView) rootView);
  }
}
