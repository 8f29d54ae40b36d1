/*
 * Gives typed access to the fragment_employee_details layout: a RelativeLayout root with buttons,
 * text views, grid layouts, linear layouts, a rounded image, a RecyclerView and a scroll view.
 * Creation flows from either inflate method into bind. bind checks each required id in turn and
 * builds the instance only when every one was found, otherwise it throws naming the first missing
 * id. Several ids are written in snake_case in the layout, such as accept_employee_id, while their
 * fields are camelCase, such as acceptEmployeeId. A search for a field name in layout resources
 * can therefore miss its id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentEmployeeDetailsBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button acceptEmployeeId;

    @NonNull
    public final GridLayout basicGroup;

    @NonNull
    public final Button buttonInvite;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final Button declineEmployeeId;

    @NonNull
    public final TextView employeeEmailId;

    @NonNull
    public final LinearLayout employeeInfo;

    @NonNull
    public final TextView employeePhoneId;

    @NonNull
    public final TextView employeeSinceId;

    @NonNull
    public final GridLayout managementGroup;

    @NonNull
    public final RoundedImageView photoEmployee;

    @NonNull
    public final TextView pickRoleTextId;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final GridLayout specialGroup;

    /**
     * Only the reference is bound; nothing here sets an adapter or layout manager, so the caller
     * must supply both before the list shows items.
     */
    @NonNull
    public final RecyclerView specialPermissions;

    @NonNull
    public final TextView textSpecialPerm;

    /**
     * Private; every argument comes from a successful lookup in bind on one tree.
     */
    private FragmentEmployeeDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button acceptEmployeeId,
            @NonNull GridLayout basicGroup, @NonNull Button buttonInvite, @NonNull LinearLayout buttonsLayout,
            @NonNull Button declineEmployeeId, @NonNull TextView employeeEmailId,
            @NonNull LinearLayout employeeInfo, @NonNull TextView employeePhoneId,
            @NonNull TextView employeeSinceId, @NonNull GridLayout managementGroup,
            @NonNull RoundedImageView photoEmployee, @NonNull TextView pickRoleTextId,
            @NonNull ScrollView scrollView, @NonNull GridLayout specialGroup,
            @NonNull RecyclerView specialPermissions, @NonNull TextView textSpecialPerm) {
        this.rootView = rootView;
        this.acceptEmployeeId = acceptEmployeeId;
        this.basicGroup = basicGroup;
        this.buttonInvite = buttonInvite;
        this.buttonsLayout = buttonsLayout;
        this.declineEmployeeId = declineEmployeeId;
        this.employeeEmailId = employeeEmailId;
        this.employeeInfo = employeeInfo;
        this.employeePhoneId = employeePhoneId;
        this.employeeSinceId = employeeSinceId;
        this.managementGroup = managementGroup;
        this.photoEmployee = photoEmployee;
        this.pickRoleTextId = pickRoleTextId;
        this.scrollView = scrollView;
        this.specialGroup = specialGroup;
        this.specialPermissions = specialPermissions;
        this.textSpecialPerm = textSpecialPerm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: root layout attributes needing parent LayoutParams are dropped and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned; parent, when present, only
        // provides LayoutParams here.
        View root = inflater.inflate(R.layout.fragment_employee_details, parent, false);
        // A true attachToParent with a null parent throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeeDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // The id resource keeps its snake_case name, so a missing one is reported as
            // <package>:id/accept_employee_id even though the field is acceptEmployeeId.
            id = R.id.accept_employee_id;
            Button acceptEmployeeId = ViewBindings.findChildViewById(rootView, id);
            if (acceptEmployeeId == null) {
                break missingId;
            }

            id = R.id.basicGroup;
            GridLayout basicGroup = ViewBindings.findChildViewById(rootView, id);
            if (basicGroup == null) {
                break missingId;
            }

            id = R.id.buttonInvite;
            Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
            if (buttonInvite == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.decline_employee_id;
            Button declineEmployeeId = ViewBindings.findChildViewById(rootView, id);
            if (declineEmployeeId == null) {
                break missingId;
            }

            id = R.id.employee_email_id;
            TextView employeeEmailId = ViewBindings.findChildViewById(rootView, id);
            if (employeeEmailId == null) {
                break missingId;
            }

            id = R.id.employeeInfo;
            LinearLayout employeeInfo = ViewBindings.findChildViewById(rootView, id);
            if (employeeInfo == null) {
                break missingId;
            }

            id = R.id.employee_phone_id;
            TextView employeePhoneId = ViewBindings.findChildViewById(rootView, id);
            if (employeePhoneId == null) {
                break missingId;
            }

            id = R.id.employee_since_id;
            TextView employeeSinceId = ViewBindings.findChildViewById(rootView, id);
            if (employeeSinceId == null) {
                break missingId;
            }

            id = R.id.managementGroup;
            GridLayout managementGroup = ViewBindings.findChildViewById(rootView, id);
            if (managementGroup == null) {
                break missingId;
            }

            id = R.id.photo_employee;
            RoundedImageView photoEmployee = ViewBindings.findChildViewById(rootView, id);
            if (photoEmployee == null) {
                break missingId;
            }

            id = R.id.pick_role_text_id;
            TextView pickRoleTextId = ViewBindings.findChildViewById(rootView, id);
            if (pickRoleTextId == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.specialGroup;
            GridLayout specialGroup = ViewBindings.findChildViewById(rootView, id);
            if (specialGroup == null) {
                break missingId;
            }

            id = R.id.specialPermissions;
            RecyclerView specialPermissions = ViewBindings.findChildViewById(rootView, id);
            if (specialPermissions == null) {
                break missingId;
            }

            id = R.id.textSpecialPerm;
            TextView textSpecialPerm = ViewBindings.findChildViewById(rootView, id);
            if (textSpecialPerm == null) {
                break missingId;
            }

            // The cast runs only after all lookups pass, so a root that is not a RelativeLayout
            // raises ClassCastException, not the missing-view error.
            return new FragmentEmployeeDetailsBinding((RelativeLayout) rootView, acceptEmployeeId, basicGroup,
                    buttonInvite, buttonsLayout, declineEmployeeId, employeeEmailId, employeeInfo,
                    employeePhoneId, employeeSinceId, managementGroup, photoEmployee, pickRoleTextId, scrollView,
                    specialGroup, specialPermissions, textSpecialPerm);
        }
        // Reached only by break, with id holding the first unresolved view; getResourceName yields
        // its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
