/*
 * Maps a stored Venue to the editable VenueModifyUi and back. toVenueModifyUi turns nulls into
 * empty text and zero. isEdited compares the screen's copy with a fresh mapping of the venue by
 * data-class equality. For example, a venue whose phoneNumber is null maps to phone "", so leaving
 * that field empty does not count as an edit. toUpdateVenue builds a new Venue from the screen's
 * values.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.modify

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.safe

object VenueModifyUiFactory {

    /**
     * Missing venue values show as empty text and 0.
     */
    fun toVenueModifyUi(venue: Venue): VenueModifyUi = VenueModifyUi(
        id = venue.id,
        name = venue.name.orEmpty(),
        capacity = venue.capacity ?: 0,
        phone = venue.phoneNumber.orEmpty(),
        address = venue.address.orEmpty(),
        unit = venue.unit.orEmpty(),
        city = venue.city.orEmpty(),
        state = venue.state.orEmpty(),
        country = venue.country.orEmpty(),
        postalCode = venue.zip.orEmpty(),
        email = venue.email.orEmpty(),
        website = venue.website.orEmpty(),
        facebook = venue.facebookPageUrl.orEmpty(),
        billingEmail = venue.billingEmail.orEmpty(),
        banner = venue.coverUrl.orEmpty(),
        logo = venue.logoUrl.orEmpty(),
        resoConfirm = venue.resConfirmMessage.orEmpty(),
        guestConfirm = venue.resGlConfirmMessage.orEmpty(),
        minAge = venue.ageVerification.safe()
    )

    /**
     * True when any field differs from the venue as stored.
     */
    fun isEdited(ui: VenueModifyUi, venue: Venue): Boolean = ui != toVenueModifyUi(venue)

    /**
     * The update to send: the venue's id with the edited fields.
     */
    fun toUpdateVenue(ui: VenueModifyUi): Venue = Venue().apply {
        // Only the id and these eighteen fields are set; every other Venue property keeps whatever
        // a new Venue() gives it.
        id = ui.id
        name = ui.name
        capacity = ui.capacity
        phoneNumber = ui.phone
        address = ui.address
        // Text left empty goes back as "", not null, so a field that was null on the venue is sent
        // as empty text.
        unit = ui.unit
        city = ui.city
        state = ui.state
        country = ui.country
        zip = ui.postalCode
        email = ui.email
        website = ui.website
        facebookPageUrl = ui.facebook
        billingEmail = ui.billingEmail
        coverUrl = ui.banner
        logoUrl = ui.logo
        resConfirmMessage = ui.resoConfirm
        resGlConfirmMessage = ui.guestConfirm
        ageVerification = ui.minAge
    }
}
