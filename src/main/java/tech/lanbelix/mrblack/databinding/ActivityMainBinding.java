/*
 * Binds the main screen, whose root is a DrawerLayout holding a navigation view and an included
 * content section. inflate creates the tree and funnels into bind. bind resolves the content child
 * and wraps it in its own ContentDrawerBinding, takes the root itself as the drawer, and then
 * finds the navigation view; a missing child ends in a NullPointerException naming it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import tech.lanbelix.mrblack.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ContentDrawerBinding contendDrawer;

  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentDrawerBinding contendDrawer, @NonNull DrawerLayout layoutDrawer,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.contendDrawer = contendDrawer;
    this.layoutDrawer = layoutDrawer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contendDrawer;
      View contendDrawer = ViewBindings.findChildViewById(rootView, id);
      if (contendDrawer == null) {
        break missingId;
      }
      // The included section is bound by its own class, so its children are reached through
      // contendDrawer's fields rather than here. Any checks on those children belong to
      // ContentDrawerBinding.bind.
      ContentDrawerBinding binding_contendDrawer = ContentDrawerBinding.bind(contendDrawer);

      // The drawer field is the root itself, so it needs no lookup and never sets id. layoutDrawer
      // and getRoot return the same object.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_contendDrawer, layoutDrawer,
          navigationView);
    }
    // id still holds the last lookup tried, which is the missing contendDrawer or navigationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
