/*
 * Models inbox filter rows: plain titles and checkable deposit and reservation status rows, each
 * holding a label string resource and a text color resource. Companion factories build rows from
 * status enums by copying each status's name and color ids.
 */
package tech.lanbelix.mrblack.domain.models.inbox

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.enums.status.DepositStatus
import tech.lanbelix.mrblack.enums.status.InboxResoStatus

sealed class InboxFilter(open val name: Int, open val textColor: Int = R.color.colorPaleSlate) {
    data class Title(override val name: Int, override val textColor: Int) : InboxFilter(name, textColor)
    sealed class ItemCheckable(
        override val name: Int,
        override val textColor: Int = R.color.colorPaleSlate,
    ) : InboxFilter(name, textColor) {
        /**
         * Rows start checked; because this flag is declared outside the constructor, data class
         * equals ignores it and copy resets it to true.
         */
        var checked = true

        data class Deposit(override val name: Int, override val textColor: Int) : ItemCheckable(name, textColor) {
            companion object {
                fun toDepositUi(status: DepositStatus) = Deposit(status.nameId, status.colorId)
            }
        }

        data class Reservation(override val name: Int, override val textColor: Int) : ItemCheckable(name, textColor) {
            companion object {
                /**
                 * The JVM name differs so this doesn't clash with the same-signature extension
                 * below.
                 */
                @JvmName("toResoFilterUiListOf")
                fun toResoFilterUiList(statuses: List<InboxResoStatus>) = statuses.toResoFilterUiList()

                fun List<InboxResoStatus>.toResoFilterUiList() = map { it.toResoFilterUi() }

                private fun InboxResoStatus.toResoFilterUi() = Reservation(nameId, colorId)
            }
        }
    }
}
