/*
 * Drives the main screen: it runs sign-in from an optional invite link, builds the navigation menu
 * from the user's roles, and opens the screen for each menu choice. Sign-in runs handleDynamicLink
 * or startTokenRegistration, then authToken, sendToken (with retries) and getUser, which finally
 * shows the venues. The invite link stored in dynamicLink feeds the phone, venue id and venue name
 * given to the welcome and venue screens. While clicker polling runs, showClicker is refreshed
 * every 15 seconds, and it decides whether the clicker menu item opens. The clicker poll is held
 * apart from compositeDisposable so it can be replaced or stopped on its own.
 */
package tech.lanbelix.mrblack.presenter.activity

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.SparseArray

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperNavMenu
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList
import tech.lanbelix.mrblack.enums.ReportFragmentType
import tech.lanbelix.mrblack.enums.VenueTypeEnum
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.MainRepository
import tech.lanbelix.mrblack.ui.activities.MainContract
import tech.lanbelix.mrblack.ui.fragments.assignments.MyAssignmentsFragment
import tech.lanbelix.mrblack.ui.fragments.clicker.NewClickerFragment
import tech.lanbelix.mrblack.ui.fragments.comps.CompsFragment
import tech.lanbelix.mrblack.ui.fragments.customStaffMessages.CustomMessagesFragment
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeesFragment
import tech.lanbelix.mrblack.ui.fragments.endofday.NewEndOfDayFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventListFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventsEmptyFragment
import tech.lanbelix.mrblack.ui.fragments.help.HelpFragment
import tech.lanbelix.mrblack.ui.fragments.inbox.InboxFragment
import tech.lanbelix.mrblack.ui.fragments.inbox.InboxPreviewFragment
import tech.lanbelix.mrblack.ui.fragments.notifications.NotificationsFragment
import tech.lanbelix.mrblack.ui.fragments.reporting.ReportingFragment
import tech.lanbelix.mrblack.ui.fragments.reporting.ReportingMenuOtherFragment
import tech.lanbelix.mrblack.ui.fragments.reporting.ReportingMenuPromotersFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment
import tech.lanbelix.mrblack.ui.fragments.subscription.SubscriptionPlanFragment
import tech.lanbelix.mrblack.ui.fragments.ticketing.TicketsFragment
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineFragment
import tech.lanbelix.mrblack.ui.fragments.venue.AssociatedVenuesFragment
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment
import tech.lanbelix.mrblack.ui.fragments.venue.WatchLoginAccessFragment

class MainActivityPresenter(private val repository: MainRepository) : SimpleNetworkPresenter<MainContract.View>(repository), MainContract.Presenter {

    /**
     * Set only by handleDynamicLink; while null, the invite getters give an empty phone, a null
     * venue id and a null venue name.
     */
    private var dynamicLink: Uri? = null

    /**
     * Counts immediate resends of a failed token; reset to 0 when sendToken gives up.
     */
    private var authCounter = 0

    /**
     * Holds the snapshot polling subscription; it is not added to compositeDisposable, so
     * detachView and onStopCheckingClickerState dispose it themselves.
     */
    private var clickerSubscription: Disposable? = null

    /**
     * Last known clicker availability, first set by checkClickerState and then overwritten by each
     * snapshot poll; it decides what nav_clicker does.
     */
    private var showClicker = false

    override fun viewIsReady() {
        super.viewIsReady()
        view?.setupViews()
    }

    override fun detachView() {
        super.detachView()
        // The clicker poll is not in compositeDisposable, so it must be disposed here as well.
        clickerSubscription.safeDispose()
    }

    override fun clearApiKey() {
        if (networkConnected) repository.clearApiKey()
    }

    override fun handleDynamicLink(dynamicLinkData: PendingDynamicLinkData?) {

        // A null link leaves dynamicLink null, so a later welcome screen gets no invite details.
        dynamicLink = dynamicLinkData?.link
        handleAuth()
    }

    private fun handleAuth() {
        // Being offline or having no stored key leads to the invite/offline path; otherwise the
        // view is asked to set up the token receiver.
        if (!networkConnected || !repository.checkApiKey()) checkInviteData()
        else view?.setupTokenReceiver()
    }

    private fun getInvitePhone(): String {
        // A missing parameter gives an empty string, as does an empty value on the next line.
        val phone = dynamicLink?.getQueryParameter("phone") ?: return ""
        if (phone.isEmpty()) return ""
        // Puts back a plus that query decoding may turn into a space, e.g. " 15551234" becomes
        // "+15551234".
        return phone.replace(" ", "+")
    }

