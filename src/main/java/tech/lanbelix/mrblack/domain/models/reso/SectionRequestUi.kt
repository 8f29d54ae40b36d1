/*
 * Turns TableSectionTO sections and TableInfo tables into rows that share id, name, title and type
 * through the sealed SectionRequestUi. Each title appends the currency and the minimum spend, and
 * uses 0 when minSpend is null. A missing bottleService becomes TABLE. Table lists flag their
 * final row with isLastTable, and each row's selection state is mutable.
 */
package tech.lanbelix.mrblack.domain.models.reso

import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.extension.getFirstLetter

sealed class SectionRequestUi(
    open val id: Long,
    open val name: String,
    open val title: String,
    open val type: BottleServiceTypeEnum,
) {
    data class SectionUi(
        override val id: Long,
        override val name: String,
        override val type: BottleServiceTypeEnum,
        override val title: String,
        val selectable: Boolean = true,
    ) : SectionRequestUi(id, name, title, type) {
        /**
         * Declared in the class body, so equals, hashCode and copy ignore it, and a copy always
         * starts unselected.
         */
        var isSelected: Boolean = false

        companion object {
            /**
             * Without a distinct JVM name, this wrapper and the extension below would have the
             * same JVM signature and clash.
             */
            @JvmName("toSectionUiOf")
            fun toSectionUi(section: TableSectionTO, currency: String, selectable: Boolean) = section.toSectionUi(currency, selectable)

            /**
             * A null id or name throws NullPointerException. Example: name "VIP", currency "$",
             * minSpend 500 gives title "VIP ($500)".
             */
            fun TableSectionTO.toSectionUi(currency: String, selectable: Boolean): SectionUi {
                return SectionUi(
                    id = id!!,
                    name = name!!,
                    type = bottleService ?: BottleServiceTypeEnum.TABLE,
                    title = "$name (${currency}${minSpend ?: 0})",
                    selectable = selectable
                )
            }
        }
    }

    data class TableUi(
        override val id: Long,
        override val name: String,
        override val title: String,
        override val type: BottleServiceTypeEnum,
        val isLastTable: Boolean = false,
    ) : SectionRequestUi(
        id = id,
        name = name,
        type = type,
        title = title,
    ) {
        var isSelected: Boolean = false

        companion object {

            @JvmName("toTableUiListOf")
            fun toTableUiList(tables: List<TableInfo>?, currency: String) = tables.toTableUiList(currency)

            fun List<TableInfo>?.toTableUiList(currency: String): List<TableUi> {
                val tables = mutableListOf<TableUi>()
                // A null list yields an empty list. With three tables, only index 2 matches
                // lastIndex and gets isLastTable true.
                this?.onEachIndexed { index, tableInfo ->
                    tables.add(tableInfo.toTableUi(
                        currency,
                        index == this.lastIndex, )
                    )
                }
                return tables
            }

            /**
             * Throws if id is null. A null bottleService falls back to TABLE.
             */
            private fun TableInfo.toTableUi(currency: String, isLastTable: Boolean): TableUi {
                // Example: placeNumber 7 with currency "$" and no minSpend gives a name of the
                // letter followed by "-7" and a title ending " ($0)".
                return TableUi(
                    id = this.id!!.toLong(),
                    name = "${getFirstLetter(bottleService ?: BottleServiceTypeEnum.TABLE)}-${placeNumber}",
                    type = bottleService ?: BottleServiceTypeEnum.TABLE,
                    title = "${getFirstLetter(bottleService ?: BottleServiceTypeEnum.TABLE)}-$placeNumber ($currency${minSpend ?: 0})",
                    isLastTable = isLastTable,
                )
            }

        }

    }
}
