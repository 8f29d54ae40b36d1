package tech.lanbelix.mrblack.domain;

/**
 * The new position of a section, sent when the user reorders the sections; the same shape as
 * SortedItem.
 */
public class SectionSortedItem extends SortedItem {

    public SectionSortedItem(Long sectionId, Integer orderIndex) {
        super(sectionId, orderIndex);
    }
}
