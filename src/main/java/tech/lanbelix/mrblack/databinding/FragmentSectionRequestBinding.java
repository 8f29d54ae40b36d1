/*
 * Holds typed references to the views of a section-request screen rooted in a ConstraintLayout: a
 * select button, a floor map view, a RecyclerView and six text labels. inflate loads the layout,
 * and bind then resolves nine ids in a fixed order. The first absent id aborts binding with a
 * NullPointerException carrying its resource name, and the instance is built only when all nine
 * are present. The binding only stores views; it sets no adapters, listeners or text.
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

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.util.FloorMapView;

public final class FragmentSectionRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id, R.id.buttonSelect, as the section-selection binding; each bind searches only
   * under its own root, so the two never pick up each other's button.
   */
  @NonNull
  public final Button buttonSelect;

  /**
   * The layout must declare FloorMapView or a subclass under this id, since the lookup result is
   * assigned to that type.
   */
  @NonNull
  public final FloorMapView layoutView;

  /**
   * Only the view is bound; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerLayouts;

  @NonNull
  public final TextView textAvailableTables;

  @NonNull
  public final TextView textLayoutName;

  @NonNull
  public final TextView textMins;

  @NonNull
  public final TextView textSectionName;

  @NonNull
  public final TextView textTableName;

  @NonNull
  public final TextView textUnavailableTables;

  private FragmentSectionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSelect, @NonNull FloorMapView layoutView,
      @NonNull RecyclerView recyclerLayouts, @NonNull TextView textAvailableTables,
      @NonNull TextView textLayoutName, @NonNull TextView textMins,
      @NonNull TextView textSectionName, @NonNull TextView textTableName,
      @NonNull TextView textUnavailableTables) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.layoutView = layoutView;
    this.recyclerLayouts = recyclerLayouts;
    this.textAvailableTables = textAvailableTables;
    this.textLayoutName = textLayoutName;
    this.textMins = textMins;
    this.textSectionName = textSectionName;
    this.textTableName = textTableName;
    this.textUnavailableTables = textUnavailableTables;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_section_request, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break carries the id of the first missing view to the
    // error path below.
    missingId: {
      id = R.id.buttonSelect;
      Button buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.layoutView;
      // A view with this id of another class fails with ClassCastException here instead of a
      // missing-view error.
      FloorMapView layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.recyclerLayouts;
      RecyclerView recyclerLayouts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayouts == null) {
        break missingId;
      }

      id = R.id.textAvailableTables;
      TextView textAvailableTables = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableTables == null) {
        break missingId;
      }

      id = R.id.textLayoutName;
      TextView textLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutName == null) {
        break missingId;
      }

      id = R.id.textMins;
      TextView textMins = ViewBindings.findChildViewById(rootView, id);
      if (textMins == null) {
        break missingId;
      }

      id = R.id.textSectionName;
      TextView textSectionName = ViewBindings.findChildViewById(rootView, id);
      if (textSectionName == null) {
        break missingId;
      }

      id = R.id.textTableName;
      TextView textTableName = ViewBindings.findChildViewById(rootView, id);
      if (textTableName == null) {
        break missingId;
      }

      id = R.id.textUnavailableTables;
      TextView textUnavailableTables = ViewBindings.findChildViewById(rootView, id);
      if (textUnavailableTables == null) {
        break missingId;
      }

      // Every one of the nine lookups succeeded; the root is cast to ConstraintLayout, so a root
      // of another type throws.
      return new FragmentSectionRequestBinding((ConstraintLayout) rootView, buttonSelect, layoutView,
          recyclerLayouts, textAvailableTables, textLayoutName, textMins, textSectionName,
          textTableName, textUnavailableTables);
    }
    // Resolves the last id tried to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
