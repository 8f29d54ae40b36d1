/*
 * Gives typed access to the search widget and the list of the fragment_promoters_list layout,
 * whose root is a ConstraintLayout. Callers get an instance from inflate or bind. Because bind
 * resolves both children before it calls the constructor, neither field is ever null. The fields
 * and the root are fixed once the binding is built.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.MrBlackSearchView;

public final class FragmentPromotersListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MrBlackSearchView mrBlackSearchView;

    @NonNull
    public final RecyclerView promotersRecylcerView;

    private FragmentPromotersListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MrBlackSearchView mrBlackSearchView,
            @NonNull RecyclerView promotersRecylcerView) {
        this.rootView = rootView;
        this.mrBlackSearchView = mrBlackSearchView;
        this.promotersRecylcerView = promotersRecylcerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromotersListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromotersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent when it is non-null, and adding to it happens only
        // through the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_promoters_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromotersListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // The search view is checked first and the RecyclerView second, so if both are absent the
        // error names mrBlackSearchView.
        missingId: {
            id = R.id.mrBlackSearchView;
            MrBlackSearchView mrBlackSearchView = ViewBindings.findChildViewById(rootView, id);
            if (mrBlackSearchView == null) {
                break missingId;
            }

            id = R.id.promotersRecylcerView;
            RecyclerView promotersRecylcerView = ViewBindings.findChildViewById(rootView, id);
            if (promotersRecylcerView == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after both lookups have succeeded.
            return new FragmentPromotersListBinding((ConstraintLayout) rootView, mrBlackSearchView,
                    promotersRecylcerView);
        }
        // The message carries the resource name of the id that failed, not its number, which makes
        // the missing view easy to find in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
