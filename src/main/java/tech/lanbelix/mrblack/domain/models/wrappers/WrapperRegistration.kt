/*
 * Holds registration form fields and checks them through an extension declared in the companion,
 * returning false at the first field that fails.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import android.util.Patterns
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.extension.toFormat

data class WrapperRegistration(
    var name: String = "",
    var phone: String = "",
    var birthday: String = "",
    var email: String = ""
) {
    companion object {
        fun WrapperRegistration.isValid(): Boolean {
            return when {
                name.isBlank() -> false
                // A phone fails if it misses the pattern or is shorter than 9 characters.
                !phone.isValid(Patterns.PHONE) || phone.length < 9 -> false
                !email.isValid(Patterns.EMAIL_ADDRESS) -> false
                // The birthday is rejected when reformatting it from dd/MM/yyyy to yyyy-MM-dd
                // yields a blank string.
                birthday.toFormat("dd/MM/yyyy", "yyyy-MM-dd").isBlank() -> false
                else -> true
            }
        }
    }
}
