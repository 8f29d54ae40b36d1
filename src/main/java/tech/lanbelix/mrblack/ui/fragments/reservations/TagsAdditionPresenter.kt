/*
 * Drives the tag picker. It reads the tags chosen earlier from the launch arguments, loads every
 * colored tag from the repository, and checks the ones that were already chosen. After that it
 * tracks check toggles and search filtering. After each load, toggle or search, it sends the
 * number of checked tags and enables Complete only when the checked set differs from the starting
 * set. Complete hands the checked tags back to the view.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.os.Bundle

import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.replaceAll
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.TagsAdditionRepository
import tech.lanbelix.mrblack.ui.adapters.reservations.TagAdditionalListener

class TagsAdditionPresenter(private val repository: TagsAdditionRepository) : SimpleNetworkPresenter<TagsAdditionContract.View>(repository),
    TagsAdditionContract.Presenter, TagAdditionalListener {

    /**
     * Holds the full loaded list and is where check state is stored; filtered lists passed to the
     * view are views of this data.
     */
    private val currentTags: MutableList<TagTO> = arrayListOf()
    /**
     * Holds the selection the screen opened with; loading and change detection compare against it.
     */
    private val alreadySelectedTags: MutableList<TagTO> = arrayListOf()
    override fun attachView(view: TagsAdditionContract.View, arguments: Bundle?) {
        super.attachView(view, arguments)
        arguments?.let {
            // If both keys are present, tagsKey is used; a null list under tagsKey is treated as
            // empty.
            if (it.containsKey("tagsKey")) {
                alreadySelectedTags.replaceAll(it.getParcelableArrayList<TagTO>("tagsKey")
                    ?: emptyList())
            } else if (it.containsKey("editedReservationInfo")) {
                // If the reservation or its coloredTags is null, the starting selection is left
                // unchanged.
                it.getParcelable<ReservationInfo>("editedReservationInfo")?.coloredTags?.let { tags ->
                    alreadySelectedTags.replaceAll(tags)
                }
            }
        }
    }

    override fun viewIsReady() {
        super.viewIsReady()
        // The subscription is kept in the base presenter's compositeDisposable, so it is disposed
        // along with the presenter's other subscriptions.
        compositeDisposable.add(getColoredTags())
    }

    /**
     * Compares by size, then by membership using TagTO equality. For example, starting with {A,B},
     * a checked set of {A,C} has the same size but C is missing, so the result is true; a checked
     * set of {B,A} gives false.
     */
    private fun isTagChanged(): Boolean {
        return with(currentTags.filter { it.isChecked }) {
            return@with if (alreadySelectedTags.size == size) {
                firstOrNull { !alreadySelectedTags.contains(it) }.isNotNull()
            } else true
        }
    }

    override fun onTagClick(tag: TagTO, position: Int) {
        // A tag whose id is not in currentTags is ignored; otherwise its checked state is copied
        // onto the stored tag matched by id.
        val changedText = currentTags.firstOrNull { it.id == tag.id } ?: return
        changedText.isChecked = tag.isChecked
        view?.updateTag(position)
        setupTagCounterChanges()
        checkCompleteButton()
    }

    private fun getTagCounter(): Int {
        return currentTags.count { it.isChecked }
    }

    override fun onSearchTag(query: String) {
        // A lone # shows every tag. Any other query keeps tags whose name contains it, ignoring
        // case, so "ba" matches "Bar" and an empty query matches all tags.
        if (query == "#") {
            view?.updateTags(currentTags)
        } else {
            val filteredList = currentTags.filter { it.name.contains(query, true) }
            view?.updateTags(filteredList)
        }
        // The counter and button read currentTags, so they count checked tags hidden by the filter
        // too.
        setupTagCounterChanges()
        checkCompleteButton()
    }

    override fun onCompleteClick() {
        // Checked tags hidden by the current search are still returned.
        val selectedTags = currentTags.filter { it.isChecked }
        view?.moveBackWithSelectedTags(selectedTags)
    }

    private fun getColoredTags(): Disposable {
        return repository.getColoreddTags()
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                currentTags.replaceAll(it)
                // Checks must be applied before showTags and the counter and button refresh, so
                // the first display already reflects the starting selection.
                setupResoTags()
                view?.showTags(currentTags)
                setupTagCounterChanges()
                checkCompleteButton()
            }, {
                // Progress is shown on subscribe and hidden on either success or error.
                view?.showError(it)
            })
    }

    private fun setupTagCounterChanges() {
        view?.onUpdateTagCouneter(getTagCounter())
    }

    private fun checkCompleteButton() {
        view?.onButtonCompleteEnabled(isTagChanged())
    }

    /**
     * Matches by id and only sets checks, never clears them. A starting tag missing from the
     * loaded list leaves the checked count smaller than the starting count, so isTagChanged
     * reports a change right after loading.
     */
    private fun setupResoTags() {
        alreadySelectedTags
            .map { it.id }
            .run {
                currentTags.filter { contains(it.id) }
                    .onEach { it.isChecked = true }
            }
    }

}
