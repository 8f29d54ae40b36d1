/*
 * Binds the fragment_available_staff_list layout, whose RelativeLayout root doubles as the
 * employeeId field. bind casts the root, looks up a name text, a rounded photo and a roles text by
 * id beneath it, and passes all of them to the private constructor. A missing child ends with a
 * NullPointerException naming the first absent id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentAvailableStaffListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout employeeId;

  @NonNull
  public final TextView employeeNameId;

  @NonNull
  public final RoundedImageView employeePhotoId;

  @NonNull
  public final TextView employeeRolesId;

  /**
   * Private; bind passes the root twice, once as rootView and once as employeeId.
   */
  private FragmentAvailableStaffListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout employeeId, @NonNull TextView employeeNameId,
      @NonNull RoundedImageView employeePhotoId, @NonNull TextView employeeRolesId) {
    this.rootView = rootView;
    this.employeeId = employeeId;
    this.employeeNameId = employeeNameId;
    this.employeePhotoId = employeePhotoId;
    this.employeeRolesId = employeeRolesId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; any attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_available_staff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableStaffListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as employeeId, so it is cast rather than searched for. A
      // non-RelativeLayout root therefore fails with ClassCastException before any id is checked,
      // and employeeId can never trigger the missing-view error.
      RelativeLayout employeeId = (RelativeLayout) rootView;

      // Only these three children are looked up; if employee_name_id is absent, id holds that
      // value at the break and photo and roles are not checked.
      id = R.id.employee_name_id;
      TextView employeeNameId = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameId == null) {
        break missingId;
      }

      id = R.id.employee_photo_id;
      RoundedImageView employeePhotoId = ViewBindings.findChildViewById(rootView, id);
      if (employeePhotoId == null) {
        break missingId;
      }

      id = R.id.employee_roles_id;
      TextView employeeRolesId = ViewBindings.findChildViewById(rootView, id);
      if (employeeRolesId == null) {
        break missingId;
      }

      // The same cast as for employeeId is repeated here, so both arguments refer to one
      // RelativeLayout.
      return new FragmentAvailableStaffListBinding((RelativeLayout) rootView, employeeId,
          employeeNameId, employeePhotoId, employeeRolesId);
    }
    // getResourceName yields the package:type/entry name, making the message identify which of the
    // three child ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
