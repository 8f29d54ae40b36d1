/*
 * Holds typed references to the textFemalePercent and textMalePercent views of the
 * view_percentages_by_gender layout. inflate adds that layout's views into a caller-supplied
 * parent and passes the parent to bind. bind looks up both ids in turn and either builds the
 * binding or throws, naming the first id it could not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewPercentagesByGenderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textFemalePercent;

  @NonNull
  public final TextView textMalePercent;

  private ViewPercentagesByGenderBinding(@NonNull View rootView,
      @NonNull TextView textFemalePercent, @NonNull TextView textMalePercent) {
    this.rootView = rootView;
    this.textFemalePercent = textFemalePercent;
    this.textMalePercent = textMalePercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPercentagesByGenderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail with the message
    // "parent" before anything is inflated.
    if (parent == null) {
                throw new NullPointerException("parent");
            }
    inflater.inflate(R.layout.view_percentages_by_gender, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPercentagesByGenderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, and a break skips the return so that the code below the
    // block can report exactly which id was absent.
    missingId: {
      id = R.id.textFemalePercent;
      TextView textFemalePercent = ViewBindings.findChildViewById(rootView, id);
      if (textFemalePercent == null) {
        break missingId;
      }

      id = R.id.textMalePercent;
      TextView textMalePercent = ViewBindings.findChildViewById(rootView, id);
      if (textMalePercent == null) {
        break missingId;
      }

      return new ViewPercentagesByGenderBinding(rootView, textFemalePercent, textMalePercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
