/*
 * Wraps a layout whose root is itself a PhoneView, so there are no child lookups. Both getRoot and
 * viewPhone return that same root. inflate builds the view and hands it to bind, which checks only
 * for null and casts.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PhoneView;

/**
 * A view binder for the {@code "layout/layout_phone"} resource.
 */
public final class LayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final PhoneView rootView;

  /**
   * This is the same object as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final PhoneView viewPhone;

  private LayoutPhoneBinding(@NonNull PhoneView rootView, @NonNull PhoneView viewPhone) {
    this.rootView = rootView;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public PhoneView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No view is searched by id, so this never throws the missing-view exception that the other
   * binders use.
   */
  @NonNull
  public static LayoutPhoneBinding bind(@NonNull View rootView) {
    // A null argument is rejected at run time with the message "rootView", whatever the annotation
    // says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than PhoneView throws ClassCastException here.
    PhoneView viewPhone = (PhoneView) rootView;

    return new LayoutPhoneBinding((PhoneView) rootView, viewPhone);
  }
}
