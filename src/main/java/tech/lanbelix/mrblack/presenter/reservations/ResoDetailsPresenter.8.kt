package tech.lanbelix.mrblack.presenter.reservations

import android.os.Bundle
import android.util.Patterns
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.toIntOrZero
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.dialogs.reservations.DriverRequestInfoDialog
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment
import tech.lanbelix.mrblack.ui.utils.StringFormatter

class ResoDetailsPresenter(
    private val repository: ResoDetailsRepository,
) : SimpleNetworkPresenter<ResoDetailsContract.View>(), ResoDetailsContract.Presenter {

    private lateinit var guestInfo: VisitorInfo
    private lateinit var wrapper: WrapperResoDetails
    private lateinit var preferredSection: TableSectionTO
    private lateinit var preferredTable: TableInfo
    private lateinit var reservationInfo: ReservationInfo
    private lateinit var bookedByInfo: UserInfo
    private lateinit var tags: List<TagTO>
    private var driverRequest: DriverRequest? = null

    private fun resendEmailPair(progressId: Int = 0): Disposable = repository
        .resendEmail(reservationInfo.id)
        .prepareObservable()
        .doOnSubscribe { getView()?.showProgress() }
        .subscribe({}, {
            getView()?.showError(it)
        }, {
            // Progress is hidden and the confirmation shown only on completion. The emitted value
            // is ignored.
            getView()?.hideProgress()
            getView()?.showResendDialog("Your email has been sent")
        })

    /**
     * A value in the bundle takes precedence over the edited reservation. A key that is present
     * but holds null gives an empty UserInfo, not the edited one.
     */
    private fun getBookedByInfo(): UserInfo = if (bundle.containsKey("BookedBy"))
        bundle.getParcelable<UserInfo>("BookedBy") ?: UserInfo()
    else getEditedReso().bookedBy ?: repository.user

    private fun getGuestInfo(): VisitorInfo = if (bundle.containsKey("visitorInfo"))
        /**
         * When the key is present, its value must be a VisitorInfo. A null or other type makes
         * this cast throw.
         */
        bundle.getSerializable("visitorInfo") as VisitorInfo
    else getEditedReso().guestInfo ?: VisitorInfo()

    private fun getPreferredSection(): TableSectionTO = if (bundle.containsKey("preferredSection"))
        bundle.getSerializable("preferredSection") as TableSectionTO
    else getEditedReso().preferedSection ?: TableSectionTO()

    /**
     * Returns null only when the key is absent.
     */
    private fun getReservationId(): Long? = if (bundle.containsKey("reservationIdKey"))
        bundle.getLong("reservationIdKey")
    else null

    private fun getReservationInfo(): ReservationInfo = if (bundle.containsKey("reservationInfoKey"))
        bundle.getParcelable<ReservationInfo>("reservationInfoKey") ?: ReservationInfo()
    else ReservationInfo()

    private fun getTableInfo(): TableInfo = if (bundle.containsKey("tableInfo"))
        bundle.getSerializable("tableInfo") as? TableInfo ?: TableInfo()
    else getEditedReso().tableInfo ?: TableInfo()

    private fun getPreferredTable(): TableInfo = if (bundle.containsKey("tableRequestKey"))
        bundle.getSerializable("tableRequestKey") as? TableInfo ?: TableInfo()
    else getEditedReso().preferredTable ?: TableInfo()

    private fun getTags(): List<TagTO> = if (bundle.containsKey("tagsKey"))
        /**
         * When the key is present, the list must be non-null or this throws.
         */
        bundle.getParcelableArrayList<TagTO>("tagsKey")!!
    else getEditedReso().coloredTags ?: arrayListOf()

    override fun onBack() {
        getView()?.onBack(isNewReso(), false, false)
    }

    override fun onIconClick() {
        // The customer screen needs either a guest info id or a visitor id
        guestInfo.guestInfoId ?: guestInfo.id ?: return

        // The visitor id takes priority. The cast runs only when id is null, and the guard above
        // has already returned unless guestInfoId is non-null in that case.
        val id = guestInfo.id ?: guestInfo.guestInfoId as Long

        if (repository.rolesHelper.canSeeAndUseReportsSection()) {
            guestInfo.guestInfoId ?: guestInfo.id ?: return
            // The last argument tells the customer screen whether a guest info id exists, so it
            // can tell which kind of id it received.
            getView()?.showCustomer(getChildFragmentBundle(), id, guestInfo.guestInfoId != null)
        }
    }

    override fun onBookedByClick() {
        if (repository.rolesHelper.canCreateReservationsByOthers())
            getView()?.showBookedBy(getChildFragmentBundle())
    }

    override fun onBookerChangeClick() {
        getView()?.changeBooker(getChildFragmentBundle())
    }

    override fun onResendSmsClick() {
        compositeDisposable.add(resendSmsPair())
    }

    override fun onResendEmailClick() {
        compositeDisposable.add(resendEmailPair())
    }

    override fun onAddTagClick() {
        val childBundle = getChildFragmentBundle()
        getView()?.showTags(childBundle, tags)
    }

    override fun onAddInfoClick() {
        getView()?.showAddInfo(getChildFragmentBundle(), guestInfo, bookedByInfo)
    }

    override fun onAddDriverClick() {
        val guests = wrapper.guestCounters.totalBooked.toIntOrZero()

        DriverRequestInfoDialog
            .newInstance(driverRequest, wrapper.guest.phone, guests, repository.venue.countryCode)
            .let { getView()?.showDialog(it) }
    }

    override fun onResultReceived(result: Bundle) {
        // A result without this key resets the driver request to null.
        driverRequest = result.getParcelable("driverRequestKey")
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onServiceTypeChanged(isTable: Boolean) {
        wrapper.type = if (isTable) BottleServiceTypeEnum.TABLE else BottleServiceTypeEnum.NONE

        // SMS and email are switched on only for table service, and only when the contact matches
        // the Android pattern. Switching to NONE always clears both flags.
        wrapper.guest.sendSms = isTable && wrapper.guest.phone.isValid(Patterns.PHONE)
        wrapper.guest.sendEmail = isTable && wrapper.guest.email.isValid(Patterns.EMAIL_ADDRESS)

        // The checkboxes are set after the flags so the view shows the recomputed values.
        getView()?.setSmsCheckbox(wrapper.guest.sendSms)
        getView()?.setEmailCheckbox(wrapper.guest.sendEmail)

        // Table service opens the section chooser with the current preferences. Any other type
        // refreshes the save button at once.
        if (isTable)
            getView()?.showSections(
                preferredSection, preferredTable, reservationInfo, collectReservationInfo())
        else
            getView()?.setSaveButtonState(enableSave())
    }

    override fun onEtaClick(time: String) {
        if (time.isEmpty())
            // An empty ETA opens the picker at 00:00.
            getView()?.showTimePicker(0, 0)
        else {
            // The time is normalised before it is split into hours and minutes.
            val formattedTime = StringFormatter.formatTime(time, true)

            getView()?.showTimePicker(
                StringFormatter.separateTimeHours(formattedTime),
                StringFormatter.separateTimeMinutes(formattedTime)
            )
        }
    }

    /**
     * Each counter check refreshes the save button, since these flags feed enableSave().
     */
    override fun onCompsGirlsCheckChanged(checked: Boolean) {
        wrapper.compCounters.compsGirlsCheck = checked
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onReducedGirlsCheckChanged(checked: Boolean) {
        wrapper.reducedCounters.reducedGirlsCheck = checked
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onCompsGuysCheckChanged(checked: Boolean) {
        wrapper.compCounters.compsGuysCheck = checked
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onReducedGuysCheckChanged(checked: Boolean) {
        wrapper.reducedCounters.reducedGuysCheck = checked
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onCompleteButtonClick() {

        compositeDisposable.add(
            when (reservationInfo.id == null) {
                true -> createResoPair()
                else -> updateResoPair()
            }
        )
    }

    override fun onSendEmailCheckChanged(checked: Boolean) {
        // Unlike the counter checks, this does not refresh the save button.
        wrapper.guest.sendEmail = checked
    }

    override fun onSendSmsCheckChanged(checked: Boolean) {
        wrapper.guest.sendSms = checked
    }

    override fun toSnapshot() {
        getView()?.showSnapshot(SnapshotFragment.newInstance())
    }
}
