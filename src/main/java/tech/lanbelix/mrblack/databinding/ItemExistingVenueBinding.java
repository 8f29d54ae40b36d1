/*
 * Binds the item_existing_venue layout, whose entire content is one TextView exposed as
 * textFullAddress. bind casts the given view, so textFullAddress and getRoot refer to the same
 * TextView.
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

public final class ItemExistingVenueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textFullAddress;

  private ItemExistingVenueBinding(@NonNull TextView rootView, @NonNull TextView textFullAddress) {
    this.rootView = rootView;
    this.textFullAddress = textFullAddress;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExistingVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExistingVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the TextView root itself is returned and bound. An
    // attach request then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_existing_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExistingVenueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textFullAddress = (TextView) rootView;

    return new ItemExistingVenueBinding((TextView) rootView, textFullAddress);
  }
}
