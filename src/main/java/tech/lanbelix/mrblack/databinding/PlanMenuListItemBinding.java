/*
 * Gives typed, non-null access to the plan_menu_list_item layout: a LinearLayout root holding a
 * RoundedImageView, a SwitchButton and a TextView. inflate builds the layout and hands its root to
 * bind, which looks up each child by id and throws naming the first one missing.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class PlanMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView elementImage;

  /**
   * A view of another class at R.id.elementSwitch fails in bind with ClassCastException, at the
   * assignment from findChildViewById.
   */
  @NonNull
  public final SwitchButton elementSwitch;

  @NonNull
  public final TextView elementText;

  private PlanMenuListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView elementImage, @NonNull SwitchButton elementSwitch,
      @NonNull TextView elementText) {
    this.rootView = rootView;
    this.elementImage = elementImage;
    this.elementSwitch = elementSwitch;
    this.elementText = elementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout itself for bind; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanMenuListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is image, switch, text; the first null breaks out to the throw, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.elementImage;
      RoundedImageView elementImage = ViewBindings.findChildViewById(rootView, id);
      if (elementImage == null) {
        break missingId;
      }

      id = R.id.elementSwitch;
      SwitchButton elementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (elementSwitch == null) {
        break missingId;
      }

      id = R.id.elementText;
      TextView elementText = ViewBindings.findChildViewById(rootView, id);
      if (elementText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PlanMenuListItemBinding((LinearLayout) rootView, elementImage, elementSwitch,
          elementText);
    }
    // Example: without elementText the message ends with tech.lanbelix.mrblack:id/elementText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
