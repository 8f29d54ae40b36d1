/*
 * Binds the driver request row to final fields: copy and expand buttons, two dividers, a details
 * container, a main container and a text view. inflate attaches the layout's views to the required
 * parent and binds that parent, so the parent is the root. bind looks up all seven children by id
 * and throws, naming the first one not found; otherwise it builds the binding.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewDriverRequestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonCopy;

  @NonNull
  public final ImageButton buttonExpand;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView textDriverRequest;

  private ViewDriverRequestBinding(@NonNull View rootView, @NonNull ImageButton buttonCopy,
      @NonNull ImageButton buttonExpand, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull LinearLayout layoutDetails, @NonNull ConstraintLayout layoutMain,
      @NonNull TextView textDriverRequest) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonExpand = buttonExpand;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.layoutDetails = layoutDetails;
    this.layoutMain = layoutMain;
    this.textDriverRequest = textDriverRequest;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static ViewDriverRequestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message parent, since there is no detached
    // inflate overload.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches directly to parent. The returned view is not kept, because bind(parent) finds the
    // new children beneath it.
    inflater.inflate(R.layout.view_driver_request, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDriverRequestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order from buttonCopy to textDriverRequest, so when several children
    // are missing the exception names only the first.
    missingId: {
      id = R.id.buttonCopy;
      ImageButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonExpand;
      ImageButton buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.textDriverRequest;
      TextView textDriverRequest = ViewBindings.findChildViewById(rootView, id);
      if (textDriverRequest == null) {
        break missingId;
      }

      // Constructor arguments are positional and several share a type (two ImageButtons, two
      // Views), so the order here must match the parameter list exactly.
      return new ViewDriverRequestBinding(rootView, buttonCopy, buttonExpand, dividerBottom,
          dividerTop, layoutDetails, layoutMain, textDriverRequest);
    }
    // Resolves the numeric id to its resource name so the error names the view; reached only
    // through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
