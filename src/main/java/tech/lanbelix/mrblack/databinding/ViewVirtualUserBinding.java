/*
 * Holds typed references to the three image buttons and two text views of the view_virtual_user
 * layout, plus its root. `inflate` adds the layout to a parent that must not be null, then
 * delegates to `bind` with that parent as root. `bind` checks the views in order (copy, delete and
 * edit buttons, then the copied and name texts) and stops at the first one it cannot find. In that
 * case it throws instead of returning a partially filled binding.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewVirtualUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonCopy;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonEdit;

  @NonNull
  public final TextView textCopied;

  @NonNull
  public final TextView textName;

  private ViewVirtualUserBinding(@NonNull View rootView, @NonNull ImageButton buttonCopy,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonEdit,
      @NonNull TextView textCopied, @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.textCopied = textCopied;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirtualUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the layout can only be attached to an existing
    // container and @NonNull does not check anything at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing `parent` makes the inflater attach the new views to it, and `bind(parent)` below
    // relies on that to locate them.
    inflater.inflate(R.layout.view_virtual_user, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVirtualUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives every lookup a single failure exit. `id` is reassigned before each
    // search, so after a `break` it identifies exactly the view that was absent, e.g.
    // `R.id.buttonEdit` if only the edit button is missing.
    missingId: {
      id = R.id.buttonCopy;
      ImageButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ImageButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.textCopied;
      TextView textCopied = ViewBindings.findChildViewById(rootView, id);
      if (textCopied == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ViewVirtualUserBinding(rootView, buttonCopy, buttonDelete, buttonEdit, textCopied,
          textName);
    }
    // The numeric id is converted to its resource name so the exception reports a readable view
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
