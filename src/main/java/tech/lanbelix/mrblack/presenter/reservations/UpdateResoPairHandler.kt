/*
 * Singleton that receives a ResponseMessage and discards it; calling it has no side effects.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ResponseMessage

// region Update Reso
internal object UpdateResoPairHandler : (ResponseMessage) -> Unit {
    override fun invoke(message: ResponseMessage) {}
}
// endregion
