/*
 * Holds four door count values as preformatted strings; data class equality compares all four.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class SnapshotDoor(
    val inOut: String,
    val girls: String,
    val guys: String,
    val all: String,
)
