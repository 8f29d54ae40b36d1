/*
 * Binds the add-table form: a RelativeLayout root with a button, a spinner, an inner
 * RelativeLayout, a list, an edit text and three text views. inflate creates the view tree and
 * passes it to bind, which looks up eight required children in a fixed order and returns a binding
 * only when every one is found. The first lookup that returns null stops the search, and the
 * exception names that view's resource ID. Callers use the public fields directly and getRoot for
 * the root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentAddTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptEmployeeId;

  @NonNull
  public final Spinner bottleServiceSpinnerId;

  /**
   * relativeLayout5 is a child found by ID, not the root, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final ListView tableListView;

  @NonNull
  public final EditText tableNumberId;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView7;

  /**
   * The constructor is private so instances come only from bind, which passes in views it has
   * already found and checked against null.
   */
  private FragmentAddTableBinding(@NonNull RelativeLayout rootView, @NonNull Button acceptEmployeeId,
      @NonNull Spinner bottleServiceSpinnerId, @NonNull RelativeLayout relativeLayout5,
      @NonNull ListView tableListView, @NonNull EditText tableNumberId,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.acceptEmployeeId = acceptEmployeeId;
    this.bottleServiceSpinnerId = bottleServiceSpinnerId;
    this.relativeLayout5 = relativeLayout5;
    this.tableListView = tableListView;
    this.tableNumberId = tableNumberId;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container type from which to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, so when several views are absent only the first in this sequence
    // is reported. For example, with both table_list_view and textView7 missing, the message names
    // table_list_view.
    missingId: {
      id = R.id.accept_employee_id;
      Button acceptEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (acceptEmployeeId == null) {
        break missingId;
      }

      id = R.id.bottle_service_spinner_id;
      Spinner bottleServiceSpinnerId = ViewBindings.findChildViewById(rootView, id);
      if (bottleServiceSpinnerId == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.table_list_view;
      ListView tableListView = ViewBindings.findChildViewById(rootView, id);
      if (tableListView == null) {
        break missingId;
      }

      id = R.id.table_number_id;
      EditText tableNumberId = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberId == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new FragmentAddTableBinding((RelativeLayout) rootView, acceptEmployeeId,
          bottleServiceSpinnerId, relativeLayout5, tableListView, tableNumberId, textView15,
          textView16, textView7);
    }
    // This line is reached only by a break. id names the view that was not found, and it is
    // resolved here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
