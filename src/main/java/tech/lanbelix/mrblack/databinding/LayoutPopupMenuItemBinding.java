/*
 * Wraps a layout whose root is itself a TextView. textLabel and getRoot return that same view, so
 * there are no child lookups. inflate builds the view and passes it to bind, which checks it for
 * null and casts it.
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

/**
 * A view binder for the {@code "layout/layout_popup_menu_item"} resource.
 */
public final class LayoutPopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, and it is set from the same cast in bind.
   */
  @NonNull
  public final TextView textLabel;

  private LayoutPopupMenuItemBinding(@NonNull TextView rootView, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching, if asked for, is done below.
    View root = inflater.inflate(R.layout.layout_popup_menu_item, parent, false);
    // With attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMenuItemBinding bind(@NonNull View rootView) {
    // An explicit null check, made at run time even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException.
    TextView textLabel = (TextView) rootView;

    return new LayoutPopupMenuItemBinding((TextView) rootView, textLabel);
  }
}
