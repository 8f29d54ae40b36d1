/*
 * Holds typed references to the seven named views of the item_subscription_plan layout beneath a
 * ConstraintLayout root. The inflate overloads create the view tree and always finish in bind,
 * which looks up each id in a fixed order and constructs the holder only when every lookup
 * succeeds. On the first missing view it stops and throws a NullPointerException naming that id,
 * so a layout edit that drops or renames one of these ids fails at bind time rather than later
 * when the field is used.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout `item_subscription_plan.xml`
 */
public final class ItemSubscriptionPlanBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final ConstraintLayout rootView;

    /** `cardSubscriptionPlan` layout element */
    @NonNull
    public final CardView cardSubscriptionPlan;

    /** `layoutIncludes` layout element */
    @NonNull
    public final LinearLayout layoutIncludes;

    /** `layoutPlan` layout element */
    @NonNull
    public final LinearLayout layoutPlan;

    /** `space` layout element */
    @NonNull
    public final Space space;

    /** `spaceCardPlan` layout element */
    @NonNull
    public final View spaceCardPlan;

    /** `textPrice` layout element */
    @NonNull
    public final TextView textPrice;

    /** `textYourPlan` layout element */
    @NonNull
    public final TextView textYourPlan;

    /**
     * Constructor
     *
     * @param rootView          Root view
     * @param cardSubscriptionPlan `cardSubscriptionPlan` layout element
     * @param layoutIncludes    `layoutIncludes` layout element
     * @param layoutPlan        `layoutPlan` layout element
     * @param space             `space` layout element
     * @param spaceCardPlan     `spaceCardPlan` layout element
     * @param textPrice         `textPrice` layout element
     * @param textYourPlan      `textYourPlan` layout element
     */
    private ItemSubscriptionPlanBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CardView cardSubscriptionPlan,
                                        @NonNull LinearLayout layoutIncludes,
                                        @NonNull LinearLayout layoutPlan,
                                        @NonNull Space space,
                                        @NonNull View spaceCardPlan,
                                        @NonNull TextView textPrice,
                                        @NonNull TextView textYourPlan) {
        // The constructor is private and bind is its only caller, and bind calls it only after all
        // seven lookups returned a view, so every field is non-null.
        this.rootView = rootView;
        this.cardSubscriptionPlan = cardSubscriptionPlan;
        this.layoutIncludes = layoutIncludes;
        this.layoutPlan = layoutPlan;
        this.space = space;
        this.spaceCardPlan = spaceCardPlan;
        this.textPrice = textPrice;
        this.textYourPlan = textYourPlan;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no layout params come from a container and the tree is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false so the inflater does not attach; when attachToParent is true,
        // addView attaches it instead, and a null parent then throws NullPointerException.
        View view = inflater.inflate(R.layout.item_subscription_plan, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup returns null it still names that
        // view for the error message below.
        int id;

        id = R.id.cardSubscriptionPlan;
        // findChildViewById searches the views below rootView and returns null when no view has
        // the id, which drives the nested checks.
        CardView cardSubscriptionPlan = ViewBindings.findChildViewById(rootView, id);
        if (cardSubscriptionPlan != null) {
            id = R.id.layoutIncludes;
            LinearLayout layoutIncludes = ViewBindings.findChildViewById(rootView, id);
            if (layoutIncludes != null) {
                id = R.id.layoutPlan;
                LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
                if (layoutPlan != null) {
                    id = R.id.space;
                    Space space = ViewBindings.findChildViewById(rootView, id);
                    if (space != null) {
                        id = R.id.spaceCardPlan;
                        View spaceCardPlan = ViewBindings.findChildViewById(rootView, id);
                        if (spaceCardPlan != null) {
                            id = R.id.textPrice;
                            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
                            if (textPrice != null) {
                                id = R.id.textYourPlan;
                                TextView textYourPlan = ViewBindings.findChildViewById(rootView, id);
                                if (textYourPlan != null) {
                                    // Reached only when all seven lookups found a view; the root
                                    // cast throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    return new ItemSubscriptionPlanBinding((ConstraintLayout) rootView,
                                            cardSubscriptionPlan,
                                            layoutIncludes,
                                            layoutPlan,
                                            space,
                                            spaceCardPlan,
                                            textPrice,
                                            textYourPlan);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if cardSubscriptionPlan through layoutPlan are found but space is not, id
        // equals R.id.space and getResourceName returns its full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is named, even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
