/*
 * Shows and edits a single reservation: the guest's name and contact details with send and resend
 * options, guest counts, table-service fields, comp and reduced counters, tags and the event date.
 * The fragment does little deciding of its own. init builds a ResoDetailsPresenter over a
 * repository and the fragment arguments, and the presenter then drives the screen through the
 * ResoDetailsContract.View callbacks, chiefly setupView, which fills every widget from one
 * WrapperResoDetails. User edits flow back through text watchers and click listeners, and each of
 * them hands a plain string or flag to a presenter method. Navigation goes through
 * parentFragmentManager, and the argument bundle acts as shared state that onBack reads and prunes
 * to choose where to return.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.regex.Pattern
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentNewReservationDetailsBinding
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperComplimentCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEvent
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperGuestCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperReducedCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.clearText
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.extension.getDisplayWidth
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.visible
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.extension.getTextOnly
import tech.lanbelix.mrblack.network.NetworkUtil
import tech.lanbelix.mrblack.presenter.reservations.ResoDetailsPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.activities.BackPressListener
import tech.lanbelix.mrblack.ui.adapters.reservations.ResoTagAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.endofday.NewEndOfDayFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventInfoFragment
import tech.lanbelix.mrblack.ui.fragments.events.SimpleCalendarEventsListFragment
import tech.lanbelix.mrblack.ui.fragments.reporting.CustomersFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.tags.TagsAdditionFragment
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack

/**
 * Acts as the view half of the reservation-details contract and as a back-press listener. The
 * focus-change callback below resets numeric fields around focus.
 */
