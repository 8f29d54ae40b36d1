/*
 * Binds the fragment_welcome_start layout to typed references for six child views, one of them a
 * nested ConstraintLayout, layoutContinue. bind expects the root to be a ConstraintLayout. inflate
 * builds the tree from the resource and defers to bind, which resolves each id under the root and
 * only then calls the private constructor. A single missing id aborts the whole bind with an
 * exception.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentWelcomeStartBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ConstraintLayout layoutContinue;

  @NonNull
  public final TextView textInvite;

  @NonNull
  public final TextView textWelcome;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View viewDivider;

  private FragmentWelcomeStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull ImageView imageLogo,
      @NonNull ConstraintLayout layoutContinue, @NonNull TextView textInvite,
      @NonNull TextView textWelcome, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.imageLogo = imageLogo;
    this.layoutContinue = layoutContinue;
    this.textInvite = textInvite;
    this.textWelcome = textWelcome;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and XML layout params on the
    // root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view.
    // The addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_welcome_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeStartBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layoutContinue;
      ConstraintLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.textInvite;
      TextView textInvite = ViewBindings.findChildViewById(rootView, id);
      if (textInvite == null) {
        break missingId;
      }

      id = R.id.textWelcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Example: a tree holding all six ids but rooted in a FrameLayout passes every lookup and
      // fails here with ClassCastException.
      return new FragmentWelcomeStartBinding((ConstraintLayout) rootView, buttonContinue, imageLogo,
          layoutContinue, textInvite, textWelcome, viewDivider);
    }
    // id still holds the last value assigned before the break, e.g. R.id.textInvite if only that
    // view is missing. That id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
