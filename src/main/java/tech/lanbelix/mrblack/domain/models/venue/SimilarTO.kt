/*
 * Holds a venue's address parts in mutable builders and formats them as comma-separated text;
 * getAddressShort also drops any address word for which containsDigits is true.
 */
package tech.lanbelix.mrblack.domain.models.venue

import java.io.Serializable
import tech.lanbelix.mrblack.extension.containsDigits

/**
 * Stores the address parts of a venue.
 */
class SimilarTO : Serializable {
    val address = StringBuilder()
    val city = StringBuilder()
    val state = StringBuilder()
    val country = StringBuilder()

    override fun toString(): String {
        // Puts country first, the reverse of the order getAddressShort uses.
        return String.format("%s, %s, %s, %s", country, city, state, address)

    }

    fun getAddressShort(): String {
        val addressShort = StringBuilder()
        address.split(" ").forEach { word ->
            if (!word.containsDigits()) {
                addressShort.append(word).append(" ")
            }
        }
        var temp = addressShort.toString()
        val lastSpaceIndex = temp.lastIndexOf(" ")
        // Strips the one trailing space the loop leaves, so "12 Main St" becomes "Main St " and
        // then "Main St".
        if (lastSpaceIndex != -1 && lastSpaceIndex == addressShort.length - 1) {
            temp = temp.substring(0, lastSpaceIndex)
        }
        return String.format("%s, %s, %s, %s", temp, city, state, country)
    }
}
