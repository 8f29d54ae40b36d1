/*
 * The two inflate overloads build the fragment_welcome tree and pass its root to bind. bind
 * resolves viewLines and then viewPagerWelcome by ID. An instance is returned only when both are
 * found and the root is a ConstraintLayout; otherwise bind throws, so every field of a returned
 * binding is set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ThreeLinesView;
import tech.lanbelix.mrblack.ui.widgets.ViewPagerWithoutSaveState;

/**
 * Holds typed references to the views of R.layout.fragment_welcome. The two child views use types
 * from tech.lanbelix.mrblack.ui.widgets.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ThreeLinesView viewLines;

    @NonNull
    public final ViewPagerWithoutSaveState viewPagerWelcome;

    private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ThreeLinesView viewLines, @NonNull ViewPagerWithoutSaveState viewPagerWelcome) {
        this.rootView = rootView;
        this.viewLines = viewLines;
        this.viewPagerWelcome = viewPagerWelcome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // With no parent and no attachment, the root is inflated standalone without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layout = R.layout.fragment_welcome;
        // The inflater is not asked to attach, so bind receives the inflated ConstraintLayout
        // rather than the parent. Attaching is done below and requires a non-null parent.
        View view = layoutInflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out with id still holding the ID being searched. If both
        // children are missing, viewLines is reported because it is checked first.
        missingId: {
            id = R.id.viewLines;
            ThreeLinesView viewLines = ViewBindings.findChildViewById(rootView, id);
            if (viewLines == null) {
                break missingId;
            }
            id = R.id.viewPagerWelcome;
            // The generic lookup result is cast to the variable's type on assignment, so a view
            // with this ID of another type throws ClassCastException here.
            ViewPagerWithoutSaveState viewPagerWelcome = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerWelcome == null) {
                break missingId;
            }
            return new FragmentWelcomeBinding(
                    (ConstraintLayout) rootView,
                    viewLines,
                    viewPagerWelcome
            );
        }
        // getResourceName converts the numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
