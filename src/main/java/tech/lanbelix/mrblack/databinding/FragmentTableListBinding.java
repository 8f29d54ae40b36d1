/*
 * Binds the fragment_table_list layout, a LinearLayout root holding a header text and a grid of
 * tables. The inflate overloads inflate the layout and delegate to bind. bind returns a binding
 * only when both children exist, and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * The private constructor leaves bind as the only factory, so both fields always reference views
 * in this tree.
 */
public final class FragmentTableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tableTypeHeader;

  /**
   * This is the framework android.widget.GridLayout, so the view declared in the layout must be
   * that class for the lookup to bind it.
   */
  @NonNull
  public final GridLayout tablesLayout;

  private FragmentTableListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tableTypeHeader, @NonNull GridLayout tablesLayout) {
    this.rootView = rootView;
    this.tableTypeHeader = tableTypeHeader;
    this.tablesLayout = tablesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_table_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // table_type_header is checked first, so if both ids are missing the message names
    // table_type_header.
    missingId: {
      id = R.id.table_type_header;
      TextView tableTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableTypeHeader == null) {
        break missingId;
      }

      id = R.id.tables_layout;
      GridLayout tablesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tablesLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTableListBinding((LinearLayout) rootView, tableTypeHeader, tablesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
