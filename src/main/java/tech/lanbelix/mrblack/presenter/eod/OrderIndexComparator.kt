/*
 * Orders end-of-day items ascending by their tableInfo orderIndex using compareValues, which
 * places nulls first.
 */
package tech.lanbelix.mrblack.presenter.eod

import tech.lanbelix.mrblack.domain.models.EndOfDayItem

internal class OrderIndexComparator : Comparator<EndOfDayItem> {

    override fun compare(first: EndOfDayItem, second: EndOfDayItem): Int {
        return compareValues(first.tableInfo.orderIndex, second.tableInfo.orderIndex)
    }
}
