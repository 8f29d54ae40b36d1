/*
 * Binds the item_inbox_filter_dropdown layout, whose RelativeLayout root holds a CheckBox, a
 * filter-name TextView and a divider View, into one holder with final fields. inflate creates the
 * view tree and passes its root to bind. bind resolves the three children in a fixed order and
 * stops at the first absent one, so a holder is returned only when all three views exist. The root
 * itself is kept private and is reached through getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemInboxFilterDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxFilter;

  @NonNull
  public final TextView textFilterName;

  @NonNull
  public final View viewDivider;

  private ItemInboxFilterDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxFilter, @NonNull TextView textFilterName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.checkBoxFilter = checkBoxFilter;
    this.textFilterName = textFilterName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxFilterDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root stays detached and is built without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxFilterDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the root view that bind
    // expects. parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.item_inbox_filter_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxFilterDropdownBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order checkBoxFilter, textFilterName, viewDivider, and id is updated
      // before each lookup, so after a break it names the view that failed.
      id = R.id.checkBoxFilter;
      CheckBox checkBoxFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFilter == null) {
        break missingId;
      }

      id = R.id.textFilterName;
      TextView textFilterName = ViewBindings.findChildViewById(rootView, id);
      if (textFilterName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other ViewGroup type, even if all three
      // children were found.
      return new ItemInboxFilterDropdownBinding((RelativeLayout) rootView, checkBoxFilter,
          textFilterName, viewDivider);
    }
    // For example, if the checkbox and text exist but the divider does not, id is R.id.viewDivider
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
