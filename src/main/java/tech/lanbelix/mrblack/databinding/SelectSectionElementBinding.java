/*
 * Binds the select_section_element layout, whose LinearLayout root is also exposed as
 * sectionSelectLL and contains a sectionName TextView. inflate passes the new tree to bind. bind
 * throws when the TextView is absent and otherwise stores the root under both references.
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

public final class SelectSectionElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final LinearLayout sectionSelectLL;

  private SelectSectionElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionName, @NonNull LinearLayout sectionSelectLL) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.sectionSelectLL = sectionSelectLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSectionElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSectionElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent used for layout params; attaching goes through addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_section_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSectionElementBinding bind(@NonNull View rootView) {
    // The single required child is checked before the root cast, so its absence is reported by
    // name even if the root has the wrong class.
    int id = R.id.sectionName;
    TextView sectionName = ViewBindings.findChildViewById(rootView, id);
    if (sectionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup happens here: the root itself is the selectable layout, and a non-LinearLayout
    // root throws ClassCastException.
    LinearLayout sectionSelectLL = (LinearLayout) rootView;

    return new SelectSectionElementBinding((LinearLayout) rootView, sectionName, sectionSelectLL);
  }
}
