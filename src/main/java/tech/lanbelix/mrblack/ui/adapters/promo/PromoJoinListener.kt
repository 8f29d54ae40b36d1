/*
 * Reports a tapped promoter, passed as its Venue model.
 */
package tech.lanbelix.mrblack.ui.adapters.promo

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface PromoJoinListener : AdapterListener {
    fun onPromoClick(promoter: Venue)
}
