/*
 * Binds the main_menu_version layout: a RelativeLayout root with a TextView whose ID is item_text.
 * The inflate overloads inflate the layout and delegate to bind. bind finds that TextView and
 * returns the binding. If the TextView is absent, bind throws a NullPointerException naming it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class MainMenuVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field itemText is the camelCase form of the layout ID item_text, and it is the only child
   * exposed.
   */
  @NonNull
  public final TextView itemText;

  private MainMenuVersionBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then calls addView when attachToParent is true. A null parent in
    // that case throws.
    View root = inflater.inflate(R.layout.main_menu_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuVersionBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any missing-view error names item_text.
    missingId: {
      TextView itemText = ViewBindings.findChildViewById(rootView, R.id.item_text);
      if (itemText == null) {
        id = R.id.item_text;
        break missingId;
      }

      // The root must be a RelativeLayout. Another type throws a ClassCastException here, after
      // the lookup has succeeded.
      return new MainMenuVersionBinding((RelativeLayout) rootView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
