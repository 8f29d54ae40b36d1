/*
 * Binds the item_subscription_title layout, a ConstraintLayout root with textDescription and
 * textTitle below it. The inflate overloads create the tree and always end in bind, which looks up
 * textDescription first and then textTitle, constructing the holder only if both exist and
 * throwing otherwise.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout `item_subscription_title.xml`
 */
public final class ItemSubscriptionTitleBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final ConstraintLayout rootView;

    /** `textDescription` layout element */
    @NonNull
    public final TextView textDescription;

    /** `textTitle` layout element */
    @NonNull
    public final TextView textTitle;

    /**
     * Constructor
     *
     * @param rootView        Root view
     * @param textDescription `textDescription` layout element
     * @param textTitle       `textTitle` layout element
     */
    private ItemSubscriptionTitleBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView textDescription,
                                         @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Attaching is never left to the inflater; addView below attaches when asked, and a null
        // parent with attachToParent true throws NullPointerException.
        View view = inflater.inflate(R.layout.item_subscription_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSubscriptionTitleBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the exception can name whichever view was absent.
        int id;

        id = R.id.textDescription;
        TextView textDescription = ViewBindings.findChildViewById(rootView, id);
        if (textDescription != null) {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle != null) {
                // Reached only when both lookups succeed; a root that is not a ConstraintLayout
                // makes this cast throw ClassCastException.
                return new ItemSubscriptionTitleBinding((ConstraintLayout) rootView,
                        textDescription,
                        textTitle);
            }
        }

        // Example: if textDescription is missing, the second lookup never runs, id is
        // R.id.textDescription and that name is reported even if textTitle is also absent.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
