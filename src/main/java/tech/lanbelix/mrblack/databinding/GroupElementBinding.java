/*
 * Binds the group_element layout: a LinearLayout root with three looked-up children, arrow,
 * groupCounter and groupName. inflate builds the tree and defers to bind. bind resolves the
 * children by id, reuses the root itself for groupElementRL, and throws, naming the first id it
 * cannot find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class GroupElementBinding implements ViewBinding {
  /**
   * Same object as groupElementRL; both come from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView groupCounter;

  @NonNull
  public final LinearLayout groupElementRL;

  @NonNull
  public final TextView groupName;

  private GroupElementBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView groupCounter, @NonNull LinearLayout groupElementRL,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.groupCounter = groupCounter;
    this.groupElementRL = groupElementRL;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView below attaches only
    // when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.group_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupElementBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.groupCounter;
      TextView groupCounter = ViewBindings.findChildViewById(rootView, id);
      if (groupCounter == null) {
        break missingId;
      }

      // No lookup here: groupElementRL is the root cast to LinearLayout. A root of any other type
      // throws ClassCastException at this line, ahead of the groupName lookup and without the
      // missing-id message.
      LinearLayout groupElementRL = (LinearLayout) rootView;

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new GroupElementBinding((LinearLayout) rootView, arrow, groupCounter,
          groupElementRL, groupName);
    }
    // If only groupName is missing, id is R.id.groupName here, and its resource name becomes the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
