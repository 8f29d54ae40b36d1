/*
 * Binds the five views of the view_guestlist_details layout: a ConstraintLayout guideline, a
 * gender percentage widget and three text views. Instances come only from the static factories.
 * inflate adds the layout to a parent and binds that parent. bind looks up each ID in a fixed
 * order and either returns a complete binding or throws a NullPointerException naming the first
 * absent ID.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PercentagesByGenderView;

public final class ViewGuestlistDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Guideline is an invisible positioning helper, but it has an ID, so bind requires it to be
   * present like any visible view.
   */
  @NonNull
  public final Guideline guidelineDetails;

  @NonNull
  public final PercentagesByGenderView layoutGenders;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textInValue;

  @NonNull
  public final TextView textOutValue;

  private ViewGuestlistDetailsBinding(@NonNull View rootView,
      @NonNull Guideline guidelineDetails, @NonNull PercentagesByGenderView layoutGenders,
      @NonNull TextView textCapacity, @NonNull TextView textInValue,
      @NonNull TextView textOutValue) {
    this.rootView = rootView;
    this.guidelineDetails = guidelineDetails;
    this.layoutGenders = layoutGenders;
    this.textCapacity = textCapacity;
    this.textInValue = textInValue;
    this.textOutValue = textOutValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestlistDetailsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation does not stop a null argument at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. The value it returns is dropped,
    // since bind is given parent directly.
    layoutInflater.inflate(R.layout.view_guestlist_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGuestlistDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the error lines below, because
    // the block ends in a return.
    missingId: {
      id = R.id.guidelineDetails;
      Guideline guidelineDetails = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDetails == null) {
        break missingId;
      }

      id = R.id.layoutGenders;
      PercentagesByGenderView layoutGenders = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenders == null) {
        break missingId;
      }

      id = R.id.textCapacity;
      TextView textCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textCapacity == null) {
        break missingId;
      }

      id = R.id.textInValue;
      TextView textInValue = ViewBindings.findChildViewById(rootView, id);
      if (textInValue == null) {
        break missingId;
      }

      id = R.id.textOutValue;
      TextView textOutValue = ViewBindings.findChildViewById(rootView, id);
      if (textOutValue == null) {
        break missingId;
      }

      // All five lookups succeeded. rootView is kept as given, without a cast, because getRoot
      // returns a plain View.
      return new ViewGuestlistDetailsBinding(rootView, guidelineDetails, layoutGenders,
          textCapacity, textInValue, textOutValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
