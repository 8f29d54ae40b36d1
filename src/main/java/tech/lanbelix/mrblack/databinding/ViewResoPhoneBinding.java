/*
 * Binds six views of the view_reso_phone layout, including a PhoneView and a textError label, to
 * typed fields. inflate attaches the layout to a parent and binds that parent, which makes the
 * parent the root. bind looks up barrier, button, checkbox, textError, viewDivider and viewPhone
 * in that order and throws on the first one it cannot find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PhoneView;

public final class ViewResoPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textError;

  @NonNull
  public final View viewDivider;

  /**
   * Typed as the custom PhoneView, so the layout must place that class at this id; a view of a
   * different class would make the generic lookup throw a ClassCastException.
   */
  @NonNull
  public final PhoneView viewPhone;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private ViewResoPhoneBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Button button, @NonNull CheckBox checkbox, @NonNull TextView textError,
      @NonNull View viewDivider, @NonNull PhoneView viewPhone) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.checkbox = checkbox;
    this.textError = textError;
    this.viewDivider = viewDivider;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit null test backs up @NonNull, which is not enforced at runtime, and fails with
    // the message "parent".
    if (parent == null) {
                throw new NullPointerException("parent");
            }
    inflater.inflate(R.layout.view_reso_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResoPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the failed lookup; the views found before it are
    // dropped and nothing is constructed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      PhoneView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      return new ViewResoPhoneBinding(rootView, barrier, button, checkbox, textError, viewDivider,
          viewPhone);
    }
    // For a missing error label, the message ends in "tech.lanbelix.mrblack:id/textError".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
