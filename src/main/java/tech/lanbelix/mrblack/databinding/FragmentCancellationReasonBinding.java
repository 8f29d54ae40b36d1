/*
 * Binds the fragment_cancellation_reason layout. inflate builds the tree and gives its
 * LinearLayout root to bind. bind finds a text input and a button by id and passes them to the
 * private constructor. If either is absent, binding stops with a NullPointerException naming the
 * first missing id, so a constructed binding always has both fields set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tech.lanbelix.mrblack.R;

public final class FragmentCancellationReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText cancellationText;

  @NonNull
  public final Button finalizeButton;

  /**
   * Private, so instances exist only after bind has located both views; it stores them without
   * checks.
   */
  private FragmentCancellationReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText cancellationText, @NonNull Button finalizeButton) {
    this.rootView = rootView;
    this.cancellationText = cancellationText;
    this.finalizeButton = finalizeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, supplies layout parameters only, and addView
    // below does the attaching, throwing NullPointerException if attachToParent is true with no
    // parent.
    View root = inflater.inflate(R.layout.fragment_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // cancellationText is checked first, so a layout lacking both views reports cancellationText
    // and never looks for finalizeButton.
    missingId: {
      id = R.id.cancellationText;
      TextInputEditText cancellationText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationText == null) {
        break missingId;
      }

      id = R.id.finalizeButton;
      Button finalizeButton = ViewBindings.findChildViewById(rootView, id);
      if (finalizeButton == null) {
        break missingId;
      }

      // Only reached with both views found; a root that is not a LinearLayout throws
      // ClassCastException in this cast.
      return new FragmentCancellationReasonBinding((LinearLayout) rootView, cancellationText,
          finalizeButton);
    }
    // Turns the id into its package:type/entry resource name, so the error reads with a name such
    // as id/finalizeButton rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
