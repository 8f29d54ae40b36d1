/*
 * Serializable refund record for one guest; resoId may be null, requestId may not.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import java.io.Serializable

data class WrapperRefund(
    val resoId: Long?,
    val requestId: Long,
    val guestName: String,
    val amount: Double,
    val refund: Double,
) : Serializable
