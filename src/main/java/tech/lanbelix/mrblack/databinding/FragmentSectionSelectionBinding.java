/*
 * Binds the section-selection layout, whose ConstraintLayout root holds a select button, a
 * RecyclerView, a Material TabLayout and a text view. inflate loads the layout and passes the root
 * to bind. bind looks up the four ids in a fixed order and builds the binding only if all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentSectionSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares R.id.buttonSelect with the section-request binding; lookups are confined to this
   * binding's root, so the ids do not clash.
   */
  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final RecyclerView recyclerSections;

  /**
   * The layout must use TabLayout or a subclass for this id; another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TabLayout tabsSections;

  @NonNull
  public final TextView textMin;

  private FragmentSectionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSelect, @NonNull RecyclerView recyclerSections,
      @NonNull TabLayout tabsSections, @NonNull TextView textMin) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.recyclerSections = recyclerSections;
    this.tabsSections = tabsSections;
    this.textMin = textMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params, and attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.fragment_section_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves the missing view's id in it for the
    // message below.
    missingId: {
      id = R.id.buttonSelect;
      Button buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.recyclerSections;
      RecyclerView recyclerSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSections == null) {
        break missingId;
      }

      id = R.id.tabsSections;
      TabLayout tabsSections = ViewBindings.findChildViewById(rootView, id);
      if (tabsSections == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to ConstraintLayout.
      return new FragmentSectionSelectionBinding((ConstraintLayout) rootView, buttonSelect,
          recyclerSections, tabsSections, textMin);
    }
    // Turns the stored id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
