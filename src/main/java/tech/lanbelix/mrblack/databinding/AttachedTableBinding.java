/*
 * Wraps the attached_table layout, exposing its menu button and name text as typed final fields
 * under a LinearLayout root. Inflation goes through bind, which looks up both children by id and
 * throws a NullPointerException naming the first one absent. Any instance therefore holds two
 * non-null views.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class AttachedTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attachedTableMenu;

  @NonNull
  public final TextView attachedTableName;

  private AttachedTableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton attachedTableMenu, @NonNull TextView attachedTableName) {
    this.rootView = rootView;
    this.attachedTableMenu = attachedTableMenu;
    this.attachedTableName = attachedTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachedTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params while inflate still
    // returns the layout root for bind. Attachment happens by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.attached_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachedTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // attachedTableMenu is checked before attachedTableName, so when both are missing only the
    // menu id appears in the exception.
    missingId: {
      id = R.id.attachedTableMenu;
      ImageButton attachedTableMenu = ViewBindings.findChildViewById(rootView, id);
      if (attachedTableMenu == null) {
        break missingId;
      }

      id = R.id.attachedTableName;
      TextView attachedTableName = ViewBindings.findChildViewById(rootView, id);
      if (attachedTableName == null) {
        break missingId;
      }

      return new AttachedTableBinding((LinearLayout) rootView, attachedTableMenu, attachedTableName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
