/*
 * Keeps typed references to the lock button, guideline, gender percentage widget and two text
 * views of the view_guestlist_total layout. inflate places the layout's views inside the supplied
 * parent and returns bind(parent), so the binding's root is that parent. bind checks the five IDs
 * in order and stops at the first absent one, reporting it by resource name. The public fields are
 * therefore set only when every view exists.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PercentagesByGenderView;

public final class ViewGuestlistTotalBinding implements ViewBinding {
  /**
   * Not exposed directly. Callers reach it through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonLock;

  @NonNull
  public final Guideline guidelineTotal;

  @NonNull
  public final PercentagesByGenderView layoutGenders;

  @NonNull
  public final TextView textGuestList;

  @NonNull
  public final TextView textGuestValue;

  private ViewGuestlistTotalBinding(@NonNull View rootView, @NonNull ImageButton buttonLock,
      @NonNull Guideline guidelineTotal, @NonNull PercentagesByGenderView layoutGenders,
      @NonNull TextView textGuestList, @NonNull TextView textGuestValue) {
    this.rootView = rootView;
    this.buttonLock = buttonLock;
    this.guidelineTotal = guidelineTotal;
    this.layoutGenders = layoutGenders;
    this.textGuestList = textGuestList;
    this.textGuestValue = textGuestValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestlistTotalBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates straight into parent, so no separate root view is created for this binding to own.
    layoutInflater.inflate(R.layout.view_guestlist_total, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGuestlistTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLock;
      // A null here means no view under rootView carries this ID. The assignment also casts the
      // found view to ImageButton, which throws if the view is some other class.
      ImageButton buttonLock = ViewBindings.findChildViewById(rootView, id);
      if (buttonLock == null) {
        break missingId;
      }

      id = R.id.guidelineTotal;
      Guideline guidelineTotal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTotal == null) {
        break missingId;
      }

      // Early-exit example: with buttonLock and guidelineTotal found but no layoutGenders, id
      // equals R.id.layoutGenders when the block is left.
      id = R.id.layoutGenders;
      PercentagesByGenderView layoutGenders = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenders == null) {
        break missingId;
      }

      id = R.id.textGuestList;
      TextView textGuestList = ViewBindings.findChildViewById(rootView, id);
      if (textGuestList == null) {
        break missingId;
      }

      id = R.id.textGuestValue;
      TextView textGuestValue = ViewBindings.findChildViewById(rootView, id);
      if (textGuestValue == null) {
        break missingId;
      }

      return new ViewGuestlistTotalBinding(rootView, buttonLock, guidelineTotal, layoutGenders,
          textGuestList, textGuestValue);
    }
    // Turns the stored ID into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