class ReservationDetailsFragment : NetworkFragment<FragmentNewReservationDetailsBinding>(),View.OnFocusChangeListener, ResoDetailsContract.View,
    BackPressListener {

    /**
     * Stays null until init runs, so every call goes through ?. and is skipped before init or
     * after a null assignment.
     */
    private var presenter: ResoDetailsPresenter? = null
    /**
     * A single adapter instance is reused, so each setupTags call resubmits data to it instead of
     * creating a new adapter.
     */
    private val resoTagAdapter = ResoTagAdapter()
    /**
     * Assigned only in setupBottomBehavior, which setupView calls. showCalendar and the calendar
     * callbacks therefore need setupView to have run first, or the lateinit access throws.
     */
    private lateinit var bottomSheetBehavior:BottomSheetBehavior<ViewGroup>

    override fun inflate(inflater: LayoutInflater): FragmentNewReservationDetailsBinding {
        return FragmentNewReservationDetailsBinding.inflate(inflater)
    }

    override fun onNetworkChanged(connected: Boolean) {}

    /**
     * The presenter is built and attached with the current arguments before viewIsReady is called,
     * so the presenter can read the bundle when it prepares the screen.
     */
    override fun init() {
        presenter = ResoDetailsPresenter(ResoDetailsRepository(requireContext(), dataSource))
            .also {
                it.attachView(this, arguments)
            }
        presenter?.viewIsReady()
        // Results are keyed by this fragment's simple class name, so child screens must post under
        // that same key for onResultReceived to see them. Because the listener is tied to this
        // fragment's lifecycle, delivery stops once it is destroyed.
        parentFragmentManager.setFragmentResultListener(getClassSimpleName(this), this) { _, result ->
            presenter?.onResultReceived(result)
        }
    }

    override fun onDetach() {
        // The view is detached before super.onDetach, so the presenter drops its reference while
        // the fragment is still attached.
        presenter?.detachView()
        super.onDetach()
    }

    override fun showEventInfo(eventInfo: EventInfo, args: Bundle) {
        // The event screen gets the presenter's bundle as its arguments, which replaces any
        // arguments that newInstance may have set.
        val eventInfoFragment = EventInfoFragment.newInstance(eventInfo, 0)
        eventInfoFragment.arguments = args
        changeOrPopFragment(
            parentFragmentManager,
            eventInfoFragment
        )
    }

    override fun showCalendar() {
        // Expanding the sheet reveals the calendar list that setupBottomBehavior put into
        // layoutBottomSheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun reservationMoved(wrapper: WrapperEvent) {
        // Only the event strip is refreshed after a move. The rest of the form keeps its current
        // values.
        setupEventInfoData(binding, wrapper)
    }

    override fun showSections(
        preferredSection: TableSectionTO,
        preferredTable: TableInfo,
        resoInfo: ReservationInfo,
        tempReso: ReservationInfo
    ) {
        val sectionRequestFragment =
            SectionRequestFragment.newInstance(preferredSection, preferredTable, resoInfo, tempReso)
        changeOrPopFragment(
            parentFragmentManager,
            sectionRequestFragment
        )
    }

    /**
     * Fills the whole form in a fixed order. Values are written first and the text watchers are
     * attached near the end, so the initial setText calls do not echo back to the presenter as
     * user edits.
     */
    override fun setupView(wrapper: WrapperResoDetails) {
        // Binds the binding to a local once, so the lambdas below capture this value rather than
        // reading the property again.
        val binding = binding
        setupClickListeners(binding, wrapper.canChangeBooked)
        setupToolbar(wrapper)
        setupEventInfoCallbacks(binding, wrapper.event)
        setupUserPicture(wrapper.guest.image)
        setupRating(wrapper.guest.rating)
        setupBookedBy(wrapper.bookedBy, wrapper.canChangeBooked)
        setupVisits(wrapper.guest.visits)

        // runOnUiThread runs the block at once when called on the main thread, and posts it
        // otherwise. In the immediate case the names are set before the name watchers below exist.
        requireActivity().runOnUiThread {
            binding.editGuestFirstName.setText(wrapper.guest.name)
            binding.editGuestLastName.setText(wrapper.guest.surname)
        }

        setupGuestsCounters(binding, wrapper.guestCounters)

        binding.viewPhone.setPhone(wrapper.guest.phone)
        binding.viewEditEmail.setText(wrapper.guest.email)
        binding.editBookingNote.setText(wrapper.note)

        // When creating a reservation the send checkboxes are offered. When editing, the resend
        // buttons appear instead, and only if the stored phone or email fully matches the platform
        // pattern.
        binding.viewPhone.showCheckBox(wrapper.isCreate)
        binding.viewEditEmail.showCheckBox(wrapper.isCreate)

        binding.viewPhone
            .showButton(!wrapper.isCreate && isValid(binding.viewPhone.getPhone(), Patterns.PHONE))
        binding.viewEditEmail.showButton(!wrapper.isCreate && isValid(binding.viewEditEmail.getText(), Patterns.EMAIL_ADDRESS))

        setupTags(binding, wrapper.tags)


        // The driver button follows the flag alone. setupViewOnly later hides it regardless.
        binding.buttonAddDriver.visibility(wrapper.requestDriver)

        // The table-service group visibility set here is overridden by setupReservationType just
        // below, which hides the group for a NONE service type.
        binding.radioButtonGroup.visibility(wrapper.tablesEnabled)
        binding.groupTableService.visibility(wrapper.tablesEnabled)

        setupReservationType(binding, wrapper)

        // The ETA arrives as preformatted text. Changes come back later through showTimePicker and
        // setEta.
        binding.editEta.setText(wrapper.arriveTime)

        setPreferredSection(binding, wrapper.preferred)

        // setupTableService also writes the table count when a service type is set. This line sets
        // it for every type, including guest-list reservations.
        binding.editTables.setText(wrapper.tables.toString())

        setupCheckBoxes(binding, wrapper.compCounters, wrapper.reducedCounters)

        // This must run before any showCalendar call, because it assigns the lateinit sheet
        // behavior.
        setupBottomBehavior()

        // View-only mode disables the fields and skips all counter, contact and comp watchers.
        // Editable mode attaches them.
        if (wrapper.isViewOnly) {
            setupViewOnly(binding, wrapper.isFinalized, wrapper.viewOnlyRoles)
        } else {
            setupTextWatchers(binding, wrapper)
        }

        // The name and note watchers are attached in both modes, even when view-only roles have
        // disabled those fields.
        binding.editGuestFirstName.watcher {
            presenter?.onGuestNameChanged(it)
        }

        binding.editGuestLastName.watcher {
            presenter?.onGuestSurnameChanged(it)
        }

        binding.editBookingNote.watcher {
            presenter?.onBookingNoteChanged(it)
        }
    }

    /**
     * Colors the formatted visits text white starting at a fixed offset of 9. The colorSpan
     * overload without an end index decides how far the span reaches.
     */
    private fun setupVisits(visits: String) {
        val visits1 = getString(R.string.visits_format, visits)
        val visitsSpan = requireContext().colorSpan(visits1, R.color.colorWhiteText, 9)
        binding.textVisits.text = visitsSpan
    }

    /**
     * The white span starts at a fixed offset of 11 in the formatted string and runs for the
     * name's length. For a booker name of 3 characters it covers indices 11 to 14, so the offset
     * has to match the booked_by_format resource.
     */
    private fun setupBookedBy(bookedBy: String, canChangeBooked: Boolean) {
        val bookedBy1 = getString(R.string.booked_by_format, bookedBy)
        val startFrom = 11
        val endFrom = startFrom + bookedBy.length
        val bookedBySpan = requireContext().colorSpan(bookedBy1, R.color.colorWhiteText, startFrom, endFrom)
        binding.textBookedBy.text = bookedBySpan
        // Resource id 0 removes the end drawable, so the edit icon shows only when the booker can
        // be changed. This matches the click listener installed in setupClickListeners.
        val image = if (canChangeBooked) R.drawable.ic_edit else 0
        binding.textBookedBy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, image, 0)
    }

    private fun setupToolbar(wrapper: WrapperResoDetails) {
        val toolbar = toolbar
        // The toolbar is nullable, so nothing is configured when it is absent.
        toolbar?.apply {
            hideAllViews()
            setTitle(
                resources.getString(if(wrapper.isCreate) R.string.reservation_create_title_short else R.string.reservation_edit_title)
            )
            setLeftTextButton()
            // Delete is offered only for an existing reservation that is not view-only.
            setButton4(R.drawable.ic_delete, show = !wrapper.isCreate && !wrapper.isViewOnly)
            // The left toolbar button goes through the presenter, the same path as the hardware
            // back handled in onBack().
            actionLeft { presenter?.onBack() }
            action4 { showDeleteDialog() }
        }
    }

    override fun setSaveButtonState(isEnable: Boolean) {
        binding.buttonComplete.isEnabled = isEnable
    }

    override fun setMinSpend(minSpend: String) {
        binding.editMinSpend.setText(minSpend)
    }

    override fun setWomanCounter(girlsCounter: String) {
    }

    override fun setManCounter(guysCounter: String) {
    }

    override fun setTotalCounter(totalCounter: String) {
    }

    override fun showSnapshot(fragment: SnapshotFragment) {
        changeOrPopFragment(
            parentFragmentManager,
            fragment
        )
    }

    /**
     * Picks the screen to return to after leaving the form. The first step strips
     * reservation-specific argument keys, and the remaining navigation keys then decide among the
     * guest-list screen, the snapshot, end of day or a plain pop.
     */
    override fun onBack(newReso: Boolean, isSubmit: Boolean, toPending: Boolean) {
        // removeKeys uses requireArguments, so this line throws when the fragment has no
        // arguments, before the null check that follows is reached.
        removeKeys()
        if (arguments == null || arguments?.isEmpty() == true) {
            parentFragmentManager.popBackStack()
            return
        }

        // Example: a new reservation with toPending true opens the pending tab. An edited one uses
        // the stored reservationsTabKey, falling back to the same default when that key is
        // missing.
        val defTab = if (toPending) R.id.buttonPending else R.id.buttonGuestlist
        val tab = if (newReso) {
            defTab
        } else {
            // Bundle.getInt with a default never returns null, so the not-null assertion cannot
            // fail.
            arguments?.getInt("reservationsTabKey", defTab)!!
        }
        // On submit, any destinationFragmentKey ends the method at the return below, whatever its
        // value. Only the two names checked here navigate anywhere.
        if (isSubmit) {
            if (arguments?.containsKey("destinationFragmentKey") == true) {
                if (arguments?.getString("destinationFragmentKey") == "NewReservationsFragment"
                ) {

                    // The views of the activity-level layoutContainer are cleared before the
                    // reservations list is shown in the chosen tab.
                    binding.root.rootView.findViewById<FrameLayout>(R.id.layoutContainer).removeAllViews()
                    changeOrPopFragment(
                        parentFragmentManager,
                        NewReservationsFragment.newInstance(
                            tab
                        )
                    )
                } else if (arguments?.getString("destinationFragmentKey") == "SnapshotFragment"
                ) {
                    // The snapshot destination key is removed here, so a later back press does not
                    // take this branch again. The screen still goes to the reservations list on
                    // the chosen tab, not to the snapshot.
                    arguments?.remove("destinationFragmentKey")
                    binding.root.rootView.findViewById<FrameLayout>(R.id.layoutContainer).removeAllViews()
                    changeOrPopFragment(
                        parentFragmentManager,
                        NewReservationsFragment.newInstance(
                            tab
                        )
                    )
                }
                return
            }
        }

        // Without a submit, a reservations-list destination opens that list with its default tab
        // instead of the computed one.
        if (arguments?.containsKey("destinationFragmentKey") == true
            && arguments?.getString("destinationFragmentKey") == "NewReservationsFragment"
        ) {
            binding.root.rootView.findViewById<FrameLayout>(R.id.layoutContainer).removeAllViews()
            changeOrPopFragment(parentFragmentManager, NewReservationsFragment.newInstance())
            return
        } else if (arguments?.containsKey("snapshotStateKey") == true){
            binding.root.rootView.findViewById<FrameLayout>(R.id.layoutContainer).removeAllViews()
            presenter?.toSnapshot()
            return
        }
        // The destination key is dropped before the ticket check, so it cannot steer a later visit
        // to this screen.
        arguments?.remove("destinationFragmentKey")
        // The key string here equals TICKET_KEY. When it is present, leaving the form returns to
        // end of day.
        if (arguments?.containsKey("ticketKey") == true) {
            binding.root.rootView.findViewById<FrameLayout>(R.id.layoutContainer).removeAllViews()
            changeOrPopFragment(
                parentFragmentManager,
                NewEndOfDayFragment.newInstance()
            )
            return
        }
        // With no recognized navigation key, the previous back-stack entry is restored.
        parentFragmentManager.popBackStack()
    }

    /**
     * The keys are gathered into a list first and then removed, so each key present in the
     * arguments is removed once. Navigation keys such as destinationFragmentKey, snapshotStateKey
     * and reservationsTabKey are not in this list and survive for onBack to read.
     */
    private fun removeKeys() {
        ArrayList<String>().apply {
            if (requireArguments().containsKey(ARG_BOOKED_BY)) add(ARG_BOOKED_BY)
            if (requireArguments().containsKey(ARG_CHECK_ID)) add(ARG_CHECK_ID)
            if (requireArguments().containsKey(ARG_EDITED_RESERVATION_INFO)) add(ARG_EDITED_RESERVATION_INFO)
            if (requireArguments().containsKey("reservationInfoKey")) add("reservationInfoKey")
            if (requireArguments().containsKey(ARG_PREFERRED_SECTION)) add(ARG_PREFERRED_SECTION)
            if (requireArguments().containsKey(ARG_TABLE_REQUEST)) add(ARG_TABLE_REQUEST)
            if (requireArguments().containsKey("reservationIdKey")) add("reservationIdKey")
            if (requireArguments().containsKey(ARG_VISITOR_INFO)) add(ARG_VISITOR_INFO)
            if (requireArguments().containsKey("tagsKey")) add("tagsKey")
        }.forEach {
            requireArguments().remove(it)
        }
    }

    override fun showCustomer(bundle: Bundle, userId: Long, isNewId: Boolean) {
        val customersFragment = CustomersFragment()
        customersFragment.arguments = bundle
        // The user id is set after the bundle is assigned. The second argument tells the customers
        // screen whether the id is new.
        customersFragment.setUserId(userId, isNewId)
        changeOrPopFragment(
            parentFragmentManager,
            customersFragment
        )
    }

    override fun showBookedBy(bundle: Bundle) {
        val bookedByLinkFragment = BookedByLinkFragment()
        bookedByLinkFragment.arguments = bundle
        changeOrPopFragment(
            parentFragmentManager,
            bookedByLinkFragment
        )
    }

    override fun changeBooker(bundle: Bundle) {
        val bookerFragment = NewReservationGuestSearchFragment()
        // Unlike the other screens here, the guest search is opened with changeFragment, and it is
        // switched into client-change mode before its arguments are set.
        bookerFragment.setForClientChange()
        bookerFragment.arguments = bundle
        changeFragment(
            parentFragmentManager,
            bookerFragment
        )
    }

    override fun showTags(bundle: Bundle, tags: List<TagTO>) {
        // The tag list goes to newInstance, and the bundle then replaces that fragment's
        // arguments.
        val tagsAdditionFragment = TagsAdditionFragment.newInstance(tags)
        tagsAdditionFragment.arguments = bundle
        changeOrPopFragment(
            parentFragmentManager,
            tagsAdditionFragment
        )
    }

    override fun showAddInfo(bundle: Bundle, guestInfo: VisitorInfo, bookedByInfo: UserInfo?) {
        val additionalInfoFragment = ReservationAdditionalInfoFragment()
        // Guest and booker info are passed by setters, and the booker may be null.
        additionalInfoFragment.setInfo(guestInfo)
        additionalInfoFragment.setBooked(bookedByInfo)
        additionalInfoFragment.arguments = bundle
        changeOrPopFragment(
            parentFragmentManager,
            additionalInfoFragment
        )
    }

    override fun setEta(time: String) {
        binding.editEta.setText(time)
    }

    override fun setTotalBooked(total: String) {
        binding.editTotalCount.setText(total)
    }

    /**
     * Only the woman and man counters are cleared. The total field keeps its text.
     */
    override fun clearGuestsCounters() {
        binding.editWomanCount.clearText()
        binding.editManCount.clearText()
    }

    /**
     * Locks the form for a reservation that can only be viewed. viewOnlyRoles also locks the name
     * and note fields and hides the complete button, and finalized controls whether the booked-by
     * text stays enabled.
     */
    private fun setupViewOnly(
        binding: FragmentNewReservationDetailsBinding,
        finalized: Boolean,
        viewOnlyRoles: Boolean
    ) {
        binding.textBookedBy.isEnabled = finalized
        // The booker change icon is hidden. The second argument to this project extension picks
        // how it is hidden.
        binding.imageBookerChange.visibility(false, false)
        disableGuestCounters(binding)
        if (viewOnlyRoles) {
            binding.editGuestFirstName.isEnabled = false
            binding.editGuestLastName.isEnabled = false
            binding.editBookingNote.isEnabled = false
            // Color 0 is fully transparent, which removes the field's background so the disabled
            // note reads as plain text.
            binding.editBookingNote.setBackgroundColor(0)
        }

        binding.buttonAddTag.gone()
        binding.buttonAddDriver.gone()
        binding.buttonSelectSection.gone()

        disableContactInfo(binding)

        binding.viewPhone.showCheckBox(false)
        binding.viewEditEmail.showCheckBox(false)

        // In view-only mode the resend buttons depend on connectivity and a fully matching phone
        // or email. The create flag is not checked here.
        binding.viewPhone
            .showButton(NetworkUtil.isConnected(activity) && isValid(binding.viewPhone.getPhone(), Patterns.PHONE))
        binding.viewEditEmail
            .showButton(NetworkUtil.isConnected(activity) && isValid(binding.viewEditEmail.getText(), Patterns.EMAIL_ADDRESS))

        binding.radioTableService.isEnabled = false
        binding.radioGuestList.isEnabled = false
        disableAdditionalTableParams(binding)
        disableAdditionalGroupsCheckboxes(binding)
        disableAdditionalGroupsFields(binding)
        binding.buttonComplete.visibility(!viewOnlyRoles)
    }

    /**
     * matches() needs the whole text to fit the pattern, so a valid phone with trailing characters
     * fails.
     */
    private fun isValid(text: String, pattern: Pattern): Boolean {
       return  pattern.matcher(text).matches()
    }

    private fun disableContactInfo(binding: FragmentNewReservationDetailsBinding) {
        binding.viewPhone .disablePhone()
        binding.viewEditEmail.isEnabled = false
    }

    private fun disableAdditionalTableParams(binding: FragmentNewReservationDetailsBinding) {
        binding.editMinSpend.isEnabled = false
        binding.editMinSpend.setBackgroundColor(0)
        binding.editEta.isEnabled = false
        binding.editEta.setBackgroundColor(0)
        binding.editTables.isEnabled = false
        binding.editTables.setBackgroundColor(0)
    }

    private fun disableAdditionalGroupsFields(binding: FragmentNewReservationDetailsBinding) {
        binding.editCompsAllGirls.isEnabled = false
        binding.editCompsAllGirls.setBackgroundColor(0)
        binding.editCompsAllGuys.isEnabled = false
        binding.editCompsAllGuys.setBackgroundColor(0)
        binding.editReducedAllGirls.isEnabled = false
        binding.editReducedAllGirls.setBackgroundColor(0)
        binding.editReducedAllGuys.isEnabled = false
        binding.editReducedAllGuys.setBackgroundColor(0)

        binding.editCompsGroup.isEnabled = false
        binding.editCompsGroup.setBackgroundColor(0)
        binding.editReducedGroup.isEnabled = false
        binding.editReducedGroup.setBackgroundColor(0)
    }

    private fun disableAdditionalGroupsCheckboxes(binding: FragmentNewReservationDetailsBinding) {
        binding.checkBoxCompsAllGirls.isEnabled = false
        binding.checkBoxCompsAllGuys.isEnabled = false
        binding.checkBoxReducedAllGirls.isEnabled = false
        binding.checkBoxReducedAllGuys.isEnabled = false
    }

    /**
     * Unlike enableGuestCounters, this also disables and dims the total counter, so all three
     * fields end at 0.3 alpha.
     */
    private fun disableGuestCounters(binding: FragmentNewReservationDetailsBinding) {
        binding.editManCount.isEnabled = false
        binding.inputLayoutManCount.alpha = 0.3f

        binding.editWomanCount.isEnabled = false
        binding.inputLayoutWomanCount.alpha = 0.3f

        binding.editTotalCount.isEnabled = false
        binding.inputLayoutTotalCount.alpha = 0.3f
    }

    /**
     * Each watcher forwards the new text to the presenter. The counter watchers also pass whether
     * their field has focus, which lets the presenter tell typing apart from text it wrote itself
     * through setTotalBooked or clearGuestsCounters.
     */
    private fun setupTextWatchers(binding: FragmentNewReservationDetailsBinding, wrapper: WrapperResoDetails) {
        binding.editWomanCount.watcher {
            presenter?.onWomanCountChanged(it, binding.editWomanCount.isFocused)
        }

        binding.editManCount.watcher {
            presenter?.onManCountChanged(it, binding.editManCount.isFocused)
        }

        binding.editTotalCount.watcher {
            presenter?.onTotalCountChanged(it, binding.editTotalCount.isFocused)
        }

        binding.viewPhone.watcher {
            onPhoneChanged(it, wrapper)
        }

        // When creating, the email send checkbox is shown only while the field is non-blank. When
        // editing, the resend button appears only for a fully valid address.
        binding.viewEditEmail.watcher {
            val isVisibleResend = getResendVisibility(wrapper, Patterns.EMAIL_ADDRESS, it)
            binding.viewEditEmail.showButton(isVisibleResend)
            binding.viewEditEmail.showCheckBox(wrapper.isCreate && !it.isBlank())
            presenter?.onEmailChanged(it)
        }

        binding.editMinSpend.watcher {
            presenter?.onMinSpendChanged(it)
        }

        binding.editTables.watcher {
            presenter?.onTableChanged(it)
        }

        binding.editCompsAllGirls.watcher {
            presenter?.onCompsGirlsChanged(it)
        }

        binding.editCompsAllGuys.watcher {
            presenter?.onCompsGuysChanged(it)
        }

        binding.editCompsGroup.watcher {
            presenter?.onCompsGroupChanged(it)
        }

        binding.editReducedAllGirls.watcher {
            presenter?.onReducedGirlsChanged(it)
        }

        binding.editReducedAllGuys.watcher {
            presenter?.onReducedGuysChanged(it)
        }

        binding.editReducedGroup.watcher {
            presenter?.onReducedGroupChanged(it)
        }
    }

    /**
     * Validates the phone, updates the resend button and error, and keeps the SMS checkbox in step
     * with whether any phone text exists. The presenter receives the phone as read back from the
     * view, not the watcher's raw text.
     */
    private fun onPhoneChanged(phone: String, wrapper: WrapperResoDetails) {
        val pattern = Patterns.PHONE
        val currentPhone = binding.viewPhone.getPhone()
        val isVisibleResend = getResendVisibility(wrapper, pattern, currentPhone)
        binding.viewPhone.showButton(isVisibleResend)
        // The error clears only when the watcher text matches Patterns.PHONE and the view's phone
        // is exactly 12 characters. Any other length, including a shorter valid number, shows the
        // invalid-number message.
        val error = if(phone.isValid(pattern) && currentPhone.length == 12) {
            null
        } else {
            getString(R.string.phone_number_invalid)
        }
        binding.viewPhone.showError(error)
        presenter?.onPhoneChanged(currentPhone)

        // Clearing the phone hides the SMS checkbox and unchecks it locally. This setChecked call
        // is not reported to the presenter, whose onSendSmsCheckChanged is called only from the
        // checkbox click listener.
        val sendByPhone = phone.isNotBlank()
        binding.viewPhone.showCheckBox(sendByPhone)
        if (!sendByPhone) {
            binding.viewPhone.setChecked(false)
        }
    }

    private fun getResendVisibility(
        wrapper: WrapperResoDetails,
        pattern: Pattern,
        input: CharSequence
    ): Boolean {
       // Resend is offered only when editing an existing reservation and the whole input matches
       // the pattern.
       return !wrapper.isCreate && pattern.matcher(input).matches()
    }

    private fun setupCheckBoxes(binding: FragmentNewReservationDetailsBinding,
                                compCounters: WrapperComplimentCounters,
                                reducedCounters: WrapperReducedCounters) {

        setupComplimentsGroup(binding, compCounters)
        setupReducedGroup(binding, reducedCounters)
    }

    /**
     * A reduced checkbox is only ever set to checked here and never cleared. A checked box greys
     * out and disables its field, but the stored count is still written into that field.
     */
    private fun setupReducedGroup(
        binding: FragmentNewReservationDetailsBinding,
        reducedCounters: WrapperReducedCounters
    ) {
        if (reducedCounters.reducedGirlsCheck) {
            binding.checkBoxReducedAllGirls.isChecked = true
            disableGuestGroup(binding.editReducedAllGirls)
        }
        binding.editReducedAllGirls.setText(reducedCounters.reducedGirls)

        if (reducedCounters.reducedGuysCheck) {
            binding.checkBoxReducedAllGuys.isChecked = true
            disableGuestGroup(binding.editReducedAllGuys)
        }
        binding.editReducedAllGuys.setText(reducedCounters.reducedGuys)

        binding.editReducedGroup.setText(reducedCounters.reducedGroup)
    }

    /**
     * Unlike the reduced group, each comp checkbox is set directly from its flag, and a checked
     * flag greys out and disables the matching field.
     */
    private fun setupComplimentsGroup(
        binding: FragmentNewReservationDetailsBinding,
        compCounters: WrapperComplimentCounters
    ) {
        binding.checkBoxCompsAllGirls.isChecked = compCounters.compsGirlsCheck
        if (compCounters.compsGirlsCheck) {
            disableGuestGroup(binding.editCompsAllGirls)
        }

        binding.editCompsAllGirls
            .setText(compCounters.compsGirls)

        binding.checkBoxCompsAllGuys.isChecked = compCounters.compsGuysCheck
        if (compCounters.compsGuysCheck) {
            disableGuestGroup(binding.editCompsAllGuys)
        }
        binding.editCompsAllGuys
            .setText(compCounters.compsGuys)

        binding.editCompsGroup.setText(compCounters.compsGroup)
    }

    /**
     * Disabling also greys the text with tvColor. enableGuestGroup restores white, so the two must
     * stay paired.
     */
    private fun disableGuestGroup(it: EditText) {
        val color: Int = ContextCompat.getColor(requireActivity(), R.color.tvColor)
        it.isEnabled = false
        it.setTextColor(color)
    }

    private fun enableGuestGroup(it: EditText) {
        it.isEnabled = true
        it.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhiteText))
    }

    /**
     * A null minimum spend shows an empty field rather than the text "null".
     */
    private fun setupMinSpend(wrapper: WrapperResoDetails) {
        val minSpend = wrapper.minSpend?.toString() ?: ""
        binding.editMinSpend.setText(minSpend)
    }

    /**
     * Tags are shown in name order. An empty list hides the whole tag strip, and the adapter is
     * then not touched.
     */
    private fun setupTags(binding: FragmentNewReservationDetailsBinding, simpleTags: List<TagTO>) {
        if (simpleTags.isEmpty()) {
            binding.layoutTags.gone()
        } else {
            binding.layoutTags.visible()
            setupTagsAdapter(simpleTags.sortedBy { it.name })
        }
    }

    private fun setupTagsAdapter(simpleTags: List<TagTO>) {
        // A new flexbox manager is installed on each call, wrapping tags from the start edge.
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.layoutTags.layoutManager = layoutManager
        binding.layoutTags.adapter = resoTagAdapter
        resoTagAdapter.submitData(simpleTags)
    }

    /**
     * The guest-list option is enabled only when the guest list is not closed and noTables holds,
     * and table service only for a table reservation. Either radio may still show as checked while
     * disabled.
     */
    private fun setupReservationType(
        binding: FragmentNewReservationDetailsBinding,
        wrapper: WrapperResoDetails
    ) {
        binding.radioGuestList.isEnabled = !wrapper.glClosed && wrapper.noTables
        binding.radioTableService.isEnabled = wrapper.isTableReso

        setupTableService(binding, wrapper)

        // The send-email and send-SMS flags are applied through post, so they land after the rest
        // of setupView has finished.
        binding.radioTableService.post {
            binding.viewEditEmail.setChecked(wrapper.guest.sendEmail)
            binding.viewPhone.setChecked(wrapper.guest.sendSms)
        }
    }

    private fun setupTableService(binding: FragmentNewReservationDetailsBinding, wrapper: WrapperResoDetails) {
        // A NONE service type means a guest-list reservation, so the table fields are hidden. Any
        // other type checks table service and fills min spend and tables.
        if (wrapper.type == BottleServiceTypeEnum.NONE) {
            binding.radioGuestList.isChecked = true
            binding.groupTableService.gone()
        } else {
            binding.radioTableService.isChecked = true
            binding.groupTableService.visibility(wrapper.type != BottleServiceTypeEnum.NONE)
            setupMinSpend(wrapper)
            binding.editTables.setText(wrapper.tables.toString())
        }
    }

    /**
     * Counter texts are written before any watchers exist, so these values do not reach the
     * presenter as changes.
     */
    private fun setupGuestsCounters(
        binding: FragmentNewReservationDetailsBinding,
        guestCounters: WrapperGuestCounters
    ) {
        binding.editWomanCount.setText(guestCounters.girlsBooked)
        binding.editManCount.setText(guestCounters.guysBooked)
        binding.editTotalCount.setText(guestCounters.totalBooked)
        enableGuestCounters(guestCounters.countersEnabled)
    }

    private fun setPreferredSection(binding: FragmentNewReservationDetailsBinding, preferred: String) {
        val preferredSection = preferred
        // An empty preferred section hides the label instead of showing blank text.
        binding.textPreferredSection.visibility(preferredSection.isNotEmpty())
        binding.textPreferredSection.text = preferredSection
    }

    /**
     * The dialog opens at the given hour and minute in 12-hour mode, and the chosen time goes to
     * the presenter.
     */
    override fun showTimePicker(hour: Int, minute: Int) {
        TimePickerDialog(
            activity,
            { _, hourOfDay, min ->
                presenter?.onEtaChanged(hourOfDay, min)
            },
            hour,
            minute,
            false
        ).show()
    }

    /**
     * Only the man and woman counters follow this flag, at full or 0.3 alpha. The total field is
     * left as it is.
     */
    override fun enableGuestCounters(countersEnabled: Boolean) {
        binding.editManCount.isEnabled = countersEnabled
        val manAlpha = if (countersEnabled) 1.0f else 0.3f
        binding.inputLayoutManCount.alpha = manAlpha

        binding.editWomanCount.isEnabled = countersEnabled
        val womanAlpha = if (countersEnabled) 1.0f else 0.3f
        binding.inputLayoutWomanCount.alpha = womanAlpha
    }

    /**
     * Wires every tap to the presenter. Some listeners also change the view directly, such as the
     * guest-list radio and the four comp or reduced checkboxes.
     */
    private fun setupClickListeners(binding: FragmentNewReservationDetailsBinding, canChangeBooked: Boolean) {
        binding.imageClient.setOnClickListener { presenter?.onIconClick() }
        // A null listener leaves the booked-by text non-clickable when the booker cannot be
        // changed. This matches the missing edit icon.
        binding.textBookedBy.setOnClickListener(
            if (canChangeBooked) View.OnClickListener { presenter?.onBookedByClick() }
            else null
        )
        binding.imageBookerChange.setOnClickListener { presenter?.onBookerChangeClick() }
        binding.viewPhone.setOnButtonClickListener { presenter?.onResendSmsClick() }
        binding.viewEditEmail.setOnButtonClickListener { presenter?.onResendEmailClick() }
        binding.buttonAddTag.setOnClickListener { presenter?.onAddTagClick() }
        binding.buttonAddInfo.setOnClickListener { presenter?.onAddInfoClick() }
        binding.buttonAddDriver.setOnClickListener { presenter?.onAddDriverClick() }
        // Choosing guest list hides the table fields and relabels the complete button at once. The
        // table-service radio below only informs the presenter.
        binding.radioGuestList.setOnClickListener {
            presenter?.onServiceTypeChanged(false)
            binding.groupTableService.gone()
            binding.buttonComplete.text = binding.buttonComplete.resources.getString(R.string.reservation_submit_gl)
        }
        binding.radioTableService.setOnClickListener {
            presenter?.onServiceTypeChanged(true)
        }
        binding.editEta.setOnClickListener {
            presenter?.onEtaClick(binding.editEta.getTextOnly())
        }
        // Selecting a section reports the table service type, the same as tapping the
        // table-service radio.
        binding.buttonSelectSection.setOnClickListener {
            presenter?.onServiceTypeChanged(true)
        }
        binding.checkBoxCompsAllGirls.setOnClickListener(this::onCompsGirlsCheckChanged)
        binding.checkBoxReducedAllGirls.setOnClickListener(this::onReducedGirlsCheckChanged)
        binding.checkBoxCompsAllGuys.setOnClickListener(this::onCompsGuysCheckChanged)
        binding.checkBoxReducedAllGuys.setOnClickListener(this::onReducedGuysCheckChanged)
            binding.buttonComplete.setOnClickListener { presenter?.onCompleteButtonClick() }
        // The checkbox state is read after the click, so the presenter gets the new checked value.
        binding.viewPhone.setOnCheckBoxClickListener {
            presenter?.onSendSmsCheckChanged((it as CheckBox).isChecked)
        }
        binding.viewEditEmail.setOnCheckBoxClickListener {
            presenter?.onSendEmailCheckChanged((it as CheckBox).isChecked)
        }
    }

    /**
     * The reduced-guys and comp-guys handlers use the guys color when unchecked, and the girls
     * handlers use the girls color. A checked box greys its label with tvColor, and its field is
     * disabled before the presenter is told.
     */
    private fun onReducedGuysCheckChanged(it: View) = with(binding) {
        val checkBox = it as CheckBox
        if (checkBox.isChecked) {
            disableGuestGroup(editReducedAllGuys)
        } else {
            enableGuestGroup(editReducedAllGuys)
        }
        checkBox.setTextColor2(if (checkBox.isChecked) R.color.tvColor else R.color.reservation_guys)
        presenter?.onReducedGuysCheckChanged(checkBox.isChecked)
    }

    private fun onCompsGuysCheckChanged(it: View) = with(binding) {
        val checkBox = it as CheckBox
        if (checkBox.isChecked) {
            disableGuestGroup(editCompsAllGuys)
        } else {
            enableGuestGroup(editCompsAllGuys)
        }
        checkBox.setTextColor2(if (checkBox.isChecked) R.color.tvColor else R.color.reservation_guys)
        presenter?.onCompsGuysCheckChanged(checkBox.isChecked)
    }

    private fun onReducedGirlsCheckChanged(it: View) = with(binding) {
        val checkBox = it as CheckBox
        if (checkBox.isChecked) {
            disableGuestGroup(editReducedAllGirls)
        } else {
            enableGuestGroup(editReducedAllGirls)
        }
        checkBox.setTextColor2(if (checkBox.isChecked) R.color.tvColor else R.color.reservation_girls)
        presenter?.onReducedGirlsCheckChanged(checkBox.isChecked)
    }

    /**
     * Example: checking the comp-girls box disables the all-girls field with grey text, greys the
     * label, and then calls onCompsGirlsCheckChanged(true).
     */
    private fun onCompsGirlsCheckChanged(it: View) = with(binding) {
        val checkBox = it as CheckBox
        if (checkBox.isChecked) {
            disableGuestGroup(editCompsAllGirls)
        } else {
            enableGuestGroup(editCompsAllGirls)
        }
        checkBox.setTextColor2(if (checkBox.isChecked) R.color.tvColor else R.color.reservation_girls)
        presenter?.onCompsGirlsCheckChanged(checkBox.isChecked)
    }

    private fun setupUserPicture(image: String) {
        if (image.isNotBlank()) {
            // The same avatar serves as placeholder and as error image. A blank URL skips the
            // network load entirely.
            val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ava2x)
            Picasso.with(activity).load(image).fit().centerCrop().error(drawable).placeholder(drawable)
                .into(binding.imageClient)
        } else {
            binding.imageClient.setImageResource(R.drawable.ava2x)
        }
    }

    private fun setupRating(rating: Int) {
        // The integer rating is shown as a float on the rating bar.
        binding.ratingBar.rating = rating.toFloat()
    }

    /**
     * The strip's data is set first, and then its event and date taps are routed to the presenter.
     */
    private fun setupEventInfoCallbacks(binding: FragmentNewReservationDetailsBinding, event: WrapperEvent) {
        setupEventInfoData(binding, event)
        binding.viewEventInfo.onEventClick { presenter?.onEventClick() }
        binding.viewEventInfo.onDateClick{ presenter?.onDateClick() }
    }

    private fun setupEventInfoData(
        binding: FragmentNewReservationDetailsBinding,
        wrapperEvent: WrapperEvent
    ) {
        val eventName = wrapperEvent.name
        val date = wrapperEvent.viewDate
        val ticket = wrapperEvent.isTicket
        // The display width is read from the default display and passed along with the name, date
        // and ticket flag.
        val width = requireActivity().windowManager.defaultDisplay.getDisplayWidth()
        binding.viewEventInfo.setEventInfo(
            WrapperEventInfo(eventName, date, ticket, width)
        )
    }

    override fun setSmsCheckbox(checked: Boolean) {
        binding.viewPhone.setChecked(checked)
    }

    override fun setEmailCheckbox(checked: Boolean) {
        binding.viewEditEmail.setChecked(checked)
    }

    /**
     * Back always goes to the presenter, and the method always reports true.
     */
    override fun onBack(): Boolean {
        presenter?.onBack()
        return true
    }

    /**
     * A field holding zero or text that is not a number is blanked on focus and set to "0" on
     * blur. For example, "abc" parses to null, is treated as 0 and is replaced. Nonzero numbers
     * are left untouched.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val editText = v as TextInputEditText
        val textString = editText.text.toString()
        if ((textString.toIntOrNull() ?: 0) == 0) {
            editText.setText(if (hasFocus) "" else "0")
        }
    }

    override fun showResendDialog(message: String) {
        val dialog = DialogMrBlack.newBuilder()
            .setTitle("Success")
            .setMessage(message)
            .addAction("Thanks") { dialog, _ -> dialog.dismiss() }
            .build()
        // The dialog's tag is read before it is shown, so the show call may receive a null tag.
        dialog.show(parentFragmentManager, dialog.tag)
    }

    override fun showDialog(dialog: DialogFragment) {
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /**
     * Replaces whatever sits in layoutBottomSheet with a fresh calendar list and then hides the
     * sheet, so it appears only through showCalendar. Picking an event collapses the sheet and
     * asks the presenter to move the reservation, while cancelling only collapses it.
     */
    private fun setupBottomBehavior() {
        val simpleCalendarEventsListFragment = SimpleCalendarEventsListFragment()
        simpleCalendarEventsListFragment.setCalendarListener(object : SimpleCalendarEventsListFragment.SimpleCalendarListener {
            override fun onMove(eventInfo: EventInfo) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                presenter?.moveReservation(eventInfo)
            }

            override fun onCancel() {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

        })
        parentFragmentManager.beginTransaction()
            .replace(R.id.layoutBottomSheet, simpleCalendarEventsListFragment)
            .commit()
        // The sheet behavior is taken from the layout view itself, so it exists even before the
        // committed transaction attaches the calendar fragment.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showDeleteDialog() {
        val dialogMrBlack = DialogMrBlack.newBuilder()
            .setMessage("Are you sure you want to delete this reservation? It will be permanently removed.")
            .addAction("CANCEL") { dialog, _ -> dialog.dismiss() }
            .addAction("DELETE") { dialog, _ ->
                presenter?.deleteReservation()
                // The delete request goes to the presenter before the dialog is dismissed.
                dialog.dismiss()
            }.build()
        dialogMrBlack.show(parentFragmentManager, dialogMrBlack.javaClass.simpleName)
    }

    /**
     * These are argument keys shared with other screens' bundles. Several of them are stripped by
     * removeKeys, and TICKET_KEY holds the same string that onBack checks literally.
     */
    companion object {
        const val ARG_TABLE_INFO = "tableInfo"
        const val ARG_VISITOR_INFO = "visitorInfo"
        const val ARG_BOOKED_BY = "BookedBy"
        const val ARG_EDITED_RESERVATION_INFO = "editedReservationInfo"
        const val ARG_PREFERRED_SECTION = "preferredSection"
        const val ARG_TABLE_REQUEST = "tableRequestKey"
        const val TICKET_KEY = "ticketKey"
        const val ARG_CHECK_ID = "checkId"
    }
}
