/*
 * Accepts a Disposable as a one-argument function and performs no action with it.
 */
package tech.lanbelix.mrblack.presenter.eod

import io.reactivex.rxjava3.disposables.Disposable

internal object UpdateReservationInfoPairDisposableHandler : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
    }
}
