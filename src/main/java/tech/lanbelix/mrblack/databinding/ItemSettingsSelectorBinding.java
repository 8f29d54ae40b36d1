/*
 * Inflates the item_settings_selector layout, whose root is itself a Button, and exposes that one
 * view twice: as the root and as buttonSelector. With no children to look up, bind needs only a
 * null check and a cast.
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

public final class ItemSettingsSelectorBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same object as the root view, not a child of it, so changes through either reference affect
   * one button.
   */
  @NonNull
  public final Button buttonSelector;

  private ItemSettingsSelectorBinding(@NonNull Button rootView, @NonNull Button buttonSelector) {
    this.rootView = rootView;
    this.buttonSelector = buttonSelector;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a Button.
    Button buttonSelector = (Button) rootView;

    return new ItemSettingsSelectorBinding((Button) rootView, buttonSelector);
  }
}
