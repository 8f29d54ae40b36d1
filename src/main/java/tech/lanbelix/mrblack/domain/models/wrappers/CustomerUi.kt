/*
 * Flattens a CustomerInfo and its visitorInfo into a serializable record of display-ready strings
 * and counts for one customer. The companion's conversion reads each source field and turns nulls
 * into empty text, zero or placeholder wording. It formats dates with toFormat, writes visit and
 * reservation pairs as fractions, and builds a LastBookedBy from the last booker's name and roles.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import java.io.Serializable

import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.extension.toFormat

data class CustomerUi(
    val name: String,
    val rating: Float,
    val phone: String,
    val email: String,
    val tags: List<TagTO>,
    val firstVisit: String,
    val lastVisit: String,
    val lastTableReso: String,
    val visitsTable: String,
    val lastGuestReso: String,
    val visitsGuest: String,
    val totalVisits: Int,
    val lastBookedBy: LastBookedBy,
    val totalSpend: String,
    val averageSpend: String,
    val cancellations: Int,
    val noShow: Int,
) : Serializable {

    companion object {
        /**
         * Joins the roles' toString values with a comma and space, so two roles give "A, B"; a
         * null or empty list gives an empty string.
         */
        private fun List<VenueRole>?.rolesToString() =
            takeIf { !this@rolesToString.isNullOrEmpty() }?.joinToString(", ") { it.toString() }
                .orEmpty()

        /**
         * The companion function and the extension below compile to the same JVM signature
         * (CustomerInfo, String), so this rename avoids a platform declaration clash.
         */
        @JvmName("toCustomerUiOf")
        fun toCustomerUi(customerInfo: CustomerInfo, currency: String) = customerInfo.toCustomerUi(currency)

        /**
         * Unqualified names are looked up on visitorInfo first, and CustomerInfo's own fields are
         * reached through this@toCustomerUi. A missing spend prints as zero after the currency, so
         * "$" with null gives "$0".
         */
        fun CustomerInfo.toCustomerUi(currency: String) = with(visitorInfo) {
            CustomerUi(
                fullName.orEmpty(),
                rating.toFloat(),
                phoneNumber.orEmpty(),
                email.orEmpty(),
                this@toCustomerUi.coloredTags.orEmpty(),
                firstVisitDate?.toFormat("yyyy-MM-dd", "EEE, MMM dd, yyyy") ?: "No",
                lastVisitDate?.toFormat("yyyy-MM-dd", "EEE, MMM dd, yyyy") ?: "No",
                lastBSReservationDate?.toFormat("yyyy-MM-dd", "EEE, MMM dd, yyyy")
                    ?: "No Visits",
                "${bsVisits}/${bsReservations}",
                lastGLReservationDate?.toFormat("yyyy-MM-dd", "EEE, MMM dd, yyyy")
                    ?: "No Visits",
                "${glVisits}/${glReservations}",
                totalVisits ?: 0,
                this@toCustomerUi.lastBookedBy.run {
                    val fullName = fullName.orEmpty()
                    val roles = userRoles.rolesToString()
                    LastBookedBy(fullName, roles)
                },
                "$currency${totalSpent ?: 0}",
                "$currency${avgSpent ?: 0}",
                this@toCustomerUi.clientCancelledCount ?: 0,
                this@toCustomerUi.noShowsCount ?: 0
            )
        }

    }
}
