/*
 * Wraps content_drawer, exposing a FrameLayout container, an offline text view and the app's
 * ToolbarView under a ConstraintLayout root. Inflation and binding happen in one pass: inflate
 * creates the views, optionally attaches them, then bind looks up the three children by id in a
 * fixed order. Any missing child aborts with a NullPointerException naming its id, so a built
 * binding always holds all three views.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public final class ContentDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TextView textOffline;

  /**
   * Typed as the app's own ToolbarView. The view with id viewToolbar must be that class, or
   * assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final ToolbarView viewToolbar;

  private ContentDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull TextView textOffline,
      @NonNull ToolbarView viewToolbar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.textOffline = textOffline;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the manual addView below keeps the returned
    // view the ConstraintLayout root that bind casts. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.textOffline;
      TextView textOffline = ViewBindings.findChildViewById(rootView, id);
      if (textOffline == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      // Looked up last, so a missing toolbar is reported only when layoutContainer and textOffline
      // were both found.
      ToolbarView viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ContentDrawerBinding((ConstraintLayout) rootView, layoutContainer, textOffline,
          viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
