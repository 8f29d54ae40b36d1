/*
 * Inflates the item_single_text layout, a lone TextView, and exposes it as the root and again as
 * textItem. Both inflate overloads end in bind, which throws on a null view and casts it; there is
 * no child lookup.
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

public final class ItemSingleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView instance that getRoot returns.
   */
  @NonNull
  public final TextView textItem;

  private ItemSingleTextBinding(@NonNull TextView rootView, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater create suitable layout parameters without attaching.
    // Attaching waits for the check below.
    View root = inflater.inflate(R.layout.item_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textItem = (TextView) rootView;

    return new ItemSingleTextBinding((TextView) rootView, textItem);
  }
}
