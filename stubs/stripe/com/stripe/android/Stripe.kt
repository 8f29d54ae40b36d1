// Stand-in for the Stripe Android SDK (no served version fits): card tokens are never issued here. A card payment
// service can't be reached, so every token request is declined; only test code may set tokenIssuer.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

class Stripe(context: Context, publishableKey: String) {
    fun createCardToken(cardParams: CardParams, idempotencyKey: String?, stripeAccountId: String?,
                        callback: ApiResultCallback<Token>) {
        val issuer = tokenIssuer
        if (issuer == null) callback.onError(Exception("Your card was declined."))
        else callback.onSuccess(issuer(cardParams))
    }

    companion object {
        /** Null: declined. Set only by tests. */
        @JvmStatic
        var tokenIssuer: ((CardParams) -> Token)? = null
    }
}

interface ApiResultCallback<in R> {
    fun onSuccess(result: R)

    fun onError(e: Exception)
}
