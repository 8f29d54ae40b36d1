/*
 * Binds R.layout.fragment_timeline_dates_filter to typed fields for four TextViews: btnClear,
 * btnDone, dateEnd and dateStart. inflate builds the tree and passes its root to bind. bind finds
 * the four views under the root in that order and constructs the binding only when all of them
 * exist; the first absent one ends the search with a NullPointerException naming it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentTimelineDatesFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentTimelineDatesFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClear, @NonNull TextView btnDone, @NonNull TextView dateEnd,
      @NonNull TextView dateStart) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineDatesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineDatesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; adding to it happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timeline_dates_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineDatesFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing view: if both dateEnd and dateStart are absent, the message names
    // dateEnd because it is looked up first.
    missingId: {
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentTimelineDatesFilterBinding((LinearLayout) rootView, btnClear, btnDone,
          dateEnd, dateStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
