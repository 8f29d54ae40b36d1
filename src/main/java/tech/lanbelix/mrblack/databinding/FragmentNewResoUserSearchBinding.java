/*
 * Finds the views of the fragment_new_reso_user_search layout, which has a LinearLayout root, and
 * holds them in final fields. The inflate overloads always inflate without attaching, add the root
 * to the parent themselves only when asked, and then pass it to bind. bind looks up each required
 * child in a fixed order and builds the binding only if all ten are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.MrBlackSearchView;

public final class FragmentNewResoUserSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allowAccess;

  @NonNull
  public final TextView emptyGuestBook;

  @NonNull
  public final TextView emptyPhone;

  @NonNull
  public final TextView foundGuestBook;

  @NonNull
  public final TextView foundPhone;

  @NonNull
  public final RecyclerView guestBookList;

  @NonNull
  public final LinearLayout listsLL;

  @NonNull
  public final RecyclerView phoneContactList;

  @NonNull
  public final MrBlackSearchView searchView;

  @NonNull
  public final TextView startSearchTV;

  /**
   * Private, so bind is the only way to get an instance, and only after every view has been found.
   */
  private FragmentNewResoUserSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button allowAccess, @NonNull TextView emptyGuestBook,
      @NonNull TextView emptyPhone, @NonNull TextView foundGuestBook,
      @NonNull TextView foundPhone, @NonNull RecyclerView guestBookList,
      @NonNull LinearLayout listsLL, @NonNull RecyclerView phoneContactList,
      @NonNull MrBlackSearchView searchView, @NonNull TextView startSearchTV) {
    this.rootView = rootView;
    this.allowAccess = allowAccess;
    this.emptyGuestBook = emptyGuestBook;
    this.emptyPhone = emptyPhone;
    this.foundGuestBook = foundGuestBook;
    this.foundPhone = foundPhone;
    this.guestBookList = guestBookList;
    this.listsLL = listsLL;
    this.phoneContactList = phoneContactList;
    this.searchView = searchView;
    this.startSearchTV = startSearchTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewResoUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewResoUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_new_reso_user_search, parent, false);
    if (attachToParent) {
      // The view is added by hand, so attachToParent being true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewResoUserSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.allowAccess;
      // Searches the children of rootView for the id and returns null when none is found, which is
      // what the check below relies on.
      Button allowAccess = ViewBindings.findChildViewById(rootView, id);
      if (allowAccess == null) {
        break missingId;
      }

      id = R.id.emptyGuestBook;
      TextView emptyGuestBook = ViewBindings.findChildViewById(rootView, id);
      if (emptyGuestBook == null) {
        break missingId;
      }

      id = R.id.emptyPhone;
      TextView emptyPhone = ViewBindings.findChildViewById(rootView, id);
      if (emptyPhone == null) {
        break missingId;
      }

      id = R.id.foundGuestBook;
      TextView foundGuestBook = ViewBindings.findChildViewById(rootView, id);
      if (foundGuestBook == null) {
        break missingId;
      }

      id = R.id.foundPhone;
      TextView foundPhone = ViewBindings.findChildViewById(rootView, id);
      if (foundPhone == null) {
        break missingId;
      }

      id = R.id.guestBookList;
      RecyclerView guestBookList = ViewBindings.findChildViewById(rootView, id);
      if (guestBookList == null) {
        break missingId;
      }

      id = R.id.listsLL;
      LinearLayout listsLL = ViewBindings.findChildViewById(rootView, id);
      if (listsLL == null) {
        break missingId;
      }

      id = R.id.phoneContactList;
      RecyclerView phoneContactList = ViewBindings.findChildViewById(rootView, id);
      if (phoneContactList == null) {
        break missingId;
      }

      id = R.id.searchView;
      MrBlackSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.startSearchTV;
      TextView startSearchTV = ViewBindings.findChildViewById(rootView, id);
      if (startSearchTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root throws
      // ClassCastException.
      return new FragmentNewResoUserSearchBinding((LinearLayout) rootView, allowAccess,
          emptyGuestBook, emptyPhone, foundGuestBook, foundPhone, guestBookList, listsLL,
          phoneContactList, searchView, startSearchTV);
    }
    // Turns the numeric id of the first missing view into its resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
