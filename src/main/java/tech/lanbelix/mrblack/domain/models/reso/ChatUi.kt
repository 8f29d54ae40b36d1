/*
 * Models chat list rows for display: a date header, or a message that is either incoming (with an
 * author) or outgoing. Companion converters map each transfer object to a message model. Missing
 * fields get defaults, the timestamp is split into a clock time and a day label, and any attached
 * request becomes a prepayment model. Helpers on Message use MessageType to decide whether a
 * message counts as a deposit and whether its menu is shown.
 */
package tech.lanbelix.mrblack.domain.models.reso

import tech.lanbelix.mrblack.domain.models.chat.PrepaymentUi
import tech.lanbelix.mrblack.domain.models.chat.PrepaymentUi.Companion.toPrepaymentUi
import tech.lanbelix.mrblack.enums.MessageType
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toFormat

sealed class ChatUi(
    open val id: Long,
    open val prepayment: PrepaymentUi?
) {
    /**
     * Declared in the class body, not in a constructor, so data class equals, hashCode and copy
     * ignore it; copy() gives back the empty default.
     */
    var itemDate = ""

    /**
     * Every date header shares id -1 and has no prepayment, so the id does not tell headers apart.
     */
    data class DateUi(
        val date: String
    ) : ChatUi(-1, null)

    sealed class Message(
        override val id: Long,
        open val message: String,
        open val type: MessageType,
        open val time: String,
        override val prepayment: PrepaymentUi? = null
    ) : ChatUi(id, prepayment) {

        /**
         * Like itemDate, this sits outside the constructors, so it is excluded from equality and
         * resets to false on copy().
         */
        var read = false

        data class IncomingMessageUi(
            override val id: Long,
            override val message: String,
            override val type: MessageType,
            val author: String,
            override val time: String,
            override val prepayment: PrepaymentUi? = null
        ) : Message(id, message, type, time, prepayment) {

            companion object {
                /**
                 * Without a distinct JVM name, this function and the extension below would compile
                 * to the same toListIncomingUi(List, String) signature on the companion.
                 */
                @JvmName("toListIncomingUiOf")
                fun toListIncomingUi(messages: List<ChatMessageTO>, currency: String) = messages.toListIncomingUi(currency)

                fun List<ChatMessageTO>.toListIncomingUi(currency: String): List<IncomingMessageUi> {
                    return map { it.toIncomingMessageUi(currency) }
                }

                private fun ChatMessageTO.toIncomingMessageUi(currency: String): IncomingMessageUi {
                    // A missing id falls back to -1, the same value date headers use.
                    val id = id ?: -1L
                    val message = message.orEmpty()
                    val type = MessageType.getMessageType(messageType)
                    val author = senderName.orEmpty()
                    // For example, a timestamp ending in T14:05:00 becomes "02:05 PM"; a null
                    // dateTime shows "--:--".
                    val time = dateTime?.toFormat("yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa") ?: "--:--"
                    val request = request?.toPrepaymentUi(currency)
                    return IncomingMessageUi(
                        id = id,
                        message = message,
                        type = type,
                        author = author,
                        time = time,
                        prepayment = request
                    ).apply {
                        // This is set in apply because the property belongs to the base class
                        // body, not the constructor. It stays empty when dateTime is null.
                        itemDate = dateTime?.toFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "EEE, dd MMM yyyy"
                        ).orEmpty()
                        // Inside apply, a bare read would mean the new model's property, so the
                        // label reaches the transfer object's read flag.
                        read = this@toIncomingMessageUi.read.safe()
                    }
                }
            }
        }

        data class OutcomingMessageUi(
            override val id: Long,
            override val message: String,
            override val type: MessageType,
            override val time: String,
            override val prepayment: PrepaymentUi? = null
        ) : Message(id, message, type, time, prepayment) {

            companion object {
                @JvmName("toListOutcomingUiOf")
                fun toListOutcomingUi(messages: List<ChatMessageTO>, currency: String) = messages.toListOutcomingUi(currency)

                fun List<ChatMessageTO>.toListOutcomingUi(currency: String): List<OutcomingMessageUi> {
                    return map { it.toOutcomingMessageUi(currency) }
                }

                /**
                 * This follows the incoming conversion step for step, except that no author is
                 * read.
                 */
                private fun ChatMessageTO.toOutcomingMessageUi(currency: String): OutcomingMessageUi {
                    val id = id ?: -1L
                    val message = message.orEmpty()
                    val type = MessageType.getMessageType(messageType)
                    val time = dateTime?.toFormat("yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa") ?: "--:--"
                    val request = request?.toPrepaymentUi(currency)
                    return OutcomingMessageUi(
                        id = id,
                        message = message,
                        type = type,
                        time = time,
                        prepayment = request
                    ).apply {
                        itemDate = dateTime?.toFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "EEE, dd MMM yyyy"
                        ).orEmpty()
                        read = this@toOutcomingMessageUi.read.safe()
                    }
                }
            }
        }

        companion object {
            @JvmName("menuVisibleOf")
            fun menuVisible(message: Message) = message.menuVisible()

            fun Message.menuVisible(): Boolean {
                // Only the three deposit types return true; every other type, including any new
                // one, hides the menu.
                return when (this.type) {
                    MessageType.DepositPaid -> true
                    MessageType.DepositRefunded -> true
                    MessageType.DepositRequested -> true
                    else -> false
                }
            }

            @JvmName("isDepositOf")
            fun isDeposit(message: Message) = message.isDeposit()

            fun Message.isDeposit(): Boolean {
                // Every type other than InternalNote and Message counts as a deposit, so a newly
                // added MessageType returns true by default.
                return when (this.type) {
                    MessageType.InternalNote -> false
                    MessageType.Message -> false
                    else -> true
                }
            }
        }
    }
}
