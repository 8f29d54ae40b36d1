package tech.lanbelix.mrblack.domain.models.venue.settings.modify

/**
 * The venue fields the settings screen edits, as the screen holds them.
 */
data class VenueModifyUi(
    val id: Long?,
    var name: String,
    var capacity: Int,
    var phone: String,
    var address: String,
    var unit: String,
    var city: String,
    var state: String,
    var country: String,
    var postalCode: String,
    var email: String,
    var website: String,
    var facebook: String,
    var billingEmail: String,
    var banner: String,
    var logo: String,
    var resoConfirm: String,
    var guestConfirm: String,
    var minAge: Short
)
