/*
 * Maps each embedded form reservation kind to the string resource that labels it.
 */
package tech.lanbelix.mrblack.enums

import tech.lanbelix.mrblack.R

enum class EmbedFormReservationsType(val textId: Int) {
    GL(R.string.only_guestlist_tickets),
    BS(R.string.only_bottle_service),
    ALL(R.string.guestlist_tickets_and_bottle_service)
}