    private fun getInviteVenueId(): Long? {
        // A missing parameter gives null; a present one must be decimal digits for toLong to parse
        // it.
        return dynamicLink?.getQueryParameter("venueId")?.toLong()
    }

    private fun getInviteVenueName(): String? {
        return dynamicLink?.getQueryParameter("venueName")
    }

    private fun checkInviteData() {
        // The view gets the connection flag. Offline, the venues of the stored user are shown with
        // no invite venue selected.
        view?.showNoConnections(networkConnected)
        if (networkConnected) showWelcome()
        else view?.showVenues(repository.user, null)
    }

    private fun showWelcome() {
        view?.showWelcome(getInvitePhone(), getInviteVenueId(), getInviteVenueName())
    }

    override fun startTokenRegistration() {

        // Applies the same check as handleAuth, so it can run without a dynamic link.
        if (!networkConnected || !repository.checkApiKey()) checkInviteData()
        else view?.setupTokenReceiver()
    }

    override fun authToken(token: String?) {
        // Failed sends are resent from inside sendToken, each resend added through this method
        // again.
        compositeDisposable.add(sendToken(token))
    }

    override fun sendClickerData(stats: CurrentClickerHumanStats) {
        compositeDisposable.add(updateClickerState(stats))
    }


    override fun getNavMenu(menuSize: Int) {
        // Promoter venues get a fixed promo menu with no visibility array; other venues get the
        // role-based menu sized by the view's own item count, or 0 when no view is attached.
        val nav = if (repository.getVenueInfo().venueTypeEnum != VenueTypeEnum.PROMOTER) getVenueMenu(view?.getMenuSize() ?: 0)
        else WrapperNavMenu(repository.getVenueInfo(), repository.user, showSmartButton = false, showVenueSettings = settingVisibility(), isPromo = true, premiumDate = "")
        view?.setupNavMenu(nav)
    }

    private fun getVenueMenu(menuSize: Int) =
            if ((repository.getEventInfo().isNull() || repository.getEventInfo().id.isNull()) && networkConnected) getNoEventMenuWrapper(menuSize) else getEventMenuWrapper(menuSize)


    private fun canWatchLoging() = repository.rolesMethods.canWatchLogin()


    private fun showSmartButton(venue: Venue): Boolean {
        val roles = venue.venueRoles ?: mutableListOf<VenueRole>()
        // && binds tighter than ||, so the button shows for (watch feature and watch-login right),
        // or for any owner or manager, e.g. a manager without the watch feature still sees it.
        return venue.watchFeature && canWatchLoging() || roles.contains(VenueRole.OWNER) || roles.contains(VenueRole.MANAGER)
    }

    private fun settingVisibility(): Boolean {
        // All five conditions must hold: tag rights and venue-info rights, neither full nor
        // limited view, and a connection.
        return repository.rolesMethods.canCreateAndModifyTags() && !repository.rolesMethods.canViewEverything() &&
                !repository.rolesMethods.canViewLimited() && repository.rolesMethods.canManageVenueInfo() && networkConnected
    }

    private fun canViewEvents(): Boolean {
        // By De Morgan this is true if any one holds: the employee section right, or the OFFICE,
        // ASSISTANT_MANAGER or VIP_HOST role.
        return !(!repository.rolesMethods.canViewAndManageEmployeeSection() &&
                !(repository.getVenueInfo().venueRoles
                        ?: mutableListOf<VenueRole>()).contains(VenueRole.OFFICE) &&
                !(repository.getVenueInfo().venueRoles ?: mutableListOf<VenueRole>())
                        .contains(VenueRole.ASSISTANT_MANAGER) &&
                !(repository.getVenueInfo().venueRoles ?: mutableListOf<VenueRole>()).contains(VenueRole.VIP_HOST))
    }

    // Keys of the visibility array are positions in the navigation menu
    private fun getNoEventMenuWrapper(menuSize: Int): WrapperNavMenu {
        val itemsVisibility = SparseArray<Boolean>()
        // Every position below menuSize gets an entry, and only 6, 7, 13 and 15 can be true, with
        // 13 and 15 always true; with menuSize 10, positions 13 and 15 never get an entry.
        for (i in 0 until menuSize) {
            when (i) {
                6 -> itemsVisibility.put(i, canViewEvents())
                7 -> itemsVisibility.put(i, repository.rolesMethods.canViewAndManageEmployeeSection())
                13 -> itemsVisibility.put(i, true)
                15 -> itemsVisibility.put(i, true)
                else -> itemsVisibility.put(i, false)
            }
        }
        return WrapperNavMenu(repository.getVenueInfo(), repository.user, itemsVisibility,
                showSmartButton(repository.getVenueInfo()),
                settingVisibility(), isPromo = false, premiumDate = repository.getPremiumDate(), newInbox = repository.checkNewInbox())
    }

