/*
 * Shows a tag picker for a reservation. Tags arrive in the arguments under TAGS_KEY, and those
 * arguments are handed to a lazily built presenter through attachView. The presenter then drives
 * this fragment through the contract callbacks, and a flexbox adapter renders the tags. A search
 * field that starts at "#" sends non-blank queries to the presenter, and the complete button asks
 * it to finish. Leaving the screen writes tags and reservation info into the previous back-stack
 * fragment's arguments before popping back.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations.tags

import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentTagsAdditionBinding
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.extension.getPreviousBackStackFragment
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.repository.TagsAdditionRepository
import tech.lanbelix.mrblack.ui.adapters.reservations.TagsAdditionAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.TagsAdditionContract
import tech.lanbelix.mrblack.ui.fragments.reservations.TagsAdditionPresenter

class TagsAdditionFragment : NetworkFragment<FragmentTagsAdditionBinding>(), TagsAdditionContract.View {

    companion object {
        /**
         * Query the search field starts with, and is reset to whenever the user clears it, so it
         * is never left blank.
         */
        const val baseSearchQuery = "#"
        const val TAGS_KEY = "tagsKey"

        fun newInstance(
            tags: List<TagTO>
        ): TagsAdditionFragment {
            val args = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList needs one; the
            // same key is later used to hand tags back to the previous screen.
            args.putParcelableArrayList(TAGS_KEY, ArrayList(tags))
            val fragment = TagsAdditionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first access; requireContext means that must happen while attached, which init does
     * through attachView. The adapter receives the presenter so tag taps reach it.
     */
    private val presenter by lazy { TagsAdditionPresenter(TagsAdditionRepository(requireContext(), dataSource)) }
    private val adapter by lazy { TagsAdditionAdapter(presenter) }

    override fun inflate(inflater: LayoutInflater) = FragmentTagsAdditionBinding.inflate(inflater)

    /**
     * The presenter is attached with the fragment arguments and told the view is ready before the
     * search view and complete button are wired.
     */
    override fun init() {
        setupToolbar()
        presenter.attachView(this, arguments)
        presenter.viewIsReady()
        setupViews()
    }

    private fun setupViews() {
        binding.searchView.setQuery(baseSearchQuery)
        binding.searchView.setQueryCallback {
            // Clearing the field, e.g. deleting the "#", restores "#" instead of sending an empty
            // search to the presenter.
            if (it.isBlank()) {
                binding.searchView.setQuery(baseSearchQuery)
            } else {
                presenter.onSearchTag(it)
            }
        }
        binding.buttonComplete.setOnClickListener {
            presenter.onCompleteClick()
        }
    }

    override fun onButtonCompleteEnabled(enable: Boolean) {
        binding.buttonComplete.isEnabled = enable
    }

    override fun showTags(tags: List<TagTO>) {
        // A new left-aligned flexbox layout manager is set on each call, so tags wrap into rows
        // starting at the left edge.
        val flexboxLayoutManager = FlexboxLayoutManager(activity)
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.recyclerTags.layoutManager = flexboxLayoutManager
        binding.recyclerTags.adapter = adapter
        adapter.submitData(tags)
    }

    override fun updateTag(position: Int) {
        adapter.updateItem(position)
    }

    override fun updateTags(tags: List<TagTO>) {
        adapter.submitData(tags)
    }

    override fun onUpdateTagCouneter(selectedTags: Int) {
        // The counter is hidden at zero and otherwise shows the plain count, e.g. 3 selected tags
        // show "3".
        binding.textTagsCounter.visibility(selectedTags > 0)
        binding.textTagsCounter.text = "$selectedTags"
    }

    /**
     * Copies state back to the previous back-stack fragment before a pop. With no tags (back
     * button) only the two reservation info entries are copied; with tags the list is also stored
     * under TAGS_KEY. Nothing is copied there if there is no previous fragment or it has no
     * arguments bundle.
     */
    private fun prepareArguments(tags: List<TagTO>? = null) {
        val prev = parentFragmentManager.getPreviousBackStackFragment() ?: return
        prev.arguments?.apply {
            tags?.let {
                this.putParcelableArrayList(TAGS_KEY, ArrayList(it))
            }
            this.putParcelable(
                "reservationInfoKey",
                arguments?.getParcelable<ReservationInfo>("reservationInfoKey")
            )
            this.putParcelable(
                "editedReservationInfo",
                arguments?.getParcelable<ReservationInfo>("editedReservationInfo")
            )
        }
        // Tags also go into this fragment's own arguments, but only when those already hold
        // TAGS_KEY. In that case a previous fragment with no bundle gets a fresh one holding just
        // the tags.
        tags?.let {
            if (arguments != null && arguments?.containsKey(TAGS_KEY) == true) {
                arguments?.putParcelableArrayList(TAGS_KEY, ArrayList(it))
                if (prev.arguments == null) prev.arguments = Bundle().apply { putParcelableArrayList(TAGS_KEY, ArrayList(it)) }
            }
        }
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.venue_tags_title)
            setLeftTextButton(R.string.back)
            setButton4(R.drawable.ic_search)
            actionLeft {
                prepareArguments()
                parentFragmentManager.popBackStack()
            }
            action4 {
                // The search button toggles its selected state and the search view follows it, so
                // each tap shows or hides the field.
                it.isSelected = !it.isSelected
                binding.searchView.visibility(it.isSelected)
            }
        }
    }

    /**
     * The presenter calls this on completion; tags are written back before the pop so the previous
     * screen finds them in its arguments.
     */
    override fun moveBackWithSelectedTags(tags: List<TagTO>) {
        prepareArguments(tags)
        parentFragmentManager.popBackStack()
    }

    override fun onDetach() {
        // The presenter is detached before the fragment leaves its activity.
        presenter.detachView()
        super.onDetach()
    }

    override fun onNetworkChanged(connected: Boolean) {
    }
}
