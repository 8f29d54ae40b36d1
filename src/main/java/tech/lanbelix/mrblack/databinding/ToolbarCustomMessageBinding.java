/*
 * Binds the toolbar_custom_message resource, whose root is a ConstraintLayout. inflate builds the
 * view tree and passes its root to bind, which finds the three required children by id and only
 * then creates the binding. If a child is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning a partial binding.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Implementation of binding for toolbar_custom_message.xml
 */
public final class ToolbarCustomMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHidden;

  @NonNull
  public final ImageButton imageMenu;

  @NonNull
  public final TextView textTitle;

  private ToolbarCustomMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHidden, @NonNull ImageButton imageMenu, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageHidden = imageHidden;
    this.imageMenu = imageMenu;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, so bind receives the layout root and not parent;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ToolbarCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view not found. Lookups
    // run in the order imageHidden, imageMenu, text_title, so if imageMenu and text_title are both
    // absent the message names imageMenu.
    missingId: {
      id = R.id.imageHidden;
      ImageView imageHidden = ViewBindings.findChildViewById(rootView, id);
      if (imageHidden == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageButton imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all three children were found.
      return new ToolbarCustomMessageBinding((ConstraintLayout) rootView, imageHidden, imageMenu,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