    /**
     * Offered only when the plan name does not contain "FULL" as a substring and the venue roles
     * count as a manager user.
     */
    private fun premiumItemAvailable(venue: Venue) = !venue.subscriptionPlan.contains("FULL") && repository.rolesMethods.isManagerUser(venue.venueRoles)


    private fun getEventMenuWrapper(menuSize: Int): WrapperNavMenu {
        val itemsVisibility = SparseArray<Boolean>()
        // Offline, only positions 2 and 15 show.
        if (!networkConnected) {
            for (i in 0 until menuSize)
                if (i == 2 || i == 15) itemsVisibility.put(i, true) else itemsVisibility.put(i, false)

        } else if (repository.rolesMethods.canViewLimited()) {
            for (i in 0 until menuSize) {
                if (i == 1 || i == 2 || i == 4 || i == 13) itemsVisibility.put(i, true) else itemsVisibility.put(i, false)
            }
        } else {
            // This branch writes only the listed keys, so positions such as 2, 8, 13 and 15 have
            // no entry, and SparseArray.get returns null for them.
            itemsVisibility.put(6, repository.rolesMethods.canCreateAndModifyEventInfo() && !repository.rolesMethods.canViewEverything())
            itemsVisibility.put(7, repository.rolesMethods.canViewAndManageEmployeeSection())
            itemsVisibility.put(11, repository.rolesMethods.canWorkWithClicker())
            itemsVisibility.put(10, repository.rolesMethods.canViewEODStatementAndConfirm())
            itemsVisibility.put(5, repository.rolesMethods.canViewComps())
            itemsVisibility.put(9, repository.rolesMethods.canSeeAndUseReportsSection())
            // Positions 0 and 1 are complements on the timeline right, so exactly one of them
            // shows.
            itemsVisibility.put(0, repository.rolesMethods.canViewTimeline())
            itemsVisibility.put(1, !repository.rolesMethods.canViewTimeline())
            itemsVisibility.put(12, repository.rolesMethods.canViewCustomMessages())
            itemsVisibility.put(14, premiumItemAvailable(repository.getVenueInfo()))
            // Position 4 shows only when the user has neither the my-assignments right nor the
            // promoter role.
            itemsVisibility.put(4, !(repository.rolesMethods.canViewMyAssignments() || repository.rolesMethods.isPromoter()))
            repository.rolesMethods.canViewInbox()
            // The inbox item stays hidden in this menu
            itemsVisibility.put(3, false)

        }
        return WrapperNavMenu(repository.getVenueInfo(), repository.user, itemsVisibility,
                showSmartButton(repository.getVenueInfo()),
                settingVisibility(), isPromo = false, premiumDate = repository.getPremiumDate(), newInbox = repository.checkNewInbox())
    }

    private fun getVenueMainScreenName() = if (repository.getVenueInfo().hasBS) "SnapshotFragment" else "NewReservationsFragment"

    private fun getReportingMain() = if (repository.rolesMethods.isPromoter()) "ReportingMenuOtherFragment" else "ReportingFragment"

    private fun getInboxName() = if (repository.checkNewInbox()) "InboxPreviewFragment" else "InboxFragment"

    /**
     * Rebuilt on each call, so the reports, reservations and inbox names follow the current role,
     * venue and inbox state.
     */
    private fun getMenuMap() = hashMapOf(R.id.nav_timeline to "TimelineFragment",
            R.id.nav_notifications to "NotificationsFragment",
            R.id.nav_clicker to "NewClickerFragment",
            R.id.nav_employee to "EmployeesFragment",
            R.id.nav_my_assignments to "MyAssignmentsFragment",
            R.id.nav_comps to "CompsFragment",
            R.id.nav_events to "EventListFragment",
            R.id.nav_my_tickets to "TicketsFragment",
            R.id.nav_reports to getReportingMain(),
            R.id.nav_end_of_day to "NewEndOfDayFragment",
            R.id.empty_events_index to "EventsEmptyFragment",
            R.id.nav_reservations to getVenueMainScreenName(),
            R.id.nav_help to "HelpFragment",
            R.id.nav_custom_messages to "CustomMessagesFragment",
            R.id.nav_premium to "SubscriptionPlanFragment",
            R.id.nav_inbox to getInboxName(),
            R.id.associatedVenues to "AssociatedVenuesFragment",
            R.id.employeeList to "EmployeesFragment",
            R.id.reports to "ReportingMenuPromotersFragment")


