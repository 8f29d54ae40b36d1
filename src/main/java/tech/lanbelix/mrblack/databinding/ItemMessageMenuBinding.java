/*
 * Binds the item_message_menu layout, whose root is a single TextView; the public textItemMenu
 * field and the private root are the same object. inflate creates the view and passes it to bind,
 * which checks for null, casts, and stores the reference under both names.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class ItemMessageMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textItemMenu;

  private ItemMessageMenuBinding(@NonNull TextView rootView, @NonNull TextView textItemMenu) {
    this.rootView = rootView;
    this.textItemMenu = textItemMenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the TextView with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the TextView root comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageMenuBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" rather than in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the menu text itself, so no child lookup is done; a root that is not a TextView
    // throws ClassCastException.
    TextView textItemMenu = (TextView) rootView;

    return new ItemMessageMenuBinding((TextView) rootView, textItemMenu);
  }
}
