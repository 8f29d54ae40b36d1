/*
 * Holds the loaded snippets and the search text in memory. viewIsReady fills the list, and
 * onSearch filters it again without a request. Delete and save change the list only after the
 * server call succeeds, then tell the view about the single affected row. Every request goes into
 * the shared compositeDisposable, so it is dropped when the view detaches.
 */
package tech.lanbelix.mrblack.presenter.chat

import android.os.Bundle
import tech.lanbelix.mrblack.domain.models.chat.Snippet
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi.Companion.toSnippet
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi.Companion.toSnippetUi
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi.Companion.toSnippetUiList
import tech.lanbelix.mrblack.extension.prepareCompletable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.SnippetsRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.chat.snippet.SnippetContract

/**
 * Keeps the venue's chat snippets: loads them, filters them by the search text, and saves or
 * deletes one at a time on the server before the list on screen changes.
 */
class SnippetsPresenter(private val repository: SnippetsRepository) :
    SimpleNetworkPresenter<SnippetContract.View>(repository), SnippetContract.Presenter {

    /**
     * The full list from the server; the view only ever receives filtered copies of it.
     */
    private val snippets = mutableListOf<SnippetUi>()
    /**
     * Kept so that a later load through viewIsReady still applies the current search.
     */
    private var query = ""

    override fun viewIsReady() {
        super.viewIsReady()
        compositeDisposable.add(
            repository.getSnippets().prepareSingle()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({
                    // The list is replaced, not appended to, so running viewIsReady again leaves
                    // no duplicates.
                    snippets.clear()
                    snippets.addAll(it.toSnippetUiList())
                    view?.setupViews(filtered())
                }, { view?.showError(it) })
        )
    }

    /**
     * Matches the name or the message, ignoring case; an empty query shows every snippet.
     */
    private fun filtered(): List<SnippetUi> = snippets.filter {
        it.name.contains(query, true) || it.message.contains(query, true)
    }

    override fun onSearch(query: String) {
        this.query = query
        // Filters locally; no request is made for a search.
        view?.showSnippets(filtered())
    }

    override fun onSnippetDeleteConfirm(snippetUi: SnippetUi, position: Int) {
        compositeDisposable.add(
            repository.deleteSnippet(snippetUi.id).prepareCompletable()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({
                    // The local list is matched by id because position refers to the view's list,
                    // which may be filtered and so may not line up with this one.
                    snippets.removeAll { it.id == snippetUi.id }
                    view?.deleteSnippet(position)
                }, { view?.showError(it) })
        )
    }

    /**
     * The edit screen returns the snippet under "snippetKey"; id -1 marks a new one.
     */
    override fun onSnippetSave(result: Bundle) {
        // A result with no SnippetUi under the key does nothing.
        val snippetUi = result.getSerializable("snippetKey") as? SnippetUi ?: return
        // For example, id -1 goes to createSnippet and the saved copy, carrying the server's id,
        // is appended; id 42 goes to updateSnippet.
        val isNew = snippetUi.id == -1L
        val request = if (isNew) repository.createSnippet(snippetUi.toSnippet())
        else repository.updateSnippet(Snippet(id = snippetUi.id, name = snippetUi.name, message = snippetUi.message))
        compositeDisposable.add(
            request.prepareSingle()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({ saved ->
                    val savedUi = saved.toSnippetUi()
                    if (isNew) {
                        snippets.add(savedUi)
                        view?.addNewSnippet(savedUi)
                    } else {
                        val index = snippets.indexOfFirst { it.id == savedUi.id }
                        // A snippet not found locally is not added, yet the view is still told of
                        // the update.
                        if (index >= 0) snippets[index] = savedUi
                        view?.updateSnippet(savedUi)
                    }
                }, { view?.showError(it) })
        )
    }
}
