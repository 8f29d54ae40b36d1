/*
 * Holds references to eight child views of the fragment_sos layout, whose root is a LinearLayout.
 * Both inflate overloads create the tree from that layout and pass its root to bind. bind searches
 * the ids in a fixed order and throws NullPointerException naming the first id it cannot find.
 * Otherwise it calls the private constructor, so each field is non-null in every instance.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tech.lanbelix.mrblack.R;

public final class FragmentSosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five fields, this one included, are typed as plain View, so the layout may put any view class
   * at their ids. Only the button, the image button and the text input must match a specific
   * class.
   */
  @NonNull
  public final View capacityId;

  @NonNull
  public final ImageButton closeButtonId;

  @NonNull
  public final View fireId;

  @NonNull
  public final View liquorId;

  @NonNull
  public final View mlsId;

  @NonNull
  public final View policeId;

  @NonNull
  public final Button sendRequestEmployeeButtonId;

  /**
   * The layout must hold a TextInputEditText, or a subclass, at vip_arrival_text, because bind
   * assigns the lookup result to that type.
   */
  @NonNull
  public final TextInputEditText vipArrivalText;

  private FragmentSosBinding(@NonNull LinearLayout rootView, @NonNull View capacityId,
      @NonNull ImageButton closeButtonId, @NonNull View fireId, @NonNull View liquorId,
      @NonNull View mlsId, @NonNull View policeId, @NonNull Button sendRequestEmployeeButtonId,
      @NonNull TextInputEditText vipArrivalText) {
    this.rootView = rootView;
    this.capacityId = capacityId;
    this.closeButtonId = closeButtonId;
    this.fireId = fireId;
    this.liquorId = liquorId;
    this.mlsId = mlsId;
    this.policeId = policeId;
    this.sendRequestEmployeeButtonId = sendRequestEmployeeButtonId;
    this.vipArrivalText = vipArrivalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and the parent, if any,
    // only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These resource ids use snake case, so an error message shows a name such as
      // close_button_id, while the fields drop the underscores.
      id = R.id.capacity_id;
      View capacityId = ViewBindings.findChildViewById(rootView, id);
      if (capacityId == null) {
        break missingId;
      }

      id = R.id.close_button_id;
      ImageButton closeButtonId = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonId == null) {
        break missingId;
      }

      id = R.id.fire_id;
      View fireId = ViewBindings.findChildViewById(rootView, id);
      if (fireId == null) {
        break missingId;
      }

      id = R.id.liquor_id;
      View liquorId = ViewBindings.findChildViewById(rootView, id);
      if (liquorId == null) {
        break missingId;
      }

      id = R.id.mls_id;
      View mlsId = ViewBindings.findChildViewById(rootView, id);
      if (mlsId == null) {
        break missingId;
      }

      id = R.id.police_id;
      View policeId = ViewBindings.findChildViewById(rootView, id);
      if (policeId == null) {
        break missingId;
      }

      id = R.id.send_request_employee_button_id;
      Button sendRequestEmployeeButtonId = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestEmployeeButtonId == null) {
        break missingId;
      }

      id = R.id.vip_arrival_text;
      TextInputEditText vipArrivalText = ViewBindings.findChildViewById(rootView, id);
      if (vipArrivalText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed. A root of another
      // class therefore throws ClassCastException, not the missing-view error below.
      return new FragmentSosBinding((LinearLayout) rootView, capacityId, closeButtonId, fireId,
          liquorId, mlsId, policeId, sendRequestEmployeeButtonId, vipArrivalText);
    }
    // id still holds the id whose lookup broke out of the block. Its resource name is appended to
    // the message, and nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
