/*
 * Each row shows the text from getMessage. Its tap handler is set again on every bind with the
 * message at that position, so a recycled row reports its current message.
 */
package tech.lanbelix.mrblack.ui.adapters.customMessages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.databinding.ListElementCustomMessageBinding;
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO;

/**
 * The venue's custom staff messages (list_element_custom_message). The messages are copied into a
 * list of the adapter's own, which getList returns for the caller to edit before notifying. A
 * tap hands the message to the listener.
 */
public class CustomMessagesListAdapter extends RecyclerView.Adapter<CustomMessagesListAdapter.ViewHolder> {

    /**
     * Filled once in the constructor; later changes to the caller's list do not reach it.
     */
    private final List<CustomMessageTO> list = new ArrayList<>();
    /**
     * Called without a null check on every tap, so it must be non-null.
     */
    private final OnMessageClickListener listener;

    public CustomMessagesListAdapter(List<CustomMessageTO> messages, OnMessageClickListener listener) {
        // A null list gives an empty adapter.
        if (messages != null) {
            list.addAll(messages);
        }
        this.listener = listener;
    }

    /**
     * The adapter's own list, not a copy: adding or removing here changes what getItemCount and
     * binding see.
     */
    public List<CustomMessageTO> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListElementCustomMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomMessageTO message = list.get(position);
        holder.binding.name.setText(message.getMessage());
        holder.binding.elementLL.setOnClickListener(v -> listener.onMessageClick(message));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnMessageClickListener {
        void onMessageClick(CustomMessageTO customMessage);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListElementCustomMessageBinding binding;

        ViewHolder(ListElementCustomMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
