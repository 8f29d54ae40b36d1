/*
 * Deposit states are paired with a label string and a badge colour; an inbox filter resolves to a
 * state by comparing its name, a string resource id, with each label id.
 */
package tech.lanbelix.mrblack.enums.status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter

enum class DepositStatus(@StringRes val nameId: Int, @ColorRes val colorId: Int) {
    Requested(R.string.requested, R.color.colorSaffron),
    Paid(R.string.paid, R.color.colorLimeade),
    Expired(R.string.expired, R.color.colorEcstasy),
    Cancelled(R.string.cancelled, R.color.colorMonteCarlo),
    Refunded(R.string.refunded, R.color.color_radical_red),
    PartiallyRefunded(R.string.partially_refunded, R.color.color_radical_red);

    companion object {
        /**
         * An unmatched id gives null; R.string.cancelled is also the label of
         * InboxResoStatus.Cancelled.
         */
        fun toDepositStatus(filter: InboxFilter): DepositStatus? = getByNameId(filter.name)

        private fun getByNameId(nameId: Int): DepositStatus? = DepositStatus.values()
            .firstOrNull { status ->
                status.nameId == nameId
            }
    }
}
