/*
 * Binds the views of the event-info layout to typed fields so callers reach them without repeated
 * lookups. You get a binding either from inflate, which inflates R.layout.fragment_event_info and
 * hands the new root to bind, or straight from bind for a tree inflated elsewhere. bind looks up
 * all twenty-seven child views by id, stops at the first one it cannot find and throws with that
 * id's resource name. So an instance exists only when every view was found. The fields are final
 * and set only by the private constructor, which only bind calls.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.event.TimeView;

public final class FragmentEventInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts to that type; it is
   * private and reached only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn widget, yet it is still required, so a layout
   * without it makes bind throw.
   */
  @NonNull
  public final Barrier barrierCheckboxes;

  @NonNull
  public final Button buttonCopyEventLink;

  @NonNull
  public final Button buttonCopyResoLink;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final CheckBox checkUnavailable;

  @NonNull
  public final CheckBox checkWeekly;

  @NonNull
  public final TextInputEditText editEventDesc;

  @NonNull
  public final TextInputEditText editEventName;

  /**
   * Guidelines are positioning helpers of ConstraintLayout; like every other field here, bind
   * refuses to build the binding if either one is absent.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RoundedImageView imageEvent;

  @NonNull
  public final RoundedImageView imageIconTicket;

  @NonNull
  public final TextInputLayout layoutEventDesc;

  @NonNull
  public final TextInputLayout layoutEventName;

  /**
   * A nested ConstraintLayout found by id like any leaf view; it is distinct from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutEventOwner;

  @NonNull
  public final RecyclerView recyclerMinimums;

  @NonNull
  public final Spinner spinnerResoTypes;

  @NonNull
  public final SwitchButton switchTickets;

  @NonNull
  public final TextView textEnableTickets;

  @NonNull
  public final TextView textEventDate;

  @NonNull
  public final TextView textEventOwner;

  @NonNull
  public final TextView textMinsTitle;

  @NonNull
  public final TextView textOwnerCounter;

  @NonNull
  public final TextView textResoTypes;

  @NonNull
  public final TimeView timeEnd;

  @NonNull
  public final TimeView timeStart;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; it stores each
   * argument unchanged into the field of the same name.
   */
  private FragmentEventInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCheckboxes, @NonNull Button buttonCopyEventLink,
      @NonNull Button buttonCopyResoLink, @NonNull Button buttonSave, @NonNull Space buttonSpace,
      @NonNull CheckBox checkUnavailable, @NonNull CheckBox checkWeekly,
      @NonNull TextInputEditText editEventDesc, @NonNull TextInputEditText editEventName,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RoundedImageView imageEvent, @NonNull RoundedImageView imageIconTicket,
      @NonNull TextInputLayout layoutEventDesc, @NonNull TextInputLayout layoutEventName,
      @NonNull ConstraintLayout layoutEventOwner, @NonNull RecyclerView recyclerMinimums,
      @NonNull Spinner spinnerResoTypes, @NonNull SwitchButton switchTickets,
      @NonNull TextView textEnableTickets, @NonNull TextView textEventDate,
      @NonNull TextView textEventOwner, @NonNull TextView textMinsTitle,
      @NonNull TextView textOwnerCounter, @NonNull TextView textResoTypes,
      @NonNull TimeView timeEnd, @NonNull TimeView timeStart) {
    this.rootView = rootView;
    this.barrierCheckboxes = barrierCheckboxes;
    this.buttonCopyEventLink = buttonCopyEventLink;
    this.buttonCopyResoLink = buttonCopyResoLink;
    this.buttonSave = buttonSave;
    this.buttonSpace = buttonSpace;
    this.checkUnavailable = checkUnavailable;
    this.checkWeekly = checkWeekly;
    this.editEventDesc = editEventDesc;
    this.editEventName = editEventName;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageEvent = imageEvent;
    this.imageIconTicket = imageIconTicket;
    this.layoutEventDesc = layoutEventDesc;
    this.layoutEventName = layoutEventName;
    this.layoutEventOwner = layoutEventOwner;
    this.recyclerMinimums = recyclerMinimums;
    this.spinnerResoTypes = spinnerResoTypes;
    this.switchTickets = switchTickets;
    this.textEnableTickets = textEnableTickets;
    this.textEventDate = textEventDate;
    this.textEventOwner = textEventOwner;
    this.textMinsTitle = textMinsTitle;
    this.textOwnerCounter = textOwnerCounter;
    this.textResoTypes = textResoTypes;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  /**
   * Returns the exact root type, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout parameters from, and the new tree
   * stays detached.
   */
  @NonNull
  public static FragmentEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is then the target of
   * addView.
   */
  @NonNull
  public static FragmentEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching: LayoutInflater returns the parent rather than the
    // new view when it attaches, and bind needs the layout's own root. Passing parent still lets
    // the inflater create layout parameters that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_event_info, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching inside inflate, while
    // root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout, not only one built by inflate.
   * For example, if only timeEnd is absent, every earlier lookup succeeds, id is left at
   * R.id.timeEnd and the exception names that id.
   */
  @NonNull
  public static FragmentEventInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path; its only normal
    // exit is the return at its end, so code after the block runs only with id holding a missing
    // view's id.
    missingId: {
      id = R.id.barrierCheckboxes;
      // findChildViewById yields null rather than throwing when no view under rootView has the id,
      // which is what each null check relies on.
      Barrier barrierCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheckboxes == null) {
        break missingId;
      }

      id = R.id.buttonCopyEventLink;
      Button buttonCopyEventLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyEventLink == null) {
        break missingId;
      }

      id = R.id.buttonCopyResoLink;
      Button buttonCopyResoLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyResoLink == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSpace;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.checkUnavailable;
      CheckBox checkUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (checkUnavailable == null) {
        break missingId;
      }

      id = R.id.checkWeekly;
      CheckBox checkWeekly = ViewBindings.findChildViewById(rootView, id);
      if (checkWeekly == null) {
        break missingId;
      }

      id = R.id.editEventDesc;
      TextInputEditText editEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (editEventDesc == null) {
        break missingId;
      }

      id = R.id.editEventName;
      TextInputEditText editEventName = ViewBindings.findChildViewById(rootView, id);
      if (editEventName == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageEvent;
      RoundedImageView imageEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageEvent == null) {
        break missingId;
      }

      id = R.id.imageIconTicket;
      RoundedImageView imageIconTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageIconTicket == null) {
        break missingId;
      }

      id = R.id.layoutEventDesc;
      TextInputLayout layoutEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDesc == null) {
        break missingId;
      }

      id = R.id.layoutEventName;
      TextInputLayout layoutEventName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventName == null) {
        break missingId;
      }

      id = R.id.layoutEventOwner;
      ConstraintLayout layoutEventOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventOwner == null) {
        break missingId;
      }

      id = R.id.recyclerMinimums;
      RecyclerView recyclerMinimums = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMinimums == null) {
        break missingId;
      }

      id = R.id.spinnerResoTypes;
      Spinner spinnerResoTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResoTypes == null) {
        break missingId;
      }

      id = R.id.switchTickets;
      SwitchButton switchTickets = ViewBindings.findChildViewById(rootView, id);
      if (switchTickets == null) {
        break missingId;
      }

      id = R.id.textEnableTickets;
      TextView textEnableTickets = ViewBindings.findChildViewById(rootView, id);
      if (textEnableTickets == null) {
        break missingId;
      }

      id = R.id.textEventDate;
      TextView textEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textEventDate == null) {
        break missingId;
      }

      id = R.id.textEventOwner;
      TextView textEventOwner = ViewBindings.findChildViewById(rootView, id);
      if (textEventOwner == null) {
        break missingId;
      }

      id = R.id.textMinsTitle;
      TextView textMinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMinsTitle == null) {
        break missingId;
      }

      id = R.id.textOwnerCounter;
      TextView textOwnerCounter = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerCounter == null) {
        break missingId;
      }

      id = R.id.textResoTypes;
      TextView textResoTypes = ViewBindings.findChildViewById(rootView, id);
      if (textResoTypes == null) {
        break missingId;
      }

      id = R.id.timeEnd;
      TimeView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      // Last required lookup; once it passes, all twenty-seven locals are non-null, matching the
      // constructor's @NonNull parameters.
      id = R.id.timeStart;
      TimeView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view message.
      return new FragmentEventInfoBinding((ConstraintLayout) rootView, barrierCheckboxes,
          buttonCopyEventLink, buttonCopyResoLink, buttonSave, buttonSpace, checkUnavailable,
          checkWeekly, editEventDesc, editEventName, guidelineEnd, guidelineStart, imageEvent,
          imageIconTicket, layoutEventDesc, layoutEventName, layoutEventOwner, recyclerMinimums,
          spinnerResoTypes, switchTickets, textEnableTickets, textEventDate, textEventOwner,
          textMinsTitle, textOwnerCounter, textResoTypes, timeEnd, timeStart);
    }
    // Turns the numeric id into its full resource name of the form package:id/name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare it, and a layout that lacks a view fails
    // at bind time rather than through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
