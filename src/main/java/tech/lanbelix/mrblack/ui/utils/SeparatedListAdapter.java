/*
 * Flattens an ordered map of titled sections into one list position space. Each section takes one
 * header row plus its adapter's rows, or only the header while folded. getItem, getItemViewType
 * and getView walk the sections in insertion order, subtracting each section's size until the
 * position falls inside one. A section's position 0 is its header, and later positions are shifted
 * down by one into the child adapter. Fold state is kept per title, so adding a section with an
 * existing title replaces its adapter and keeps the fold state and place.
 */
package tech.lanbelix.mrblack.ui.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import tech.lanbelix.mrblack.R;

/**
 * One list made of titled sections, each section backed by its own adapter. Headers are inflated
 * from the layout given to the constructor; with an expandable header (one that has an arrow) a tap
 * on the header folds or unfolds its section and is reported to the click listener.
 */
public class SeparatedListAdapter extends BaseAdapter {

    public interface SeparatedAdapterClickInterface {
        void onItemClicked();
    }

    private static final int TYPE_SECTION_HEADER = 0;

    /**
     * Keys are the header titles; the LinkedHashMap keeps sections in the order their titles were
     * first added.
     */
    public final Map<String, Adapter> sections = new LinkedHashMap<>();

    private final Context context;
    private final int headerLayout;
    /**
     * Titles of folded sections; cleared together with the sections, so a re-added title starts
     * unfolded.
     */
    private final Set<String> collapsed = new HashSet<>();
    private FragmentManager fragmentManager;
    private SeparatedAdapterClickInterface onItemClicked;

    public SeparatedListAdapter(Context context, int headerLayout) {
        this.context = context;
        this.headerLayout = headerLayout;
    }

    public void addSection(String section, Adapter adapter) {
        sections.put(section, adapter);
    }

    public void clear() {
        sections.clear();
        collapsed.clear();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOnItemClicked(SeparatedAdapterClickInterface onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    /** The number of rows without the headers. */
    public int getSimpleCount() {
        // Folded sections still count here, because child counts are summed directly rather than
        // through sectionSize.
        int total = 0;
        for (Adapter adapter : sections.values()) {
            total += adapter.getCount();
        }
        return total;
    }

    private int sectionSize(String section, Adapter adapter) {
        // Rows the section occupies in this list: a section with 3 items spans 4 rows unfolded and
        // 1 row folded.
        return collapsed.contains(section) ? 1 : adapter.getCount() + 1;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Map.Entry<String, Adapter> entry : sections.entrySet()) {
            total += sectionSize(entry.getKey(), entry.getValue());
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (Map.Entry<String, Adapter> entry : sections.entrySet()) {
            int size = sectionSize(entry.getKey(), entry.getValue());
            // Example: with A (2 items) and B (3 items) both unfolded, position 4 passes A (size
            // 3, leaving 1), then returns B's item 0. A header row returns its title string.
            if (position == 0) {
                return entry.getKey();
            }
            if (position < size) {
                return entry.getValue().getItem(position - 1);
            }
            position -= size;
        }
        // A position past the last row gives null rather than an exception.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // One type for headers plus every child adapter's type count, so no two sections share a
        // type number.
        int total = 1;
        for (Adapter adapter : sections.values()) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // Numbering starts at 1, leaving 0 for headers, and each earlier section shifts the base
        // by its child type count. Example: if A has 2 types and B has 1, B's rows get 1 + 2 + 0 =
        // 3.
        int type = 1;
        for (Map.Entry<String, Adapter> entry : sections.entrySet()) {
            Adapter adapter = entry.getValue();
            int size = sectionSize(entry.getKey(), adapter);
            if (position == 0) {
                return TYPE_SECTION_HEADER;
            }
            if (position < size) {
                return type + adapter.getItemViewType(position - 1);
            }
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Header rows are not selectable, so isEnabled decides row by row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are reported as disabled list items; folding is handled by the header's own
        // click listener instead.
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain row positions, so they shift when a section folds or unfolds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Map.Entry<String, Adapter> entry : sections.entrySet()) {
            String section = entry.getKey();
            Adapter adapter = entry.getValue();
            int size = sectionSize(section, adapter);
            if (position == 0) {
                return getHeaderView(section, convertView, parent);
            }
            if (position < size) {
                // The convertView handed on matches this row's view type, which is why each
                // section's types are kept apart.
                return adapter.getView(position - 1, convertView, parent);
            }
            position -= size;
        }
        return null;
    }

    private View getHeaderView(String section, View convertView, ViewGroup parent) {
        // For header rows convertView is a previously inflated header, so only its title, arrow
        // and listener need updating.
        View header = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(headerLayout, parent, false);
        // Both title and arrow are optional in the header layout; a header without an arrow gets
        // no click listener and cannot fold.
        TextView title = header.findViewById(R.id.title);
        if (title != null) {
            title.setText(section);
        }
        View arrow = header.findViewById(R.id.arrow);
        if (arrow != null) {
            // The arrow rests at 0° while folded and is turned 180° while open.
            arrow.setRotation(collapsed.contains(section) ? 0f : 180f);
            // The listener is set again on each bind, so a recycled header toggles the section it
            // now shows.
            header.setOnClickListener(v -> {
                // remove returns false when the section was open, so one tap folds an open section
                // and opens a folded one.
                if (!collapsed.remove(section)) {
                    collapsed.add(section);
                }
                // Recomputes the row counts so the section's rows disappear or come back.
                notifyDataSetChanged();
                if (onItemClicked != null) {
                    onItemClicked.onItemClicked();
                }
            });
        }
        return header;
    }
}
