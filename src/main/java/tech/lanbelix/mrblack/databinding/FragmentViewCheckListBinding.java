/*
 * Holds typed references to the fragment_view_check_list layout: its root LinearLayout, a
 * RecyclerView and a subTotalSum TextView. The inflate overloads create the view tree and pass it
 * to bind. bind finds both children by ID, recyclerView first, and returns a populated instance or
 * throws if either is absent.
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

public final class FragmentViewCheckListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subTotalSum;

    private FragmentViewCheckListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView subTotalSum) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.subTotalSum = subTotalSum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewCheckListBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // A null parent and false give a detached root without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentViewCheckListBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layout = R.layout.fragment_view_check_list;
        // The inflater is never asked to attach, because it would then return the parent. Adding
        // the view by hand keeps bind working on the layout root. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View view = layoutInflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentViewCheckListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // ID that failed. If both children are missing, the message names recyclerView because it
        // is checked first.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.subTotalSum;
            TextView subTotalSum = ViewBindings.findChildViewById(rootView, id);
            if (subTotalSum == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentViewCheckListBinding(
                    (LinearLayout) rootView,
                    recyclerView,
                    subTotalSum
            );
        }
        // getResourceName converts the numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
