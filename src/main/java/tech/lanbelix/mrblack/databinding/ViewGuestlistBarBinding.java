/*
 * Finds the three named child views of the view_guestlist_bar layout, a background view and two
 * custom guest-list widgets, and keeps them as final fields. inflate attaches the layout's views
 * to the given parent and binds on that parent. bind checks background, layoutDetails and
 * layoutTotal in that order and throws on the first one it can't find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.GuestlistDetailsView;
import tech.lanbelix.mrblack.ui.widgets.GuestlistTotalView;

public final class ViewGuestlistBarBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final GuestlistDetailsView layoutDetails;

  @NonNull
  public final GuestlistTotalView layoutTotal;

  private ViewGuestlistBarBinding(@NonNull View rootView, @NonNull View background,
      @NonNull GuestlistDetailsView layoutDetails, @NonNull GuestlistTotalView layoutTotal) {
    this.rootView = rootView;
    this.background = background;
    this.layoutDetails = layoutDetails;
    this.layoutTotal = layoutTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestlistBarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated children to it at once.
    layoutInflater.inflate(R.layout.view_guestlist_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGuestlistBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      GuestlistDetailsView layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      GuestlistTotalView layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      return new ViewGuestlistBarBinding(rootView, background, layoutDetails, layoutTotal);
    }
    // id still holds the ID of the first failed lookup. If only layoutTotal is absent, the name
    // reported is that of R.id.layoutTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
