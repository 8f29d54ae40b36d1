/*
 * A payment method list row; the defaults describe the add-new-card entry.
 */
package tech.lanbelix.mrblack.domain.models.billing

import tech.lanbelix.mrblack.R

data class PaymentMethodUi(
    val id: String? = null,
    val imageCard: Int = R.drawable.ic_add_card,
    val cardName: String = "Add New Card"
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
}
