/*
 * Binds the venue-creation layout, whose ConstraintLayout root holds a create button, two
 * guidelines and eight input fields, each with a matching TextInputLayout. Four inputs (address,
 * city, state and venue name) are AppCompatAutoCompleteTextView and the other four are
 * TextInputEditText, so code reading them deals with two field types. inflate produces the view
 * from R.layout.fragment_create_venue and defers to bind. bind looks each child up by ID and
 * builds the binding only when all 19 exist, and otherwise throws a NullPointerException naming
 * the first one missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

@SuppressWarnings("unused")
public final class FragmentCreateVenueBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind fills it by casting the passed view to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCreate;

    /**
     * This field, editCity, editState and editVenueName are auto-complete views rather than
     * TextInputEditText. Each still has its own layout field.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView editAddress;

    @NonNull
    public final TextInputEditText editCapacity;

    @NonNull
    public final AppCompatAutoCompleteTextView editCity;

    @NonNull
    public final TextInputEditText editCountry;

    @NonNull
    public final TextInputEditText editCurrency;

    @NonNull
    public final TextInputEditText editPostalCode;

    @NonNull
    public final AppCompatAutoCompleteTextView editState;

    @NonNull
    public final AppCompatAutoCompleteTextView editVenueName;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final TextInputLayout layoutAddress;

    @NonNull
    public final TextInputLayout layoutCapacity;

    @NonNull
    public final TextInputLayout layoutCity;

    @NonNull
    public final TextInputLayout layoutCountry;

    @NonNull
    public final TextInputLayout layoutCurrency;

    @NonNull
    public final TextInputLayout layoutPostalCode;

    @NonNull
    public final TextInputLayout layoutState;

    @NonNull
    public final TextInputLayout layoutVenueName;

    /**
     * Called only from bind, after all 19 lookups succeeded, so every field is non-null for the
     * life of the binding.
     */
    private FragmentCreateVenueBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonCreate,
            @NonNull AppCompatAutoCompleteTextView editAddress,
            @NonNull TextInputEditText editCapacity,
            @NonNull AppCompatAutoCompleteTextView editCity,
            @NonNull TextInputEditText editCountry,
            @NonNull TextInputEditText editCurrency,
            @NonNull TextInputEditText editPostalCode,
            @NonNull AppCompatAutoCompleteTextView editState,
            @NonNull AppCompatAutoCompleteTextView editVenueName,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull TextInputLayout layoutAddress,
            @NonNull TextInputLayout layoutCapacity,
            @NonNull TextInputLayout layoutCity,
            @NonNull TextInputLayout layoutCountry,
            @NonNull TextInputLayout layoutCurrency,
            @NonNull TextInputLayout layoutPostalCode,
            @NonNull TextInputLayout layoutState,
            @NonNull TextInputLayout layoutVenueName) {
        this.rootView = rootView;
        this.buttonCreate = buttonCreate;
        this.editAddress = editAddress;
        this.editCapacity = editCapacity;
        this.editCity = editCity;
        this.editCountry = editCountry;
        this.editCurrency = editCurrency;
        this.editPostalCode = editPostalCode;
        this.editState = editState;
        this.editVenueName = editVenueName;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.layoutAddress = layoutAddress;
        this.layoutCapacity = layoutCapacity;
        this.layoutCity = layoutCity;
        this.layoutCountry = layoutCountry;
        this.layoutCurrency = layoutCurrency;
        this.layoutPostalCode = layoutPostalCode;
        this.layoutState = layoutState;
        this.layoutVenueName = layoutVenueName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the concrete ConstraintLayout, the same view given to bind.
        return rootView;
    }

    /**
     * Produces a detached view with no container layout params. The caller must attach getRoot()
     * itself.
     */
    @NonNull
    public static FragmentCreateVenueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateVenueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attachToRoot stays false. Attaching happens
        // through addView below, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.fragment_create_venue, parent, false);
        // A null parent is allowed only with attachToParent false. Otherwise addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry these IDs. The root itself must be a
     * ConstraintLayout or the final cast fails.
     */
    @NonNull
    public static FragmentCreateVenueBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing ends the block and is reported by ID.
        int id;
        // Any failed lookup breaks out of this block to the error path, so the constructor is
        // reached only when nothing is null.
        missingId: {
            // Each id assignment comes before its lookup, so the value left in id after a break is
            // the one that failed.
            id = R.id.buttonCreate;
            Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreate == null) {
                break missingId;
            }

            id = R.id.editAddress;
            AppCompatAutoCompleteTextView editAddress = ViewBindings.findChildViewById(rootView, id);
            if (editAddress == null) {
                break missingId;
            }

            id = R.id.editCapacity;
            TextInputEditText editCapacity = ViewBindings.findChildViewById(rootView, id);
            if (editCapacity == null) {
                break missingId;
            }

            // Example: in a layout lacking only editCity, the button, address and capacity lookups
            // succeed and id is R.id.editCity when this one returns null. The message names
            // editCity and the 15 later views are never checked.
            id = R.id.editCity;
            AppCompatAutoCompleteTextView editCity = ViewBindings.findChildViewById(rootView, id);
            if (editCity == null) {
                break missingId;
            }

            id = R.id.editCountry;
            TextInputEditText editCountry = ViewBindings.findChildViewById(rootView, id);
            if (editCountry == null) {
                break missingId;
            }

            id = R.id.editCurrency;
            TextInputEditText editCurrency = ViewBindings.findChildViewById(rootView, id);
            if (editCurrency == null) {
                break missingId;
            }

            id = R.id.editPostalCode;
            TextInputEditText editPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (editPostalCode == null) {
                break missingId;
            }

            id = R.id.editState;
            AppCompatAutoCompleteTextView editState = ViewBindings.findChildViewById(rootView, id);
            if (editState == null) {
                break missingId;
            }

            id = R.id.editVenueName;
            AppCompatAutoCompleteTextView editVenueName = ViewBindings.findChildViewById(rootView, id);
            if (editVenueName == null) {
                break missingId;
            }

            // The guidelines carry no input but are required like every other view. Removing
            // either from the layout makes bind throw.
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.layoutAddress;
            TextInputLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layoutCapacity;
            TextInputLayout layoutCapacity = ViewBindings.findChildViewById(rootView, id);
            if (layoutCapacity == null) {
                break missingId;
            }

            id = R.id.layoutCity;
            TextInputLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
            if (layoutCity == null) {
                break missingId;
            }

            id = R.id.layoutCountry;
            TextInputLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.layoutCurrency;
            TextInputLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrency == null) {
                break missingId;
            }

            id = R.id.layoutPostalCode;
            TextInputLayout layoutPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutPostalCode == null) {
                break missingId;
            }

            id = R.id.layoutState;
            TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }

            id = R.id.layoutVenueName;
            TextInputLayout layoutVenueName = ViewBindings.findChildViewById(rootView, id);
            if (layoutVenueName == null) {
                break missingId;
            }

            // The cast comes last, so a root of another class shows up as ClassCastException only
            // after every child was found.
            return new FragmentCreateVenueBinding((ConstraintLayout) rootView, buttonCreate,
                    editAddress, editCapacity, editCity, editCountry, editCurrency, editPostalCode,
                    editState, editVenueName, guidelineEnd, guidelineStart, layoutAddress,
                    layoutCapacity, layoutCity, layoutCountry, layoutCurrency, layoutPostalCode,
                    layoutState, layoutVenueName);
        }
        // The resource name, such as "tech.lanbelix.mrblack:id/editCity", makes the missing view
        // identifiable from the XML.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
