/*
 * Holds typed references to the ten identified views of the view_employee layout: a
 * ConstraintLayout Barrier, three ImageButtons, an ImageView, a LinearLayout and four TextViews.
 * inflate attaches the layout's views to the given parent and passes that parent to bind, so the
 * parent is what getRoot later returns. bind looks the views up one at a time in a fixed order and
 * builds the binding only when all ten are found. The first absent view stops the search and is
 * named in a NullPointerException.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewEmployeeBinding implements ViewBinding {
  /**
   * The view the lookups were made from; for bindings made through inflate this is the caller's
   * parent, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The Barrier is found by ID like every other field, so a layout without it fails in bind.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonPromo;

  @NonNull
  public final ImageButton buttonResend;

  @NonNull
  public final ImageView imageEmployee;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRoles;

  private ViewEmployeeBinding(@NonNull View rootView, @NonNull Barrier barrierButtons,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonPromo,
      @NonNull ImageButton buttonResend, @NonNull ImageView imageEmployee,
      @NonNull LinearLayout layoutText, @NonNull TextView textDate, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull TextView textRoles) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.buttonDelete = buttonDelete;
    this.buttonPromo = buttonPromo;
    this.buttonResend = buttonResend;
    this.imageEmployee = imageEmployee;
    this.layoutText = layoutText;
    this.textDate = textDate;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textRoles = textRoles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time, so the parent is checked explicitly, and the
    // exception message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and its return value is ignored;
    // bind then searches parent for them.
    inflater.inflate(R.layout.view_employee, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmployeeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and
    // tells the error path which lookup failed.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view has that ID; each null jumps straight out of the block.
      id = R.id.barrierButtons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonPromo;
      ImageButton buttonPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromo == null) {
        break missingId;
      }

      id = R.id.buttonResend;
      ImageButton buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.imageEmployee;
      ImageView imageEmployee = ViewBindings.findChildViewById(rootView, id);
      if (imageEmployee == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textRoles;
      TextView textRoles = ViewBindings.findChildViewById(rootView, id);
      if (textRoles == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view, so no field of the binding is ever
      // null.
      return new ViewEmployeeBinding(rootView, barrierButtons, buttonDelete, buttonPromo,
          buttonResend, imageEmployee, layoutText, textDate, textName, textPhone, textRoles);
    }
    // For example, if textDate is absent the lookups stop there and the message reports textDate's
    // resource name, even if textName or later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
