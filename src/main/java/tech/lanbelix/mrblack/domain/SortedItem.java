package tech.lanbelix.mrblack.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The new position of an item (table, tag, layout) sent when the user reorders a list.
 */
public class SortedItem {
    private Long id;
    private Integer orderIndex;

    public SortedItem(Number id, Integer orderIndex) {
        this.id = id == null ? null : id.longValue();
        this.orderIndex = orderIndex;
    }

    /**
     * One item per table, numbered by its position in the list.
     */
    public static ArrayList<SortedItem> transformToSortedItems(List<TableInfo> list) {
        ArrayList<SortedItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Integer id = list.get(i).getId();
            result.add(new SortedItem(id, i));
        }
        return result;
    }
}
