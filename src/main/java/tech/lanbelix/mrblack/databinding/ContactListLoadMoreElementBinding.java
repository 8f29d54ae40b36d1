/*
 * Wraps contact_list_load_more_element, whose root LinearLayout is the only bound view, so
 * loadMoreGuestBook and getRoot return the same object. bind skips id lookups entirely and only
 * checks for null and casts.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class ContactListLoadMoreElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadMoreGuestBook;

  private ContactListLoadMoreElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadMoreGuestBook) {
    this.rootView = rootView;
    this.loadMoreGuestBook = loadMoreGuestBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListLoadMoreElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListLoadMoreElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand so bind gets the element root; the parent must be
    // non-null when attaching.
    View root = inflater.inflate(R.layout.contact_list_load_more_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListLoadMoreElementBinding bind(@NonNull View rootView) {
    // Without a child lookup nothing else would reject null, so this check turns it into an
    // immediate NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    LinearLayout loadMoreGuestBook = (LinearLayout) rootView;
    return new ContactListLoadMoreElementBinding((LinearLayout) rootView, loadMoreGuestBook);
  }
}
