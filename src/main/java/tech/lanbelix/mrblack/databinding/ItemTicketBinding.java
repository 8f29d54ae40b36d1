/*
 * Wraps the item_ticket layout, whose root is a TicketView from the app's widgets package and
 * which exposes no child views. The inflate overloads create the view and pass it to bind, which
 * rejects null and casts the root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.TicketView;

/**
 * A view binding class for the layout `item_ticket.xml`
 */
public final class ItemTicketBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final TicketView rootView;

    /**
     * Constructor
     *
     * @param rootView Root view
     */
    private ItemTicketBinding(@NonNull TicketView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TicketView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the ticket view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater does not attach; addView below attaches only on request and then needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TicketView.
        return new ItemTicketBinding((TicketView) rootView);
    }
}
