/*
 * Holds typed references to the views of the fragment_reservations_item_section_bottom layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * from that layout and hands its root to bind, while bind alone can wrap a view tree that already
 * exists. bind resolves nineteen child views by id in a fixed order. It calls the private
 * constructor only once every one is found, so a binding never holds a null view. The root must be
 * a HorizontalScrollView, which getRoot returns.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * interface for accessing views from the layout/fragment_reservations_item_section_bottom
 */
public final class FragmentReservationsItemSectionBottomBinding implements ViewBinding {
  /**
   * The inflated root itself, private so callers reach it only through getRoot. bind casts the
   * incoming view to this type, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The public view fields are final and set only by the constructor. Only bind calls it, and only
   * after each lookup has succeeded, so none of these fields can be null on a live binding.
   */
  @NonNull
  public final TextView cGirls;

  @NonNull
  public final TextView cGuys;

  @NonNull
  public final LinearLayout layoutStatusC;

  @NonNull
  public final LinearLayout layoutStatusCAllGirls;

  @NonNull
  public final LinearLayout layoutStatusCAllGuys;

  @NonNull
  public final LinearLayout layoutStatusG;

  @NonNull
  public final LinearLayout layoutStatusHalfC;

  @NonNull
  public final LinearLayout layoutStatusHalfR;

  @NonNull
  public final LinearLayout layoutStatusR;

  @NonNull
  public final LinearLayout layoutStatusRAllGirls;

  @NonNull
  public final LinearLayout layoutStatusRAllGuys;

  @NonNull
  public final TextView rGirls;

  @NonNull
  public final TextView rGuys;

  /**
   * Found by id below the root like the other views, so this is a separate view from rootView and
   * not another name for it.
   */
  @NonNull
  public final LinearLayout reservationBottomSection;

  @NonNull
  public final TextView statusGTV;

  @NonNull
  public final TextView tvStatusC;

  @NonNull
  public final TextView tvStatusHalfC;

  @NonNull
  public final TextView tvStatusHalfR;

  @NonNull
  public final TextView tvStatusR;

