/*
 * Binds the three buttons of the fragment_promo_select_request layout to typed fields, so callers
 * need no view lookups of their own. Both inflate overloads end in bind, and bind can also take a
 * view that was inflated elsewhere. bind finds every button before it builds the object, so an
 * instance never holds a null button, and getRoot returns the LinearLayout that bind was given.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * The fields are final and set once in the private constructor, so a binding keeps referring to
 * the views of the single hierarchy it was built from.
 */
public final class FragmentPromoSelectRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button employeeOrSubpromoterButton;

    @NonNull
    public final Button hostOrInhouseButton;

    @NonNull
    public final Button ownOrManagerButton;

    private FragmentPromoSelectRequestBinding(@NonNull LinearLayout rootView,
            @NonNull Button employeeOrSubpromoterButton, @NonNull Button hostOrInhouseButton,
            @NonNull Button ownOrManagerButton) {
        this.rootView = rootView;
        this.employeeOrSubpromoterButton = employeeOrSubpromoterButton;
        this.hostOrInhouseButton = hostOrInhouseButton;
        this.ownOrManagerButton = ownOrManagerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromoSelectRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromoSelectRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but attaching is done by hand below; if
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_promo_select_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromoSelectRequestBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out of this block with id still holding the missing resource,
        // which skips the return and reaches the throw.
        missingId: {
            id = R.id.employee_or_subpromoter_button;
            Button employeeOrSubpromoterButton = ViewBindings.findChildViewById(rootView, id);
            if (employeeOrSubpromoterButton == null) {
                break missingId;
            }

            id = R.id.host_or_inhouse_button;
            Button hostOrInhouseButton = ViewBindings.findChildViewById(rootView, id);
            if (hostOrInhouseButton == null) {
                break missingId;
            }

            id = R.id.own_or_manager_button;
            Button ownOrManagerButton = ViewBindings.findChildViewById(rootView, id);
            if (ownOrManagerButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // three buttons were found.
            return new FragmentPromoSelectRequestBinding((LinearLayout) rootView,
                    employeeOrSubpromoterButton, hostOrInhouseButton, ownOrManagerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
