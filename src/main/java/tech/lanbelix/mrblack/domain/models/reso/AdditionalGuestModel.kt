package tech.lanbelix.mrblack.domain.models.reso

import java.io.Serializable

/**
 * A guest who came with a reservation, as entered at the door or on the web form; questions holds
 * the answers to the venue's questions.
 */
data class AdditionalGuestModel(
    var id: Long? = null,
    var guestInfoId: Long? = null,
    var venueId: Long? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var dateOfBirth: String? = null,
    var address: String? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    var postalCode: String? = null,
    var questions: QuestionsModel? = null,
    var agreementCheck: Boolean = false
) : Serializable
