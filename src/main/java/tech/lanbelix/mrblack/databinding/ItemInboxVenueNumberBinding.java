/*
 * Gives typed access to the item_inbox_venue_number layout: a ConstraintLayout root holding a
 * select Button and two TextViews for country and number. The inflate overloads create the tree
 * and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind finds
 * the three children in a fixed order and throws on the first one absent, so a constructed holder
 * has every field set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemInboxVenueNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textNumber;

  private ItemInboxVenueNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSelect, @NonNull TextView textCountry, @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.textCountry = textCountry;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxVenueNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxVenueNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root itself is returned, while the parent, if given, still
    // supplies layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_inbox_venue_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxVenueNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order buttonSelect, textCountry, textNumber decides which ID is reported when more
      // than one view is absent, since only the first failure is seen.
      id = R.id.buttonSelect;
      Button buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.textCountry;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemInboxVenueNumberBinding((ConstraintLayout) rootView, buttonSelect, textCountry,
          textNumber);
    }
    // For example, a layout with the button but no textCountry leaves id at R.id.textCountry, and
    // that name appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
