/*
 * Carries the nullable id of the venue whose premium is being cancelled.
 */
package tech.lanbelix.mrblack.domain.models.billing

data class CancelPremium(val venueId: Long?)
