/*
 * Binds the copy block layout, a LinearLayout holding a title TextView and two CopyView widgets,
 * and exposes those three views as fields. The inflate overloads load the layout and pass its root
 * to bind, which looks up each child by id and returns a binding only when all three exist;
 * otherwise it throws a NullPointerException naming the id it could not find.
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
import tech.lanbelix.mrblack.ui.widgets.CopyView;

public final class ItemBlockCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CopyView copyResoEmbed;

  @NonNull
  public final CopyView copyResoUrl;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the views resolved by bind; it performs no checks of its own.
   */
  private ItemBlockCopyBinding(@NonNull LinearLayout rootView, @NonNull CopyView copyResoEmbed,
      @NonNull CopyView copyResoUrl, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.copyResoEmbed = copyResoEmbed;
    this.copyResoUrl = copyResoUrl;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the LinearLayout itself; attaching, when
    // requested, is done below with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_block_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockCopyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first failing lookup wins: if both copy views are absent, copyResoEmbed is reported
    // because it is checked before copyResoUrl.
    missingId: {
      id = R.id.copyResoEmbed;
      CopyView copyResoEmbed = ViewBindings.findChildViewById(rootView, id);
      if (copyResoEmbed == null) {
        break missingId;
      }

      id = R.id.copyResoUrl;
      CopyView copyResoUrl = ViewBindings.findChildViewById(rootView, id);
      if (copyResoUrl == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBlockCopyBinding((LinearLayout) rootView, copyResoEmbed, copyResoUrl,
          textTitle);
    }
    // Converts the failing id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
