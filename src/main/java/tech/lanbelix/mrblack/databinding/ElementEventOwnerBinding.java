/*
 * Binds an element_event_owner row, whose RelativeLayout root holds a check box, two text views
 * and a RoundedImageView. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds four children and reuses the root itself for the employeeId field, so getRoot and
 * employeeId return the same object. A missing child stops binding with an exception naming its
 * resource.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout element_event_owner.xml
 */
public final class ElementEventOwnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public final CheckBox checkBox;

  /**
   * Same instance as rootView; no separate child is looked up for it.
   */
  public final RelativeLayout employeeId;

  public final TextView employeeNameId;

  public final TextView employeePhone;

  public final RoundedImageView employeePhotoId;

  private ElementEventOwnerBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout employeeId, @NonNull TextView employeeNameId,
      @NonNull TextView employeePhone, @NonNull RoundedImageView employeePhotoId) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.employeeId = employeeId;
    this.employeeNameId = employeeNameId;
    this.employeePhone = employeePhone;
    this.employeePhotoId = employeePhotoId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementEventOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementEventOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens separately, so
    // attachToParent alone decides it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.element_event_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementEventOwnerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Because employeeId needs no lookup, id is not reassigned for it. A failure after that point
    // still reports the ID of the lookup that actually missed, for example employeePhone.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root view itself carries the employeeId ID.
      RelativeLayout employeeId = (RelativeLayout) rootView;

      id = R.id.employee_name_id;
      TextView employeeNameId = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameId == null) {
        break missingId;
      }

      id = R.id.employeePhone;
      TextView employeePhone = ViewBindings.findChildViewById(rootView, id);
      if (employeePhone == null) {
        break missingId;
      }

      id = R.id.employee_photo_id;
      RoundedImageView employeePhotoId = ViewBindings.findChildViewById(rootView, id);
      if (employeePhotoId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast for employeeId already fails with
      // ClassCastException right after checkBox is found, before the remaining lookups.
      return new ElementEventOwnerBinding((RelativeLayout) rootView, checkBox, employeeId,
          employeeNameId, employeePhone, employeePhotoId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
