package tech.lanbelix.mrblack.domain.models

/**
 * A help request sent to support, with the sender's contacts, roles and device.
 */
class HelpForm {
    var fullName: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var comment: String? = null
    var buildVersion: String? = null
    var venueName: String? = null
    var roles: List<VenueRole> = emptyList()
    var osVersion: String? = null
    var deviceName: String? = null
}
