/*
 * Binds the nav_header_main layout: a LinearLayout root holding ten child views of mixed types,
 * from layouts and text views to buttons and a RoundedImageView from the makeramen library. Each
 * inflate overload hands the root to bind. bind resolves all ten children in a fixed order,
 * building the binding only when every one exists and otherwise throwing with the first missing
 * resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerUserInfoRl;

  @NonNull
  public final TextView menuVenueTv;

  @NonNull
  public final ImageView myVenuesButtonId;

  @NonNull
  public final RelativeLayout myVenuesRelativeButton;

  @NonNull
  public final TextView nameFamilyTextId;

  /**
   * Typed as RoundedImageView, so the photo_id view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundedImageView photoId;

  @NonNull
  public final TextView roleTextId;

  @NonNull
  public final Button smartWatchLoginButton;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ImageButton venueSettingsBtn;

  /**
   * Private, so instances exist only after bind has found all ten children; several parameters
   * share types such as TextView and RelativeLayout, so argument order in bind must match this
   * list exactly.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerUserInfoRl, @NonNull TextView menuVenueTv,
      @NonNull ImageView myVenuesButtonId, @NonNull RelativeLayout myVenuesRelativeButton,
      @NonNull TextView nameFamilyTextId, @NonNull RoundedImageView photoId,
      @NonNull TextView roleTextId, @NonNull Button smartWatchLoginButton,
      @NonNull TextView textView8, @NonNull ImageButton venueSettingsBtn) {
    this.rootView = rootView;
    this.headerUserInfoRl = headerUserInfoRl;
    this.menuVenueTv = menuVenueTv;
    this.myVenuesButtonId = myVenuesButtonId;
    this.myVenuesRelativeButton = myVenuesRelativeButton;
    this.nameFamilyTextId = nameFamilyTextId;
    this.photoId = photoId;
    this.roleTextId = roleTextId;
    this.smartWatchLoginButton = smartWatchLoginButton;
    this.textView8 = textView8;
    this.venueSettingsBtn = venueSettingsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not applied until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; addView below performs it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from header_user_info_rl to venue_settings_btn, and the first absent id ends the
   * search.
   */
  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.header_user_info_rl;
      // findChildViewById returns the type the variable asks for, so a view of a different class
      // under this id fails with ClassCastException at the assignment rather than with the
      // missing-view message.
      RelativeLayout headerUserInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (headerUserInfoRl == null) {
        break missingId;
      }

      // Example: if header_user_info_rl resolves but menu_venue_tv does not, the break leaves id
      // at R.id.menu_venue_tv, and the exception names that resource.
      id = R.id.menu_venue_tv;
      TextView menuVenueTv = ViewBindings.findChildViewById(rootView, id);
      if (menuVenueTv == null) {
        break missingId;
      }

      id = R.id.my_venues_button_id;
      ImageView myVenuesButtonId = ViewBindings.findChildViewById(rootView, id);
      if (myVenuesButtonId == null) {
        break missingId;
      }

      id = R.id.my_venues_relative_button;
      RelativeLayout myVenuesRelativeButton = ViewBindings.findChildViewById(rootView, id);
      if (myVenuesRelativeButton == null) {
        break missingId;
      }

      id = R.id.name_family_text_id;
      TextView nameFamilyTextId = ViewBindings.findChildViewById(rootView, id);
      if (nameFamilyTextId == null) {
        break missingId;
      }

      id = R.id.photo_id;
      // This lookup succeeds only when the photo_id view is a RoundedImageView; a plain ImageView
      // under this id throws ClassCastException.
      RoundedImageView photoId = ViewBindings.findChildViewById(rootView, id);
      if (photoId == null) {
        break missingId;
      }

      id = R.id.role_text_id;
      TextView roleTextId = ViewBindings.findChildViewById(rootView, id);
      if (roleTextId == null) {
        break missingId;
      }

      id = R.id.smartWatchLoginButton;
      Button smartWatchLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (smartWatchLoginButton == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.venue_settings_btn;
      ImageButton venueSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (venueSettingsBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root cast assumes a
      // LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, headerUserInfoRl, menuVenueTv,
          myVenuesButtonId, myVenuesRelativeButton, nameFamilyTextId, photoId, roleTextId,
          smartWatchLoginButton, textView8, venueSettingsBtn);
    }
    // Reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
