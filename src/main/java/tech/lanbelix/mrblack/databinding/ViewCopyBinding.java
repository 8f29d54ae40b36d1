/*
 * Binds the copy view's children without owning a root of its own. inflate adds the layout's views
 * straight into the given parent and then binds that parent, so getRoot returns the caller's
 * container. bind checks five required children by id and throws, naming the first missing one,
 * before any binding exists.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewCopyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonCopy;

  @NonNull
  public final ConstraintLayout cardCopy;

  @NonNull
  public final TextView textCopied;

  @NonNull
  public final TextView textCopy;

  @NonNull
  public final TextView textName;

  private ViewCopyBinding(@NonNull View rootView, @NonNull ImageButton buttonCopy,
      @NonNull ConstraintLayout cardCopy, @NonNull TextView textCopied, @NonNull TextView textCopy,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.cardCopy = cardCopy;
    this.textCopied = textCopied;
    this.textCopy = textCopy;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCopyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated. There is no
    // overload that inflates without attaching.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_copy, parent);
    // Binding parent rather than a separate result works because the two-argument inflate attaches
    // to parent, so the new views are found beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewCopyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order buttonCopy, cardCopy, textCopied, textCopy, textName. id keeps the
    // one that failed, so only the first missing child appears in the exception.
    missingId: {
      id = R.id.buttonCopy;
      ImageButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.cardCopy;
      ConstraintLayout cardCopy = ViewBindings.findChildViewById(rootView, id);
      if (cardCopy == null) {
        break missingId;
      }

      id = R.id.textCopied;
      TextView textCopied = ViewBindings.findChildViewById(rootView, id);
      if (textCopied == null) {
        break missingId;
      }

      id = R.id.textCopy;
      TextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ViewCopyBinding(rootView, buttonCopy, cardCopy, textCopied, textCopy, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
