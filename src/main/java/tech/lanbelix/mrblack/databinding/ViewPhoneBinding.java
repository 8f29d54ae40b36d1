/*
 * Exposes editPhone (an EditTextWithoutSaveState) and textHint from the view_phone layout as typed
 * fields. inflate attaches the layout to a parent and binds that parent. bind is public and can
 * also be used on a view tree that already exists. In both cases both views must be present, or a
 * NullPointerException is thrown.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EditTextWithoutSaveState;

public final class ViewPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditTextWithoutSaveState editPhone;

  @NonNull
  public final TextView textHint;

  private ViewPhoneBinding(@NonNull View rootView, @NonNull EditTextWithoutSaveState editPhone,
      @NonNull TextView textHint) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
                throw new NullPointerException("parent");
            }
    // With a non-null parent, this inflate call attaches the new views directly to it, so the
    // parent becomes the binding's root rather than a newly created view.
    inflater.inflate(R.layout.view_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editPhone;
      // The lookup is typed by the declared variable, so a view with this id that is not an
      // EditTextWithoutSaveState fails with a ClassCastException instead of reaching this null
      // check.
      EditTextWithoutSaveState editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      return new ViewPhoneBinding(rootView, editPhone, textHint);
    }
    // id still holds the lookup that failed, so the message names the first missing view, e.g.
    // "tech.lanbelix.mrblack:id/textHint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
