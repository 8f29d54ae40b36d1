/*
 * Binds the fragment_available_staff layout. inflate creates the tree from the layout and passes
 * its RelativeLayout root to bind. bind looks up six required child views in a fixed order: a
 * list, an empty-state text, a nested RelativeLayout, a button, an appcompat SearchView and a
 * TabLayout. It passes them to the private constructor. Any missing view aborts with a
 * NullPointerException naming the first absent id, so every field of a constructed binding is
 * non-null.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentAvailableStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView availableStaffList;

  @NonNull
  public final TextView emptyTextView;

  /**
   * A RelativeLayout of its own found by id below the root, not the root itself, even though both
   * share the same type.
   */
  @NonNull
  public final RelativeLayout listSeatingRl;

  @NonNull
  public final Button saveButton;

  /**
   * Declared as the androidx.appcompat SearchView, so the view under searchEmployeeView in the
   * layout must be that class for this field to hold it.
   */
  @NonNull
  public final SearchView searchEmployeeView;

  @NonNull
  public final TabLayout staffTabLayout;

  /**
   * Private, reachable only through bind; it performs no validation and keeps references to the
   * exact views found.
   */
  private FragmentAvailableStaffBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView availableStaffList, @NonNull TextView emptyTextView,
      @NonNull RelativeLayout listSeatingRl, @NonNull Button saveButton,
      @NonNull SearchView searchEmployeeView, @NonNull TabLayout staffTabLayout) {
    this.rootView = rootView;
    this.availableStaffList = availableStaffList;
    this.emptyTextView = emptyTextView;
    this.listSeatingRl = listSeatingRl;
    this.saveButton = saveButton;
    this.searchEmployeeView = searchEmployeeView;
    this.staffTabLayout = staffTabLayout;
  }

  /**
   * Returns the top RelativeLayout from the layout; the six public fields all lie beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by addView next,
    // which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_available_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableStaffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a layout with available_staff_list and emptyTextView but no list_seating_rl leaves
    // the block with id set to R.id.list_seating_rl; save_button and the later ids are then never
    // looked up.
    missingId: {
      id = R.id.available_staff_list;
      ListView availableStaffList = ViewBindings.findChildViewById(rootView, id);
      if (availableStaffList == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.list_seating_rl;
      RelativeLayout listSeatingRl = ViewBindings.findChildViewById(rootView, id);
      if (listSeatingRl == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.searchEmployeeView;
      SearchView searchEmployeeView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmployeeView == null) {
        break missingId;
      }

      id = R.id.staff_tab_layout;
      TabLayout staffTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffTabLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a root that is not a RelativeLayout throws
      // ClassCastException in this cast.
      return new FragmentAvailableStaffBinding((RelativeLayout) rootView, availableStaffList,
          emptyTextView, listSeatingRl, saveButton, searchEmployeeView, staffTabLayout);
    }
    // The exception message carries the resource name from getResourceName, not the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
