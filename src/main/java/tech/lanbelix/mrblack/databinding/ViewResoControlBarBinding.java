/*
 * Binds fifteen views of the view_reso_control_bar layout to typed public fields: two Barriers,
 * two Groups, five Buttons, five ImageButtons and one TextView. inflate puts the layout into a
 * given parent and binds that parent, so the parent becomes the root. bind looks the ids up one by
 * one in alphabetical field order and fails on the first absent one. Every field of a returned
 * binding is therefore set, and a layout missing several ids reports only the earliest in that
 * order.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewResoControlBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views, so they are found by id like any other
   * child and bound the same way as the buttons.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierStatusButtons;

  @NonNull
  public final Button buttonApproved;

  @NonNull
  public final Button buttonBar;

  @NonNull
  public final ImageButton buttonLegend;

  @NonNull
  public final ImageButton buttonMap;

  @NonNull
  public final ImageButton buttonMode;

  @NonNull
  public final Button buttonPending;

  @NonNull
  public final ImageButton buttonRotate;

  @NonNull
  public final ImageButton buttonSort;

  @NonNull
  public final Button buttonStandup;

  @NonNull
  public final Button buttonTable;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them, and
   * changing its visibility applies to the views it references.
   */
  @NonNull
  public final Group groupLayoutSelected;

  @NonNull
  public final Group groupTypes;

  @NonNull
  public final TextView textLayout;

  /**
   * The constructor is private, so instances come only from bind, which makes sure every argument
   * is non-null.
   */
  private ViewResoControlBarBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierStatusButtons, @NonNull Button buttonApproved,
      @NonNull Button buttonBar, @NonNull ImageButton buttonLegend, @NonNull ImageButton buttonMap,
      @NonNull ImageButton buttonMode, @NonNull Button buttonPending,
      @NonNull ImageButton buttonRotate, @NonNull ImageButton buttonSort,
      @NonNull Button buttonStandup, @NonNull Button buttonTable, @NonNull Group groupLayoutSelected,
      @NonNull Group groupTypes, @NonNull TextView textLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierStatusButtons = barrierStatusButtons;
    this.buttonApproved = buttonApproved;
    this.buttonBar = buttonBar;
    this.buttonLegend = buttonLegend;
    this.buttonMap = buttonMap;
    this.buttonMode = buttonMode;
    this.buttonPending = buttonPending;
    this.buttonRotate = buttonRotate;
    this.buttonSort = buttonSort;
    this.buttonStandup = buttonStandup;
    this.buttonTable = buttonTable;
    this.groupLayoutSelected = groupLayoutSelected;
    this.groupTypes = groupTypes;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResoControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, because @NonNull is
    // not checked at runtime.
    if (parent == null) {
                throw new NullPointerException("parent");
            }
    // The two-argument inflate attaches the inflated views to parent, which is why the next line
    // binds parent itself.
    inflater.inflate(R.layout.view_reso_control_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResoControlBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id identifies the
    // view that was not found; any views already found are discarded.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierStatusButtons;
      Barrier barrierStatusButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatusButtons == null) {
        break missingId;
      }

      id = R.id.buttonApproved;
      Button buttonApproved = ViewBindings.findChildViewById(rootView, id);
      if (buttonApproved == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      Button buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.buttonLegend;
      ImageButton buttonLegend = ViewBindings.findChildViewById(rootView, id);
      if (buttonLegend == null) {
        break missingId;
      }

      id = R.id.buttonMap;
      ImageButton buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.buttonMode;
      ImageButton buttonMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonMode == null) {
        break missingId;
      }

      // Each lookup is typed by its variable, so a view with this id of another class throws a
      // ClassCastException instead of reaching the null check.
      id = R.id.buttonPending;
      Button buttonPending = ViewBindings.findChildViewById(rootView, id);
      if (buttonPending == null) {
        break missingId;
      }

      id = R.id.buttonRotate;
      ImageButton buttonRotate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotate == null) {
        break missingId;
      }

      id = R.id.buttonSort;
      ImageButton buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.buttonStandup;
      Button buttonStandup = ViewBindings.findChildViewById(rootView, id);
      if (buttonStandup == null) {
        break missingId;
      }

      id = R.id.buttonTable;
      Button buttonTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable == null) {
        break missingId;
      }

      id = R.id.groupLayoutSelected;
      Group groupLayoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (groupLayoutSelected == null) {
        break missingId;
      }

      id = R.id.groupTypes;
      Group groupTypes = ViewBindings.findChildViewById(rootView, id);
      if (groupTypes == null) {
        break missingId;
      }

      id = R.id.textLayout;
      TextView textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // All fifteen lookups have passed at this point, and the constructor arguments follow the
      // same order as the lookups.
      return new ViewResoControlBarBinding(rootView, barrier, barrierStatusButtons, buttonApproved,
          buttonBar, buttonLegend, buttonMap, buttonMode, buttonPending, buttonRotate, buttonSort,
          buttonStandup, buttonTable, groupLayoutSelected, groupTypes, textLayout);
    }
    // For example, if only groupTypes is absent, thirteen lookups succeed, the fourteenth breaks
    // with id set to R.id.groupTypes, and the message ends in ":id/groupTypes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