  /**
   * Private so that bind is the single way to build an instance. It only stores references and
   * does no checking of its own.
   */
  private FragmentReservationsItemSectionBottomBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView cGirls, @NonNull TextView cGuys, @NonNull LinearLayout layoutStatusC,
      @NonNull LinearLayout layoutStatusCAllGirls, @NonNull LinearLayout layoutStatusCAllGuys,
      @NonNull LinearLayout layoutStatusG, @NonNull LinearLayout layoutStatusHalfC,
      @NonNull LinearLayout layoutStatusHalfR, @NonNull LinearLayout layoutStatusR,
      @NonNull LinearLayout layoutStatusRAllGirls, @NonNull LinearLayout layoutStatusRAllGuys,
      @NonNull TextView rGirls, @NonNull TextView rGuys, @NonNull LinearLayout reservationBottomSection,
      @NonNull TextView statusGTV, @NonNull TextView tvStatusC, @NonNull TextView tvStatusHalfC,
      @NonNull TextView tvStatusHalfR, @NonNull TextView tvStatusR) {
    this.rootView = rootView;
    this.cGirls = cGirls;
    this.cGuys = cGuys;
    this.layoutStatusC = layoutStatusC;
    this.layoutStatusCAllGirls = layoutStatusCAllGirls;
    this.layoutStatusCAllGuys = layoutStatusCAllGuys;
    this.layoutStatusG = layoutStatusG;
    this.layoutStatusHalfC = layoutStatusHalfC;
    this.layoutStatusHalfR = layoutStatusHalfR;
    this.layoutStatusR = layoutStatusR;
    this.layoutStatusRAllGirls = layoutStatusRAllGirls;
    this.layoutStatusRAllGuys = layoutStatusRAllGuys;
    this.rGirls = rGirls;
    this.rGuys = rGuys;
    this.reservationBottomSection = reservationBottomSection;
    this.statusGTV = statusGTV;
    this.tvStatusC = tvStatusC;
    this.tvStatusHalfC = tvStatusHalfC;
    this.tvStatusHalfR = tvStatusHalfR;
    this.tvStatusR = tvStatusR;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemSectionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemSectionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params for that parent without attaching it. The returned view is therefore the layout root,
    // not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_reservations_item_section_bottom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. A missing view therefore throws from bind with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemSectionBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so the first null result breaks out with id
    // naming exactly that view and skips the remaining lookups. For example, if cGirls is found
    // but cGuys is not, id holds R.id.cGuys when control reaches the error path.
    missingId: {
      id = R.id.cGirls;
      TextView cGirls = ViewBindings.findChildViewById(rootView, id);
      if (cGirls == null) {
        break missingId;
      }

      id = R.id.cGuys;
      TextView cGuys = ViewBindings.findChildViewById(rootView, id);
      if (cGuys == null) {
        break missingId;
      }

      id = R.id.layoutStatusC;
      LinearLayout layoutStatusC = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusC == null) {
        break missingId;
      }

      id = R.id.layoutStatusCAllGirls;
      LinearLayout layoutStatusCAllGirls = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusCAllGirls == null) {
        break missingId;
      }

      id = R.id.layoutStatusCAllGuys;
      LinearLayout layoutStatusCAllGuys = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusCAllGuys == null) {
        break missingId;
      }

      id = R.id.layoutStatusG;
      LinearLayout layoutStatusG = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusG == null) {
        break missingId;
      }

      id = R.id.layoutStatusHalfC;
      LinearLayout layoutStatusHalfC = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHalfC == null) {
        break missingId;
      }

      id = R.id.layoutStatusHalfR;
      LinearLayout layoutStatusHalfR = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHalfR == null) {
        break missingId;
      }

      id = R.id.layoutStatusR;
      LinearLayout layoutStatusR = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusR == null) {
        break missingId;
      }

      id = R.id.layoutStatusRAllGirls;
      LinearLayout layoutStatusRAllGirls = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusRAllGirls == null) {
        break missingId;
      }

      id = R.id.layoutStatusRAllGuys;
      LinearLayout layoutStatusRAllGuys = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusRAllGuys == null) {
        break missingId;
      }

      id = R.id.rGirls;
      TextView rGirls = ViewBindings.findChildViewById(rootView, id);
      if (rGirls == null) {
        break missingId;
      }

      id = R.id.rGuys;
      TextView rGuys = ViewBindings.findChildViewById(rootView, id);
      if (rGuys == null) {
        break missingId;
      }

      // Looked up as a child here rather than taken from the root, so the layout must contain a
      // LinearLayout with this id beneath the scroll view.
      id = R.id.reservationBottomSection;
      LinearLayout reservationBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (reservationBottomSection == null) {
        break missingId;
      }

      id = R.id.statusGTV;
      TextView statusGTV = ViewBindings.findChildViewById(rootView, id);
      if (statusGTV == null) {
        break missingId;
      }

      id = R.id.tvStatusC;
      TextView tvStatusC = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusC == null) {
        break missingId;
      }

      id = R.id.tvStatusHalfC;
      TextView tvStatusHalfC = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHalfC == null) {
        break missingId;
      }

      id = R.id.tvStatusHalfR;
      TextView tvStatusHalfR = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHalfR == null) {
        break missingId;
      }

      id = R.id.tvStatusR;
      TextView tvStatusR = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusR == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root is not type-checked
      // before this point, so a root that is not a HorizontalScrollView throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentReservationsItemSectionBottomBinding((HorizontalScrollView) rootView,
          cGirls, cGuys, layoutStatusC, layoutStatusCAllGirls, layoutStatusCAllGuys, layoutStatusG,
          layoutStatusHalfC, layoutStatusHalfR, layoutStatusR, layoutStatusRAllGirls,
          layoutStatusRAllGuys, rGirls, rGuys, reservationBottomSection, statusGTV, tvStatusC,
          tvStatusHalfC, tvStatusHalfR, tvStatusR);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message says
    // which view is missing. Only the first missing view in lookup order is reported, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
