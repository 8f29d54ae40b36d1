/*
 * Describes one invoice, with its charge, date, name, status and links, every field nullable.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.data

import tech.lanbelix.mrblack.domain.models.ChargeInfo

data class Invoice(
    val charge: ChargeInfo?,
    val date: Date?,
    val hostedUrl: String?,
    val invoicePdf: String?,
    val name: String?,
    val status: String?,
    val url: String?
)
