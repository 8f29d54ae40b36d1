/*
 * Binds a view_inbox_tab layout whose root is a ConstraintLayout holding a counter text and a tab
 * name text. Here inflate creates a standalone root and can optionally add it to a parent, instead
 * of inflating into one. bind then casts that root to ConstraintLayout and looks up the two text
 * views.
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

public final class ViewInboxTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textTabName;

  private ViewInboxTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textCounter,
      @NonNull TextView textTabName) {
    this.rootView = rootView;
    this.textCounter = textCounter;
    this.textTabName = textTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInboxTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInboxTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching is done explicitly below; a non-null parent still
    // supplies layout params. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_inbox_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInboxTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.textTabName;
      TextView textTabName = ViewBindings.findChildViewById(rootView, id);
      if (textTabName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ViewInboxTabBinding((ConstraintLayout) rootView, textCounter, textTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
