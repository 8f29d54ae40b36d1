/*
 * Binds the dialog_driver_request_info layout, whose ConstraintLayout root holds twelve required
 * children: four buttons (one of them an ImageButton), an auto-complete text field, two edit
 * fields, a LinearLayout, a spinner and three text views. inflate creates the root and passes it
 * to bind, which resolves the children one at a time in declaration order and leaves the labelled
 * block at the first one that is absent. Only when all twelve are found does it call the private
 * constructor, so every public field of a finished instance refers to a view found under the same
 * root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogDriverRequestInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonSame;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Button buttonTime;

  @NonNull
  public final AppCompatAutoCompleteTextView editLocation;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final EditText editUnit;

  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final AppCompatSpinner spinnerGuests;

  @NonNull
  public final TextView textDriverRequestInfo;

  @NonNull
  public final TextView textGuests;

  @NonNull
  public final TextView textTime;

  /**
   * Takes the views in the same order as bind looks them up; only bind calls it, after every
   * lookup has succeeded.
   */
  private DialogDriverRequestInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonSame, @NonNull Button buttonSave,
      @NonNull Button buttonTime, @NonNull AppCompatAutoCompleteTextView editLocation,
      @NonNull EditText editNote, @NonNull EditText editUnit, @NonNull LinearLayout phoneView,
      @NonNull AppCompatSpinner spinnerGuests, @NonNull TextView textDriverRequestInfo,
      @NonNull TextView textGuests, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSame = buttonSame;
    this.buttonSave = buttonSave;
    this.buttonTime = buttonTime;
    this.editLocation = editLocation;
    this.editNote = editNote;
    this.editUnit = editUnit;
    this.phoneView = phoneView;
    this.spinnerGuests = spinnerGuests;
    this.textDriverRequestInfo = textDriverRequestInfo;
    this.textGuests = textGuests;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverRequestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build layout params from,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverRequestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still receives layout params from it;
    // with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_driver_request_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverRequestInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.buttonClose;
      // findChildViewById is generic, so its result is cast to the assigned type: a view with this
      // id but of another class throws ClassCastException instead of taking the missing-view path.
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSame;
      Button buttonSame = ViewBindings.findChildViewById(rootView, id);
      if (buttonSame == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonTime;
      Button buttonTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime == null) {
        break missingId;
      }

      id = R.id.editLocation;
      // The field is typed as the AppCompat auto-complete class, so the view under this id must be
      // that class or a subclass of it.
      AppCompatAutoCompleteTextView editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.editNote;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.editUnit;
      EditText editUnit = ViewBindings.findChildViewById(rootView, id);
      if (editUnit == null) {
        break missingId;
      }

      id = R.id.phoneView;
      LinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.spinnerGuests;
      // The view under this id must likewise be an AppCompatSpinner or a subclass of it to pass
      // the cast.
      AppCompatSpinner spinnerGuests = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGuests == null) {
        break missingId;
      }

      id = R.id.textDriverRequestInfo;
      TextView textDriverRequestInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDriverRequestInfo == null) {
        break missingId;
      }

      id = R.id.textGuests;
      TextView textGuests = ViewBindings.findChildViewById(rootView, id);
      if (textGuests == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException after all twelve lookups have passed.
      return new DialogDriverRequestInfoBinding((ConstraintLayout) rootView, buttonClose,
          buttonSame, buttonSave, buttonTime, editLocation, editNote, editUnit, phoneView,
          spinnerGuests, textDriverRequestInfo, textGuests, textTime);
    }
    // Reached only through a break, so id holds the first missing view's id; for example, if
    // buttonClose and buttonSame exist but buttonSave does not, the message names buttonSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
