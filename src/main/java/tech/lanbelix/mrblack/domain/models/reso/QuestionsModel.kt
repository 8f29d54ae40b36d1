/*
 * Holds up to three string answers that Gson maps to the upper-case keys, and reduces them to one
 * boolean. checkResult reads them in order and stops at the first answer that is not exactly
 * "true" or "false", so only the answers before it count.
 */
package tech.lanbelix.mrblack.domain.models.reso

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuestionsModel(
    @SerializedName(FIRST) var first: String? = null,
    @SerializedName(SECOND) var second: String? = null,
    @SerializedName(THIRD) var third: String? = null,
) : Serializable {

    val isEmpty: Boolean
        get() = first.isNullOrBlank() && second.isNullOrBlank() && third.isNullOrBlank()

    val isNotEmpty: Boolean
        get() = !isEmpty

    /**
     * The match is exact and case-sensitive, so "TRUE", blank or null all give null.
     */
    fun String?.toBoolean(): Boolean? =
        when (this) {
            TRUE -> true
            FALSE -> false
            else -> null
        }

    fun checkResult(): Boolean {
        // Example: "true", null, "false" returns true at the second answer, so the third is never
        // read.
        val first = first.toBoolean() ?: return true
        val second = second.toBoolean() ?: return first
        val third = third.toBoolean() ?: return first && second
        return first && second && third
    }

    companion object {
        private const val FIRST = "FIRST"
        private const val SECOND = "SECOND"
        private const val THIRD = "THIRD"
        private const val TRUE = "true"
        private const val FALSE = "false"
    }
}
