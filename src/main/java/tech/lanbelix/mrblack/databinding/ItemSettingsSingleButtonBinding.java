/*
 * Inflates the item_settings_single_button layout, a single Button, and offers it both as the root
 * and under the name buttonAction. inflate adds the button to the parent if asked, then delegates
 * to bind for the null check and cast.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class ItemSettingsSingleButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * References the very view returned by getRoot; the layout has no separate child for it.
   */
  @NonNull
  public final Button buttonAction;

  private ItemSettingsSingleButtonBinding(@NonNull Button rootView,
      @NonNull Button buttonAction) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the addView call below uses it
    // directly.
    View root = inflater.inflate(R.layout.item_settings_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSingleButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button buttonAction = (Button) rootView;

    return new ItemSettingsSingleButtonBinding((Button) rootView, buttonAction);
  }
}
