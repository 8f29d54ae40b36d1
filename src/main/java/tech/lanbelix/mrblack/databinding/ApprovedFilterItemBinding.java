/*
 * Wraps a layout whose root is itself the single TextView, so bind needs no child lookup and only
 * checks for null and casts.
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

public final class ApprovedFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView approvedFilterItem;

  private ApprovedFilterItemBinding(@NonNull TextView rootView,
      @NonNull TextView approvedFilterItem) {
    this.rootView = rootView;
    this.approvedFilterItem = approvedFilterItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovedFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovedFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approved_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovedFilterItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and build a holder around null views. This check fails early
    // instead, with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same view, so approvedFilterItem and getRoot return one
    // object. A root that is not a TextView throws ClassCastException.
    TextView approvedFilterItem = (TextView) rootView;

    return new ApprovedFilterItemBinding((TextView) rootView, approvedFilterItem);
  }
}
