/*
 * Holds a venue's id, phone and Stripe flag, and is Serializable so it can go into Bundle extras.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import java.io.Serializable

data class WrapperVenueInfo(
    val id: Long,
    val phone: String,
    val stripeConnected: Boolean,
) : Serializable
