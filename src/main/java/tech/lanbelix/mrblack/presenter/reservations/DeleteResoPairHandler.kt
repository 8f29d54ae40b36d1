/*
 * Stateless singleton that accepts a ResponseMessage and ignores it; calling it changes no state.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ResponseMessage

// region Delete Reso
internal object DeleteResoPairHandler : (ResponseMessage) -> Unit {
    override fun invoke(message: ResponseMessage) {}
}
// endregion
