/*
 * Accepts a ResponseMessage as a one-argument function and does nothing with it.
 */
package tech.lanbelix.mrblack.presenter.eod

import tech.lanbelix.mrblack.domain.ResponseMessage

internal object SyncPosPairHandler: Function1<ResponseMessage, Unit> {

    override fun invoke(message: ResponseMessage) {
    }
}
