/*
 * Binds the item_timeline layout: a ConstraintLayout root with textDate, textMessage and a plain
 * View named viewStatus. inflate builds the tree and always ends in bind, which finds the three
 * ids in that order and builds the holder only if all exist, otherwise throwing a
 * NullPointerException naming the first one missing.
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
 * A view binding class for the layout `item_timeline.xml`
 */
public final class ItemTimelineBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final ConstraintLayout rootView;

    /** `textDate` layout element */
    @NonNull
    public final TextView textDate;

    /** `textMessage` layout element */
    @NonNull
    public final TextView textMessage;

    /** `viewStatus` layout element */
    @NonNull
    public final View viewStatus;

    /**
     * Constructor
     *
     * @param rootView    Root view
     * @param textDate    `textDate` layout element
     * @param textMessage `textMessage` layout element
     * @param viewStatus  `viewStatus` layout element
     */
    private ItemTimelineBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView textDate,
                                @NonNull TextView textMessage,
                                @NonNull View viewStatus) {
        this.rootView = rootView;
        this.textDate = textDate;
        this.textMessage = textMessage;
        this.viewStatus = viewStatus;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attaching is left to addView below; with attachToParent true a null parent throws
        // NullPointerException there.
        View view = inflater.inflate(R.layout.item_timeline, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTimelineBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a failed lookup it names the absent view.
        int id;

        id = R.id.textDate;
        TextView textDate = ViewBindings.findChildViewById(rootView, id);
        if (textDate != null) {
            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage != null) {
                id = R.id.viewStatus;
                // viewStatus is typed as plain View, so any view class carrying this id is
                // accepted.
                View viewStatus = ViewBindings.findChildViewById(rootView, id);
                if (viewStatus != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ItemTimelineBinding((ConstraintLayout) rootView,
                            textDate,
                            textMessage,
                            viewStatus);
                }
            }
        }

        // Example: if textDate is missing, neither later lookup runs and the message names
        // textDate's resource even when the others are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
