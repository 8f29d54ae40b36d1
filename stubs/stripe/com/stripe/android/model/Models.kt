// Stand-in for the Stripe Android SDK's card models (see com.stripe.android.Stripe).
package com.stripe.android.model

data class Address(val city: String?, val country: String?, val line1: String?, val line2: String?,
                   val postalCode: String?, val state: String?)

data class Token(val id: String)

class CardParams(val number: String, val expMonth: Int, val expYear: Int, val cvc: String) {
    var name: String? = null
    var address: Address? = null
    val brand: CardBrand get() = CardBrand.fromCardNumber(number)
}

enum class CardBrand(val code: String, val displayName: String, private val prefixes: List<String>) {
    AmericanExpress("amex", "American Express", listOf("34", "37")),
    Discover("discover", "Discover", listOf("60", "64", "65")),
    JCB("jcb", "JCB", listOf("35")),
    DinersClub("diners", "Diners Club", listOf("300", "301", "302", "303", "304", "305", "309", "36", "38", "39")),
    Visa("visa", "Visa", listOf("4")),
    MasterCard("mastercard", "MasterCard", listOf("2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229",
        "223", "224", "225", "226", "227", "228", "229", "23", "24", "25", "26", "270", "271", "2720", "50", "51", "52", "53", "54", "55", "67")),
    UnionPay("unionpay", "UnionPay", listOf("62")),
    Unknown("unknown", "Unknown", emptyList());

    /** A plain framework picture: the stand-in ships no card art. */
    val icon: Int get() = android.R.drawable.ic_menu_agenda

    companion object {
        /**
         * Unlike the Stripe SDK, whose fromCode matches only the brand code, this stub also
         * accepts a display name such as "Visa" (case ignored) and gives Unknown for anything
         * else.
         */
        @JvmStatic
        fun fromCode(code: String?): CardBrand = values().firstOrNull { it.code.equals(code, true) || it.displayName.equals(code, true) } ?: Unknown

        @JvmStatic
        fun fromCardNumber(number: String?): CardBrand {
            val digits = number?.filter { it.isDigit() } ?: return Unknown
            return values().filter { brand -> brand.prefixes.any { digits.startsWith(it) } }
                .maxByOrNull { brand -> brand.prefixes.filter { digits.startsWith(it) }.maxOf { it.length } } ?: Unknown
        }
    }
}
