/*
 * Binds the venue-employees filter layout: a ScrollView root containing four buttons, four
 * DragFlowLayout containers and four text labels, named in basic, management, permissions and
 * special groups. inflate builds the tree and optionally attaches it. bind then finds each of the
 * twelve children by id and passes them to the private constructor. The binding only exposes
 * references; nothing here fills the DragFlowLayout containers or reacts to the buttons.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

public final class LayoutVenueEmployeesFilterBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonBasic;

    @NonNull
    public final Button buttonManagement;

    @NonNull
    public final Button buttonPermissions;

    @NonNull
    public final Button buttonSpecial;

    /**
     * Held by reference only; the binding adds no items, so the container holds just what the
     * layout file declares until a caller changes it.
     */
    @NonNull
    public final DragFlowLayout layoutBasic;

    @NonNull
    public final DragFlowLayout layoutManagement;

    @NonNull
    public final DragFlowLayout layoutPermissions;

    @NonNull
    public final DragFlowLayout layoutSpecial;

    @NonNull
    public final TextView textBasicRoles;

    @NonNull
    public final TextView textManagementRoles;

    /**
     * Bound from R.id.textPermissions2; there is no textPermissions field, and the 2 comes from
     * the id itself.
     */
    @NonNull
    public final TextView textPermissions2;

    @NonNull
    public final TextView textSpecialRoles;

    /**
     * Private; only bind creates instances, and only after all twelve lookups succeed.
     */
    private LayoutVenueEmployeesFilterBinding(@NonNull ScrollView rootView,
            @NonNull Button buttonBasic, @NonNull Button buttonManagement,
            @NonNull Button buttonPermissions, @NonNull Button buttonSpecial,
            @NonNull DragFlowLayout layoutBasic, @NonNull DragFlowLayout layoutManagement,
            @NonNull DragFlowLayout layoutPermissions, @NonNull DragFlowLayout layoutSpecial,
            @NonNull TextView textBasicRoles, @NonNull TextView textManagementRoles,
            @NonNull TextView textPermissions2, @NonNull TextView textSpecialRoles) {
        this.rootView = rootView;
        this.buttonBasic = buttonBasic;
        this.buttonManagement = buttonManagement;
        this.buttonPermissions = buttonPermissions;
        this.buttonSpecial = buttonSpecial;
        this.layoutBasic = layoutBasic;
        this.layoutManagement = layoutManagement;
        this.layoutPermissions = layoutPermissions;
        this.layoutSpecial = layoutSpecial;
        this.textBasicRoles = textBasicRoles;
        this.textManagementRoles = textManagementRoles;
        this.textPermissions2 = textPermissions2;
        this.textSpecialRoles = textSpecialRoles;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVenueEmployeesFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVenueEmployeesFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_venue_employees_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the buttons, then the four DragFlowLayout containers, then the labels, each group
     * in basic, management, permissions, special order; the first null lookup ends the search.
     */
    @NonNull
    public static LayoutVenueEmployeesFilterBinding bind(@NonNull View rootView) {
        int id;
        // For example, if layoutPermissions is missing, the break happens on the seventh lookup
        // with id set to R.id.layoutPermissions, so the exception names that view and
        // layoutSpecial and the labels are never searched.
        missingId: {
            id = R.id.buttonBasic;
            Button buttonBasic = ViewBindings.findChildViewById(rootView, id);
            if (buttonBasic == null) {
                break missingId;
            }

            id = R.id.buttonManagement;
            Button buttonManagement = ViewBindings.findChildViewById(rootView, id);
            if (buttonManagement == null) {
                break missingId;
            }

            id = R.id.buttonPermissions;
            Button buttonPermissions = ViewBindings.findChildViewById(rootView, id);
            if (buttonPermissions == null) {
                break missingId;
            }

            id = R.id.buttonSpecial;
            Button buttonSpecial = ViewBindings.findChildViewById(rootView, id);
            if (buttonSpecial == null) {
                break missingId;
            }

            id = R.id.layoutBasic;
            // findChildViewById is generic and is cast to the variable's type on assignment, so a
            // view with this id that is not a DragFlowLayout fails here with ClassCastException
            // rather than being reported as missing.
            DragFlowLayout layoutBasic = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasic == null) {
                break missingId;
            }

            id = R.id.layoutManagement;
            DragFlowLayout layoutManagement = ViewBindings.findChildViewById(rootView, id);
            if (layoutManagement == null) {
                break missingId;
            }

            id = R.id.layoutPermissions;
            DragFlowLayout layoutPermissions = ViewBindings.findChildViewById(rootView, id);
            if (layoutPermissions == null) {
                break missingId;
            }

            id = R.id.layoutSpecial;
            DragFlowLayout layoutSpecial = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpecial == null) {
                break missingId;
            }

            id = R.id.textBasicRoles;
            TextView textBasicRoles = ViewBindings.findChildViewById(rootView, id);
            if (textBasicRoles == null) {
                break missingId;
            }

            id = R.id.textManagementRoles;
            TextView textManagementRoles = ViewBindings.findChildViewById(rootView, id);
            if (textManagementRoles == null) {
                break missingId;
            }

            id = R.id.textPermissions2;
            TextView textPermissions2 = ViewBindings.findChildViewById(rootView, id);
            if (textPermissions2 == null) {
                break missingId;
            }

            id = R.id.textSpecialRoles;
            TextView textSpecialRoles = ViewBindings.findChildViewById(rootView, id);
            if (textSpecialRoles == null) {
                break missingId;
            }

            // The root must be a ScrollView or this cast throws; the arguments must follow the
            // constructor's order, since the four same-typed values in each group would compile
            // even if swapped.
            return new LayoutVenueEmployeesFilterBinding((ScrollView) rootView, buttonBasic,
                    buttonManagement, buttonPermissions, buttonSpecial, layoutBasic, layoutManagement,
                    layoutPermissions, layoutSpecial, textBasicRoles, textManagementRoles,
                    textPermissions2, textSpecialRoles);
        }
        // Only reached via a break, with id holding the first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
