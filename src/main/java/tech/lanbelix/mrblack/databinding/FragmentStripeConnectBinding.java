/*
 * Binds the fragment_stripe_connect layout, exposing its three buttons, two constraint groups, two
 * images and three text views as fields. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up the ten children one after another and constructs the binding only when all
 * are present. The two Group fields let callers switch between two sets of views by changing a
 * single visibility each. A missing child stops the lookups and raises a NullPointerException
 * naming its id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Only bind creates instances, through the private constructor, so each field refers to a view
 * inside rootView.
 */
public final class FragmentStripeConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonToInbox;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so showing one set of views is done through this field.
   */
  @NonNull
  public final Group groupConnected;

  /**
   * This Group works the same way as groupConnected for a second set of views. Both are required
   * by bind even if only one is ever shown.
   */
  @NonNull
  public final Group groupNotConnected;

  @NonNull
  public final ImageView imageConnected;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView textConnected;

  @NonNull
  public final TextView textConnectedDesc;

  /**
   * Field names are the camel-case form of the view ids, so the id text_description becomes this
   * field.
   */
  @NonNull
  public final TextView textDescription;

  /**
   * The parameters are positional, and several neighbours share a type: three Buttons, two Groups,
   * two ImageViews and three TextViews. Swapping two arguments of the same type would still
   * compile, so the call in bind must keep this order.
   */
  private FragmentStripeConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConnect, @NonNull Button buttonLater, @NonNull Button buttonToInbox,
      @NonNull Group groupConnected, @NonNull Group groupNotConnected,
      @NonNull ImageView imageConnected, @NonNull ImageView imagePreview,
      @NonNull TextView textConnected, @NonNull TextView textConnectedDesc,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.buttonLater = buttonLater;
    this.buttonToInbox = buttonToInbox;
    this.groupConnected = groupConnected;
    this.groupNotConnected = groupNotConnected;
    this.imageConnected = imageConnected;
    this.imagePreview = imagePreview;
    this.textConnected = textConnected;
    this.textConnectedDesc = textConnectedDesc;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStripeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStripeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false sizes the view for that parent without adding
    // it.
    View root = inflater.inflate(R.layout.fragment_stripe_connect, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStripeConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order. If buttonConnect and buttonLater exist but buttonToInbox is
    // missing, the loop stops there with id equal to R.id.buttonToInbox, and the seven later views
    // are never searched.
    missingId: {
      id = R.id.buttonConnect;
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.buttonLater;
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonToInbox;
      Button buttonToInbox = ViewBindings.findChildViewById(rootView, id);
      if (buttonToInbox == null) {
        break missingId;
      }

      id = R.id.groupConnected;
      Group groupConnected = ViewBindings.findChildViewById(rootView, id);
      if (groupConnected == null) {
        break missingId;
      }

      id = R.id.groupNotConnected;
      Group groupNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (groupNotConnected == null) {
        break missingId;
      }

      id = R.id.imageConnected;
      ImageView imageConnected = ViewBindings.findChildViewById(rootView, id);
      if (imageConnected == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.textConnected;
      TextView textConnected = ViewBindings.findChildViewById(rootView, id);
      if (textConnected == null) {
        break missingId;
      }

      id = R.id.textConnectedDesc;
      TextView textConnectedDesc = ViewBindings.findChildViewById(rootView, id);
      if (textConnectedDesc == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentStripeConnectBinding((ConstraintLayout) rootView, buttonConnect,
          buttonLater, buttonToInbox, groupConnected, groupNotConnected, imageConnected,
          imagePreview, textConnected, textConnectedDesc, textDescription);
    }
    // The name is read from the id of the failed lookup, so the message always names exactly one
    // view: the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
