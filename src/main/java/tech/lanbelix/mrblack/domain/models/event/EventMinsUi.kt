/*
 * Defines the rows of an event-minimums list as a sealed hierarchy of ViewType items: a title row
 * plus general, table and section minimum rows, each reporting its own AdapterConstants view type
 * so an adapter can pick the matching layout. Table and section rows are built from TableInfo and
 * TableSectionTO by companion converters. These leave the minimum null when the event is new and
 * otherwise copy the stored minSpend.
 */
package tech.lanbelix.mrblack.domain.models.event

import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.models.ui.TitleUi
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.ui.adapters.AdapterConstants
import tech.lanbelix.mrblack.ui.adapters.ViewType

sealed class EventMinsUi : ViewType {


    data class Title(
        val nameId: Int? = null,
        override val name: String? = null,
    ) : EventMinsUi(), TitleUi {
        override val type: Int =
            AdapterConstants.ITEM_TITLE
    }

    /**
     * minimum is a var so a row's value can be reassigned after the row is built; editable travels
     * with it.
     */
    sealed class SpecifiedMin(
        open val name: String,
        open val currency: String,
        open var minimum: Int?,
        open val editable: Boolean
    ) : EventMinsUi() {

        data class GeneralMin(
            override val name: String,
            override val currency: String,
            override var minimum: Int?,
            override val editable: Boolean,
        ) : SpecifiedMin(name, currency, minimum, editable) {

            override val type: Int = AdapterConstants.EventMins.ITEM_GENERAL_MIN
        }

        /**
         * The name passed up to SpecifiedMin is tab-prefixed and joins typeName and name, so
         * typeName "V" with name "12" gives "\tV-12".
         */
        data class TableMin(
            val id: Long?,
            val typeName: String,
            override val name: String,
            override val currency: String,
            override var minimum: Int?,
            override val editable: Boolean,
        ) : SpecifiedMin("\t" +typeName + "-" + name, currency, minimum, editable) {
            override val type: Int = AdapterConstants.EventMins.ITEM_TABLE_MIN
            companion object {
                /**
                 * The wrapper and the extension below both compile to (List, String, boolean,
                 * boolean) on the JVM, so this distinct JvmName keeps their signatures from
                 * clashing.
                 */
                @JvmName("toTableMinUiListOf")
                fun toTableMinUiList(tables: List<TableInfo>, currency: String, isEventNew: Boolean, editable: Boolean) = tables.toTableMinUiList(currency, isEventNew, editable)

                fun List<TableInfo>.toTableMinUiList(
                    currency: String,
                    isEventNew: Boolean,
                    editable: Boolean
                ) = map { it.toTableMinUi(currency, isEventNew, editable) }

                private fun TableInfo.toTableMinUi(
                    currency: String,
                    isEventNew: Boolean,
                    editable: Boolean
                ) =
                    TableMin(id?.toLong(), bottleService.toString().substring(0,1), placeNumber, currency, if (isEventNew) null else this.minSpend, editable)
            }
        }

        data class SectionMin(
            val id: Long?,
            override val name: String,
            override val currency: String,
            override var minimum: Int?,
            override val editable: Boolean
        ) : SpecifiedMin(name, currency, minimum, editable){

            override val type: Int = AdapterConstants.EventMins.ITEM_SECTION_MIN
            companion object {
                /**
                 * Renamed on the JVM for the same reason as toTableMinUiListOf, since the
                 * extension below has an identical compiled signature.
                 */
                @JvmName("toSectionMinUiOf")
                fun toSectionMinUi(section: TableSectionTO, currency: String, isEventNew: Boolean, editable: Boolean) = section.toSectionMinUi(currency, isEventNew, editable)

                fun TableSectionTO.toSectionMinUi(
                    currency: String,
                    isEventNew: Boolean,
                    editable: Boolean
                ): SectionMin {
                    // The section id is passed through unchanged, unlike the table converter,
                    // which widens its id to Long.
                    return SectionMin(id, name.safe(), currency, if (isEventNew) null else this.minSpend, editable)
                }
            }
        }
    }

}
