/*
 * Binds the item_guest_tracing layout, a ConstraintLayout holding two TextViews, name and number.
 * Inflation passes the root to bind, which finds both children by id and throws for the first one
 * that is missing, so a binding always holds both views.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemGuestTracingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  private ItemGuestTracingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textName,
      @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.textName = textName;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestTracingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestTracingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The explicit addView does the
    // attaching, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guest_tracing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestTracingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout, even when both
      // TextViews exist.
      return new ItemGuestTracingBinding((ConstraintLayout) rootView, textName, textNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
