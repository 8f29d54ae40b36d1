/*
 * Binds the item_table_request layout: a ConstraintLayout root with a textTableName label and two
 * plain View dividers, viewDividerSection and viewDividerTable. The inflate overloads create the
 * tree and always hand it to bind, which looks the three ids up in that order and builds the
 * holder only if all are present, otherwise throwing a NullPointerException that names the first
 * missing one.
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
 * A view binding class for the layout `item_table_request.xml`
 */
public final class ItemTableRequestBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final ConstraintLayout rootView;

    /** `textTableName` layout element */
    @NonNull
    public final TextView textTableName;

    /** `viewDividerSection` layout element */
    @NonNull
    public final View viewDividerSection;

    /** `viewDividerTable` layout element */
    @NonNull
    public final View viewDividerTable;

    /**
     * Constructor
     *
     * @param rootView           Root view
     * @param textTableName      `textTableName` layout element
     * @param viewDividerSection `viewDividerSection` layout element
     * @param viewDividerTable   `viewDividerTable` layout element
     */
    private ItemTableRequestBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView textTableName,
                                    @NonNull View viewDividerSection,
                                    @NonNull View viewDividerTable) {
        this.rootView = rootView;
        this.textTableName = textTableName;
        this.viewDividerSection = viewDividerSection;
        this.viewDividerTable = viewDividerTable;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root is detached from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater does not attach; with attachToParent true, addView below does, and parent
        // must then be non-null.
        View view = inflater.inflate(R.layout.item_table_request, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTableRequestBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on failure it holds the id that returned null.
        int id;

        id = R.id.textTableName;
        TextView textTableName = ViewBindings.findChildViewById(rootView, id);
        if (textTableName != null) {
            id = R.id.viewDividerSection;
            // Both dividers are bound as plain View, so any view class with these ids satisfies
            // the lookup.
            View viewDividerSection = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerSection != null) {
                id = R.id.viewDividerTable;
                View viewDividerTable = ViewBindings.findChildViewById(rootView, id);
                if (viewDividerTable != null) {
                    // The cast requires the root to be a ConstraintLayout, else
                    // ClassCastException.
                    return new ItemTableRequestBinding((ConstraintLayout) rootView,
                            textTableName,
                            viewDividerSection,
                            viewDividerTable);
                }
            }
        }

        // Example: textTableName and viewDividerSection found, viewDividerTable absent, so id is
        // R.id.viewDividerTable and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
