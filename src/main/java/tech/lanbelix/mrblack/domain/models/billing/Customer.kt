/*
 * Wraps the nullable customer id nested inside CreditCardTO.
 */
package tech.lanbelix.mrblack.domain.models.billing

data class Customer(val id: String? = null)
