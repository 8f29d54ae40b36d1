/*
 * Binds the drawing screen. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind finds the five required children by id and wraps them, with the root, in one
 * immutable holder. Callers reach the back and clear controls, the confirm button, the drawing
 * container and the condition text through the public final fields, and getRoot returns the
 * top-level LinearLayout.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ActivityDrawingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView clearDrawing;

  @NonNull
  public final Button confirmSignatureButton;

  @NonNull
  public final LinearLayout drawingContainer;

  @NonNull
  public final TextView signCondition;

  private ActivityDrawingBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull ImageView clearDrawing, @NonNull Button confirmSignatureButton,
      @NonNull LinearLayout drawingContainer, @NonNull TextView signCondition) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearDrawing = clearDrawing;
    this.confirmSignatureButton = confirmSignatureButton;
    this.drawingContainer = drawingContainer;
    this.signCondition = signCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, and the layout params declared on the
    // layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and attaching is
    // done explicitly below. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failing resource, so the
    // order of the lookups decides which missing view is reported. Reaching the return means all
    // five were found.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearDrawing;
      ImageView clearDrawing = ViewBindings.findChildViewById(rootView, id);
      if (clearDrawing == null) {
        break missingId;
      }

      id = R.id.confirmSignatureButton;
      Button confirmSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSignatureButton == null) {
        break missingId;
      }

      id = R.id.drawingContainer;
      LinearLayout drawingContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawingContainer == null) {
        break missingId;
      }

      id = R.id.signCondition;
      TextView signCondition = ViewBindings.findChildViewById(rootView, id);
      if (signCondition == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDrawingBinding((LinearLayout) rootView, backButton, clearDrawing,
          confirmSignatureButton, drawingContainer, signCondition);
    }
    // getResourceName gives the full package:type/entry name, so the exception names the exact
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
