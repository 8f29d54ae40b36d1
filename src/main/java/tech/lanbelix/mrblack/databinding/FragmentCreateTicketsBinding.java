/*
 * Holds typed references to the views of the ticket-creation layout. The layout has a
 * NestedScrollView root, text inputs that each have a matching TextInputLayout field, two checkbox
 * and label pairs, and two buttons. Callers get an instance from inflate, which inflates
 * R.layout.fragment_create_tickets and hands the result to bind, or by calling bind directly on a
 * view that already holds that layout. bind resolves every child by ID and passes them all to the
 * private constructor, so an instance exists only when every view was found. Otherwise it throws a
 * NullPointerException naming the first absent ID. The references never change after construction.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

/**
 * Every view with an ID gets a public field whether or not screen code reads it, so unused-member
 * warnings are silenced for the class.
 */
@SuppressWarnings("unused")
public final class FragmentCreateTicketsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. It is typed as NestedScrollView because bind
     * casts the incoming root to that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button createPromoSaveButton;

    @NonNull
    public final CheckBox createTicketAllowToUncheckCheckbox;

    @NonNull
    public final TextView createTicketAllowToUncheckLabel;

    @NonNull
    public final Button createTicketCancelButton;

    /**
     * Each TextInputEditText field has a matching ...Layout field for its TextInputLayout. The two
     * are looked up by separate IDs, so both IDs must exist in the layout.
     */
    @NonNull
    public final TextInputEditText createTicketDescription;

    @NonNull
    public final TextInputLayout createTicketDescriptionLayout;

    @NonNull
    public final TextInputEditText createTicketMaxToAllocate;

    @NonNull
    public final TextInputLayout createTicketMaxToAllocateLayout;

    @NonNull
    public final TextInputEditText createTicketMaxToSale;

    @NonNull
    public final TextInputLayout createTicketMaxToSaleLayout;

    @NonNull
    public final TextInputEditText createTicketName;

    @NonNull
    public final TextInputLayout createTicketNameLayout;

    @NonNull
    public final TextInputEditText createTicketPrice;

    @NonNull
    public final TextInputLayout createTicketPriceLayout;

    @NonNull
    public final CheckBox createTicketPublishedCheckbox;

    @NonNull
    public final TextView createTicketPublishedLabel;

    /**
     * The sales start and the sales end each use two inputs, one named for the time and one
     * without. Each of the four has its own layout field, and the binding only holds them as views
     * without parsing their text.
     */
    @NonNull
    public final TextInputEditText createTicketSalesEnd;

    @NonNull
    public final TextInputLayout createTicketSalesEndLayout;

    @NonNull
    public final TextInputEditText createTicketSalesEndTime;

    @NonNull
    public final TextInputLayout createTicketSalesEndTimeLayout;

    @NonNull
    public final TextInputEditText createTicketSalesStart;

    @NonNull
    public final TextInputLayout createTicketSalesStartLayout;

    @NonNull
    public final TextInputEditText createTicketSalesStartTime;

    @NonNull
    public final TextInputLayout createTicketSalesStartTimeLayout;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. The constructor just stores references and does no lookup.
     */
    private FragmentCreateTicketsBinding(@NonNull NestedScrollView rootView,
            @NonNull Button createPromoSaveButton,
            @NonNull CheckBox createTicketAllowToUncheckCheckbox,
            @NonNull TextView createTicketAllowToUncheckLabel,
            @NonNull Button createTicketCancelButton,
            @NonNull TextInputEditText createTicketDescription,
            @NonNull TextInputLayout createTicketDescriptionLayout,
            @NonNull TextInputEditText createTicketMaxToAllocate,
            @NonNull TextInputLayout createTicketMaxToAllocateLayout,
            @NonNull TextInputEditText createTicketMaxToSale,
            @NonNull TextInputLayout createTicketMaxToSaleLayout,
            @NonNull TextInputEditText createTicketName,
            @NonNull TextInputLayout createTicketNameLayout,
            @NonNull TextInputEditText createTicketPrice,
            @NonNull TextInputLayout createTicketPriceLayout,
            @NonNull CheckBox createTicketPublishedCheckbox,
            @NonNull TextView createTicketPublishedLabel,
            @NonNull TextInputEditText createTicketSalesEnd,
            @NonNull TextInputLayout createTicketSalesEndLayout,
            @NonNull TextInputEditText createTicketSalesEndTime,
            @NonNull TextInputLayout createTicketSalesEndTimeLayout,
            @NonNull TextInputEditText createTicketSalesStart,
            @NonNull TextInputLayout createTicketSalesStartLayout,
            @NonNull TextInputEditText createTicketSalesStartTime,
            @NonNull TextInputLayout createTicketSalesStartTimeLayout) {
        this.rootView = rootView;
        this.createPromoSaveButton = createPromoSaveButton;
        this.createTicketAllowToUncheckCheckbox = createTicketAllowToUncheckCheckbox;
        this.createTicketAllowToUncheckLabel = createTicketAllowToUncheckLabel;
        this.createTicketCancelButton = createTicketCancelButton;
        this.createTicketDescription = createTicketDescription;
        this.createTicketDescriptionLayout = createTicketDescriptionLayout;
        this.createTicketMaxToAllocate = createTicketMaxToAllocate;
        this.createTicketMaxToAllocateLayout = createTicketMaxToAllocateLayout;
        this.createTicketMaxToSale = createTicketMaxToSale;
        this.createTicketMaxToSaleLayout = createTicketMaxToSaleLayout;
        this.createTicketName = createTicketName;
        this.createTicketNameLayout = createTicketNameLayout;
        this.createTicketPrice = createTicketPrice;
        this.createTicketPriceLayout = createTicketPriceLayout;
        this.createTicketPublishedCheckbox = createTicketPublishedCheckbox;
        this.createTicketPublishedLabel = createTicketPublishedLabel;
        this.createTicketSalesEnd = createTicketSalesEnd;
        this.createTicketSalesEndLayout = createTicketSalesEndLayout;
        this.createTicketSalesEndTime = createTicketSalesEndTime;
        this.createTicketSalesEndTimeLayout = createTicketSalesEndTimeLayout;
        this.createTicketSalesStart = createTicketSalesStart;
        this.createTicketSalesStartLayout = createTicketSalesStartLayout;
        this.createTicketSalesStartTime = createTicketSalesStartTime;
        this.createTicketSalesStartTimeLayout = createTicketSalesStartTimeLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentCreateTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lets a caller choose between a detached view and one appended to parent. Either way the
     * returned binding points at the same root view.
     */
    @NonNull
    public static FragmentCreateTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to LayoutInflater only so the root can take layout params from it.
        // Attaching stays false here because the method adds the view itself below.
        View root = inflater.inflate(R.layout.fragment_create_tickets, parent, false);
        // The parent may be null only when attachToParent is false. With a null parent and true,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // addView has already run, so if the layout lacks a required ID, bind throws after the
        // view was added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the required IDs, not only one produced by
     * inflate. The lookups search below rootView, and rootView itself must be a NestedScrollView.
     */
    @NonNull
    public static FragmentCreateTicketsBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing ends the block and is reported by ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it,
        // skipping the constructor call. Reaching the return means all 24 child views were found.
        missingId: {
            // id is assigned before each lookup, so on a break it still holds the ID that failed.
            // Moving an assignment after its lookup would report the wrong view.
            id = R.id.create_promo_save_button;
            // findChildViewById returns a generic type that is cast to the declared local type on
            // assignment. A view with the right ID but a different class fails with
            // ClassCastException here, not with the missing-view error.
            Button createPromoSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (createPromoSaveButton == null) {
                break missingId;
            }

            id = R.id.create_ticket_allow_to_uncheck_checkbox;
            CheckBox createTicketAllowToUncheckCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (createTicketAllowToUncheckCheckbox == null) {
                break missingId;
            }

            // Example: if only this label were absent, the first two lookups succeed and id holds
            // R.id.create_ticket_allow_to_uncheck_label. The break then skips the remaining 21
            // lookups and the constructor, and the exception text ends with that ID's resource
            // name.
            id = R.id.create_ticket_allow_to_uncheck_label;
            TextView createTicketAllowToUncheckLabel = ViewBindings.findChildViewById(rootView, id);
            if (createTicketAllowToUncheckLabel == null) {
                break missingId;
            }

            id = R.id.create_ticket_cancel_button;
            Button createTicketCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (createTicketCancelButton == null) {
                break missingId;
            }

            // When several views are missing, only the earliest in this order appears in the
            // message. A later one surfaces only once the earlier one is present.
            id = R.id.create_ticket_description;
            TextInputEditText createTicketDescription = ViewBindings.findChildViewById(rootView, id);
            if (createTicketDescription == null) {
                break missingId;
            }

            // Edit fields and their TextInputLayout views are found independently by ID, not
            // through each other. Renaming either ID in the layout breaks only that one lookup.
            id = R.id.create_ticket_description_layout;
            TextInputLayout createTicketDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketDescriptionLayout == null) {
                break missingId;
            }

            id = R.id.create_ticket_max_to_allocate;
            TextInputEditText createTicketMaxToAllocate = ViewBindings.findChildViewById(rootView, id);
            if (createTicketMaxToAllocate == null) {
                break missingId;
            }

            id = R.id.create_ticket_max_to_allocate_layout;
            TextInputLayout createTicketMaxToAllocateLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketMaxToAllocateLayout == null) {
                break missingId;
            }

            id = R.id.create_ticket_max_to_sale;
            TextInputEditText createTicketMaxToSale = ViewBindings.findChildViewById(rootView, id);
            if (createTicketMaxToSale == null) {
                break missingId;
            }

            id = R.id.create_ticket_max_to_sale_layout;
            TextInputLayout createTicketMaxToSaleLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketMaxToSaleLayout == null) {
                break missingId;
            }

            id = R.id.create_ticket_name;
            TextInputEditText createTicketName = ViewBindings.findChildViewById(rootView, id);
            if (createTicketName == null) {
                break missingId;
            }

            id = R.id.create_ticket_name_layout;
            TextInputLayout createTicketNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketNameLayout == null) {
                break missingId;
            }

            id = R.id.create_ticket_price;
            TextInputEditText createTicketPrice = ViewBindings.findChildViewById(rootView, id);
            if (createTicketPrice == null) {
                break missingId;
            }

            id = R.id.create_ticket_price_layout;
            TextInputLayout createTicketPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketPriceLayout == null) {
                break missingId;
            }

            id = R.id.create_ticket_published_checkbox;
            CheckBox createTicketPublishedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (createTicketPublishedCheckbox == null) {
                break missingId;
            }

            id = R.id.create_ticket_published_label;
            TextView createTicketPublishedLabel = ViewBindings.findChildViewById(rootView, id);
            if (createTicketPublishedLabel == null) {
                break missingId;
            }

            id = R.id.create_ticket_sales_end;
            TextInputEditText createTicketSalesEnd = ViewBindings.findChildViewById(rootView, id);
            if (createTicketSalesEnd == null) {
                break missingId;
            }

            id = R.id.create_ticket_sales_end_layout;
            TextInputLayout createTicketSalesEndLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketSalesEndLayout == null) {
                break missingId;
            }

            id = R.id.create_ticket_sales_end_time;
            TextInputEditText createTicketSalesEndTime = ViewBindings.findChildViewById(rootView, id);
            if (createTicketSalesEndTime == null) {
                break missingId;
            }

            id = R.id.create_ticket_sales_end_time_layout;
            TextInputLayout createTicketSalesEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketSalesEndTimeLayout == null) {
                break missingId;
            }

            id = R.id.create_ticket_sales_start;
            TextInputEditText createTicketSalesStart = ViewBindings.findChildViewById(rootView, id);
            if (createTicketSalesStart == null) {
                break missingId;
            }

            id = R.id.create_ticket_sales_start_layout;
            TextInputLayout createTicketSalesStartLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketSalesStartLayout == null) {
                break missingId;
            }

            id = R.id.create_ticket_sales_start_time;
            TextInputEditText createTicketSalesStartTime = ViewBindings.findChildViewById(rootView, id);
            if (createTicketSalesStartTime == null) {
                break missingId;
            }

            id = R.id.create_ticket_sales_start_time_layout;
            TextInputLayout createTicketSalesStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTicketSalesStartTimeLayout == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root of the wrong class
            // therefore surfaces as ClassCastException only when no child is missing.
            return new FragmentCreateTicketsBinding((NestedScrollView) rootView, createPromoSaveButton,
                    createTicketAllowToUncheckCheckbox, createTicketAllowToUncheckLabel,
                    createTicketCancelButton, createTicketDescription, createTicketDescriptionLayout,
                    createTicketMaxToAllocate, createTicketMaxToAllocateLayout,
                    createTicketMaxToSale, createTicketMaxToSaleLayout, createTicketName,
                    createTicketNameLayout, createTicketPrice, createTicketPriceLayout,
                    createTicketPublishedCheckbox, createTicketPublishedLabel,
                    createTicketSalesEnd, createTicketSalesEndLayout, createTicketSalesEndTime,
                    createTicketSalesEndTimeLayout, createTicketSalesStart,
                    createTicketSalesStartLayout, createTicketSalesStartTime,
                    createTicketSalesStartTimeLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form so the message points to an entry in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate methods never return a
        // binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
