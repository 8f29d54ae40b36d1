/*
 * Reports a tapped entry in the venue creation list with its CreateVenueUi.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.venue.create

import tech.lanbelix.mrblack.domain.models.venue.CreateVenueUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface VenueCreateListener : AdapterListener {
    fun onVenueClick(createVenueUi: CreateVenueUi)
}
