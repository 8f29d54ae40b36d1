/*
 * Gives typed access to the legend entry layout: a colour view and a text, under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind finds both children by id and
 * throws if either is missing, and it can also wrap an already inflated tree.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binder for the {@code "layout/layout_legend"} resource.
 */
public final class LayoutLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class placed under this id is accepted.
   */
  @NonNull
  public final View color;

  @NonNull
  public final TextView text;

  private LayoutLegendBinding(@NonNull LinearLayout rootView, @NonNull View color,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.color = color;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result stays detached, with no parent layout params, until the caller adds it.
   */
  @NonNull
  public static LayoutLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is handled below, so bind receives the
    // root view.
    View root = inflater.inflate(R.layout.layout_legend, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * color is looked up before text, so if both are absent the message names color.
   */
  @NonNull
  public static LayoutLegendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.color;
      View color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutLegendBinding((LinearLayout) rootView, color, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
