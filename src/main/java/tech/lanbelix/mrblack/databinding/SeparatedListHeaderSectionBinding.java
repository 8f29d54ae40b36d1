/*
 * Inflates or wraps the separated_list_header_section layout, holding its ConstraintLayout root,
 * an arrow image, a sectionMenu image and a title text. Callers inflate or bind once and then
 * reach these views through the final fields; bind fails fast with the id of the first view it
 * cannot find.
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

public final class SeparatedListHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView sectionMenu;

  @NonNull
  public final TextView title;

  private SeparatedListHeaderSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView sectionMenu, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.sectionMenu = sectionMenu;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatedListHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatedListHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachment happens below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.separated_list_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatedListHeaderSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go arrow, sectionMenu, title and stop at the first null, so id names that view; if
    // only sectionMenu is absent, the error names sectionMenu.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.sectionMenu;
      ImageView sectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SeparatedListHeaderSectionBinding((ConstraintLayout) rootView, arrow, sectionMenu,
          title);
    }
    // Builds the message from the resource name, such as tech.lanbelix.mrblack:id/sectionMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
