/*
 * Converts live-spend transfer objects into ready-to-display strings: a spend label with the
 * currency, a role name and a reformatted date. It falls back to empty text when the user is
 * missing.
 */
package tech.lanbelix.mrblack.domain.models.reso

import tech.lanbelix.mrblack.domain.models.LiveSpendTO
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.extension.toFormat
import kotlin.math.abs

data class LiveSpendUi(
    val id: Int,
    val image: String,
    val name: String,
    val spend: String,
    val role: String,
    val date: String
) {
    companion object {
        /**
         * A missing id becomes -1. valueOf throws if role does not match a VenueRole constant. For
         * example, spend -25 with currency "$" gives "Spend: -$25".
         */
        private fun LiveSpendTO.toLiveSpendUi(currency: String) = LiveSpendUi(
            id = this.id ?: -1,
            image = user?.userpic.orEmpty(),
            name = user?.name.orEmpty(),
            // Negative spend is shown with a leading minus and its absolute value
            spend = "Spend: " + if (spend >= 0) "$currency$spend" else "-$currency${abs(spend)}",
            role = VenueRole.valueOf(role).toString(),
            date = dateTime.toFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", "EEE, MMM dd, hh:mm aa")
        )

        /**
         * A null list yields an empty list rather than null.
         */
        @JvmStatic
        fun List<LiveSpendTO>?.toLiveSpendUiList(currency: String) =
            this?.map { it.toLiveSpendUi(currency) } ?: emptyList()
    }
}
