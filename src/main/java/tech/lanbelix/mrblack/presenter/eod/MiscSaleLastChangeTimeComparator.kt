/*
 * Orders MiscSaleTO items ascending by lastChangeTime using compareValues, which places null
 * values before non-null ones.
 */
package tech.lanbelix.mrblack.presenter.eod

import tech.lanbelix.mrblack.domain.models.MiscSaleTO

internal class MiscSaleLastChangeTimeComparator : Comparator<MiscSaleTO> {

    override fun compare(first: MiscSaleTO, second: MiscSaleTO): Int {
        return compareValues(first.lastChangeTime, second.lastChangeTime)
    }
}
