/*
 * Inflates the item_staff_message layout, a single TextView, and exposes it both as the root and
 * as textMessage. inflate can attach it to a given parent, and bind performs the null check and
 * cast.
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

public final class ItemStaffMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as the root, so setting text here changes the root view.
   */
  @NonNull
  public final TextView textMessage;

  private ItemStaffMessageBinding(@NonNull TextView rootView, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call. When it is requested below, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_staff_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView textMessage = (TextView) rootView;

    return new ItemStaffMessageBinding((TextView) rootView, textMessage);
  }
}
