/*
 * Keeps typed references to the fragment_view_live_spend layout's root LinearLayout, a
 * RecyclerView and the totalSpend TextView. Both inflate overloads end in bind. bind resolves the
 * two children by ID in order and either returns an instance with every field set or throws naming
 * the first missing ID.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentViewLiveSpendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView totalSpend;

    private FragmentViewLiveSpendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView totalSpend) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.totalSpend = totalSpend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewLiveSpendBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // With no parent the root is inflated without parent layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentViewLiveSpendBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layout = R.layout.fragment_view_live_spend;
        // Attaching is left out here and done below, so bind always gets the inflated view rather
        // than the parent. attachToParent set to true requires a non-null parent.
        View view = layoutInflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentViewLiveSpendBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block with id still set to the ID just
        // searched. For example, a layout lacking only totalSpend reports totalSpend.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.totalSpend;
            TextView totalSpend = ViewBindings.findChildViewById(rootView, id);
            if (totalSpend == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if it is not a LinearLayout.
            return new FragmentViewLiveSpendBinding((LinearLayout) rootView, recyclerView, totalSpend);
        }
        // getResourceName converts the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
