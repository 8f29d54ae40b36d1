/*
 * Shows a form for one reservation guest, with contact fields, three yes/no questions and an
 * agreement checkbox, and sends each edit to a GuestInfoPresenter built in init. The arguments
 * bundle from newInstance goes to the presenter through attachView. The presenter then calls
 * setupView, enableComplete, enableNext, clearFields and back on this fragment. setupView sets the
 * labels for create or edit mode and attaches the listeners. setupFields then fills the fields
 * from an existing guest, and onDetach detaches the presenter.
 */
package tech.lanbelix.mrblack.ui.fragments.guest

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentGuestInfoBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.extension.clearText
import tech.lanbelix.mrblack.extension.getTextOnly
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.presenter.guest.GuestInfoPresenter
import tech.lanbelix.mrblack.repository.GuestInfoRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

class GuestInfoFragment : NetworkFragment<FragmentGuestInfoBinding>(),
    GuestInfoContract.View {
    /**
     * Set in init and detached in onDetach; every call uses ?. so events before init are dropped.
     */
    private var presenter: GuestInfoPresenter? = null

    override fun inflate(inflater: LayoutInflater): FragmentGuestInfoBinding =
        FragmentGuestInfoBinding.inflate(inflater)

    /**
     * attachView runs first, handing the presenter this view and the arguments bundle, and only
     * then is viewIsReady signalled.
     */
    override fun init() {
        presenter = GuestInfoPresenter(
            GuestInfoRepository(
                requireContext(),
                dataSource
            )
        ).also { it.attachView(this, arguments) }
        presenter?.viewIsReady()
    }

    /**
     * In create mode the buttons read Complete and Next guest, Next gets white text on its guest
     * background and the agreement is shown. In edit mode they read Save and Remove, Next gets
     * black text on yellow, and the agreement is hidden. The watchers and group listeners are
     * attached before setupFields, so the prefilled values also reach the presenter.
     */
    override fun setupView(isCreate: Boolean, guestInfo: AdditionalGuestModel?, venue: Venue) {
        binding.apply {
            buttonComplete.text = getString(if (isCreate) R.string.complete else R.string.save)
            buttonNext.text = getString(if (isCreate) R.string.next_guest else R.string.remove)
            buttonNext.setTextColor2(if (isCreate) R.color.colorWhiteText else R.color.black)
            buttonNext.setBackgroundResource(if (isCreate) R.drawable.back_button_next_guest else R.drawable.back_button_selector_yellow_4dp)
            checkBoxAgreement.visibility(isCreate)
            setupEditTextWatchers()
            // Cancel empties the form and pops the back stack without asking the presenter.
            buttonCancel.setOnClickListener {
                clearFields()
                parentFragmentManager.popBackStack()
            }
            buttonComplete.setOnClickListener { presenter?.onComplete() }
            buttonNext.setOnClickListener { presenter?.onNext() }

            setupBirthdayListener()
            checkBoxAgreement.setOnCheckedChangeListener { _, checked ->
                presenter?.onAgreementCheckChanged(checked)
            }
            // A group cleared after Next (NO_ID) records no answer for the next guest.
            radioGroup1.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != View.NO_ID) presenter?.onRadioFirstCheckChanged(checkedId == R.id.radioYes1)
            }
            radioGroup2.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != View.NO_ID) presenter?.onRadioSecondCheckChanged(checkedId == R.id.radioYes2)
            }
            radioGroup3.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != View.NO_ID) presenter?.onRadioThirdCheckChanged(checkedId == R.id.radioYes3)
            }
            // The agreement names the venue by the first non-null of name, shortName and
            // restaurantName, or an empty string.
            checkBoxAgreement.text = root.context.getString(
                R.string.guest_info_agreement_text, venue.name ?: venue.shortName
                ?: venue.restaurantName ?: ""
            )
            if (guestInfo != null)
                setupFields(guestInfo)
        }
    }

    /**
     * The full name is first and last name joined by one space. An answer equal to "true",
     * ignoring case, checks Yes, and any other non-null answer checks No. A null answer leaves
     * both buttons as they were.
     */
    private fun setupFields(guestInfo: AdditionalGuestModel) {
        binding.apply {
            editPhone.set(safe(guestInfo.phoneNumber))
            editEmail.setText(guestInfo.email)
            editFullName.setText("%s %s".format(guestInfo.firstName, guestInfo.lastName))
            editBirthDate.setText(guestInfo.dateOfBirth?.toFormat("yyyy-MM-dd", "dd/MM/yyyy"))
            editAddress.setText(guestInfo.address)
            editCity.setText(guestInfo.city)
            editState.setText(guestInfo.state)
            editCountry.setText(guestInfo.country)
            editZipCode.setText(guestInfo.postalCode)
            guestInfo.questions?.first?.let {
                radioYes1.isChecked = it.equals("true", ignoreCase = true)
                radioNo1.isChecked = !radioYes1.isChecked
            }
            guestInfo.questions?.second?.let {
                radioYes2.isChecked = it.equals("true", ignoreCase = true)
                radioNo2.isChecked = !radioYes2.isChecked
            }
            guestInfo.questions?.third?.let {
                radioYes3.isChecked = it.equals("true", ignoreCase = true)
                radioNo3.isChecked = !radioYes3.isChecked
            }
            // An existing guest always hides the agreement, whatever isCreate was.
            checkBoxAgreement.gone()
        }
    }

    /**
     * Connectivity changes are ignored here.
     */
    override fun onNetworkChanged(connected: Boolean) {}

    /**
     * Opens a date picker for the birth date field and writes the picked date back as dd/MM/yyyy.
     */
    private fun setupBirthdayListener() {
        // The calendar is shared between clicks, so the last picked date is kept
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // The picker's month is zero-based, as is Calendar.MONTH, so it is stored unchanged.
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = monthOfYear
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            binding.editBirthDate.setText(sdf.format(calendar.time))
        }
        // The dialog is built on the calendar's date and then moved to the date already in the
        // field, if there is one.
        binding.editBirthDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                android.R.style.Theme_Holo_Dialog,
                date,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()

            // Parses the field text with dd/MM/yyyy, or, when the field is empty, the calendar's
            // date formatted the same way.
            val newDate = DateTime.parse(
                if (binding.editBirthDate.getTextOnly().length > 0)
                    binding.editBirthDate.getTextOnly()
                else
                    SimpleDateFormat(
                        "dd/MM/yyyy", Locale.getDefault()
                    ).format(calendar.time), DateTimeFormat.forPattern(
                    "dd/MM/yyyy"
                )
            )

            // Joda months run from 1 while the picker's run from 0, hence the minus one:
            // 15/08/1990 gives monthOfYear 8 and picker month 7.
            datePickerDialog.updateDate(
                newDate.year,
                newDate.monthOfYear - 1, newDate.dayOfMonth
            )
        }
    }

    /**
     * Each field passes its text to the matching presenter callback.
     */
    private fun setupEditTextWatchers() {
        binding.editPhone.watcher { presenter?.onPhoneChanged(it) }
        binding.editEmail.watcher { presenter?.onEmailChanged(it) }
        binding.editFullName.watcher { presenter?.onNameChanged(it) }
        binding.editBirthDate.watcher { presenter?.onBirthDateChanged(it) }
        binding.editAddress.watcher { presenter?.onAddressChanged(it) }
        binding.editCity.watcher { presenter?.onCityChanged(it) }
        binding.editState.watcher { presenter?.onStateChanged(it) }
        binding.editCountry.watcher { presenter?.onCountryChanged(it) }
        binding.editZipCode.watcher { presenter?.onPostalCodeChanged(it) }
    }

    /**
     * The phone field is emptied through set rather than clearText. Clearing the radio groups
     * fires NO_ID, which the group listeners ignore, so the presenter keeps the last answers.
     * Unchecking the agreement reports false to the presenter only if it was checked.
     */
    override fun clearFields() {
        with(binding) {
            editPhone.set("")
            listOf<EditText>(
                editEmail, editFullName, editBirthDate, editAddress,
                editCity, editCity, editState, editCountry, editZipCode
            ).forEach(EditText::clearText)
            this.radioGroup1.clearCheck()
            this.radioGroup2.clearCheck()
            this.radioGroup3.clearCheck()
            checkBoxAgreement.isChecked = false
        }
    }

    /**
     * Leaves the form by popping the parent fragment manager's back stack.
     */
    override fun back() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Lets the presenter turn the Complete or Save button on and off.
     */
    override fun enableComplete(enable: Boolean) {
        binding.buttonComplete.isEnabled = enable
    }

    /**
     * Lets the presenter turn the Next or Remove button on and off.
     */
    override fun enableNext(enable: Boolean) {
        binding.buttonNext.isEnabled = enable
    }

    companion object {
        /**
         * Argument keys shared by newInstance and whatever reads the bundle.
         */
        const val RESERVATION_ID_KEY = "reservationIdKey"
        const val GUEST_INFO_KEYS = "guestInfoKeys"
        const val GUEST_INFO_KEY = "guestInfoKey"
        const val GUEST_ID_KEY = "guestIdKey"

        /**
         * The reservation id is always stored, while guestId is added only when non-null.
         * GUEST_INFO_KEYS lists every guest's key suffix in input order. A guest without an id
         * uses its hashCode as the suffix, so a guest with id 42 is stored under "guestInfoKey42".
         */
        fun newInstance(resoId: Long, guestId : Long? = null, guestInfos: List<AdditionalGuestModel>): GuestInfoFragment {
            val bundle = Bundle()
            bundle.putLong(RESERVATION_ID_KEY, resoId)
            bundle.putStringArrayList(GUEST_INFO_KEYS, ArrayList(guestInfos.map {
                val id = it.id?.toString() ?: it.hashCode().toString()
                id
            }))
            // Each guest is stored under GUEST_INFO_KEY followed by its id
            guestInfos.forEach { gi ->
                val id = gi.id?.toString() ?: gi.hashCode().toString()
                bundle.putSerializable("%s%s".format(GUEST_INFO_KEY, id), gi)
            }
            guestId?.let { bundle.putLong(GUEST_ID_KEY, it) }
            return GuestInfoFragment().apply { arguments = bundle }
        }
    }

    /**
     * The presenter is detached after the superclass has run its own detach steps.
     */
    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }
}
