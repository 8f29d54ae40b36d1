/*
 * Binds the list_element_sections layout: a LinearLayout root with a Material TextInputEditText
 * and a TextView for the section name. Both inflate overloads end in bind. bind resolves the two
 * children by ID and stores them in a binding that getRoot and its public fields expose. An absent
 * child aborts bind with a NullPointerException carrying that child's resource name.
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

import com.google.android.material.textfield.TextInputEditText;

import tech.lanbelix.mrblack.R;

public final class ListElementSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup assigns to the Material TextInputEditText type. A view with this ID but of another
   * class fails in bind with a ClassCastException.
   */
  @NonNull
  public final TextInputEditText sectionMinET;

  @NonNull
  public final TextView sectionName;

  private ListElementSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText sectionMinET, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.sectionMinET = sectionMinET;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent calls addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_element_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementSectionsBinding bind(@NonNull View rootView) {
    int id;
    // sectionMinET is checked before sectionName, so if both are missing the message names
    // sectionMinET.
    missingId: {
      TextInputEditText sectionMinET = ViewBindings.findChildViewById(rootView, R.id.sectionMinET);
      if (sectionMinET == null) {
        id = R.id.sectionMinET;
        break missingId;
      }

      TextView sectionName = ViewBindings.findChildViewById(rootView, R.id.sectionName);
      if (sectionName == null) {
        id = R.id.sectionName;
        break missingId;
      }

      // Reached only when both children are found. The root must be a LinearLayout for the cast to
      // succeed.
      return new ListElementSectionsBinding((LinearLayout) rootView, sectionMinET, sectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
