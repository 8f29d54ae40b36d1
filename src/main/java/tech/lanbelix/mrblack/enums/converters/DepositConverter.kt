/*
 * Translates between prepayment request and deposit statuses by reshaping enum text rather than
 * through a table; a name with no counterpart gives null.
 */
package tech.lanbelix.mrblack.enums.converters

import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum
import tech.lanbelix.mrblack.enums.status.DepositStatus

object DepositConverter {
    fun PrepaymentRequestStatusEnum.toDepositStatus(): DepositStatus? =
        this.toString()
            .split(" ")
            .map {
                // Capitalizing each space-separated word and joining them turns "partially
                // refunded" into "PartiallyRefunded"; the name match is case-sensitive.
                if (it.isNotEmpty()) it.first().titlecase() + it.substring(1) else it
            }
            .fold(StringBuilder()) { acc, s -> acc.append("$s") }
            .toString()
            .let { str -> DepositStatus.values().firstOrNull { it.name == str } }

    /**
     * PartiallyRefunded becomes PARTIALLY_REFUNDED before the exact name lookup.
     */
    fun DepositStatus.toPrepaymentRequestStatus(): PrepaymentRequestStatusEnum? =
        this.name
            .split("(?=\\p{Upper})".toRegex())
            // the split yields an empty leading piece before the first capital letter
            .filter { it.isNotEmpty() }
            .map { it.uppercase() }
            .joinToString("_")
            .let { str -> PrepaymentRequestStatusEnum.values().firstOrNull { it.name == str } }
}
