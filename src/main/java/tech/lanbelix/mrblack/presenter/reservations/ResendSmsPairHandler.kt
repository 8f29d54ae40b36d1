/*
 * Singleton callback that accepts a ResponseMessage and does nothing with it when invoked.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ResponseMessage

// region Resend Sms
internal object ResendSmsPairHandler : (ResponseMessage) -> Unit {
    override fun invoke(message: ResponseMessage) {}
}
// endregion
