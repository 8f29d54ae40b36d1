/*
 * Lets the user search phone numbers and confirm one. init builds the presenter over a repository
 * and attaches this fragment to it. Text from the search field goes to the presenter, and its
 * results come back through searchResult, which fills the adapter and sets the empty hint.
 * Selecting a row opens a confirmation dialog. Continue hands the id and phone to the presenter,
 * while Cancel undoes the selection in the adapter.
 */
package tech.lanbelix.mrblack.ui.fragments.inbox

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentInboxFinderBinding
import tech.lanbelix.mrblack.domain.models.inbox.InboxPhoneUi
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.presenter.inbox.InboxFinderPresenter
import tech.lanbelix.mrblack.repository.InboxRepository
import tech.lanbelix.mrblack.ui.adapters.inbox.InboxPhoneAdapter
import tech.lanbelix.mrblack.ui.adapters.inbox.InboxPhoneListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

class InboxFinderFragment : NetworkFragment<FragmentInboxFinderBinding>(),
    InboxFinderContract.View, InboxPhoneListener {

    override fun inflate(inflater: LayoutInflater) = FragmentInboxFinderBinding.inflate(inflater)

    companion object {
        fun newInstance(): InboxFinderFragment {
            val args = Bundle()
            val fragment = InboxFinderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter is created with the fragment, which acts as its listener, so row selections
     * arrive in onSelectClick.
     */
    private val inboxPhoneAdapter = InboxPhoneAdapter(this)

    private var presenter: InboxFinderPresenter? = null

    override fun init() {
        // The repository needs the context and the dataSource inherited from NetworkFragment, so
        // the presenter can only be built once the fragment is attached.
        presenter = InboxFinderPresenter(InboxRepository(requireContext(), dataSource))

        presenter?.run {
            // attachView runs before viewIsReady so the presenter already holds this view and the
            // arguments when it starts.
            attachView(this@InboxFinderFragment, arguments)
            viewIsReady()
        }
    }

    override fun setupView() {
        setupToolbar()

        binding.searchCode.setQueryCallback {
            presenter?.onSearch(it)
        }

        binding.recyclerPhone.run {
            setAdapter(inboxPhoneAdapter)
            setEmptyHint(getString(R.string.begin_seaching))
        }
    }

    private fun setupToolbar() {
        toolbar?.run {
            hideAllViews()
            setTitle(R.string.find_a_phone_number)
            setButton1(R.drawable.ic_arrow_back)
            action1 {
                back()
            }
        }
    }

    override fun searchResult(list: List<InboxPhoneUi>) {
        inboxPhoneAdapter.submitData(list)

        // An empty result list swaps the hint for a styled no-results message, and a non-empty
        // list replaces that hint again.
        if (list.isEmpty()) {
            binding.recyclerPhone.setEmptyHint(
                R.string.oops,
                R.string.no_results_found,
                R.color.colorMineShaft,
                R.color.colorWhiteText
            )
        } else {
            binding.recyclerPhone.setEmptyHint("")
        }
    }

    /**
     * Navigation goes through the parent fragment manager, the same one this fragment and its
     * dialog use.
     */
    override fun showView(fragment: Fragment) = changeFragment(parentFragmentManager, fragment)

    override fun onSelectClick(id: Long, phone: String, position: Int) {

        NewMrBlackDialog.newBuilder().run {
            addTitle(WrapperText(getString(R.string.confirm_phone_number)))
            addMessage(
                WrapperText(
                    text = getDialogMessage(phone),
                    textColorId = R.color.colorWhiteText,
                    textSize = R.dimen.text_size_h4
                )
            )
            addButton(R.string.continue_text) {
                presenter?.confirmPhoneSelection(id, phone)
                it.dismiss()
            }
            addButton(R.string.cancel) {
                // On cancel, the adapter gets both the id and the row position so it can undo that
                // one selection.
                inboxPhoneAdapter.cancelSelection(id, position)
                it.dismiss()
            }
            build()?.let { dialog ->
                dialog.show(parentFragmentManager, dialog.tag)
            }
        }
    }

    private fun getDialogMessage(phone: String): SpannableString {
        val messageText = getString(R.string.customers_will_receive, phone)

        // The phone number is placed at a fixed offset in the message text
        val startIndex = 43
        // The highlighted span covers exactly the phone's characters. For example, with start 43
        // and a seven-digit phone, the span ends at 50.
        val endIndex = startIndex + phone.length

        return requireActivity().colorSpan(
            text = messageText,
            colorResId = R.color.duskYellow,
            start = startIndex,
            end = endIndex
        )
    }

    override fun onDetach() {
        super.onDetach()
        // The presenter is created in init and may still be null here, so the call is null-safe
        // and releases the view reference when the fragment detaches.
        presenter?.detachView()
    }

    /**
     * Connectivity changes are ignored on this screen.
     */
    override fun onNetworkChanged(connected: Boolean) {}
}
