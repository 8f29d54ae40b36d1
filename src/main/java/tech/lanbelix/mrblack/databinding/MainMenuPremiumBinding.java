/*
 * Binds the main_menu_premium layout: a CardView root containing a ConstraintLayout Barrier and
 * three TextViews for the change, description and premium texts. Both inflate overloads feed the
 * inflated root to bind. bind resolves each child by ID in turn and returns an immutable binding
 * that exposes them. bind throws a NullPointerException naming the first child it cannot find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class MainMenuPremiumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier is a ConstraintLayout helper, and it has an ID like any other view. bind requires it
   * and fails if it is absent, even though its role is positioning other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPremium;

  private MainMenuPremiumBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull TextView textChange, @NonNull TextView textDescription,
      @NonNull TextView textPremium) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.textChange = textChange;
    this.textDescription = textDescription;
    this.textPremium = textPremium;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. Attachment happens in the next step, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.main_menu_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The order is barrier, textChange, textDescription, textPremium. For example, if barrier and
    // textPremium are both missing, only barrier is reported.
    missingId: {
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }

      TextView textChange = ViewBindings.findChildViewById(rootView, R.id.textChange);
      if (textChange == null) {
        id = R.id.textChange;
        break missingId;
      }

      TextView textDescription = ViewBindings.findChildViewById(rootView, R.id.textDescription);
      if (textDescription == null) {
        id = R.id.textDescription;
        break missingId;
      }

      TextView textPremium = ViewBindings.findChildViewById(rootView, R.id.textPremium);
      if (textPremium == null) {
        id = R.id.textPremium;
        break missingId;
      }

      // The root must be a CardView. This cast runs only after all four lookups succeed.
      return new MainMenuPremiumBinding((CardView) rootView, barrier, textChange, textDescription,
          textPremium);
    }
    // id holds the first missing view's ID and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
