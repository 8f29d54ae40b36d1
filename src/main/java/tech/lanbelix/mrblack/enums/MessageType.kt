/*
 * Describes chat message kinds. Each constant holds drawable backgrounds for incoming and outgoing
 * bubbles. It can also hold a title string, a title color and a menu array resource, and each of
 * these three is null when omitted. getMessageType turns a type name from outside into one of
 * these constants.
 */
package tech.lanbelix.mrblack.enums

import tech.lanbelix.mrblack.R

enum class MessageType(
    val incomingBackId: Int,
    val outcomingBackId: Int,
    val titleId: Int? = null,
    val titleColorId: Int? = null,
    val menuItemsId: Int? = null
) {
    /**
     * Gives only backgrounds, so titleId, titleColorId and menuItemsId all stay null for plain
     * messages.
     */
    Message(
        R.drawable.back_incoming_message,
        R.drawable.back_outcoming_message
    ),
    DepositCancelled(
        R.drawable.back_incoming_deposit_cancelled,
        R.drawable.back_outcoming_deposit_cancelled,
        R.string.deposit_cancelled,
        R.color.colorMonteCarlo
    ),
    DepositExpired(
        R.drawable.back_incoming_deposit_expired,
        R.drawable.back_outcoming_deposit_expired,
        R.string.deposit_expired,
        R.color.colorEcstasy
    ),
    DepositPaid(
        R.drawable.back_incoming_deposit_paid,
        R.drawable.back_outcoming_deposit_paid,
        R.string.deposit_paid,
        R.color.colorLimeade,
        R.array.deposit_paid
    ),
    DepositRefunded(
        R.drawable.back_incoming_deposit_refunded,
        R.drawable.back_outcoming_deposit_refunded,
        R.string.deposit_refunded,
        R.color.color_radical_red,
        R.array.deposit_refunded
    ),
    DepositRequested(
        R.drawable.back_incoming_deposit_requested,
        R.drawable.back_outcoming_deposit_requested,
        R.string.deposit_requested,
        R.color.colorSaffron,
        R.array.deposit_requested
    ),
    /**
     * Has a title and color but no menu array, so menuItemsId is null.
     */
    InternalNote(
        R.drawable.back_incoming_internal_note,
        R.drawable.back_outcoming_internal_note,
        R.string.internal_note,
        R.color.colorRedDamask,
    );

    companion object {
        /**
         * Removes underscores and then compares with constant names, ignoring case, so
         * "deposit_paid" and "DEPOSIT_PAID" both give DepositPaid. Null, empty or unmatched names
         * fall back to Message.
         */
        fun getMessageType(typeName: String?) =
            if (typeName.isNullOrEmpty())
                Message
            else values()
                .firstOrNull { it.name.equals(typeName.replace("_", ""), true) } ?: Message
    }
}
