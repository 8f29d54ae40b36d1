/*
 * Holds typed references to the send button, user search widget and staff list of the
 * fragment_staff_custom_message layout. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id and builds the object only when all three exist;
 * otherwise it throws, naming the first id it could not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field
 * points into one inflated view tree.
 */
public final class FragmentStaffCustomMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final SearchView searchUser;

  @NonNull
  public final RecyclerView staffList;

  private FragmentStaffCustomMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSend, @NonNull SearchView searchUser,
      @NonNull RecyclerView staffList) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.searchUser = searchUser;
    this.staffList = staffList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it; whether the
    // view is attached is decided below.
    View root = inflater.inflate(R.layout.fragment_staff_custom_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffCustomMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if buttonSend is found but searchUser is not, the break leaves id set to
    // R.id.searchUser, staffList is never looked up, and the message names searchUser.
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.searchUser;
      SearchView searchUser = ViewBindings.findChildViewById(rootView, id);
      if (searchUser == null) {
        break missingId;
      }

      id = R.id.staffList;
      RecyclerView staffList = ViewBindings.findChildViewById(rootView, id);
      if (staffList == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentStaffCustomMessageBinding((ConstraintLayout) rootView, buttonSend,
          searchUser, staffList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
