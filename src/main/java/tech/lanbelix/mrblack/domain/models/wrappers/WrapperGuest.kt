/*
 * Mutable guest record holding image, visits, name and contact strings, an integer rating, and SMS
 * and email flags that start false.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperGuest(
    var image       : String,
    var visits      : String,
    var name        : String = "",
    var surname     : String,
    var phone       : String,
    var email       : String,
    var rating      : Int,
    var sendSms     : Boolean = false,
    var sendEmail   : Boolean = false
)
