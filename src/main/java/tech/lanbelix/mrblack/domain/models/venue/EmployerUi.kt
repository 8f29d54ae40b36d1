/*
 * Maps Venue domain objects into list-row models for two screens, promoter rows and venue rows,
 * which share id and name through the sealed base. Each companion offers a List<Venue> extension
 * and a plain function with a distinct JvmName, so Java callers can reach both. The per-venue
 * conversion uses -1 for a missing id and empty strings for missing text. Promoter rows get a
 * status label and colour resources from the request status and roles. Venue rows reduce their
 * roles to at most three tags.
 */
package tech.lanbelix.mrblack.domain.models.venue

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.tags.TagUi

sealed class EmployerUi(open val id: Long, open val name: String) {

    data class PromoterUi(
        override val id: Long,
        override val name: String,
        val roles: List<String>,
        val status: Pair<String, Int>,
        val mainColor: Int
    ): EmployerUi(id, name) {
        companion object {
            /**
             * This function and the extension below both compile to a companion method that takes
             * one List, so the JvmName keeps their JVM signatures apart.
             */
            @JvmName("toPromoerUiListOf")
            fun toPromoerUiList(venues: List<Venue>) = venues.toPromoerUiList()

            fun List<Venue>.toPromoerUiList(): List<PromoterUi> = this.map { it.toPromoterUi() }


            /**
             * Id and name accept null, but the roles helper reads venueRoles with !!, so a Venue
             * with no role list throws here.
             */
            private fun Venue.toPromoterUi() =
                PromoterUi(
                    id = this.id ?: -1L,
                    name = this.name ?: "",
                    roles = this.getRoles(),
                    status = this.getStatus(),
                    mainColor = this.getMainColor()
                )

             // Drops the first MANAGER role only
             private fun Venue.getRoles() = this.venueRoles!!.toMutableList().apply { remove(VenueRole.MANAGER) }
                .map { it.toString() }

             /**
              * REQUESTED shows its enum text in the requested colour and APPROVED shows no label.
              * A null status or any other status shows as Cancelled.
              */
             private fun Venue.getStatus() =
                when(requestStatusEnum) {
                    VenueRequestStatus.REQUESTED -> VenueRequestStatus.REQUESTED.toString() to R.color.myPromoterRequested
                    VenueRequestStatus.APPROVED -> "" to R.color.tvColor
                    null -> "Cancelled" to R.color.myPromoterCancelled
                    else -> "Cancelled" to R.color.myPromoterCancelled
                }

             /**
              * Only an approved request whose roles include OWNER gets the normal background. For
              * example, an approved venue with roles [MANAGER] is dimmed, and so is a requested
              * venue that lists OWNER.
              */
             private fun Venue.getMainColor() =
                if (VenueRequestStatus.APPROVED == requestStatusEnum && venueRoles?.contains(VenueRole.OWNER) == true) {
                    R.color.promoterListItemBack
                } else {
                    R.color.myPromoterDimmed
                }
        }
    }

    data class VenueUi(
        override val id: Long,
        override val name: String,
        val address: String,
        val logo: String,
        val roles: List<TagUi.RoleUi>,
        val status: String,
        val favorite: Boolean
    ): EmployerUi(id, name) {
        companion object {
            fun List<Venue>.toVenueUiList(): List<VenueUi> = this.map { it.toVenueUi() }

            @JvmName("venuesToVenueUiList")
            fun toVenueUiList(venues: List<Venue>): List<VenueUi> = venues.toVenueUiList()

            @JvmName("venueToVenueUi")
            fun toVenueUi(venue: Venue): VenueUi = venue.toVenueUi()

            /**
             * Public, so single venues can be converted directly. Status holds the REQUESTED text
             * only for pending requests and is empty otherwise, and favorite defaults to false.
             */
            fun Venue.toVenueUi() =
                VenueUi(
                    id = this.id ?: -1L,
                    name = this.name ?: "",
                    address = this.address ?: "",
                    logo = this.coverUrl ?: "",
                    roles = this.getRoles(),
                    status = if (VenueRequestStatus.REQUESTED == requestStatusEnum) VenueRequestStatus.REQUESTED.toString() else "",
                    favorite = this.favorite ?: false
                )

            private fun Venue.getRoles(): List<TagUi.RoleUi> {
                fun RoleUi(name: String, image: Int) = TagUi.RoleUi(name, image)

                // A null role list is treated like an empty one.
                val roles = this.venueRoles ?: return emptyList()

                return if (roles.isEmpty()) {
                    emptyList()
                } else if (roles.size in 1..3) {
                    roles.map { RoleUi("$it", R.drawable.yellow_background) }
                } else if (roles.size == VenueRole.all().size) {
                    listOf(RoleUi("All possible roles", R.drawable.white_round))
                } else {
                    // For example, five roles out of more than five possible give the first two as
                    // yellow tags plus a white "+3 More" tag.
                    mutableListOf<TagUi.RoleUi>().also {
                        it.addAll(roles.subList(0, 2).map { RoleUi("$it", R.drawable.yellow_background) })
                        it.add(RoleUi("+${roles.size - 2} More", R.drawable.white_round))
                    }
                }
            }
        }
    }
}
