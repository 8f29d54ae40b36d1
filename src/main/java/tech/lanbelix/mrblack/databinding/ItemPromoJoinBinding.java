/*
 * Binds the promo join item layout, whose root is a single TextView, and exposes that same view
 * both as the root and as textPromoCompany.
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

public final class ItemPromoJoinBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, not a child, because the layout consists of that one
   * TextView.
   */
  @NonNull
  public final TextView textPromoCompany;

  private ItemPromoJoinBinding(@NonNull TextView rootView, @NonNull TextView textPromoCompany) {
    this.rootView = rootView;
    this.textPromoCompany = textPromoCompany;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attachToParent true calls addView on it, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_promo_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoJoinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After the null check, the root is cast once; a non-TextView root throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemPromoJoinBinding((TextView) rootView, textView);
  }
}
