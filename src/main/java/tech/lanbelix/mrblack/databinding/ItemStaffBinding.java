/*
 * Inflates the item_staff layout and binds a check box, a RoundedImageView and a name text view
 * held in a ConstraintLayout root. inflate creates the tree and attaches it only when asked, then
 * bind fetches the three children by ID in turn. If any child is absent, bind throws a
 * NullPointerException naming that ID's resource instead of returning a partly filled binding.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class ItemStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The type comes from the makeramen roundedimageview library. The view with this ID must be that
   * class, or assigning the lookup result in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageUser;

  @NonNull
  public final TextView textName;

  private ItemStaffBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RoundedImageView imageUser, @NonNull TextView textName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageUser = imageUser;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent true it must also be
    // non-null.
    View root = inflater.inflate(R.layout.item_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookup order is checkBox, imageUser, textName, so if several are missing the error names
      // checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageUser;
      RoundedImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemStaffBinding((ConstraintLayout) rootView, checkBox, imageUser, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
