/*
 * Gathers the four ResoButtonView children of the view_reso_button_bar layout into one binding.
 * inflate places the layout's views inside the given parent and binds that parent, so the parent
 * becomes the root. bind looks the buttons up in the fixed order approved, guestlist, pending,
 * seated and stops at the first gap. That order is therefore the order in which missing views are
 * reported.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ResoButtonView;

public final class ViewResoButtonBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ResoButtonView buttonApproved;

  @NonNull
  public final ResoButtonView buttonGuestlist;

  @NonNull
  public final ResoButtonView buttonPending;

  @NonNull
  public final ResoButtonView buttonSeated;

  private ViewResoButtonBarBinding(@NonNull View rootView,
      @NonNull ResoButtonView buttonApproved, @NonNull ResoButtonView buttonGuestlist,
      @NonNull ResoButtonView buttonPending, @NonNull ResoButtonView buttonSeated) {
    this.rootView = rootView;
    this.buttonApproved = buttonApproved;
    this.buttonGuestlist = buttonGuestlist;
    this.buttonPending = buttonPending;
    this.buttonSeated = buttonSeated;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResoButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs before inflation, so a null parent never reaches LayoutInflater; the
    // @NonNull annotation by itself does not enforce this at runtime.
    if (parent == null) {
                throw new NullPointerException("parent");
            }
    inflater.inflate(R.layout.view_reso_button_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResoButtonBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup. Each break leaves id set to the
    // view being searched for, and the code after the block turns that id into a readable resource
    // name.
    missingId: {
      id = R.id.buttonApproved;
      ResoButtonView buttonApproved = ViewBindings.findChildViewById(rootView, id);
      if (buttonApproved == null) {
        break missingId;
      }

      id = R.id.buttonGuestlist;
      ResoButtonView buttonGuestlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuestlist == null) {
        break missingId;
      }

      id = R.id.buttonPending;
      ResoButtonView buttonPending = ViewBindings.findChildViewById(rootView, id);
      if (buttonPending == null) {
        break missingId;
      }

      id = R.id.buttonSeated;
      ResoButtonView buttonSeated = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeated == null) {
        break missingId;
      }

      // The binding is constructed only after all four lookups pass, so callers can use each
      // button field without null checks.
      return new ViewResoButtonBarBinding(rootView, buttonApproved, buttonGuestlist, buttonPending,
          buttonSeated);
    }
    // If buttonPending is missing, id equals R.id.buttonPending here and the message reads
    // "Missing required view with ID: tech.lanbelix.mrblack:id/buttonPending".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
