/*
 * Gives typed access to the payment_method_list_element layout: two ImageViews, a TextView and the
 * LinearLayout root. The root is exposed twice, through getRoot and as the cardLL field. inflate
 * builds the layout and passes it to bind, which looks up three children and throws naming the
 * first one missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PaymentMethodListElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardChecked;

  @NonNull
  public final ImageView cardImage;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout cardLL;

  @NonNull
  public final TextView cardName;

  private PaymentMethodListElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardChecked, @NonNull ImageView cardImage, @NonNull LinearLayout cardLL,
      @NonNull TextView cardName) {
    this.rootView = rootView;
    this.cardChecked = cardChecked;
    this.cardImage = cardImage;
    this.cardLL = cardLL;
    this.cardName = cardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout itself, so bind can cast it to cardLL.
    View root = inflater.inflate(R.layout.payment_method_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodListElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id looked up, and on a break the throw below reports that one.
    missingId: {
      id = R.id.cardChecked;
      ImageView cardChecked = ViewBindings.findChildViewById(rootView, id);
      if (cardChecked == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // findChildViewById scans only descendants and never the root, so cardLL comes from a cast
      // with no null check and no id to report; a root of another type throws ClassCastException
      // here.
      LinearLayout cardLL = (LinearLayout) rootView;

      id = R.id.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      return new PaymentMethodListElementBinding((LinearLayout) rootView, cardChecked, cardImage,
          cardLL, cardName);
    }
    // Example: without cardName the message ends with tech.lanbelix.mrblack:id/cardName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
