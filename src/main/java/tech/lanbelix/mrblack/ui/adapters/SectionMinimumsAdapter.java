/*
 * Shows a RecyclerView of subtitle and minimum-spend rows, where each item names its own view
 * type. Subtitle holders take the item's text and color resource. Minimum holders keep the bound
 * TableItemType and watch their own input field. The adapter keeps the caller's list object rather
 * than a copy, so every edit changes item objects that the caller also holds.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.databinding.EventDetailsListSubtitleBinding;
import tech.lanbelix.mrblack.databinding.EventDetailsMinimumsItemBinding;
import tech.lanbelix.mrblack.domain.SubtitleItemType;
import tech.lanbelix.mrblack.domain.TableItemType;
import tech.lanbelix.mrblack.ui.adapters.interfaces.WeeklyMinTypes;

/**
 * Weekly minimums: subtitle rows (view type 0) and editable minimum rows (any other type). An edit
 * stores the amount in its row (empty text gives null), marks the row changed and hands a copy of
 * the whole list to the text watcher listener.
 */
public class SectionMinimumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only this value picks the subtitle layout; any other view type an item returns inflates the
     * minimum row.
     */
    private static final int SUBTITLE_TYPE = 0;

    private final Context context;
    /**
     * Not copied: getItemViewType, binding and each edit all read and change this very list and
     * its items.
     */
    private final List<WeeklyMinTypes> items;
    /**
     * Applied to every minimum field on bind; false disables typing, but the row still shows the
     * stored amount.
     */
    private final boolean editable;
    /**
     * May stay null; edits then still update the items, but no one is told.
     */
    private TextWatcherListener textWatcherListener;

    public SectionMinimumsAdapter(Context context, List<WeeklyMinTypes> items, boolean editable) {
        this.context = context;
        this.items = items;
        this.editable = editable;
    }

    public void setTextWatcherListener(TextWatcherListener textWatcherListener) {
        this.textWatcherListener = textWatcherListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == SUBTITLE_TYPE) {
            return new SubtitleHolder(EventDetailsListSubtitleBinding.inflate(inflater, parent, false));
        }
        return new MinimumHolder(EventDetailsMinimumsItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeeklyMinTypes item = items.get(position);
        // The holder and the item must both match. For example, an item that returns type 0 but is
        // not a SubtitleItemType is left unbound, so a recycled holder keeps its old text.
        if (holder instanceof SubtitleHolder && item instanceof SubtitleItemType) {
            SubtitleItemType subtitle = (SubtitleItemType) item;
            EventDetailsListSubtitleBinding binding = ((SubtitleHolder) holder).binding;
            binding.eventDetailsListSubtitle.setText(subtitle.getSubtitle());
            binding.eventDetailsListSubtitle.setTextColor(ContextCompat.getColor(context, subtitle.getSubtitleColorId()));
        } else if (holder instanceof MinimumHolder && item instanceof TableItemType) {
            ((MinimumHolder) holder).bind((TableItemType) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface TextWatcherListener {
        void onListChanged(List<WeeklyMinTypes> listResult);
    }

    static class SubtitleHolder extends RecyclerView.ViewHolder {
        final EventDetailsListSubtitleBinding binding;

        SubtitleHolder(EventDetailsListSubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Not static, since it reads the adapter's editable flag, items and listener. The same holder
     * watches its field across rebinds and only swaps the item it writes to.
     */
    class MinimumHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final EventDetailsMinimumsItemBinding binding;
        private TableItemType item;

        MinimumHolder(EventDetailsMinimumsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Added once per holder, here rather than in bind, so rebinding never stacks a second
            // watcher on the field.
            binding.eventTableEditText.addTextChangedListener(this);
        }

        void bind(TableItemType item) {
            // The row is cleared first so that refilling the text is not taken for an edit.
            this.item = null;
            binding.itemName.setText(item.getName());
            binding.tablesCurrencySymbolTextView.setText(item.getCurrency());
            // A null minimum shows an empty field, and 250 shows "250".
            binding.eventTableEditText.setText(item.getMinSpend() == null ? "" : String.valueOf(item.getMinSpend()));
            binding.eventTableEditText.setEnabled(editable);
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (item == null) return;
            Integer minSpend;
            try {
                // Length is checked before trimming: "" gives null directly and " 300 " gives 300,
                // while "   ", "abc" or "3000000000" (past the int range) throw and fall through
                // to null below.
                minSpend = s.length() == 0 ? null : Integer.valueOf(s.toString().trim());
            } catch (NumberFormatException e) {
                minSpend = null;
            }
            item.setMinSpend(minSpend);
            // Set on every edit, even one that clears the field or fails to parse.
            item.setFieldChanged(true);
            if (textWatcherListener != null) {
                // A new list on each edit, holding the same item objects: the listener may add,
                // remove or reorder entries without touching the adapter's list, but changes to an
                // item are shared.
                textWatcherListener.onListChanged(new ArrayList<>(items));
            }
        }
    }
}
