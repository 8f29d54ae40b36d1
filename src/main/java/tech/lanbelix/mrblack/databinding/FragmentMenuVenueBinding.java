/*
 * Gives typed access to the venue menu layout: a DrawerLayout root, its content frame and its
 * navigation menu. inflate builds the tree from fragment_menu_venue and forwards it to bind, which
 * resolves the two child ids in order and throws naming the first one it cannot find. The drawer
 * field and getRoot return one and the same view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import tech.lanbelix.mrblack.R;

public final class FragmentMenuVenueBinding implements ViewBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * Same object as rootView; kept public while rootView stays private behind getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView mainMenu;

  @NonNull
  private final DrawerLayout rootView;

  private FragmentMenuVenueBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView mainMenu) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.mainMenu = mainMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so a null parent works only with attachToParent
    // false.
    View root = inflater.inflate(R.layout.fragment_menu_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuVenueBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, not with the missing-view
      // message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_menu;
      NavigationView mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      // The root is passed twice on purpose, once as rootView and once as drawerLayout.
      return new FragmentMenuVenueBinding(drawerLayout, content, drawerLayout, mainMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
