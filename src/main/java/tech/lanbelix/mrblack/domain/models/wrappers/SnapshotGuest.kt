/*
 * Holds guest count strings and a lock flag; equality covers all four fields.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class SnapshotGuest(
    val main: String,
    val girls: String,
    val guys: String,
    val isLocked: Boolean,
)
