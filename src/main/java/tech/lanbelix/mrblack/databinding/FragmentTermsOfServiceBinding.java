/*
 * Binds the fragment_terms_of_service layout: a LinearLayout root with two TextViews. inflate
 * creates the tree, and bind resolves both ids, throwing with the name of the first one missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsBack;

  /**
   * The view under the id termsWebView must be a TextView or a subclass of it. A different class
   * makes bind fail on the cast.
   */
  @NonNull
  public final TextView termsWebView;

  private FragmentTermsOfServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView termsBack, @NonNull TextView termsWebView) {
    this.rootView = rootView;
    this.termsBack = termsBack;
    this.termsWebView = termsWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // termsBack is checked before termsWebView, so when both are missing only termsBack is
    // reported.
    missingId: {
      id = R.id.termsBack;
      TextView termsBack = ViewBindings.findChildViewById(rootView, id);
      if (termsBack == null) {
        break missingId;
      }

      id = R.id.termsWebView;
      TextView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new FragmentTermsOfServiceBinding((LinearLayout) rootView, termsBack, termsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
