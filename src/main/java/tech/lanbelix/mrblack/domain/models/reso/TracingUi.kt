/*
 * Models rows of a tracing screen: an info row with a counter and a button flag, and guest rows
 * mapped one-to-one from AdditionalGuestModel by companion converters that fill defaults for
 * missing fields.
 */
package tech.lanbelix.mrblack.domain.models.reso

import tech.lanbelix.mrblack.extension.formatPhoneNumber
import tech.lanbelix.mrblack.extension.isNull

sealed class TracingUi {
    data class InfoUi(
        val counter: String = "", val buttonVisible: Boolean = false,
    ) : TracingUi()

    data class GuestInfoUi(
        val id: Long, val name: String, val phone: String,
    ) : TracingUi() {
        companion object {
            /**
             * The JVM name differs so this does not clash with the extension below, which compiles
             * to the same JVM signature.
             */
            @JvmName("toGuestInfoUiListOf")
            fun toGuestInfoUiList(guests: List<AdditionalGuestModel>) = guests.toGuestInfoUiList()

            fun List<AdditionalGuestModel>.toGuestInfoUiList() = map {
                it.toGuestInfoUi()
            }

            /**
             * A missing id becomes -1L and a missing phone an empty string.
             */
            private fun AdditionalGuestModel.toGuestInfoUi() = GuestInfoUi(
                id = id ?: -1L,
                name = toFullName(), phone = phoneNumber?.formatPhoneNumber() ?: ""
            )

            private fun AdditionalGuestModel.toFullName() =
                if (firstName.isNull()) {
                    lastName .orEmpty()
                } else {
                    "$firstName ${lastName.orEmpty()}"
                }


        }
    }
}
