/*
 * Sets RxJava sources to subscribe on a new thread and deliver results on the Android main thread
 * by default, with either scheduler overridable. A separate helper disposes a subscription while
 * tolerating null.
 */
package tech.lanbelix.mrblack.extension

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Apply this before subscribing: subscribeOn moves the upstream work, while observeOn moves only
 * the emissions downstream of it.
 */
fun Completable.prepareCompletable(
    subscribeOn: Scheduler = Schedulers.newThread(),
    observeOn: Scheduler = AndroidSchedulers.mainThread()
): Completable = this
    .subscribeOn(subscribeOn)
    .observeOn(observeOn)

fun <T : Any> Observable<T>.prepareObservable(
    subscribeOn: Scheduler = Schedulers.newThread(),
    observeOn: Scheduler = AndroidSchedulers.mainThread()
): Observable<T> = this
    .subscribeOn(subscribeOn)
    .observeOn(observeOn)

fun <T : Any> Single<T>.prepareSingle(
    subscribeOn: Scheduler = Schedulers.newThread(),
    observeOn: Scheduler = AndroidSchedulers.mainThread()
): Single<T> = this
    .subscribeOn(subscribeOn)
    .observeOn(observeOn)

fun Disposable?.safeDispose() {
    // Only a non-null subscription that is not yet disposed gets disposed, so calling this on null
    // or calling it twice does nothing.
    if (this.isNotNull() && this != null && !this.isDisposed) {
        this.dispose()
    }
}
