/*
 * Collects the sixteen identified views of the view_empty_table layout into one object with a
 * field per view. These are a CardView and a ConstraintLayout, two ShortcutBarViews, two
 * ImageViews, three LinearLayouts, three plain Views, a Space and three TextViews. inflate
 * attaches the layout to a parent and delegates to bind, which resolves the views in a fixed
 * order. The binding is built only once all sixteen exist; a missing ID aborts the whole bind with
 * a NullPointerException that names it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ShortcutBarView;

public final class ViewEmptyTableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final ImageView buttonMoreBottom;

  @NonNull
  public final CardView cardTable;

  /**
   * dividerStaff, dividerStaffMenu and status are bound as plain View, so only base View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View dividerStaff;

  @NonNull
  public final View dividerStaffMenu;

  @NonNull
  public final LinearLayout layoutAdditional;

  @NonNull
  public final LinearLayout layoutAttachedTables;

  @NonNull
  public final LinearLayout layoutStaff;

  @NonNull
  public final ConstraintLayout layoutTable;

  /**
   * shortcut and shortcutBottom share the ShortcutBarView type and are told apart only by their
   * IDs.
   */
  @NonNull
  public final ShortcutBarView shortcut;

  @NonNull
  public final ShortcutBarView shortcutBottom;

  /**
   * This is the androidx.legacy Space class, so the view with this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final View status;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textTable;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private ViewEmptyTableBinding(@NonNull View rootView, @NonNull ImageView buttonMore,
      @NonNull ImageView buttonMoreBottom, @NonNull CardView cardTable,
      @NonNull View dividerStaff, @NonNull View dividerStaffMenu,
      @NonNull LinearLayout layoutAdditional, @NonNull LinearLayout layoutAttachedTables,
      @NonNull LinearLayout layoutStaff, @NonNull ConstraintLayout layoutTable,
      @NonNull ShortcutBarView shortcut, @NonNull ShortcutBarView shortcutBottom,
      @NonNull Space space, @NonNull View status, @NonNull TextView textMin,
      @NonNull TextView textNumber, @NonNull TextView textTable) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.buttonMoreBottom = buttonMoreBottom;
    this.cardTable = cardTable;
    this.dividerStaff = dividerStaff;
    this.dividerStaffMenu = dividerStaffMenu;
    this.layoutAdditional = layoutAdditional;
    this.layoutAttachedTables = layoutAttachedTables;
    this.layoutStaff = layoutStaff;
    this.layoutTable = layoutTable;
    this.shortcut = shortcut;
    this.shortcutBottom = shortcutBottom;
    this.space = space;
    this.status = status;
    this.textMin = textMin;
    this.textNumber = textNumber;
    this.textTable = textTable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast here, with the parameter name as the message, rather than inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Each call appends the layout's views to parent again; because the lookups in bind scan
    // parent's children in order, a parent that already holds these IDs yields the earlier views.
    inflater.inflate(R.layout.view_empty_table, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyTableBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that, after any break, the error path can name the exact
    // view that was not found.
    int id;
    missingId: {
      // Each lookup searches the children of rootView and their descendants; a rootView that is
      // not a ViewGroup finds nothing, so bind fails on this first ID.
      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonMoreBottom;
      ImageView buttonMoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreBottom == null) {
        break missingId;
      }

      id = R.id.cardTable;
      CardView cardTable = ViewBindings.findChildViewById(rootView, id);
      if (cardTable == null) {
        break missingId;
      }

      id = R.id.dividerStaff;
      View dividerStaff = ViewBindings.findChildViewById(rootView, id);
      if (dividerStaff == null) {
        break missingId;
      }

      id = R.id.dividerStaffMenu;
      View dividerStaffMenu = ViewBindings.findChildViewById(rootView, id);
      if (dividerStaffMenu == null) {
        break missingId;
      }

      id = R.id.layoutAdditional;
      LinearLayout layoutAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditional == null) {
        break missingId;
      }

      id = R.id.layoutAttachedTables;
      LinearLayout layoutAttachedTables = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachedTables == null) {
        break missingId;
      }

      id = R.id.layoutStaff;
      LinearLayout layoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaff == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      ConstraintLayout layoutTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.shortcut;
      ShortcutBarView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.shortcutBottom;
      ShortcutBarView shortcutBottom = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBottom == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textTable;
      TextView textTable = ViewBindings.findChildViewById(rootView, id);
      if (textTable == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, so the non-null annotations on the fields hold for every
      // one of them.
      return new ViewEmptyTableBinding(rootView, buttonMore, buttonMoreBottom, cardTable,
          dividerStaff, dividerStaffMenu, layoutAdditional, layoutAttachedTables, layoutStaff,
          layoutTable, shortcut, shortcutBottom, space, status, textMin, textNumber, textTable);
    }
    // Example: a layout without dividerStaffMenu breaks out after four successful lookups, and the
    // message names dividerStaffMenu, not any later view that is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
