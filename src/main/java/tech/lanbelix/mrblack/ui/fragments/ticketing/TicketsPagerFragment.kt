package tech.lanbelix.mrblack.ui.fragments.ticketing

import androidx.viewbinding.ViewBinding
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

/**
 * Base of the pages of the tickets screen: each page has a tab title, reloads on pull to refresh
 * and runs the screen's search.
 */
abstract class TicketsPagerFragment<B : ViewBinding> : NetworkFragment<B>() {

    abstract fun getTitle(): String

    abstract fun onRefresh()

    abstract fun search()
}
