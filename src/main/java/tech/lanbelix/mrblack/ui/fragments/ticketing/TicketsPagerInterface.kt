package tech.lanbelix.mrblack.ui.fragments.ticketing

/**
 * What the tickets screen asks of all its pages at once.
 */
interface TicketsPagerInterface {
    fun onRefresh()
    fun search()
}
