/*
 * Binds the fragment_venue_plan_menu layout: a ScrollView root holding two image buttons and two
 * list views. inflate creates the tree and passes its root to bind. bind finds all four children
 * by id before the private constructor runs, or throws a NullPointerException naming the first
 * absent one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentVenuePlanMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton addMenuButton;

  @NonNull
  public final ImageButton addPlanButton;

  @NonNull
  public final ListView bottleMenuList;

  @NonNull
  public final ListView floorPlanList;

  /**
   * Both ImageButton parameters and both ListView parameters share types, so their order here must
   * match the argument order in bind, or the fields would swap without any compile error.
   */
  private FragmentVenuePlanMenuBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton addMenuButton, @NonNull ImageButton addPlanButton,
      @NonNull ListView bottleMenuList, @NonNull ListView floorPlanList) {
    this.rootView = rootView;
    this.addMenuButton = addMenuButton;
    this.addPlanButton = addPlanButton;
    this.bottleMenuList = bottleMenuList;
    this.floorPlanList = floorPlanList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenuePlanMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenuePlanMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so root is always the layout's
    // ScrollView. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_venue_plan_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenuePlanMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order addMenuButton, addPlanButton, bottleMenuList, floorPlanList. If both
      // lists were absent, bottleMenuList is the id reported.
      id = R.id.addMenuButton;
      ImageButton addMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (addMenuButton == null) {
        break missingId;
      }

      id = R.id.addPlanButton;
      ImageButton addPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlanButton == null) {
        break missingId;
      }

      id = R.id.bottleMenuList;
      ListView bottleMenuList = ViewBindings.findChildViewById(rootView, id);
      if (bottleMenuList == null) {
        break missingId;
      }

      id = R.id.floorPlanList;
      ListView floorPlanList = ViewBindings.findChildViewById(rootView, id);
      if (floorPlanList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; this line runs only once all four
      // children are found.
      return new FragmentVenuePlanMenuBinding((ScrollView) rootView, addMenuButton, addPlanButton,
          bottleMenuList, floorPlanList);
    }
    // Turns the numeric id of the failed lookup back into its resource name, so the exception text
    // names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
