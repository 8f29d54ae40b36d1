/*
 * Binds a layout whose RelativeLayout root holds two TextViews, a UserImageView and an ImageView.
 * inflate builds the tree from R.layout.fragment_create_reso_search_element. bind finds the four
 * child views by id, takes the root itself as contactRL, and passes everything to the private
 * constructor. Any missing child stops bind with a NullPointerException carrying that id's
 * resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.UserImageView;

public final class FragmentCreateResoSearchElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  /**
   * UserImageView comes from the ui.widgets package; a view of another class under this id fails
   * the typed assignment in bind.
   */
  @NonNull
  public final UserImageView contactPhoto;

  /**
   * Same object as rootView. bind sets it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout contactRL;

  @NonNull
  public final ImageView infoButton;

  private FragmentCreateResoSearchElementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactName, @NonNull TextView contactPhone,
      @NonNull UserImageView contactPhoto, @NonNull RelativeLayout contactRL,
      @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.contactPhoto = contactPhoto;
    this.contactRL = contactRL;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateResoSearchElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateResoSearchElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's own RelativeLayout root. A
    // non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_create_reso_search_element, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateResoSearchElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactPhone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contactPhoto;
      UserImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is cast and used
      // directly. No null check is needed here, but a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout contactRL = (RelativeLayout) rootView;

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contactRL.
      return new FragmentCreateResoSearchElementBinding((RelativeLayout) rootView, contactName,
          contactPhone, contactPhoto, contactRL, infoButton);
    }
    // Only the four child lookups can break out, so id here never refers to contactRL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
