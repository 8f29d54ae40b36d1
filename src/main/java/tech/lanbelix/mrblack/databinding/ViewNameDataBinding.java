package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Binding for R.layout.view_name_data. The private constructor means every instance has passed
 * bind's null checks on both text views.
 */
public final class ViewNameDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textData;

  @NonNull
  public final TextView textName;

  private ViewNameDataBinding(@NonNull View rootView, @NonNull TextView textData,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.textData = textData;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the layout, using {@link LayoutInflater} and
   * {@link ViewGroup} as the parent.
   */
  @NonNull
  public static ViewNameDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked before inflating because bind needs parent as the root that holds the inflated
    // views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // If parent already holds a view with id textData or textName, bind may return that earlier
    // view instead of the newly added one.
    inflater.inflate(R.layout.view_name_data, parent);
    return bind(parent);
  }

  /**
   * Binds an existing view hierarchy by looking up each view by its id under {@code rootView}.
   * Throws {@link NullPointerException} if a view is missing.
   */
  @NonNull
  public static ViewNameDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.textData;
      TextView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ViewNameDataBinding(rootView, textData, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
