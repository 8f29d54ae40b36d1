/*
 * Wraps create_promo_spinner_item, whose root is a single TextView. createPromoSpinnerItemText and
 * getRoot refer to the same view, and bind performs no id lookup.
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

public final class CreatePromoSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView createPromoSpinnerItemText;

  private CreatePromoSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView createPromoSpinnerItemText) {
    this.rootView = rootView;
    this.createPromoSpinnerItemText = createPromoSpinnerItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePromoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePromoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so bind receives the TextView itself rather than
    // the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.create_promo_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePromoSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is what rejects a null root, naming rootView in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the inflated root is not a TextView.
    TextView createPromoSpinnerItemText = (TextView) rootView;
    return new CreatePromoSpinnerItemBinding((TextView) rootView, createPromoSpinnerItemText);
  }
}
