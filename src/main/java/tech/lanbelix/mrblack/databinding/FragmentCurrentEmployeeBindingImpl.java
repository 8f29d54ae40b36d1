/*
 * Fills an employee card from a VenueStaffInfo: the full name, a "Since:" date, a "Roles:" list, a
 * "Last Day:" line and an overlay that is shown only when the request status is PREVIOUS. setInfo
 * stores the object, sets dirty bit 0x1 and asks for a rebind, and invalidateAll does the same
 * with bit 0x2. executeBindings later takes a snapshot of the bits and clears them under the lock,
 * derives every string and visibility, and then writes them to the views. Bits 0x4 to 0x20 exist
 * only inside one pass, to record which branch of the PREVIOUS test applies.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.lanbelix.mrblack.R;

public class FragmentCurrentEmployeeBindingImpl extends FragmentCurrentEmployeeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression are listed here, so mapBindings puts the
        // employee_id container at slot 6 and the photo at slot 7; slots 0 to 5 hold the root and
        // the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.employee_id, 6);
        sViewsWithIds.put(R.id.employee_photo_id, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCurrentEmployeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the size of the bindings array, which covers slots 0 to 7 used by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has nothing to react to; the
        // argument order must match the parent constructor's view parameters exactly.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // The tags that were used to find these views while mapping are cleared here, so
        // application code is free to use them.
        this.employeeLastId.setTag(null);
        this.employeeNameId.setTag(null);
        this.employeeRolesId.setTag(null);
        this.employeeSinceId.setTag(null);
        this.inactiveLayer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so it can be retrieved from that view later.
        setRootTag(root);
        // The first pass is scheduled here, so the views show the current info even if setInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, but it still falls inside the 0x3 mask,
                // so the next pass recomputes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts; this layout has no child bindings whose state would also need
            // checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setInfo reports; any other id returns false so the caller can
        // tell that this layout has no such variable, and a value of the wrong type makes the cast
        // throw.
        if (19 == variableId) {
            setInfo((tech.lanbelix.mrblack.domain.VenueStaffInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable tech.lanbelix.mrblack.domain.VenueStaffInfo Info) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setInfo that runs during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.lanbelix.mrblack.domain.VenueStaffInfo info = mInfo;
        java.lang.String employeeLastIdTextFormat = null;
        java.lang.String infoLastDate = null;
        org.joda.time.DateTime infoSince = null;
        int infoRequestStatusPREVIOUSViewVISIBLEViewGONE = 0;
        java.util.List<tech.lanbelix.mrblack.domain.models.VenueRole> infoPreferredRoles = null;
        java.lang.String employeeLastIdTextLastDay = null;
        java.lang.String infoSinceString = null;
        java.lang.String infoRolesString = null;
        java.lang.String employeeRolesIdTextFormat = null;
        java.lang.String employeeSinceIdTextFormat = null;
        boolean infoRequestStatusPREVIOUS = false;
        int infoRequestStatusPREVIOUSViewVISIBLEViewGONE1 = 0;
        tech.lanbelix.mrblack.domain.models.VenueRequestStatus infoRequestStatus = null;
        java.lang.String infoFullName = null;

        // The 0x3 mask covers a changed info (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // When info is null, every read stays null, so formatDate and join receive null,
                // the PREVIOUS test is false and the overlay is hidden.
                if (info != null) {
                    // read info.since
                    infoSince = info.getSince();
                    // read info.request_status
                    infoRequestStatus = info.getRequestStatus();
                    // read info.preferred_roles
                    infoPreferredRoles = info.getPreferredRoles();
                    // read info.full_name
                    infoFullName = info.getFullName();
                }


                // read StringFormatter.formatDate(info.since,DateFormatEnum.SINCE.toString())
                infoSinceString = tech.lanbelix.mrblack.ui.utils.StringFormatter.formatDate(infoSince, tech.lanbelix.mrblack.enums.DateFormatEnum.SINCE.toString());


                // read (info.request_status) == (VenueRequestStatus.PREVIOUS)
                infoRequestStatusPREVIOUS = (infoRequestStatus) == (tech.lanbelix.mrblack.domain.models.VenueRequestStatus.PREVIOUS);
                // read Extension.join(", ", info.preferred_roles)
                infoRolesString = tech.lanbelix.mrblack.extension.Extension.join(", ", infoPreferredRoles);
            // With PREVIOUS, bits 0x8 and 0x20 turn on the last-date blocks below; for example,
            // setInfo leaves 0x1 and this makes it 0x29. Otherwise 0x4 and 0x10 are set and those
            // blocks are skipped.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoRequestStatusPREVIOUS) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read "Since: " + (StringFormatter.formatDate(info.since,DateFormatEnum.SINCE.toString()))
                employeeSinceIdTextFormat = "Since: " + (infoSinceString);
                // read (info.request_status) == (VenueRequestStatus.PREVIOUS) ? View.VISIBLE : View.GONE
                infoRequestStatusPREVIOUSViewVISIBLEViewGONE = ((infoRequestStatusPREVIOUS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "Roles: " + (Extension.join(", ", info.preferred_roles))
                employeeRolesIdTextFormat = "Roles: " + (infoRolesString);
        }
        // last_date is read only when the status is PREVIOUS.
        if ((dirtyFlags & 0x20L) != 0) {

                if (info != null) {
                    // read info.last_date
                    infoLastDate = info.getLastDate();
                }
        }
        // The stored string is parsed with Joda's DateTime.parse and then formatted with the same
        // SINCE pattern that is used for the start date.
        if ((dirtyFlags & 0x8L) != 0) {

                // read "Last Day: " + (StringFormatter.formatDate(DateTime.parse(info.last_date),DateFormatEnum.SINCE.toString()))
                employeeLastIdTextLastDay = "Last Day: " + (tech.lanbelix.mrblack.ui.utils.StringFormatter.formatDate(org.joda.time.DateTime.parse(infoLastDate), tech.lanbelix.mrblack.enums.DateFormatEnum.SINCE.toString()));
        }

            // This visibility comes from the same boolean as the overlay; it is VISIBLE for
            // PREVIOUS and GONE otherwise.
            if (infoRequestStatusPREVIOUS) {
                    infoRequestStatusPREVIOUSViewVISIBLEViewGONE1 = android.view.View.VISIBLE;
            }
            else {
                    infoRequestStatusPREVIOUSViewVISIBLEViewGONE1 = android.view.View.GONE;
            }
        if ((dirtyFlags & 0x3L) != 0) {



                // read (info.request_status) == (VenueRequestStatus.PREVIOUS) ? ("Last Day: " + ...) : ("")
                employeeLastIdTextFormat = ((infoRequestStatusPREVIOUS) ? ((employeeLastIdTextLastDay)) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six view updates happen only when the info changed or everything was
            // invalidated; the branch bits alone never trigger them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeLastId, employeeLastIdTextFormat);
            this.employeeLastId.setVisibility(infoRequestStatusPREVIOUSViewVISIBLEViewGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeNameId, infoFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeRolesId, employeeRolesIdTextFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeSinceId, employeeSinceIdTextFormat);
            this.inactiveLayer.setVisibility(infoRequestStatusPREVIOUSViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
