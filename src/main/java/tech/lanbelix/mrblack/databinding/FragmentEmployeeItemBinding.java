/*
 * Binds the fragment_employee_item layout: a RelativeLayout root holding a nested RelativeLayout,
 * a TextView and a RoundedImageView. Either inflate method routes into bind. bind returns an
 * instance only when all three ids resolve, and otherwise throws naming the first missing one.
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

public final class FragmentEmployeeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by id below the root, so it is a separate child RelativeLayout and not the object
     * returned by getRoot.
     */
    @NonNull
    public final RelativeLayout employeeId;

    @NonNull
    public final TextView employeeNameId;

    @NonNull
    public final RoundedImageView employeePhotoId;

    private FragmentEmployeeItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout employeeId,
            @NonNull TextView employeeNameId, @NonNull RoundedImageView employeePhotoId) {
        this.rootView = rootView;
        this.employeeId = employeeId;
        this.employeeNameId = employeeNameId;
        this.employeePhotoId = employeePhotoId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the item root itself is returned; a non-null parent lets its
        // layout attributes resolve while it stays detached unless attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_employee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeeItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Checked in field order; with employee_id absent the message names it even if the
            // other two are also missing.
            id = R.id.employee_id;
            RelativeLayout employeeId = ViewBindings.findChildViewById(rootView, id);
            if (employeeId == null) {
                break missingId;
            }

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

            // Cast only after all three lookups succeed; a root of another type fails with
            // ClassCastException.
            return new FragmentEmployeeItemBinding((RelativeLayout) rootView, employeeId, employeeNameId,
                    employeePhotoId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
