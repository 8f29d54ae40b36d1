/*
 * Wraps the reservation_tag_layout, whose root is itself the one TextView. The inflate methods
 * create that view and pass it to bind, which checks for null and casts without any child lookup.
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

public final class ReservationTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagName;

  private ReservationTagLayoutBinding(@NonNull TextView rootView, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservation_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationTagLayoutBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException whose message is "rootView" when null is passed despite the
    // @NonNull marking.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tagName, so both fields reference one object. A root of any other class
    // throws ClassCastException here.
    TextView tagName = (TextView) rootView;

    return new ReservationTagLayoutBinding((TextView) rootView, tagName);
  }
}
