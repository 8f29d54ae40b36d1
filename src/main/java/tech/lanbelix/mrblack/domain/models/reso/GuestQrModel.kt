/*
 * Wraps a single QR code string.
 */
package tech.lanbelix.mrblack.domain.models.reso

data class GuestQrModel(val qr: String)
