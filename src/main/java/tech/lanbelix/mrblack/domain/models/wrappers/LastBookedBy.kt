/*
 * Serializable pair of the last booker's name and comma-joined role text.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import java.io.Serializable

data class LastBookedBy(val name: String, val roles: String) : Serializable
