/*
 * Holds typed references to the fragment_watch_login_access layout: a root LinearLayout with an
 * okButton Button and a text TextView. Both inflate paths hand the root to bind. bind resolves
 * okButton and then text by ID, and throws NullPointerException naming the first one not found.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentWatchLoginAccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView text;

    private FragmentWatchLoginAccessBinding(@NonNull LinearLayout rootView, @NonNull Button okButton, @NonNull TextView text) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWatchLoginAccessBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // A null parent and no attachment yield a standalone root without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentWatchLoginAccessBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layout = R.layout.fragment_watch_login_access;
        // Attachment is done by hand below so that bind gets the inflated view, not the parent the
        // inflater would return. A true flag with a null parent throws at addView.
        View view = layoutInflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentWatchLoginAccessBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so after a break it is the ID that failed. If okButton
        // is present but text is not, the message names text.
        missingId: {
            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root is cast unchecked, so a non-LinearLayout root throws ClassCastException.
            return new FragmentWatchLoginAccessBinding((LinearLayout) rootView, okButton, text);
        }
        // getResourceName maps the numeric ID back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
