/*
 * Shows one event's details and lets the user edit them, acting as the view for an
 * EventInfoPresenter. init builds the toolbar, enables or locks the inputs according to the
 * view-state argument, then creates the presenter over an EventInfoRepository and hands it the
 * arguments bundle. After that, the presenter drives the screen through the contract methods: it
 * fills the views, toggles the save button, updates the minimums list, shows dialogs and
 * navigates. Every user edit, and every fragment result from the ticket and image dialogs, is
 * forwarded back to the presenter. The presenter must exist before the minimums adapter is first
 * touched.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentEventInfoBinding
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.event.EventInfoUi
import tech.lanbelix.mrblack.domain.models.event.EventMinsUi
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.enums.EmbedFormReservationsType
import tech.lanbelix.mrblack.extension.copyToClipboard
import tech.lanbelix.mrblack.extension.getDrawableRes
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.addDivider
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.setDrawableByDirection
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.presenter.event.EventInfoPresenter
import tech.lanbelix.mrblack.repository.EventInfoRepository
import tech.lanbelix.mrblack.ui.adapters.event.EventMinListener
import tech.lanbelix.mrblack.ui.adapters.event.EventMinsAdapter
import tech.lanbelix.mrblack.ui.adapters.event.ResoTypeAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment
import tech.lanbelix.mrblack.ui.fragments.ticketing.TicketTermsDialog
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog
import tech.lanbelix.mrblack.ui.widgets.event.TimeView
import java.util.Date

class EventInfoFragment : NetworkFragment<FragmentEventInfoBinding>(), EventInfoContract.View {
    /**
     * Created in init and detached in onDetach; every view callback reaches it through a safe
     * call, so events that arrive while it is null are dropped.
     */
    private var presenter: EventInfoPresenter? = null
    private val adapter: EventMinsAdapter by lazy {
        // Casting the presenter on first access means the presenter must already be set, and must
        // implement EventMinListener, by the time setupViews or updateMins first reads the
        // adapter.
        val listener = presenter!! as EventMinListener
        EventMinsAdapter(listener)
    }

    override fun inflate(inflater: LayoutInflater) = FragmentEventInfoBinding.inflate(inflater)

    override fun init() {
        // Bundle.getShort returns 0 for a missing key, so arguments without a view state fall back
        // to VIEW_STATE, which is read-only.
        val isEditState = requireArguments().getShort("EventInfo_viewState") == EDIT_STATE

        setupToolbar()
        // Inputs are locked or unlocked before the presenter is attached, so the views are already
        // in the right state when their data arrives.
        prepareViews(isEditState)

        val repository = EventInfoRepository(requireContext(), dataSource)
        presenter = EventInfoPresenter(repository)
        // The bundle carries the serialized event under "eventInfoKey", written by newInstance.
        presenter!!.attachView(this, arguments)
        presenter?.viewIsReady()

        // Ticket-form results posted under this key go to the presenter; tying the listener to
        // this fragment's lifecycle stops delivery once the fragment is gone.
        parentFragmentManager.setFragmentResultListener("EventInfo_ticketRequest", this) { _, result ->
            presenter?.acceptTicketForm(result)
        }

        parentFragmentManager.setFragmentResultListener("EventInfo_imageRequestKey", this) { _, result ->
            presenter?.onImageChanged(result)
        }
    }

    /**
     * In view state every input listed here is disabled and the save button is hidden.
     * setupCheckboxes later sets checkWeekly's enabled state again on its own terms.
     */
    private fun prepareViews(editable: Boolean) = binding.run {
        val views = listOf(imageEvent, editEventName, timeStart, timeEnd, checkWeekly, checkUnavailable, spinnerResoTypes, editEventDesc, switchTickets)
        views.forEach { it.isEnabled = editable }
        buttonSave.visibility(editable)
    }

    override fun onDetach() {
        super.onDetach()
        // Both result listeners are removed and the presenter is detached, so late results and
        // presenter callbacks no longer reach this view.
        parentFragmentManager.clearFragmentResultListener("EventInfo_ticketRequest")
        parentFragmentManager.clearFragmentResultListener("EventInfo_imageRequestKey")
        presenter?.detachView()
    }

    override fun showProgress() = ProgressDialogManager.startProgress(mainActivity as Activity)
    override fun hideProgress() = ProgressDialogManager.stopProgress()
    override fun showError(throwable: Throwable) = ErrorManager.onError(throwable, mainActivity as Activity)

    /**
     * When the end falls on the following day, the end-time title reads as the end-time label
     * followed by " +1"; otherwise it shows the plain label.
     */
    override fun setNextDayHint(nextDay: Boolean) {
        val builder = StringBuilder(getString(R.string.event_detail_end_time))
        if (nextDay) {
            builder.append(" +1")
        }
        binding.timeEnd.setTitleText(builder)
    }

    /**
     * Values are written into each widget before its listener is attached, so the initial fill is
     * not reported back to the presenter as a user change.
     */
    override fun setupViews(eventInfoUi: EventInfoUi) {
        // The delete button is created hidden in setupToolbar and only appears here when the model
        // allows deletion.
        toolbar?.showButton4(eventInfoUi.delete)
        binding.textEventDate.text = eventInfoUi.date
        binding.textEventDate.setDrawableByDirection(getTicketImage(eventInfoUi.ticket))

        binding.imageEvent.load(eventInfoUi.image, eventInfoUi.defaultImage, null, null, true)
        binding.imageEvent.setOnClickListener {
            val fragment = ImageLoadMenuFragment()
            fragment.show(parentFragmentManager, fragment.tag)
        }

        binding.editEventName.setText(eventInfoUi.name)
        binding.editEventName.watcher { presenter?.onNameChanged(it) }

        binding.editEventDesc.setText(eventInfoUi.description)
        binding.editEventDesc.watcher { presenter?.onDescriptionChanged(it) }

        setupStartTime(binding, eventInfoUi.startTime)
        setupEndTime(binding, eventInfoUi.endTime)

        setupCheckboxes(binding, eventInfoUi)
        setupSpinner(binding, eventInfoUi.resoType)
        binding.switchTickets.isChecked = eventInfoUi.ticket
        // A toggle first updates the ticket icons locally, then tells the presenter.
        binding.switchTickets.setOnCheckedChangeListener { _, enabled ->
            onTicketStatusChanged(enabled)
            presenter?.onTicketChanged(enabled)
        }

        setupCopyButtons(binding, eventInfoUi)
        binding.recyclerMinimums.addDivider(requireContext(), R.drawable.horizontal_divider_scorpion_color)
        // First access here creates the adapter, which needs the presenter from init.
        binding.recyclerMinimums.adapter = adapter

        binding.buttonSave.setOnClickListener { presenter?.onSaveClick() }
    }

    /**
     * The labels come from the reso_types array, and the spinner positions must follow that
     * array's order to match the enum mapping below.
     */
    private fun setupSpinner(binding: FragmentEventInfoBinding, resoType: EmbedFormReservationsType?) {
        val data = resources.getStringArray(R.array.reso_types)
        val adapter = ResoTypeAdapter(mainActivity as Context, data)
        binding.spinnerResoTypes.adapter = adapter
        binding.spinnerResoTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the selected label back to the reservation type with the same text
                val optionName = EmbedFormReservationsType.values().firstOrNull { value ->
                    context?.getString(value.textId) == data[position]
                }
                presenter?.onSpinnerItemSelected(optionName)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // For example, GL selects position 1 and BS selects position 2; null or any other type
        // selects 0. The listener is already attached at this point, so this initial selection can
        // also be reported to the presenter.
        when (resoType) {
            EmbedFormReservationsType.BS -> binding.spinnerResoTypes.setSelection(2)
            EmbedFormReservationsType.GL -> binding.spinnerResoTypes.setSelection(1)
            else -> binding.spinnerResoTypes.setSelection(0)
        }
    }

    /**
     * The minimums title and list are only relevant to weekly events, so both follow the weekly
     * flag together.
     */
    private fun showMinimums(binding: FragmentEventInfoBinding, weekly: Boolean) {
        binding.textMinsTitle.visibility(weekly)
        binding.recyclerMinimums.visibility(weekly)
    }

    private fun setupCheckboxes(binding: FragmentEventInfoBinding, eventInfoUi: EventInfoUi) {
        // A weekly event has its box checked and locked, so it cannot be switched back to one-off
        // here; a non-weekly one can be toggled in edit state, which also shows or hides the minimums.
        val default = if (eventInfoUi.weekly) true else false
        binding.checkWeekly.isChecked = default
        // The edit state is read again from the arguments instead of being passed in from init.
        val editable = requireArguments().getShort("EventInfo_viewState") == EDIT_STATE
        binding.checkWeekly.isEnabled = editable && !default
        binding.checkUnavailable.isChecked = eventInfoUi.unavailable

        // On first display the minimums follow the stored weekly flag; after that, the listener
        // keeps them in step with the checkbox.
        showMinimums(binding, default)
        binding.checkWeekly.setOnCheckedChangeListener { _, enabled ->
            showMinimums(binding, enabled)
            presenter?.onWeeklyChanged(enabled)
        }

        binding.checkUnavailable.setOnCheckedChangeListener { _, enabled ->
            presenter?.onUnvailableChanged(enabled)
        }
    }

    /**
     * The presenter decides when saving is allowed.
     */
    override fun setEventButtonEnabled(enable: Boolean) {
        binding.buttonSave.isEnabled = enable
    }

    /**
     * The icons are reset before unchecking. If the switch was checked, setting it to false also
     * fires its listener, which sends onTicketChanged(false) to the presenter.
     */
    override fun disableTicketSwitcher() {
        onTicketStatusChanged(enabled = false)
        binding.switchTickets.isChecked = false
    }

    override fun setEventImage(bitmap: Bitmap) {
        binding.imageEvent.setImageBitmap(bitmap)
    }

    /**
     * For example, "09:30 PM" opens the picker at 21:30 in 12-hour mode; if the text cannot be
     * parsed, the picker opens at the current time.
     */
    private fun showTimeDialog(view: TimeView, time: String) {
        val date = time.toDate("hh:mm aa") ?: Date()
        TimePickerDialog(mainActivity, { _, hourOfDay, minute -> view.setTime(hourOfDay, minute) }, date.hours, date.minutes, false).show()
    }

    /**
     * The picked time is written back into the TimeView; the presenter is told through
     * onTimeChanged.
     */
    private fun setupStartTime(binding: FragmentEventInfoBinding, startTime: String) {
        binding.timeStart.init(getString(R.string.event_detail_start_time), startTime, "AM", "PM")
        binding.timeStart.setTimeListener(object : TimeView.TimeListener {
            override fun onTimeClick(time: String) = showTimeDialog(binding.timeStart, time)
            override fun onTimeChanged(time: String) {
                presenter?.onStartTimeChanged(time)
            }
        })
    }

    private fun setupEndTime(binding: FragmentEventInfoBinding, endTime: String) {
        // The two suffix strings are passed in the opposite order from the start-time view.
        binding.timeEnd.init(getString(R.string.event_detail_end_time), endTime, "PM", "AM")
        binding.timeEnd.setTimeListener(object : TimeView.TimeListener {
            override fun onTimeClick(time: String) = showTimeDialog(binding.timeEnd, time)
            override fun onTimeChanged(time: String) {
                presenter?.onEndTimeChanged(time)
            }
        })
    }

    override fun showEnableTicketDialog(stripeLink: String, squareLink: String) {
        // newInstance takes the square link first and the stripe link second, which is the reverse
        // of this method's parameter order.
        val dialog = TicketTermsDialog.newInstance(squareLink, stripeLink)
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /**
     * The date text, the enable-tickets label and the ticket icon all reflect the same enabled
     * flag; getTicketImage returns 0 when there should be no drawable.
     */
    override fun onTicketStatusChanged(enabled: Boolean) {
        binding.textEventDate.setDrawableByDirection(getTicketImage(enabled))
        binding.imageIconTicket.visibility(enabled)
        binding.textEnableTickets.setDrawableByDirection(getTicketImage(enabled))
    }

    private fun setupCopyButtons(binding: FragmentEventInfoBinding, eventInfoUi: EventInfoUi) {
        setupCopyReso(binding, eventInfoUi)
        setupCopyEvent(binding, eventInfoUi)
    }

    /**
     * The button is hidden when the user name is null or blank; its label embeds the name. A click
     * copies the link from the model captured when the view was set up.
     */
    private fun setupCopyEvent(binding: FragmentEventInfoBinding, eventInfoUi: EventInfoUi) {
        val userName = eventInfoUi.userName
        binding.buttonCopyEventLink.text = getString(R.string.event_detail_general_url_btn_title, userName)
        binding.buttonCopyEventLink.visibility(!userName.isNullOrBlank())
        binding.buttonCopyEventLink.setOnClickListener {
            (mainActivity as Context).copyToClipboard(eventInfoUi.eventLink)
        }
    }

    /**
     * Same pattern as the event link, but it copies the reservation link.
     */
    private fun setupCopyReso(binding: FragmentEventInfoBinding, eventInfoUi: EventInfoUi) {
        val userName = eventInfoUi.userName
        binding.buttonCopyResoLink.text = getString(R.string.event_detail_person_url_btn_title, userName)
        binding.buttonCopyResoLink.visibility(!userName.isNullOrBlank())
        binding.buttonCopyResoLink.setOnClickListener {
            (mainActivity as Context).copyToClipboard(eventInfoUi.resoLink)
        }
    }

    /**
     * The toolbar is cleared before being set up: back pops this screen, and the delete action
     * only opens a confirmation dialog.
     */
    private fun setupToolbar() = toolbar?.run {
        hideAllViews()
        setTitle(R.string.event_details)
        setButton1(R.drawable.ic_arrow_back)
        setButton4(R.drawable.ic_delete, show = false)
        action1 { back() }
        action4 { showDeleteDialog() }
    }

    /**
     * Yes dismisses the dialog and then asks the presenter to delete; No only dismisses. The
     * builder's result may be null, hence the safe call when showing it.
     */
    private fun showDeleteDialog() {
        val confirmDialog = NewMrBlackDialog.newBuilder().apply {
            addTitle(getString(R.string.warning))
            addMessage(
                WrapperText(
                    text = getString(R.string.delete_event_message),
                    textColorId = R.color.colorWhiteText,
                    textSize = R.dimen.text_size_h4
                )
            )
            addButton(R.string.yes) {
                it.dismiss()
                presenter?.onDeleteConfirm()
            }
            addButton(R.string.no) {
                it.dismiss()
            }
        }.build()
        confirmDialog?.show(parentFragmentManager, confirmDialog.tag)
    }

    /**
     * Shows the presenter's reason for refusing the delete, with a single OK button that only
     * closes the dialog.
     */
    override fun showRejectDeleteDialog(rejectMessage: String) {
        val alertDialog = NewMrBlackDialog.newBuilder().apply {
            addTitle(getString(R.string.warning))
            addMessage(
                WrapperText(
                    text = rejectMessage,
                    textColorId = R.color.colorWhiteText,
                    textSize = R.dimen.text_size_h4
                )
            )
            addButton(android.R.string.ok) {
                it.dismiss()
            }
        }.build()
        alertDialog?.show(parentFragmentManager, alertDialog.tag)
    }

    /**
     * Today only calls onUpdateEvent(current = true); all events calls it with false; cancel makes
     * no call.
     */
    override fun showWeeklyEventModifiactionAlert() {
        val options = NewMrBlackDialog.newBuilder().apply {
            addImage(requireContext().getDrawableRes(R.drawable.mrblack_rounded_logo))
            addMessage(
                WrapperText(
                    text = "Modify today's event or all future events?",
                    textColorId = R.color.colorWhiteText,
                    textSize = R.dimen.text_size_h4
                )
            )
            addButton(R.string.today_only) {
                presenter?.onUpdateEvent(current = true)
                it.dismiss()
            }
            addButton(R.string.all_events) {
                presenter?.onUpdateEvent(current = false)
                it.dismiss()
            }
            addButton(R.string.cancel_single_word) { it.dismiss() }
        }.build()
        options?.show(parentFragmentManager, options.tag)
    }

    /**
     * If this is the first access, it creates the lazy adapter, so the presenter must already be
     * attached.
     */
    override fun updateMins(eventMins: List<EventMinsUi>) {
        adapter.submitData(eventMins)
    }

    /**
     * Navigation requested by the presenter goes through the parent manager, which changes or pops
     * the fragment.
     */
    override fun openView(fragment: Fragment) {
        parentFragmentManager.changeOrPopFragment(fragment)
    }

    override fun onBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * 0 is passed when there is no ticket, meaning no drawable.
     */
    private fun getTicketImage(hasImage: Boolean) = if (hasImage) R.drawable.ic_ticket else 0

    /**
     * Network changes do not affect this screen.
     */
    override fun onNetworkChanged(enabled: Boolean) = Unit

    companion object {
        /**
         * getShort's default of 0 for a missing key maps to VIEW_STATE, the read-only mode.
         */
        const val VIEW_STATE: Short = 0
        const val EDIT_STATE: Short = 1

        @JvmStatic
        fun newInstance(event: EventInfo, viewState: Short = VIEW_STATE) = EventInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable("eventInfoKey", event)
                putShort("EventInfo_viewState", viewState)
            }
        }
    }
}
