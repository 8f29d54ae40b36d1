/*
 * Holds table count strings with a numeric status and separate status text, which this class never
 * checks against each other.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class SnapshotTable(
    val main: String,
    val girls: String,
    val guys: String,
    val status: Int,
    val statusText: String
)
