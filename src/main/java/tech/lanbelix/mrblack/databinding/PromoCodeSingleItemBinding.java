/*
 * Wraps the promo_code_single_item layout: a ConstraintLayout root with fourteen required
 * descendants. Twelve are TextViews, one is an ImageButton and one is a plain View. The inflate
 * overloads inflate the layout, optionally attach it, and delegate to bind. bind looks up every
 * child in a fixed order and only then calls the private constructor, so any binding that exists
 * holds all fourteen views. The first id that cannot be found stops binding and is reported by its
 * resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PromoCodeSingleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView promoCodeAssignedTicketsCategory;

    @NonNull
    public final TextView promoCodeAssignedTicketsTextView;

    /**
     * Typed only as View, so whatever view class carries this id is accepted and only the View API
     * is available through this field.
     */
    @NonNull
    public final View promoCodeDivider;

    /**
     * The layout's one interactive control among the bound views; any click handling must be
     * attached by the code that uses the binding.
     */
    @NonNull
    public final ImageButton promoCodeMenuButton;

    @NonNull
    public final TextView promoCodeName;

    @NonNull
    public final TextView promoCodePrice;

    @NonNull
    public final TextView promoCodeTextView;

    @NonNull
    public final TextView promoCodeTypeName;

    @NonNull
    public final TextView promoCodeTypeTextView;

    @NonNull
    public final TextView promoCodeUntilDatetime;

    @NonNull
    public final TextView promoCodeUntilTextView;

    /**
     * promoCodeUsedCount, promoCodeUsedCountAll and promoCodeUsedCountSlash are three separate
     * TextViews, so each of the three must be set on its own.
     */
    @NonNull
    public final TextView promoCodeUsedCount;

    @NonNull
    public final TextView promoCodeUsedCountAll;

    @NonNull
    public final TextView promoCodeUsedCountSlash;

    /**
     * The constructor is private, so bind is the only path that creates an instance, and it passes
     * only views it has already checked for null.
     */
    private PromoCodeSingleItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView promoCodeAssignedTicketsCategory,
                                       @NonNull TextView promoCodeAssignedTicketsTextView, @NonNull View promoCodeDivider,
                                       @NonNull ImageButton promoCodeMenuButton, @NonNull TextView promoCodeName,
                                       @NonNull TextView promoCodePrice, @NonNull TextView promoCodeTextView,
                                       @NonNull TextView promoCodeTypeName,
                                       @NonNull TextView promoCodeTypeTextView,
                                       @NonNull TextView promoCodeUntilDatetime,
                                       @NonNull TextView promoCodeUntilTextView,
                                       @NonNull TextView promoCodeUsedCount,
                                       @NonNull TextView promoCodeUsedCountAll,
                                       @NonNull TextView promoCodeUsedCountSlash) {
        this.rootView = rootView;
        this.promoCodeAssignedTicketsCategory = promoCodeAssignedTicketsCategory;
        this.promoCodeAssignedTicketsTextView = promoCodeAssignedTicketsTextView;
        this.promoCodeDivider = promoCodeDivider;
        this.promoCodeMenuButton = promoCodeMenuButton;
        this.promoCodeName = promoCodeName;
        this.promoCodePrice = promoCodePrice;
        this.promoCodeTextView = promoCodeTextView;
        this.promoCodeTypeName = promoCodeTypeName;
        this.promoCodeTypeTextView = promoCodeTypeTextView;
        this.promoCodeUntilDatetime = promoCodeUntilDatetime;
        this.promoCodeUntilTextView = promoCodeUntilTextView;
        this.promoCodeUsedCount = promoCodeUsedCount;
        this.promoCodeUsedCountAll = promoCodeUsedCountAll;
        this.promoCodeUsedCountSlash = promoCodeUsedCountSlash;
    }

    /**
     * Returns the same object that bind received, narrowed to ConstraintLayout by the cast there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoCodeSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoCodeSingleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, then added to parent only when asked. A
        // null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.promo_code_single_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoCodeSingleItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it at the first missing view in
        // the order below. For example, with the first four views present and promoCodeName
        // absent, the message names promoCodeName even if later views are also missing.
        missingId: {
            id = R.id.promoCodeAssignedTicketsCategory;
            TextView promoCodeAssignedTicketsCategory = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeAssignedTicketsCategory == null) {
                break missingId;
            }

            id = R.id.promoCodeAssignedTicketsTextView;
            TextView promoCodeAssignedTicketsTextView = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeAssignedTicketsTextView == null) {
                break missingId;
            }

            id = R.id.promoCodeDivider;
            // Because the variable is typed View, no ClassCastException can arise from this
            // lookup; only absence stops binding.
            View promoCodeDivider = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeDivider == null) {
                break missingId;
            }

            id = R.id.promoCodeMenuButton;
            // The result is cast without a check. A view with this id that is not an ImageButton
            // throws ClassCastException rather than the missing-view error.
            ImageButton promoCodeMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeMenuButton == null) {
                break missingId;
            }

            id = R.id.promoCodeName;
            TextView promoCodeName = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeName == null) {
                break missingId;
            }

            id = R.id.promoCodePrice;
            TextView promoCodePrice = ViewBindings.findChildViewById(rootView, id);
            if (promoCodePrice == null) {
                break missingId;
            }

            id = R.id.promoCodeTextView;
            TextView promoCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeTextView == null) {
                break missingId;
            }

            id = R.id.promoCodeTypeName;
            TextView promoCodeTypeName = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeTypeName == null) {
                break missingId;
            }

            id = R.id.promoCodeTypeTextView;
            TextView promoCodeTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeTypeTextView == null) {
                break missingId;
            }

            id = R.id.promoCodeUntilDatetime;
            TextView promoCodeUntilDatetime = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeUntilDatetime == null) {
                break missingId;
            }

            id = R.id.promoCodeUntilTextView;
            TextView promoCodeUntilTextView = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeUntilTextView == null) {
                break missingId;
            }

            id = R.id.promoCodeUsedCount;
            TextView promoCodeUsedCount = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeUsedCount == null) {
                break missingId;
            }

            id = R.id.promoCodeUsedCountAll;
            TextView promoCodeUsedCountAll = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeUsedCountAll == null) {
                break missingId;
            }

            id = R.id.promoCodeUsedCountSlash;
            TextView promoCodeUsedCountSlash = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeUsedCountSlash == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Most of them share the
            // TextView type, so swapping two would still compile but would bind views to the wrong
            // fields.
            return new PromoCodeSingleItemBinding((ConstraintLayout) rootView,
                    promoCodeAssignedTicketsCategory, promoCodeAssignedTicketsTextView,
                    promoCodeDivider, promoCodeMenuButton, promoCodeName, promoCodePrice,
                    promoCodeTextView, promoCodeTypeName, promoCodeTypeTextView,
                    promoCodeUntilDatetime, promoCodeUntilTextView, promoCodeUsedCount,
                    promoCodeUsedCountAll, promoCodeUsedCountSlash);
        }
        // Reached only by a break above. id still holds the failing lookup's value, so the message
        // carries that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
