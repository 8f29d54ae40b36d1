/*
 * Shows virtual users by full name and sets both click handlers on each bind, using the user at
 * that position. The adapter keeps the caller's list object itself, so getList, the caller and the
 * rows all see the same entries, and changes need a notify to redraw.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.lanbelix.mrblack.databinding.ListElementVirtualUserBinding;
import tech.lanbelix.mrblack.domain.UserInfo;

/**
 * Virtual users of the venue (list_element_virtual_user): a tap on the name goes to the click
 * listener, the delete icon to the delete listener. getList is the live list shown.
 */
public class VirtualUsersListAdapter extends RecyclerView.Adapter<VirtualUsersListAdapter.ViewHolder> {

    private final List<UserInfo> list;
    /**
     * Neither listener is null-checked, so both must be set before a row can be tapped.
     */
    private final UserClickListener clickListener;
    private final UserDeleteClickListener deleteClickListener;

    public VirtualUsersListAdapter(List<UserInfo> list, UserClickListener clickListener,
                                   UserDeleteClickListener deleteClickListener) {
        this.list = list;
        this.clickListener = clickListener;
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * The same object passed to the constructor, not a copy.
     */
    public List<UserInfo> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListElementVirtualUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserInfo user = list.get(position);
        holder.binding.userName.setText(user.getFullName());
        // Reassigned on every bind, so a recycled row reports its current user, not the one it
        // showed before.
        holder.binding.userLL.setOnClickListener(v -> clickListener.onClick(user));
        holder.binding.userDelete.setOnClickListener(v -> deleteClickListener.onDeleteClick(user));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface UserClickListener {
        void onClick(UserInfo userInfo);
    }

    public interface UserDeleteClickListener {
        void onDeleteClick(UserInfo userInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListElementVirtualUserBinding binding;

        ViewHolder(ListElementVirtualUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
