/*
 * Lets the user search phone numbers for the current venue and attach a chosen one to it. onSearch
 * starts a fresh getPhones subscription for the venue id and the query text. confirmPhoneSelection
 * submits the phone through addPhone, which then navigates to InboxFragment. Every subscription is
 * kept in the base class's compositeDisposable.
 */
package tech.lanbelix.mrblack.presenter.inbox

import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.models.inbox.InboxPhoneUi
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.InboxRepository
import tech.lanbelix.mrblack.ui.fragments.inbox.InboxFinderContract
import tech.lanbelix.mrblack.ui.fragments.inbox.InboxFragment

class InboxFinderPresenter(private val source: InboxRepository): SimpleNetworkPresenter<InboxFinderContract.View>(source),
    InboxFinderContract.Presenter {

    override fun viewIsReady() {
        super.viewIsReady()
        view?.setupView()
    }

    /**
     * Each query starts its own request; an earlier one still running is cancelled.
     */
    private var searchDisposable: Disposable? = null

    override fun onSearch(query: String) {
        // CompositeDisposable.remove also disposes the earlier subscription, so its late results
        // never reach the view.
        searchDisposable?.let { compositeDisposable.remove(it) }
        searchDisposable = getPhones(query).also { compositeDisposable.add(it) }
    }

    override fun confirmPhoneSelection(id: Long, phone: String) {
        compositeDisposable.add(addPhone(phone))
    }

    /**
     * Each emitted list is mapped with InboxPhoneUi.toInboxPhoneUiList and passed to searchResult,
     * and progress is hidden when the stream completes.
     */
    private fun getPhones(code: String): Disposable = source.getPhones(source.getVenue().id, code)
        .prepareObservable()
        .doOnSubscribe { view?.showProgress() }
        .subscribe({
            view?.searchResult(InboxPhoneUi.toInboxPhoneUiList(it))
        }, {
            view?.showError(it)
        }, {
            view?.hideProgress()
        })

    /**
     * InboxFragment is shown on completion, so navigation happens
     * even if nothing is emitted.
     */
    private fun addPhone(phone: String): Disposable = source.addPhone(source.getVenue().id, phone)
        .prepareObservable()
        .doOnSubscribe { view?.showProgress() }
        .subscribe({
        }, {
            view?.showError(it)
        }, {
            view?.hideProgress()
            view?.showView(InboxFragment.newInstance())
        })
}
