/*
 * Keeps the custom messages and watch users for one venue and drives the fragment through its
 * contract. Each load fetches both lists from the repository and replaces the cached ones, and
 * refresh repeats that same load. Typed text is compared with the cached messages so that at most
 * one entry is marked selected, and each change goes to the view by list position. Sending opens
 * the staff picker with the venue id, the text and the cached users.
 */
package tech.lanbelix.mrblack.ui.fragments.customStaffMessages

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.repository.StaffMessagesRepository

class CustomMessagesPresenter (
    private val source: StaffMessagesRepository
) : CustomMessagesContract.Presenter{

    private var view: CustomMessagesContract.View? = null
    private val disposable = CompositeDisposable()
    /**
     * The view shares this list, because addMessages receives this same instance, and the
     * positions passed to updateMessage are indices into it.
     */
    private val messages = ArrayList<CustomMessageTO>()
    private val users = ArrayList<SearchUserInfo>()

    override fun attachView(view: CustomMessagesContract.View, arguments: Bundle?) {
        this.view = view
    }

    override fun viewIsReady() {
        disposable.add(getMessages(source.getVenue().id))
    }

    override fun detachView() {
        disposable.safeDispose()
        view = null
    }

    override fun onSendClick(message: String) {
        // Does nothing when the venue has no id.
        source.getVenue().id?.let { venueId ->
            val fragment = StaffCustomMessageFragment.newInstance(
                venueId = venueId,
                message = message,
                users = users
            )
            view?.openView(fragment)
        }
    }

    override fun onRefresh() {
        disposable.add(getMessages(source.getVenue().id))
    }

    private fun updateMessage(customMessage: CustomMessageTO) {
        val messagePosition = messages.indexOf(customMessage)
        view?.updateMessage(messagePosition, customMessage)
    }

    /**
     * Selects the matching entry, then clears any other selected one, so at most one stays
     * selected.
     */
    private fun selectMessage(item: CustomMessageTO) {
        messages.find { it == item }?.let {
            it.isSelected = true
            updateMessage(it)
        }
        messages.find { it != item && it.isSelected }?.let {
            it.isSelected = false
            updateMessage(it)
        }
    }

    /**
     * An exact text match selects that message and clears the old selection. For example, with B
     * selected, typing A's text selects A and then deselects B, which gives two view updates. With
     * no match, only the current selection is cleared.
     */
    override fun onInputMessageChanged(message: String) {
        messages.find { it.message == message }
            ?.let {
                selectMessage(it)
            }
            ?: run {
                messages.find { it.isSelected }?.let {
                    it.isSelected = false
                    updateMessage(it)
                }
            }
    }

    private fun getMessages(venueId: Long?): Disposable =
        source.getCustomMessages(venueId).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                messages.run {
                    clear()
                    addAll(it.customMessages.orEmpty())
                    // Newest ids come first, so ids 3, 7 and 5 become 7, 5 and 3.
                    if (this.size > 1) { sortByDescending { it.id } }
                    view?.addMessages(this)
                }
                users.clear()
                users.addAll(it.watchUsers.orEmpty())
            }, {
                view?.showError(it)
            })
}
