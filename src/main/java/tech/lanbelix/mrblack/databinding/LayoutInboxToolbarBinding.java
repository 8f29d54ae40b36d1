/*
 * Gives typed access to the inbox toolbar layout: its title, info and filter-name texts, the
 * drop-down and menu images, the filter container and a popup anchor space. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id and builds an
 * immutable holder, and it can also wrap a tree that was inflated elsewhere. The root must be a
 * ConstraintLayout, and the toolbar field points at that same root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class LayoutInboxToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDropDown;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final Space spacePopupAnchor;

  @NonNull
  public final TextView textFilterName;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  /**
   * This is the same object as rootView, because bind fills it by casting the root. It is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private LayoutInboxToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDropDown, @NonNull ImageView imageMenu,
      @NonNull ConstraintLayout layoutFilter, @NonNull Space spacePopupAnchor,
      @NonNull TextView textFilterName, @NonNull TextView textInfo, @NonNull TextView textTitle,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.imageDropDown = imageDropDown;
    this.imageMenu = imageMenu;
    this.layoutFilter = layoutFilter;
    this.spacePopupAnchor = spacePopupAnchor;
    this.textFilterName = textFilterName;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind received, so a caller can add it to a hierarchy or set it as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it gets no container layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutInboxToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInboxToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // separately below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_inbox_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves seven children in a fixed order and stops at the first one missing. For example, if
   * textInfo is absent, id still holds R.id.textInfo when the block is left, and the exception
   * names that resource.
   */
  @NonNull
  public static LayoutInboxToolbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Execution can leave this block only through a return or a break, so the code after it runs
    // only when a view is missing.
    missingId: {
      id = R.id.imageDropDown;
      // ViewBindings.findChildViewById searches the views under rootView. Its generic result is
      // cast on assignment, so a view with this id but of another class throws ClassCastException.
      ImageView imageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropDown == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.spacePopupAnchor;
      Space spacePopupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (spacePopupAnchor == null) {
        break missingId;
      }

      id = R.id.textFilterName;
      TextView textFilterName = ViewBindings.findChildViewById(rootView, id);
      if (textFilterName == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The toolbar field reuses the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      return new LayoutInboxToolbarBinding((ConstraintLayout) rootView, imageDropDown, imageMenu,
          layoutFilter, spacePopupAnchor, textFilterName, textInfo, textTitle, toolbar);
    }
    // Turns the numeric id into its resource name, so the message shows which layout entry is
    // missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
