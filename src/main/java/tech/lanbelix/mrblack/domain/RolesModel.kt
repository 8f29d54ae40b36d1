/*
 * Pairs a role name with an isRole flag, which is true when the caller omits it.
 */
package tech.lanbelix.mrblack.domain

data class RolesModel(val roleName: String, val isRole: Boolean = true)
