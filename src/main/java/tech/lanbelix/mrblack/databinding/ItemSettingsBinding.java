/*
 * Inflates the item_settings layout, a ConstraintLayout root holding an arrow ImageView and a text
 * view, and keeps typed references to both children. inflate builds the tree, adds it to the
 * parent if asked, then calls bind. bind finds each child by ID and fails with the missing ID's
 * resource name if one is absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView textItemSettings;

  private ItemSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageArrow,
      @NonNull TextView textItemSettings) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.textItemSettings = textItemSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in this order, so if both views are missing the error names imageArrow.
      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.textItemSettings;
      TextView textItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (textItemSettings == null) {
        break missingId;
      }

      // The root is cast only once both children are found. A wrong root type therefore shows up
      // as a ClassCastException after the ID checks pass.
      return new ItemSettingsBinding((ConstraintLayout) rootView, imageArrow, textItemSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
