/*
 * Sealed inbox state split into a view side (filters and a tab map) and a presenter side (mutable
 * list indices).
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter

sealed class WrapperInbox {
    /**
     * LinkedHashMap keeps tab iteration in the order entries were put.
     */
    data class ViewData(
        val filter: ArrayList<InboxFilter> = arrayListOf(),
        val tabs: LinkedHashMap<String, Int> = LinkedHashMap()
    ) : WrapperInbox()
    /**
     * Each index starts at zero and is var, so it can be updated in place.
     */
    data class PresenterData(
        var upcomingIndex: Int = 0,
        var pastIndex: Int = 0,
        var unassignedIndex: Int = 0
    ) : WrapperInbox()
}
