/*
 * Gives typed access to the fragment_manage_tickets layout, which holds four included sub-layouts.
 * bind finds each include's root by id in a fixed order. It hands each one to that layout's own
 * binding class, so the fields are nested bindings rather than plain views. A missing include id
 * makes bind throw with that id's name. getRoot returns the FrameLayout that bind was given.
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

public final class FragmentManageTicketsBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a layout with another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentCreateTicketsBinding createTicketLL;

  @NonNull
  public final IncludeManageTicketsDisabledCreationBinding disableCreatingLL;

  @NonNull
  public final ManageTicketsListBinding manageTicketLL;

  @NonNull
  public final IncludeManageTicketsNoTicketsBinding noTicketsLL;

  /**
   * Private, and called only by bind after all four nested bindings are built, so every field is
   * non-null.
   */
  private FragmentManageTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentCreateTicketsBinding createTicketLL,
      @NonNull IncludeManageTicketsDisabledCreationBinding disableCreatingLL,
      @NonNull ManageTicketsListBinding manageTicketLL,
      @NonNull IncludeManageTicketsNoTicketsBinding noTicketsLL) {
    this.rootView = rootView;
    this.createTicketLL = createTicketLL;
    this.disableCreatingLL = disableCreatingLL;
    this.manageTicketLL = manageTicketLL;
    this.noTicketsLL = noTicketsLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the FrameLayout root is returned and bound, with the parent only
    // supplying layout params.
    View root = inflater.inflate(R.layout.fragment_manage_tickets, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageTicketsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.createTicketLL;
      // The include is looked up as a plain View. Its concrete type is left to the nested binding.
      View createTicketLL = ViewBindings.findChildViewById(rootView, id);
      if (createTicketLL == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates at once. The later includes are then
      // never looked up, and the missing-id message below is not produced.
      FragmentCreateTicketsBinding binding_createTicketLL = FragmentCreateTicketsBinding.bind(createTicketLL);

      id = R.id.disableCreatingLL;
      View disableCreatingLL = ViewBindings.findChildViewById(rootView, id);
      if (disableCreatingLL == null) {
        break missingId;
      }
      IncludeManageTicketsDisabledCreationBinding binding_disableCreatingLL = IncludeManageTicketsDisabledCreationBinding.bind(disableCreatingLL);

      id = R.id.manageTicketLL;
      View manageTicketLL = ViewBindings.findChildViewById(rootView, id);
      if (manageTicketLL == null) {
        break missingId;
      }
      ManageTicketsListBinding binding_manageTicketLL = ManageTicketsListBinding.bind(manageTicketLL);

      id = R.id.noTicketsLL;
      View noTicketsLL = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsLL == null) {
        break missingId;
      }
      IncludeManageTicketsNoTicketsBinding binding_noTicketsLL = IncludeManageTicketsNoTicketsBinding.bind(noTicketsLL);

      // Reached only when all four includes were found and each nested bind returned.
      return new FragmentManageTicketsBinding((FrameLayout) rootView, binding_createTicketLL,
          binding_disableCreatingLL, binding_manageTicketLL, binding_noTicketsLL);
    }
    // Only the top-level include ids can reach this path. Failures inside a nested bind leave
    // through that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
