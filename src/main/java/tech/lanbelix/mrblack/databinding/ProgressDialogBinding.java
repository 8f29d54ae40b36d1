/*
 * Wraps the progress_dialog layout: a RelativeLayout root with one required ProgressBar child,
 * progressBar1. The inflate overloads inflate the layout, optionally attach it, and hand it to
 * bind. bind performs the only lookup and refuses to build a binding without the bar.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar1;

    private ProgressDialogBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so parent just supplies layout parameters.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar1;
            // The search covers the views below rootView, so the id must sit on a descendant, not
            // on the root.
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            return new ProgressDialogBinding((RelativeLayout) rootView, progressBar1);
        }
        // getResourceName returns package, type and entry together. For R.id.progressBar1 in this
        // package the message reads "Missing required view with ID:
        // tech.lanbelix.mrblack:id/progressBar1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
