/*
 * Holds typed references to the five child views of the view_user_info layout plus its root.
 * `inflate` attaches the layout to the given parent and then calls `bind` on that same parent, so
 * the parent becomes the binding's root. `bind` looks up each required child by id in a fixed
 * order. It builds the binding only when all five are found, and otherwise throws a
 * NullPointerException naming the first id that was missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.UserImageView;

public final class ViewUserInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UserImageView imageAvatar;

  @NonNull
  public final TextView textBookedBy;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  private ViewUserInfoBinding(@NonNull View rootView, @NonNull UserImageView imageAvatar,
      @NonNull TextView textBookedBy, @NonNull TextView textCount, @NonNull TextView textName,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textBookedBy = textBookedBy;
    this.textCount = textCount;
    this.textName = textName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with a clear message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` attaches the inflated views to `parent`, which is why
    // `bind(parent)` can find them as its children and why `getRoot()` returns the parent rather
    // than a new view.
    inflater.inflate(R.layout.view_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with `id` still holding the id that failed. For
    // example, if the count text is absent, `id` equals `R.id.textCount` and the message below
    // names that resource.
    missingId: {
      id = R.id.imageAvatar;
      UserImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.textBookedBy;
      TextView textBookedBy = ViewBindings.findChildViewById(rootView, id);
      if (textBookedBy == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new ViewUserInfoBinding(rootView, imageAvatar, textBookedBy, textCount, textName,
          textStatus);
    }
    // This line is reached only through a `break`; `getResourceName` turns the int id into its
    // full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
