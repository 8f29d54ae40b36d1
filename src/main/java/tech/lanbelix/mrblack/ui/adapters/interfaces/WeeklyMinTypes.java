package tech.lanbelix.mrblack.ui.adapters.interfaces;

/**
 * A row of the weekly minimums list; its view type picks the row layout in SectionMinimumsAdapter.
 */
public interface WeeklyMinTypes {
    int getItemViewType();
}
