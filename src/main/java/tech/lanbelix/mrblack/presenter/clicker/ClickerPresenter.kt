/*
 * Keeps an occupancy clicker screen up to date by combining server totals with local taps that the
 * server has not yet counted. Taps change clickerStats, and each getClickerState emission replaces
 * totalStats and rebuilds the view model from both. All subscriptions share one
 * CompositeDisposable: viewIsReady starts a one-shot fetch and a five-second repeating poll. Every
 * tap clears that set and restarts only the poll. A failed fetch closes the view and detaches.
 */
package tech.lanbelix.mrblack.presenter.clicker

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats
import tech.lanbelix.mrblack.domain.CurrentClickerStats
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperClicker
import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.ClickerRepository
import tech.lanbelix.mrblack.ui.fragments.clicker.ClickerContract

class ClickerPresenter(private val source: ClickerRepository) : SimplePresenter<ClickerContract.View>(source), ClickerContract.Presenter {
    /**
     * Clearing this also cancels an in-flight one-shot fetch, not just the poll.
     */
    private val compositeSubscription = CompositeDisposable()

    private val clickerStats = CurrentClickerHumanStats()
    /**
     * Replaced by every emission and starts empty until the first fetch returns.
     */
    private var totalStats = CurrentClickerStats()

    override fun viewIsReady() {
        view?.setupViews(WrapperClicker(capacity = source.venue.capacity))
        compositeSubscription.add(getClickerState(false))
        compositeSubscription.add(getClickerState(true))
    }

    private fun clearTimer() {
        compositeSubscription.clear()
        compositeSubscription.add(getClickerState(true))
    }

    override fun onAddGirlsClick() {
        clickerStats.womenIn++
        view?.updateClickerCounters(clickerStats)
        // Restarting the poll here pushes the next server refresh to five seconds after this tap.
        clearTimer()
    }

    override fun onAddGuysClick() {
        clickerStats.menIn++
        view?.updateClickerCounters(clickerStats)
        clearTimer()
    }

    override fun onRemoveGirlsClick() {
        // A girl can leave only while fewer have left than the server total plus local arrivals;
        // e.g. women 2, womenIn 1, womenOut 3 gives 3 > 3, false, so nothing changes.
        if (totalStats.women + clickerStats.womenIn > clickerStats.womenOut) {
            clickerStats.womenOut++
            view?.updateClickerCounters(clickerStats)
            clearTimer()
        }
    }

    override fun onRemoveGuysClick() {
        if (totalStats.men + clickerStats.menIn > clickerStats.menOut) {
            clickerStats.menOut++
            view?.updateClickerCounters(clickerStats)
            clearTimer()
        }
    }

    override fun onRefreshClick() {
        // Adds an immediate fetch so the view updates without waiting for the poll delay.
        clearTimer()
        compositeSubscription.add(getClickerState(false))
    }

    override fun onResetClick() {
        clickerStats.menIn = 0
        clickerStats.womenIn = 0
        clickerStats.menOut = 0
        clickerStats.womenOut = 0
        compositeSubscription.clear()
        compositeSubscription.add(getClickerState(false))
        compositeSubscription.add(getClickerState(true))
    }

    override fun getMainScreen(): String {
        return source.venue.getVenueMainScreenName()
    }

    private fun getPercent(value: Int, max: Int): String {
        // Truncates toward zero: value 3 and max 8 give 37.5, shown as "37%"; a max of zero or
        // less gives "0%".
        return if (max > 0)
            ((value.toDouble() / max.toDouble()) * 100).toInt().toString() + "%"
        else "0%"
    }

    private fun getClickerState(repeatable: Boolean): Disposable {
        val clickerStatsObservable = source.getClickerStats(source.venue.id, source.event.id)

        // delay holds each result for five seconds and repeat resubscribes once the stream
        // completes, so each new query starts only after the previous delayed result is delivered.
        val pollingObservable = if (repeatable) clickerStatsObservable.delay(5, TimeUnit.SECONDS).repeat().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
        else clickerStatsObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

        return pollingObservable.subscribe({
            totalStats = it
            val totalIn = totalStats.totalIn
            val totalOut = totalStats.totalOut
            val total = totalStats.men + totalStats.women
            view?.setupViews(WrapperClicker(totalIn,
                    totalOut,
                    source.venue.capacity,
                    totalStats.men,
                    totalStats.women,
                    total,
                    getPercent(totalStats.men, total),
                    getPercent(totalStats.women, total),
                    getPercent(total, source.venue.capacity),
                    clickerStats)
            )

            // Only the polling stream refreshes the main stats panel.
            if (repeatable)
                view?.updateMainStats(clickerStats)
        }, {
            // Any error ends the screen, and detachView disposes every subscription.
            view?.close()
            detachView()
        })
    }

    override fun detachView() {
        super.detachView()
        compositeSubscription.clear()
        compositeSubscription.safeDispose()
    }
}
