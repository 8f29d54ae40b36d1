/*
 * Carries display flags for an event list and a date string that can be changed later. It is
 * Serializable, so it can travel as a whole object.
 */
package tech.lanbelix.mrblack.domain.models.wrappers.fragments.event

import java.io.Serializable
import java.util.Date

import tech.lanbelix.mrblack.extension.toFormat

/**
 * date defaults to the current Date passed through toFormat with the pattern yyyy-MM-dd, evaluated
 * each time an instance is built.
 */
data class WrapperEventList(
    val showMenu: Boolean = false,
    val editMode: Boolean = false,
    val showCalendar: Boolean = true,
    val addAvailable: Boolean = true,
    val isMain: Boolean = false,
    var date: String = Date().toFormat("yyyy-MM-dd")
) : Serializable {

    /**
     * Passes the same values as the primary defaults, so an instance built this way differs from a
     * no-argument one only in its date.
     */
    constructor(date: String) : this(
        false,
        false,
        true,
        true,
        false,
        date
    )
}
