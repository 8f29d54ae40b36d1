/*
 * Binds the web-view layout, a ConstraintLayout root holding a back button and a WebView, to typed
 * fields for both children. Both inflate overloads end in bind, which finds the two children by id
 * and builds the holder.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class LayoutWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonBack;

    /**
     * The binding only keeps the reference; it applies no settings or client to the WebView, so
     * any configuration is up to the caller.
     */
    @NonNull
    public final WebView webView;

    private LayoutWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebviewBinding bind(@NonNull View rootView) {
        int id;
        // If buttonBack is absent, the break happens with id still set to R.id.buttonBack, the
        // WebView is never searched, and the exception names buttonBack.
        missingId: {
            id = R.id.buttonBack;
            Button buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutWebviewBinding((ConstraintLayout) rootView, buttonBack, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