    /**
     * Reverse lookup in a HashMap. "EmployeesFragment" maps from both nav_employee and
     * employeeList, so which id comes back depends on iteration order; an unknown name gives null.
     */
    override fun getMenuIdByName(fragmentName: String?) = getMenuMap().entries.find { it.value == fragmentName }?.key

    /**
     * Pairs with getEmployerMainScreenId: promoters start on the employee list, other venues on
     * the snapshot or reservations screen.
     */
    override fun getEmployerMainScreenName() = if (repository.getVenueInfo().venueTypeEnum == VenueTypeEnum.PROMOTER) "EmployeesFragment" else getVenueMainScreenName()

    override fun getEmployerMainScreenId() = if (repository.getVenueInfo().venueTypeEnum == VenueTypeEnum.PROMOTER) R.id.employeeList else R.id.nav_reservations

    override fun onMenuSelected(itemId: Int): Boolean {

        // The return value tells the caller whether the selection was handled; clicker and premium
        // return early with their own values, and unknown ids return false.
        when (itemId) {

            R.id.nav_timeline -> view?.showView(TimelineFragment.newInstance())
            R.id.nav_notifications -> view?.showView(NotificationsFragment())
            R.id.nav_employee -> view?.showView(EmployeesFragment.newInstance())
            R.id.nav_my_assignments -> view?.showView(MyAssignmentsFragment())
            R.id.nav_comps -> view?.showView(CompsFragment())
            R.id.nav_my_tickets -> view?.showView(TicketsFragment())
            R.id.nav_reservations -> view?.showView(if (repository.getVenueInfo().hasBS) SnapshotFragment.newInstance() else NewReservationsFragment.newInstance(R.id.buttonGuestlist))
            // Promoters get the other-reports menu set to the PROMOTERS type; everyone else gets
            // the standard reporting screen.
            R.id.nav_reports -> if (repository.rolesMethods.isPromoter()) {
                val fragment = ReportingMenuOtherFragment.newInstance()
                fragment.setReportFragmentType(ReportFragmentType.PROMOTERS)
                view?.showView(fragment)
            } else view?.showView(ReportingFragment.newInstance())
            R.id.nav_end_of_day -> view?.showView(NewEndOfDayFragment.newInstance())
            R.id.nav_clicker -> {
                if (showClicker) view?.showView(NewClickerFragment.newInstance())
                else view?.showClickerDisabledDialog()
                // Returns false when the clicker is disabled, after the dialog has been shown.
                return showClicker
            }
            R.id.nav_premium -> {
                // Shows the plan screen but returns false, unlike the other handled items.
                view?.showView(SubscriptionPlanFragment.newInstance(0))
                return false
            }
            R.id.nav_events -> {
                val wrapper = WrapperEventList(true, true)
                view?.showView(EventListFragment.newInstance(wrapper), true)
            }
            R.id.empty_events_index -> view?.showView(EventsEmptyFragment())
            R.id.nav_help -> view?.showView(HelpFragment.newInstance())
            R.id.nav_custom_messages -> view?.showView(CustomMessagesFragment())
            R.id.nav_inbox -> view?.apply {
                // The preview screen gets true only when the venue phone number is not blank.
                if (repository.checkNewInbox()) showView(InboxPreviewFragment.newInstance(
                        if (repository.getVenueInfo().phoneNumber.isNullOrBlank()) false else true))
                else showView(InboxFragment.newInstance())
            }
            R.id.associatedVenues -> view?.showView(AssociatedVenuesFragment())
            R.id.employeeList -> view?.showView(EmployeesFragment.newInstance())
            R.id.reports -> {
                val fragment = ReportingMenuPromotersFragment()
                fragment.setReportFragmentType(ReportFragmentType.PROMOTERS_MENU)
                view?.showView(fragment)
            }
            else -> return false
        }
        return true
    }

    override fun onSmartwatchClick() {
        // With the watch feature on, the QR is fetched only for users with the watch-login right,
        // and others get no response; with it off, only owners and managers see the access screen.
        if (repository.getVenueInfo().watchFeature) {
            if (canWatchLoging()) compositeDisposable.add(getWatchQr())
        } else if (repository.getVenueInfo().venueRoles.contains(VenueRole.OWNER) ||
                repository.getVenueInfo().venueRoles.contains(VenueRole.MANAGER))
            view?.showView(WatchLoginAccessFragment())
    }

