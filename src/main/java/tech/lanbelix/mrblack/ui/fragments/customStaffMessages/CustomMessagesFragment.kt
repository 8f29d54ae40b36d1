/*
 * Hosts the custom staff message screen, which is a refreshable list of prebuilt messages above a
 * text input and a send button. In init the fragment attaches itself to a lazily built presenter
 * and wires refresh, typing and send events to it. The presenter answers through addMessages,
 * updateMessage and openView. Clicking a list entry copies its text into the input, and the
 * input's watcher then passes that text to the presenter so it can mark the matching entry.
 */
package tech.lanbelix.mrblack.ui.fragments.customStaffMessages

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentStaffMessagesBinding
import tech.lanbelix.mrblack.databinding.ToolbarCustomMessageBinding
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNullOrZero
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.repository.StaffMessagesRepository
import tech.lanbelix.mrblack.ui.adapters.staffMessages.CustomMessageListener
import tech.lanbelix.mrblack.ui.adapters.staffMessages.CustomMessagesAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager

class CustomMessagesFragment :
    NetworkFragment<FragmentStaffMessagesBinding>(),
    CustomMessagesContract.View,
    CustomMessageListener{

    /**
     * Built on first use, which is in init, so requireContext and dataSource are read only once
     * the fragment is attached.
     */
    private val presenter: CustomMessagesPresenter by lazy {
        CustomMessagesPresenter(StaffMessagesRepository(requireContext(), dataSource))
    }

    private val adapter: CustomMessagesAdapter by lazy {
        CustomMessagesAdapter(this)
    }

    override fun onNetworkChanged(connected: Boolean) {//ignored
    }

    override fun inflate(inflater: LayoutInflater) = FragmentStaffMessagesBinding.inflate(inflater)

    /**
     * Detaching before super drops the presenter's view reference and disposes its pending loads,
     * so no callbacks reach a destroyed fragment.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun setupToolbar(){
        toolbar?.run {
            hideAllViews()
            val binding = ToolbarCustomMessageBinding.inflate(inflater())
            binding.imageMenu.setOnClickListener { openSideMenu() }
            setCustomView(binding.root)
        }
    }

    /**
     * Shows the pick-a-message hint only while isNullOrZero holds for the adapter's item count,
     * and otherwise clears it with an empty string; it runs again after each batch in addMessages.
     */
    private fun setupHint() {
        binding.messagesList.setEmptyHint(
            if (adapter.itemCount.isNullOrZero()) getString(R.string.pick_a_prebuild_message) else ""
        )
    }

    override fun init() {
        setupToolbar()
        presenter.run {
            attachView(this@CustomMessagesFragment, arguments)
            viewIsReady()
        }
        binding.messagesList.run {
            refresh{
                presenter.onRefresh()
            }
            setAdapter(adapter, R.drawable.horizontal_divider_scorpion_color)
        }
        binding.inputMessage.run {
            clearText()
            // The send button stays visible only while the input holds non-blank text, and each
            // change also goes to the presenter so it can select a matching message.
            watcher { text ->
                binding.buttonSend.visibility(text.isNotBlank())
                presenter.onInputMessageChanged(text)
            }
        }
        binding.buttonSend.setOnClickListener {
            presenter.onSendClick(binding.inputMessage.getEnteredText())
        }
        setupHint()
    }

    override fun showProgress() {
        ProgressDialogManager.startProgress(mainActivity)
    }

    override fun hideProgress() {
        ProgressDialogManager.stopProgress()
    }

    override fun showError(throwable: Throwable) {
        ErrorManager.onError(throwable, mainActivity)
    }

    override fun addMessages(messages: List<CustomMessageTO>) {
        adapter.submitData(messages)
        setupHint()
    }

    override fun updateMessage(position: Int, newMessage: CustomMessageTO) {
        adapter.updateItem(position, newMessage)
    }

    /**
     * Clears the typed text before the parent fragment manager takes the target fragment.
     */
    override fun openView(fragment: Fragment) {
        binding.inputMessage.clearText()
        parentFragmentManager.changeOrPopFragment(fragment)
    }

    override fun onMessageClick(message: String) {
        binding.inputMessage.setText(message)
    }
}
