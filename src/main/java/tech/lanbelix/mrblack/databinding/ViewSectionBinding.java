/*
 * Binds the section layout's eight views: two ImageButtons, a title ConstraintLayout, four
 * TextViews and a divider. inflate puts the layout into the caller's parent and binds against that
 * parent, which becomes the root. bind looks up each ID in order and either builds the binding
 * with all eight views or throws naming the first ID it could not find.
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

public final class ViewSectionBinding implements ViewBinding {
  /**
   * This holds the view given to bind. When the binding comes from inflate, it is the parent the
   * layout was attached to.
   */
  @NonNull
  private final View rootView;

  /**
   * buttonExpand and buttonMore share a type, so only their IDs and their positions in the
   * constructor call keep them apart.
   */
  @NonNull
  public final ImageButton buttonExpand;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textEventDate;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final TextView textTitleCounter;

  /**
   * viewDivider is held as a plain View, so its lookup involves no subclass cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so bindings come only from bind or inflate, which guarantee each
   * argument is non-null. Arguments are positional: the four TextViews can be swapped without a
   * compile error.
   */
  private ViewSectionBinding(@NonNull View rootView, @NonNull ImageButton buttonExpand,
      @NonNull ImageButton buttonMore, @NonNull ConstraintLayout layoutTitle,
      @NonNull TextView textCounter, @NonNull TextView textEventDate, @NonNull TextView textSection,
      @NonNull TextView textTitleCounter, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.buttonMore = buttonMore;
    this.layoutTitle = layoutTitle;
    this.textCounter = textCounter;
    this.textEventDate = textEventDate;
    this.textSection = textSection;
    this.textTitleCounter = textTitleCounter;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check rejects a null parent, because the @NonNull annotation is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root makes inflate attach the views to it. That is why bind is given
    // parent rather than the value inflate returns.
    inflater.inflate(R.layout.view_section, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSectionBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. When a lookup returns null, the break
    // leaves it pointing at that missing view.
    int id;
    missingId: {
      id = R.id.buttonExpand;
      // The result type is inferred from the variable. A view with this ID of a class other than
      // ImageButton throws ClassCastException instead of being reported as missing.
      ImageButton buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.textEventDate;
      TextView textEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textEventDate == null) {
        break missingId;
      }

      id = R.id.textSection;
      TextView textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      id = R.id.textTitleCounter;
      TextView textTitleCounter = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCounter == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Control reaches this point only when all eight lookups succeeded. For example, if only
      // textEventDate is missing, the five earlier views are found, and the method throws before
      // reaching this line.
      return new ViewSectionBinding(rootView, buttonExpand, buttonMore, layoutTitle, textCounter,
          textEventDate, textSection, textTitleCounter, viewDivider);
    }
    // The resource name has the package:type/entry form, so the message for a missing divider ends
    // in ":id/viewDivider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
