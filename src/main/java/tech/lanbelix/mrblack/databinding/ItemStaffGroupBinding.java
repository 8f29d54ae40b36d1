/*
 * Inflates the item_staff_group layout and binds a ToggleButton, an ImageButton and a name text
 * view under its ConstraintLayout root. inflate builds the tree and may attach it to parent, then
 * bind resolves the children by ID one at a time. The first child not found ends the search with a
 * NullPointerException naming its resource. A binding therefore exists only when all three views
 * do.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemStaffGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ToggleButton. If the view with this ID is another class, assigning the lookup result
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ToggleButton buttonSelect;

  @NonNull
  public final ImageButton imageDropDown;

  @NonNull
  public final TextView textName;

  private ItemStaffGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton buttonSelect, @NonNull ImageButton imageDropDown,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.imageDropDown = imageDropDown;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here just guides layout parameters. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_staff_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonSelect;
      ToggleButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      // Reached only after buttonSelect was found. If imageDropDown is missing, id now holds its
      // ID and the message names it.
      id = R.id.imageDropDown;
      ImageButton imageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropDown == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemStaffGroupBinding((ConstraintLayout) rootView, buttonSelect, imageDropDown,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
