/*
 * Groups a venue's reservations lists, tables with seating, sections, users with tickets and
 * layouts into one value.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.ReservationsLists
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.domain.models.ticketing.UsersWithTickets

/**
 * Every field has a default, so the no-argument constructor yields venueId -1 with empty lists and
 * default-constructed reservations and tickets objects.
 */
data class WrapperResosAndTables (
    val venueId: Long = -1,
    val reservationsLists: ReservationsLists = ReservationsLists() ,
    val tableWithSeatingList : List<TableWithSeating> = arrayListOf(),
    val sections : List<TableSectionTO> = arrayListOf(),
    val tickets : UsersWithTickets = UsersWithTickets(),
    val layouts : List<LayoutTO> =  arrayListOf()
)
