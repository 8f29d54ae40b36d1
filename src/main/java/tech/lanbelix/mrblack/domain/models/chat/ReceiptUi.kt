/*
 * Builds the fields of a payment receipt view from prepayment charge info and a selfie bitmap. The
 * extension puts the venue name above the given address and masks the card down to its last four
 * digits. It pulls name, amount and status from the nested charge and its source, and reformats
 * date and time for display.
 */
package tech.lanbelix.mrblack.domain.models.chat

import android.graphics.Bitmap

import tech.lanbelix.mrblack.domain.models.PrepaymentChargeInfo
import tech.lanbelix.mrblack.domain.models.SourceInfo
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toFormat

data class ReceiptUi(
    val id: Long,
    val address: String,
    val name: String,
    val email: String,
    val phone: String,
    val card: String,
    val date: String,
    val time: String,
    val receiptNumber: String,
    val amount: String,
    val status: String,
    val selfieHoldingId: Bitmap,
) {
    companion object {
        /**
         * Placeholder for missing values; the amount also shows it when the charge or its amount
         * is null.
         */
        private const val NO_DATA = "N/D"

        /**
         * Renamed for the JVM because this wrapper and the extension share one JVM signature.
         */
        @JvmName("toReceiptUiOf")
        fun toReceiptUi(chargeInfo: PrepaymentChargeInfo, id: Long, address: String, currency: String, bitmap: Bitmap) = chargeInfo.toReceiptUi(id, address, currency, bitmap)

        fun PrepaymentChargeInfo.toReceiptUi(
            id: Long,
            address: String,
            currency: String,
            bitmap: Bitmap
        ): ReceiptUi {
            // chargeInfo is nullable, so every read from it or its source goes through safe calls.
            val source: SourceInfo? = chargeInfo?.source
            return ReceiptUi(
                id = id,
                address = "$venueName\n$address",
                name = source?.name.safe(NO_DATA),
                email = email.safe(NO_DATA),
                phone = phoneNumber.safe(NO_DATA),
                card = "**** **** **** ${source?.last4.safe(NO_DATA)}",
                date = date.toFormat("yyyy-MM-dd", "MMM dd, yyyy"),
                time = time.toFormat("HH:mm", "hh:mm aa"),
                receiptNumber = stripeChargeId.safe(NO_DATA),
                amount = "$currency${chargeInfo?.amount?.toInt() ?: NO_DATA}",
                status = chargeInfo?.status.safe(NO_DATA),
                selfieHoldingId = bitmap
            )
        }
    }
}
