/*
 * Binds the fragment_ticket_promo layout, a FrameLayout whose four looked-up children each have a
 * binding class of their own. bind finds each child's view by id and wraps it by calling that
 * binding's bind. As a result, the fields hold nested bindings rather than raw views. Callers
 * reach inner views through those nested bindings, for example createPromoLL followed by one of
 * its own fields.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentTicketPromoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding built from the view with id createPromoLL, not the view itself.
   */
  @NonNull
  public final FragmentCreatePromoCodeBinding createPromoLL;

  @NonNull
  public final IncludeManagePromoDisabledCreationBinding disableCreatingLL;

  @NonNull
  public final ManagePromoListBinding managePromoLL;

  @NonNull
  public final IncludeManageTicketsNoPromoBinding noPromoLL;

  private FragmentTicketPromoBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentCreatePromoCodeBinding createPromoLL,
      @NonNull IncludeManagePromoDisabledCreationBinding disableCreatingLL,
      @NonNull ManagePromoListBinding managePromoLL,
      @NonNull IncludeManageTicketsNoPromoBinding noPromoLL) {
    this.rootView = rootView;
    this.createPromoLL = createPromoLL;
    this.disableCreatingLL = disableCreatingLL;
    this.managePromoLL = managePromoLL;
    this.noPromoLL = noPromoLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the FrameLayout root, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.fragment_ticket_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketPromoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createPromoLL;
      // Typed as a plain View because the typed wrapper comes from the nested bind on the next
      // step.
      View createPromoLL = ViewBindings.findChildViewById(rootView, id);
      if (createPromoLL == null) {
        break missingId;
      }
      // The nested bind runs before the next id is looked up. Any exception it throws therefore
      // surfaces ahead of a missing disableCreatingLL or any later id.
      FragmentCreatePromoCodeBinding binding_createPromoLL = FragmentCreatePromoCodeBinding.bind(createPromoLL);

      id = R.id.disableCreatingLL;
      View disableCreatingLL = ViewBindings.findChildViewById(rootView, id);
      if (disableCreatingLL == null) {
        break missingId;
      }
      IncludeManagePromoDisabledCreationBinding binding_disableCreatingLL = IncludeManagePromoDisabledCreationBinding.bind(disableCreatingLL);

      id = R.id.managePromoLL;
      View managePromoLL = ViewBindings.findChildViewById(rootView, id);
      if (managePromoLL == null) {
        break missingId;
      }
      ManagePromoListBinding binding_managePromoLL = ManagePromoListBinding.bind(managePromoLL);

      id = R.id.noPromoLL;
      View noPromoLL = ViewBindings.findChildViewById(rootView, id);
      if (noPromoLL == null) {
        break missingId;
      }
      IncludeManageTicketsNoPromoBinding binding_noPromoLL = IncludeManageTicketsNoPromoBinding.bind(noPromoLL);

      // All four nested bindings exist at this point. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentTicketPromoBinding((FrameLayout) rootView, binding_createPromoLL,
          binding_disableCreatingLL, binding_managePromoLL, binding_noPromoLL);
    }
    // Only the four ids checked in this method can be reported here. An exception raised inside a
    // nested bind propagates from that call and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
