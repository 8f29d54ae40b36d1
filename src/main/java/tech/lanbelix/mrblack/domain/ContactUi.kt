/*
 * Holds one contact's Int id, phone and name; data-class equality compares all three fields.
 */
package tech.lanbelix.mrblack.domain

data class ContactUi(
    val id: Int,
    val phone: String,
    val name: String,
)
