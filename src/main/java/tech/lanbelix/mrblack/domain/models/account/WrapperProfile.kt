/*
 * Maps a UserInfo into a flat profile of five strings. Each field passes through safe(), except
 * the birthday, which is reformatted.
 */
package tech.lanbelix.mrblack.domain.models.account

import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toFormat

data class WrapperProfile(
    var image: String = "",
    var name: String = "",
    var phone: String = "",
    var email: String = "",
    var birthday: String = ""
) {
    companion object {
        /**
         * The JVM name differs so this method does not clash with the extension toProfile, which
         * also compiles to a UserInfo parameter.
         */
        @JvmName("toProfileOf")
        fun toProfile(user: UserInfo) = user.toProfile()

        /**
         * The birthday goes to toFormat with the yyyy-MM-dd and dd/MM/yyyy patterns; a null
         * birthday gives an empty string.
         */
        fun UserInfo.toProfile(): WrapperProfile = WrapperProfile(
            image = userpic.safe(),
            name = fullName.safe(),
            phone = phoneNumber.safe(),
            email = email.safe(),
            birthday = birthday?.toFormat("yyyy-MM-dd", "dd/MM/yyyy").orEmpty()
        )
    }
}
