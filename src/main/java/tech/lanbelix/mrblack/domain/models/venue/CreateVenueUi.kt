/*
 * Sealed UI models for picking a venue to create: a serializable business entry that carries a
 * range, or an entry mapped from an existing Venue that the companion converts in bulk.
 */
package tech.lanbelix.mrblack.domain.models.venue

import java.io.Serializable

import tech.lanbelix.mrblack.domain.models.Venue

sealed class CreateVenueUi {

    data class BusinessUi(
        val id: String,
        val name: String,
        val address: String,
        val range: Double
    ): CreateVenueUi(), Serializable

    data class ExistingUi(
        val id: Long,
        val name: String,
        val address: String,
        val city: String,
        val country: String,
        val state: String
    ): CreateVenueUi() {

        companion object {
            fun List<Venue>.toExistingUiList(): List<ExistingUi> = map { it.toExistingUi() }

            /**
             * Every field is asserted with !!, so a single Venue with a null id, name, address,
             * city, country or state stops the whole list mapping with a NullPointerException.
             */
            private fun Venue.toExistingUi() =
                ExistingUi(
                    id = this.id!!,
                    name = this.name!!,
                    address = this.address!!,
                    city = this.city!!,
                    country = this.country!!,
                    state = this.state!!
                )
        }

        /**
         * Gives labels such as "Bar (1 Main St Springfield, IL, US)".
         */
        override fun toString() = "$name ($address ${city}, $state, $country)"

    }
}
