/*
 * Wraps the fragment_billing layout, whose root is a RecyclerView that is also exposed as
 * recyclerBilling. inflate creates the tree and bind null-checks and casts the root without any
 * child lookups, so binding fails only on a null or wrongly typed root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class FragmentBillingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final RecyclerView recyclerBilling;

  private FragmentBillingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerBilling) {
    this.rootView = rootView;
    this.recyclerBilling = recyclerBilling;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView before either cast; no missing-id path exists
    // because nothing is searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RecyclerView throws ClassCastException here.
    RecyclerView recyclerBilling = (RecyclerView) rootView;

    return new FragmentBillingBinding((RecyclerView) rootView, recyclerBilling);
  }
}