    override fun checkClickerState(showClicker: Boolean) {
        // The flag is stored even when the role cannot use the clicker, in which case no polling
        // starts.
        this.showClicker = showClicker
        if (repository.rolesMethods.canWorkWithClicker()) {
            // The old poll is disposed before a new one starts, so only one runs at a time.
            clickerSubscription.safeDispose()
            clickerSubscription = getSnapshot()
        }
    }

    override fun onStopCheckingClickerState() {
        if (repository.rolesMethods.canWorkWithClicker()) {
            clickerSubscription.safeDispose()
        }
    }

    private fun updateClickerState(stats: CurrentClickerHumanStats): Disposable {
        // Venue and event ids are read when this is called; errors are ignored.
        return repository.updateClickerState(repository.getVenueInfo().id, repository.getEventInfo().id, stats).prepareObservable().subscribe({ view?.onClickerUpdate() }, {})
    }


    private fun getUser(): Disposable {
        return repository
                .getCurrentUser()
                .prepareObservable()
                .doOnSubscribe { view?.showProgress() }

                .subscribe({
                    // A blank name sends the user to name entry without saving; otherwise the user
                    // is saved and venues are shown with any invite venue id.
                    if (it.fullName.isNullOrBlank()) view?.showEnterUserNameView(it)
                    else {
                        repository.saveUser(it)
                        view?.showVenues(it, getInviteVenueId())
                    }
                }, {
                    view?.showError(it)
                    // On failure the flow falls back to the invite/offline path.
                    checkInviteData()
                    view?.hideProgress()
                }, { view?.hideProgress() })
    }

    private fun sendToken(token: String?): Disposable {
        return repository
                .sendToken(token)
                .prepareObservable()
                .doOnSubscribe { view?.showProgress() }
                .subscribe({}, {
                    // Gives up when the key is gone or after 10 resends. The counter runs 0 to 9
                    // through the resends, and a failure at 10 clears the key, resets the counter
                    // and falls back. Resends happen at once, with no delay.
                    if (!repository.checkApiKey() || authCounter >= 10) {
                        authCounter = 0
                        repository.clearApiKey()
                        checkInviteData()
                        view?.hideProgress()
                    } else {
                        authCounter++
                        authToken(token)
                    }
                }, { view?.clearToken(); compositeDisposable.add(getUser()) })
    }

    private fun getSnapshot(): Disposable {
        // Venue id, event id and date are evaluated once, here. Each completed fetch is followed
        // by a 15-second wait and a resubscription, and errors also resubscribe after 15 seconds,
        // so the poll runs until it is disposed.
        return repository.getSnapshot(repository.getVenueInfo().id,
                repository.getEventInfo().id, repository.currentDate).delay(15, TimeUnit.SECONDS).repeat()
                .retryWhen { errors -> errors.delay(15, TimeUnit.SECONDS) }.prepareObservable()
                .subscribe({
                    // A null showClicker in the snapshot keeps the previous value.
                    showClicker = it.showClicker ?: showClicker
                    view?.changeMenuClickerState(showClicker)
                }, {})
    }

    private fun getWatchQr(): Disposable {
        return repository.getWatchQr(repository.getVenueInfo().id,
                repository.getEventInfo().id, repository.currentDate)
                .prepareSingle()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({
                    // A blank code ends the handler quietly; the progress indicator is still
                    // hidden by doOnTerminate.
                    if (it.qrCode.isBlank()) return@subscribe
                    val decodedString: ByteArray = Base64.decode(it.qrCode, Base64.DEFAULT)
                    // BitmapFactory returns null when the decoded bytes are not a supported image,
                    // and that null is passed to the view.
                    val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    view?.showQrDialog(decodedByte)
                }, { view?.showError(it) })
    }

    private fun getSettings(): Disposable {
        // Stores the fetched venue settings in the repository; errors are ignored.
        return repository.getVenueSettigs().prepareSingle().subscribe({ repository.setAdditionalSettings(it) }, {})
    }

    private fun getSquare(): Disposable {
        // Stores the fetched result in the repository; errors are ignored.
        return repository.getSqaure().prepareObservable().subscribe({ repository.setSquare(it) }, {})
    }

    override fun onPremiumUpdated(menuSize: Int) {
        // Unlike getNavMenu, this uses the menuSize argument and skips the promoter check, always
        // building a venue menu.
        view?.setupNavMenu(getVenueMenu(menuSize))
    }

    override fun getAdditionalSettings() {
        // The two requests run independently; one failing does not stop the other.
        compositeDisposable.add(getSettings())
        compositeDisposable.add(getSquare())
    }
}
