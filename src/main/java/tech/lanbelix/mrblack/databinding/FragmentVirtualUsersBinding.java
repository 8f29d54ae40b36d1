/*
 * Binds the fragment_virtual_users layout: a root LinearLayout, the addNewUser Button and the
 * usersRV RecyclerView. inflate builds the tree and calls bind. bind checks for addNewUser and
 * then usersRV, and returns an instance only when both exist; otherwise it throws with the missing
 * view's resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentVirtualUsersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addNewUser;

    @NonNull
    public final RecyclerView usersRV;

    private FragmentVirtualUsersBinding(@NonNull LinearLayout rootView, @NonNull Button addNewUser, @NonNull RecyclerView usersRV) {
        this.rootView = rootView;
        this.addNewUser = addNewUser;
        this.usersRV = usersRV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVirtualUsersBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Equivalent to inflating with no parent and no attachment, so the root has no parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentVirtualUsersBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layout = R.layout.fragment_virtual_users;
        // Passing false and calling addView below keeps the view handed to bind the layout root.
        // attachToParent true with a null parent fails at addView with NullPointerException.
        View view = layoutInflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentVirtualUsersBinding bind(@NonNull View rootView) {
        int id;
        // The label groups the lookups so any miss jumps to the throw with id still naming it.
        // Since addNewUser is checked first, a layout missing both children reports addNewUser.
        missingId: {
            id = R.id.addNewUser;
            Button addNewUser = ViewBindings.findChildViewById(rootView, id);
            if (addNewUser == null) {
                break missingId;
            }
            id = R.id.usersRV;
            RecyclerView usersRV = ViewBindings.findChildViewById(rootView, id);
            if (usersRV == null) {
                break missingId;
            }
            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new FragmentVirtualUsersBinding(
                    (LinearLayout) rootView,
                    addNewUser,
                    usersRV
            );
        }
        // The local String may reuse the label's name because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
