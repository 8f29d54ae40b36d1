/*
 * Help-request record whose name cannot change once set, while phone, email and an optional
 * blank-by-default comment stay editable.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperHelp(
    val name: String,
    var phone: String,
    var email: String,
    var comment: String = ""
)
