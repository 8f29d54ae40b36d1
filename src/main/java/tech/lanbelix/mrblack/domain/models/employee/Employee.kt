/*
 * Turns nullable lists of staff and promoter records into display row models that share one sealed
 * parent, `Employee`, whose only common field is `name`. Each nested data class has a companion
 * with a public function and a same-named extension that map a list item by item, returning an
 * empty list when the input is null. Private per-item mappers fill a missing id with -1 and
 * missing text with empty strings. They also build prefixed date and role labels. `SectionUi` is a
 * heading row that carries a mutable expanded flag.
 */
package tech.lanbelix.mrblack.domain.models.employee

import java.io.Serializable
import tech.lanbelix.mrblack.domain.VenueStaffInfo
import tech.lanbelix.mrblack.domain.models.PromoterRequest
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.extension.formatPhoneNumber
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.ui.utils.StringFormatter

/**
 * `name` is the one value every row exposes: `InviteUi` passes its phone and `SectionUi` its
 * title, so code reading `name` gets those strings for those rows.
 */
sealed class Employee(
    open val name: String,
) : Serializable {

    data class EmployeeUi(
        val id: Long,
        override val name: String,
        val phone: String,
        val date: String,
        val roles: String,
        val roleList: List<VenueRole>,
        val permissions: List<VenuePermissionType>,
        val image: String,
        val active: Boolean
    ) : Employee(name) {
        companion object {
            /**
             * The plain function and the extension share a Kotlin name and would compile to the
             * same JVM signature, since the receiver becomes the first parameter, so this name
             * keeps them apart.
             */
            @JvmName("toEmployeeUiListOf")
            fun toEmployeeUiList(staff: List<VenueStaffInfo>?) = staff.toEmployeeUiList()

            fun List<VenueStaffInfo>?.toEmployeeUiList(): List<EmployeeUi> {
                // Order is kept: the output has one row per input item, in input order.
                return this?.map { it.toEmployeeUi() } ?: emptyList()
            }

            private fun VenueStaffInfo.toEmployeeUi(): EmployeeUi {
                // A null id becomes -1, so several id-less staff rows share the same id. `roles`
                // joins with ", ", so [A, B] gives "A, B". `active` is true only for `APPROVED`,
                // and a null or any other status gives false.
                return EmployeeUi(
                    id = this.id ?: -1,
                    name = this.fullName.orEmpty(),
                    phone = this.phoneNumber?.formatPhoneNumber().orEmpty(),
                    date = "Since: ${
                        StringFormatter.formatDate(
                            this.since,
                            DateFormatEnum.SINCE.toString()
                        )
                    }",
                    roles = this.preferredRoles.joinToString(", "),
                    roleList = this.preferredRoles.orEmpty(),
                    permissions = this.permissions.orEmpty(),
                    image = this.userpic.orEmpty(),
                    active = this.requestStatus == VenueRequestStatus.APPROVED
                )
            }
        }
    }

    data class RequestUi(
        val id: Long,
        override val name: String,
        val date: String,
        val roles: String,
    ) : Employee(name) {
        companion object {
            /**
             * Renamed for the same JVM signature clash as the extension below.
             */
            @JvmName("staffToRequestUiListOf")
            fun staffToRequestUiList(staff: List<VenueStaffInfo>?) = staff.staffToRequestUiList()

            fun List<VenueStaffInfo>?.staffToRequestUiList(): List<RequestUi> {
                return this?.map { it.toRequestUi() } ?: emptyList()
            }

            /**
             * Renamed as well; the two extensions take different list element types but would
             * erase to one JVM signature without distinct names.
             */
            @JvmName("promoToRequestUiListOf")
            fun promoToRequestUiList(requests: List<PromoterRequest>?) = requests.promoToRequestUiList()

            fun List<PromoterRequest>?.promoToRequestUiList(): List<RequestUi> {
                return this?.map { it.toRequestUi() } ?: emptyList()
            }

            /**
             * Same fields as the employee mapping, but with "Requested On: " and "Requested Roles:
             * " prefixes instead.
             */
            private fun VenueStaffInfo.toRequestUi(): RequestUi {
                return RequestUi(
                    id = this.id ?: -1,
                    name = this.fullName.orEmpty(),
                    date = "Requested On: ${
                        StringFormatter.formatDate(
                            this.since,
                            DateFormatEnum.SINCE.toString()
                        )
                    }",
                    roles = "Requested Roles: ${this.preferredRoles.joinToString(", ")}"
                )
            }

            /**
             * `since` is inserted as-is, without date formatting, and the role label is fixed text
             * rather than taken from the request.
             */
            private fun PromoterRequest.toRequestUi(): RequestUi {
                return RequestUi(
                    id = this.id ?: -1,
                    name = this.name.orEmpty(),
                    date = "Requested On: ${this.since}",
                    roles = "Requested Roles: Promoter request"
                )
            }
        }
    }

    data class PromoterUi(
        val id: Long,
        override val name: String,
        val date: String,
        val requestStatus: VenueRequestStatus?,
        val menu: Boolean
    ) : Employee(name) {
        companion object {
            @JvmName("toPromoterUiListOf")
            fun toPromoterUiList(requests: List<PromoterRequest>?, menu: Boolean) = requests.toPromoterUiList(menu)

            /**
             * The same `menu` value is copied onto every row produced.
             */
            fun List<PromoterRequest>?.toPromoterUiList(menu: Boolean): List<PromoterUi> {
                return this?.map { it.toPromoterUi(menu) } ?: emptyList()
            }

            /**
             * `since` is reformatted from yyyy-MM-dd to dd/MM/yyyy by `toFormat`, and
             * `requestStatus` stays nullable here rather than being reduced to a Boolean.
             */
            private fun PromoterRequest.toPromoterUi(menu: Boolean): PromoterUi {
                return PromoterUi(
                    id = this.id ?: -1L,
                    name = this.name.orEmpty(),
                    date = "Since: ${this.since.toFormat("yyyy-MM-dd", "dd/MM/yyyy")}",
                    requestStatus = this.requestStatus,
                    menu = menu
                )
            }
        }
    }

    data class InviteUi(
        val id: Long,
        val phone: String,
        val image: String,
    ) : Employee(phone) {
        companion object {
            @JvmName("toInviteUiListOf")
            fun toInviteUiList(staff: List<VenueStaffInfo>?) = staff.toInviteUiList()

            fun List<VenueStaffInfo>?.toInviteUiList(): List<InviteUi> {
                return this?.map { it.toInviteUi() } ?: emptyList()
            }

            /**
             * Only the id, formatted phone and picture are kept, and a missing phone yields an
             * empty string, which is also this row's `name`.
             */
            private fun VenueStaffInfo.toInviteUi(): InviteUi {
                return InviteUi(
                    id = this.id ?: -1,
                    phone = this.phoneNumber?.formatPhoneNumber().orEmpty(),
                    image = this.userpic.orEmpty()
                )
            }
        }
    }

    /**
     * Two sections with the same title compare equal whatever their `expanded` values, and each
     * new instance starts expanded.
     */
    data class SectionUi(val title: String) : Employee(title) {
        // UI state only; not part of equals/hashCode/copy
        var expanded: Boolean = true
    }
}
