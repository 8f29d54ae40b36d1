/*
 * Holds clicker screen state: per-group counts kept as text, a separate numeric total that nothing
 * here derives from them, and the button flags.
 */
package tech.lanbelix.mrblack.domain.models.ui

data class ClickerUi(
    val haveGuests: Boolean = false,
    var girlsRegular: String = "",
    var guysRegular: String = "",
    var girlsComped: String = "",
    var guysComped: String = "",
    var girlsReduced: String = "",
    var guysReduced: String = "",
    var total: Int = 0,
    val states: ButtonStates = ButtonStates()
)
