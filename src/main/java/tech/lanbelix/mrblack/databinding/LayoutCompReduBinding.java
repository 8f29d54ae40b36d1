/*
 * Gives typed access to the layout_comp_redu layout, a ConstraintLayout root with an ImageView and
 * a TextView. The inflate methods build that tree and pass it to bind, while bind alone wraps a
 * tree built elsewhere; either way both children are found once and kept in final fields.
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

public final class LayoutCompReduBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCompRedu;

  @NonNull
  public final TextView textCompRedu;

  private LayoutCompReduBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCompRedu, @NonNull TextView textCompRedu) {
    this.rootView = rootView;
    this.imageCompRedu = imageCompRedu;
    this.textCompRedu = textCompRedu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompReduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompReduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching; attaching is done separately, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_comp_redu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompReduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that was not
      // found: if textCompRedu is absent, id ends as R.id.textCompRedu and the message below names
      // it.
      id = R.id.imageCompRedu;
      ImageView imageCompRedu = ViewBindings.findChildViewById(rootView, id);
      if (imageCompRedu == null) {
        break missingId;
      }

      id = R.id.textCompRedu;
      TextView textCompRedu = ViewBindings.findChildViewById(rootView, id);
      if (textCompRedu == null) {
        break missingId;
      }

      return new LayoutCompReduBinding((ConstraintLayout) rootView, imageCompRedu, textCompRedu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
