/*
 * Orders tags by ascending orderIndex through compareValues; equal indices compare as zero.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.domain.TagTO

class TagOrderComparator : Comparator<TagTO> {
    override fun compare(o1: TagTO, o2: TagTO): Int {
        return compareValues(o1.orderIndex, o2.orderIndex)
    }
}
