/*
 * Binds the list_element_virtual_user layout: a LinearLayout root holding an ImageView userDelete
 * and a TextView userName. Either inflate overload inflates the layout and calls bind. bind looks
 * up the two children by ID, treats the root as userLL, and returns the binding. bind throws a
 * NullPointerException naming the first absent child.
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

public final class ListElementVirtualUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userDelete;

  /**
   * userLL refers to the same object as rootView, because it comes from casting the root, not from
   * a child lookup.
   */
  @NonNull
  public final LinearLayout userLL;

  @NonNull
  public final TextView userName;

  private ListElementVirtualUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userDelete, @NonNull LinearLayout userLL, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userDelete = userDelete;
    this.userLL = userLL;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementVirtualUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementVirtualUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView after inflation, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.list_element_virtual_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementVirtualUserBinding bind(@NonNull View rootView) {
    int id;
    // userDelete is looked up first. If it is missing, bind reports it even when userName is also
    // absent.
    missingId: {
      ImageView userDelete = ViewBindings.findChildViewById(rootView, R.id.userDelete);
      if (userDelete == null) {
        id = R.id.userDelete;
        break missingId;
      }

      // The root cast happens only after userDelete is found. A non-LinearLayout root throws a
      // ClassCastException, not the missing-ID error.
      LinearLayout userLL = (LinearLayout) rootView;

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
      if (userName == null) {
        id = R.id.userName;
        break missingId;
      }

      return new ListElementVirtualUserBinding((LinearLayout) rootView, userDelete, userLL,
          userName);
    }
    // getResourceName converts the recorded ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
