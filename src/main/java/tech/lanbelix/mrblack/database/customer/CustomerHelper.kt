package tech.lanbelix.mrblack.database.customer

import tech.lanbelix.mrblack.database.BaseHelper
import tech.lanbelix.mrblack.domain.models.CustomerInfo

/**
 * Holds the customer picked in the customers report while its detail screens are open.
 */
object CustomerHelper : BaseHelper() {

    @Volatile
    private var customerInfo: CustomerInfo? = null

    @JvmStatic
    fun save(info: CustomerInfo) {
        customerInfo = info
    }

    @JvmStatic
    fun getCustomerInfo(): CustomerInfo? = customerInfo

    @JvmStatic
    fun clear() {
        customerInfo = null
    }
}
