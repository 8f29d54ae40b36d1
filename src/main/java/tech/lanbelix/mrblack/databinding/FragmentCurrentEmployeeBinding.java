/*
 * Declares the data-binding holder for the current-employee layout: public references to its child
 * views plus a bindable VenueStaffInfo. The class is abstract, so a subclass supplies setInfo,
 * while getInfo returns whatever mInfo holds, which is null until something stores a value. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_current_employee. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.VenueStaffInfo;

@SuppressWarnings("unused")
public abstract class FragmentCurrentEmployeeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout employeeId;

    @NonNull
    public final TextView employeeLastId;

    @NonNull
    public final TextView employeeNameId;

    @NonNull
    public final RoundedImageView employeePhotoId;

    @NonNull
    public final TextView employeeRolesId;

    @NonNull
    public final TextView employeeSinceId;

    @NonNull
    public final View inactiveLayer;

    @Bindable
    protected VenueStaffInfo mInfo;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
     * fields are only stored.
     */
    protected FragmentCurrentEmployeeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout employeeId, TextView employeeLastId,
            TextView employeeNameId, RoundedImageView employeePhotoId, TextView employeeRolesId,
            TextView employeeSinceId, View inactiveLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.employeeId = employeeId;
        this.employeeLastId = employeeLastId;
        this.employeeNameId = employeeNameId;
        this.employeePhotoId = employeePhotoId;
        this.employeeRolesId = employeeRolesId;
        this.employeeSinceId = employeeSinceId;
        this.inactiveLayer = inactiveLayer;
    }

    public abstract void setInfo(@Nullable VenueStaffInfo info);

    @Nullable
    public VenueStaffInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static FragmentCurrentEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default binding component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCurrentEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCurrentEmployeeBinding>inflateInternal(inflater, R.layout.fragment_current_employee, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCurrentEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCurrentEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is left detached.
        return ViewDataBinding.<FragmentCurrentEmployeeBinding>inflateInternal(inflater, R.layout.fragment_current_employee, null, false, component);
    }

    public static FragmentCurrentEmployeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurrentEmployeeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the base bind returning the binding created for this layout ID.
        return (FragmentCurrentEmployeeBinding)bind(component, view, R.layout.fragment_current_employee);
    }
}
