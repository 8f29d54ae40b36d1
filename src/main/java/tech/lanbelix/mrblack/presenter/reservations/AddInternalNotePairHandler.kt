package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ResponseMessage

// region Add Internal Note
internal object AddInternalNotePairHandler : (ResponseMessage) -> Unit {
    /**
     * Discards the response; a successful add needs no follow-up here.
     */
    override fun invoke(message: ResponseMessage) {}
}
// endregion
