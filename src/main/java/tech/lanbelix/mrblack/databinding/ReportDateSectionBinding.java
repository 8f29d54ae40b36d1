/*
 * Gives typed access to the views of the report date section layout. inflate creates the tree and
 * passes it to bind, which finds each required child by id in a fixed order. Once all of them are
 * found, bind builds the holder. The first child that is missing ends the search and raises an
 * exception naming its id. dateBlock is not a child: it is the root view itself, cast to
 * LinearLayout, so it and getRoot return one object.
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

public final class ReportDateSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout dateBlock;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final LinearLayout selectableDateBlock;

  @NonNull
  public final LinearLayout switchableDateBlock;

  /**
   * Reached only from bind, after each child argument has been checked for null.
   */
  private ReportDateSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull LinearLayout dateBlock, @NonNull TextView dateEnd, @NonNull TextView dateStart,
      @NonNull LinearLayout selectableDateBlock, @NonNull LinearLayout switchableDateBlock) {
    this.rootView = rootView;
    this.data = data;
    this.dateBlock = dateBlock;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.selectableDateBlock = selectableDateBlock;
    this.switchableDateBlock = switchableDateBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDateSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDateSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the view is added to it by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.report_date_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDateSectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block past
    // the return, so the code after it sees the id that failed. For example, if data and dateEnd
    // are found but dateStart is not, id still holds R.id.dateStart and the message names it.
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // The root is cast only after data has been found, so a missing data child is reported
      // before a root of the wrong type could raise ClassCastException.
      LinearLayout dateBlock = (LinearLayout) rootView;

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

      id = R.id.selectableDateBlock;
      LinearLayout selectableDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (selectableDateBlock == null) {
        break missingId;
      }

      id = R.id.switchableDateBlock;
      LinearLayout switchableDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (switchableDateBlock == null) {
        break missingId;
      }

      return new ReportDateSectionBinding((LinearLayout) rootView, data, dateBlock, dateEnd,
          dateStart, selectableDateBlock, switchableDateBlock);
    }
    // getResourceName returns the full form package:type/entry, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
