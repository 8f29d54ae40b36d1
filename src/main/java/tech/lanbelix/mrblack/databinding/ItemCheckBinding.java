/*
 * Binds a layout whose root is itself a CheckView and which has no child views to look up, so the
 * binding holds only that root. inflate loads the layout and bind casts the root, throwing only on
 * a null or wrongly typed view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.CheckView;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final CheckView rootView;

  private ItemCheckBinding(@NonNull CheckView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the CheckView itself comes back; addView then attaches it to a
    // parent that must be non-null.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit test makes a null
    // argument fail with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CheckView.
    return new ItemCheckBinding((CheckView) rootView);
  }
}
