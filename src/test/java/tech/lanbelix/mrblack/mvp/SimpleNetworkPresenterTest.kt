/*
 * Runs a presenter against a view that records each network callback, under Robolectric so the
 * main looper can be drained by hand. Network state travels as sticky NetworkStateEvent posts on
 * the process-wide default EventBus, so a presenter attached later still gets the last state.
 * tearDown detaches the presenter and removes sticky events, so neither a subscription nor an old
 * state carries into the next test.
 */
package tech.lanbelix.mrblack.mvp

import android.app.Application
import android.os.Bundle
import android.os.Looper
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.eventbus.events.NetworkStateEvent
import tech.lanbelix.mrblack.mvp.base.NetworkView

/** attachView keeps the view and its arguments; network changes reach the view until detachView, which also ends the work. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleNetworkPresenterTest {

    /**
     * Keeps every onNetworkChanged value in call order. The other callbacks do nothing because
     * these tests never check them.
     */
    private class View : NetworkView {
        val changes = mutableListOf<Boolean>()
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showError(throwable: Throwable) {}
        override fun onNetworkChanged(isConnected: Boolean) { changes += isConnected }
    }

    private val view = View()
    /**
     * An empty anonymous subclass gives a presenter that has only the base class's behaviour.
     */
    private val presenter = object : SimpleNetworkPresenter<View>() {}

    /**
     * Idling the main looper runs the deliveries that were queued for the main thread, so the
     * caller's assertions see them.
     */
    private fun post(connected: Boolean) {
        EventBus.getDefault().postSticky(NetworkStateEvent(connected))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // Detach first so the presenter stops listening, then drop the sticky events from the
        // shared default bus.
        presenter.detachView()
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun attachKeepsViewAndArgumentsAndDetachEndsTheWork() {
        presenter.attachView(view, Bundle().apply { putString("notificationTO", "{}") })
        presenter.viewIsReady()
        assertSame(view, presenter.view)
        assertEquals("{}", presenter.bundle.getString("notificationTO"))
        // An empty Disposable added to compositeDisposable shows whether detachView disposes the
        // work the presenter holds.
        val work = Disposable.empty()
        presenter.compositeDisposable.add(work)

        presenter.detachView()
        assertNull(presenter.view)
        assertTrue(work.isDisposed)
    }

    @Test
    fun viewHearsOfEachChangeWhileAttached() {
        // Trace: the sticky false is already there at attach, so networkConnected starts false.
        // The second false is no change and adds nothing. Only the switch to true is recorded.
        post(false)
        presenter.attachView(view)
        assertEquals(false, presenter.networkConnected)
        post(false)
        post(true)
        assertEquals(listOf(true), view.changes)

        presenter.detachView()
        post(false)
        assertEquals(listOf(true), view.changes)
    }
}
