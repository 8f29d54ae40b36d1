/*
 * Binds the main_menu_item layout: a LinearLayout root and its menuItemCounter TextView. The
 * inflate overloads inflate the layout and call bind. bind finds the counter by ID and returns the
 * binding. If the counter is absent, bind throws a NullPointerException with the counter's
 * resource name.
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

public final class MainMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child the binding exposes. Other views in the layout are reachable only
   * through getRoot().
   */
  @NonNull
  public final TextView menuItemCounter;

  private MainMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuItemCounter) {
    this.rootView = rootView;
    this.menuItemCounter = menuItemCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView attaches the view when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.main_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reports menuItemCounter.
    missingId: {
      TextView menuItemCounter = ViewBindings.findChildViewById(rootView, R.id.menuItemCounter);
      if (menuItemCounter == null) {
        id = R.id.menuItemCounter;
        break missingId;
      }

      // The root is cast to LinearLayout only after the counter is found. Another root type throws
      // a ClassCastException.
      return new MainMenuItemBinding((LinearLayout) rootView, menuItemCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
