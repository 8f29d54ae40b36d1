/*
 * Binds the section_short_list_element layout: a LinearLayout root, also exposed as
 * sectionShortLL, holding one sectionName TextView. Both inflate forms end in bind. bind requires
 * the TextView by id and returns an instance whose two layout references point to the same view.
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

public final class SectionShortListElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final LinearLayout sectionShortLL;

  private SectionShortListElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionName, @NonNull LinearLayout sectionShortLL) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.sectionShortLL = sectionShortLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionShortListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionShortListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; addView attaches it afterwards and
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.section_short_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionShortListElementBinding bind(@NonNull View rootView) {
    // The lookup precedes the root cast, so a missing sectionName is reported by name before any
    // check of the root's class.
    int id = R.id.sectionName;
    TextView sectionName = ViewBindings.findChildViewById(rootView, id);
    if (sectionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root other than LinearLayout throws ClassCastException here; rootView and sectionShortLL
    // then share one object.
    LinearLayout sectionShortLL = (LinearLayout) rootView;

    return new SectionShortListElementBinding((LinearLayout) rootView, sectionName,
        sectionShortLL);
  }
}
