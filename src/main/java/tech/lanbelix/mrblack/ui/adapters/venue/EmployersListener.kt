/*
 * Callbacks for promoter and venue rows, split into info clicks and row clicks, plus a favorite
 * click on venues.
 */
package tech.lanbelix.mrblack.ui.adapters.venue

import tech.lanbelix.mrblack.domain.models.venue.EmployerUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface EmployersListener : AdapterListener {
    fun onPromoInfoClick(promoterUi: EmployerUi.PromoterUi)
    fun onPromoClick(promoterUi: EmployerUi.PromoterUi)
    fun onVenueInfoClick(venueUi: EmployerUi.VenueUi)
    fun onVenueClick(venueUi: EmployerUi.VenueUi)
    /**
     * position lets the receiver update just that row through updateItem.
     */
    fun onFavoriteClick(venueUi: EmployerUi.VenueUi, position: Int)
}
