/*
 * Holds mutable on/off flags for three buttons, all on by default.
 */
package tech.lanbelix.mrblack.domain.models.ui

data class ButtonStates(
    var compedOn: Boolean = true,
    var paidOn: Boolean = true,
    var reducedOn: Boolean = true
)
