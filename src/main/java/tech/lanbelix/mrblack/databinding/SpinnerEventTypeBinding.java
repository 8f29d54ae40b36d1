/*
 * Inflates or wraps the spinner_event_type layout, exposing its ConstraintLayout root with an
 * expand image and a title text. inflate hands the new view to bind, which resolves both children
 * by id or throws naming the first one it lacks.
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

public final class SpinnerEventTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final TextView textTitle;

  private SpinnerEventTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageExpand, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageExpand = imageExpand;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the root later or uses it directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; manual attachment follows only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_event_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerEventTypeBinding bind(@NonNull View rootView) {
    int id;
    // imageExpand is checked before textTitle, so if both are missing only imageExpand is named.
    missingId: {
      id = R.id.imageExpand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SpinnerEventTypeBinding((ConstraintLayout) rootView, imageExpand, textTitle);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
