/*
 * Drives the screen that lists the user's venues and promoter companies, and routes a chosen venue
 * into its events, snapshot or reservations screens. On start it reads a pushed notification from
 * the arguments into FragmentStates. It then loads venues from the network, mirroring them into
 * local storage, or from storage when offline, and splits them by type into per-tab UI lists
 * filtered by the search text. Opening a venue saves it on the repository, fetches its features,
 * then resolves a working day and its events, falling back to the nearest event date. A pending
 * notification steers which event and reservation screen is shown, and every Rx subscription is
 * collected in compositeDisposable.
 */
package tech.lanbelix.mrblack.presenter.venue

import android.util.Patterns
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.FragmentStates
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.NotificationPushTO
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.venue.EmployerUi
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList
import tech.lanbelix.mrblack.enums.InfoParentEnum
import tech.lanbelix.mrblack.enums.NotificationType
import tech.lanbelix.mrblack.enums.PremiumPlanEnum
import tech.lanbelix.mrblack.enums.VenueTypeEnum
import tech.lanbelix.mrblack.extension.Extension
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.extension.prepareCompletable
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.EmployersRepository
import tech.lanbelix.mrblack.ui.adapters.venue.EmployersListener
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeesFragment
import tech.lanbelix.mrblack.ui.fragments.employee.NewEmployeeDetailsFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventListFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment
import tech.lanbelix.mrblack.ui.fragments.subscription.SubscriptionPlanFragment
import tech.lanbelix.mrblack.ui.fragments.venue.AddPromoCompanyFragment
import tech.lanbelix.mrblack.ui.fragments.venue.AddVenueFragment
import tech.lanbelix.mrblack.ui.fragments.venue.EmployersContract
import tech.lanbelix.mrblack.ui.fragments.venue.NoEventsFragment
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment
import tech.lanbelix.mrblack.ui.fragments.venue.create.NewVenueCreateFragment

class EmployersPresenter(private val source: EmployersRepository) : SimpleNetworkPresenter<EmployersContract.View>(source),
    EmployersContract.Presenter, EmployersListener {
    /**
     * 0 selects the VENUE tab; any other value selects PROMOTER (see selectedType).
     */
    private var tabPosition: Short = 0
    private var search = ""
    /**
     * Venues with a non-null request status, favorites first, each group in ascending id order; UI
     * callbacks map back to these by id.
     */
    private val employers: MutableList<Venue> = arrayListOf()
    /**
     * Rebuilt by fillEmployersUi from employers; only the VENUE and PROMOTER keys are ever filled.
     */
    private val employersUi: HashMap<VenueTypeEnum, List<EmployerUi>> = hashMapOf()
    private val eventList: MutableList<EventInfo> = arrayListOf()

    /**
     * clearValues runs before fetchArguments, so only a notification from the current arguments
     * survives. setupViews runs before loadEmployers because the load pushes results into those
     * views.
     */
    override fun viewIsReady() {
        super.viewIsReady()
        FragmentStates.clearValues()
        fetchArguments()
        view?.setupViews()
        loadEmployers()
        // The version check is skipped while a notification is pending, so an update dialog cannot
        // interrupt notification navigation.
        if ("release".contains("release") && FragmentStates.notification == null) {
            checkVersion()
        }
    }

    /**
     * The notification arrives as JSON and is parsed with Gson. The key is removed from both this
     * bundle and the view's copy so a later viewIsReady does not handle the same notification
     * again.
     */
    private fun fetchArguments() {
        bundle.apply {
            if (containsKey("notificationTO")) {
                FragmentStates.notification = getString("notificationTO")?.let {
                    Gson().fromJson(it, NotificationPushTO::class.java)
                }
                remove("notificationTO")
                view?.removeKey("notificationTO")
            }
        }
    }

    /**
     * Remote config is fetched at most once per 3600 seconds. Any fetched value that differs from
     * the literal, not only a newer one, shows the update dialog.
     */
    private fun checkVersion() {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build()
            )
            fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val version = FirebaseRemoteConfig.getInstance().getString("AndroidLatestVersion")
                    if ("1.9.12" != version) view?.showUpdateAppDialog()
                }
            }
        }
    }

    /**
     * Prefills the dialog with the current user's email, or an empty field when there is none.
     */
    override fun onAddVenue() {
        view?.apply {
            showAddVenueDialog(source.user.email ?: "")
        }
    }

    override fun onSearchChanged(query: String) {
        search = query
        showData()
    }

    override fun onTabSelected(position: Short) {
        tabPosition = position
        showData()
    }

    /**
     * Online, features are loaded before navigating. Offline, the venue is saved first so the
     * stored-snapshot check and the offline dialog can compare against it.
     */
    override fun openVenue(venue: Venue) {
        if (networkConnected)
            compositeDisposable.add(getVenueFeatures(venue, false))
        else handleOffline(venue)
    }

    private fun handleOffline(venue: Venue) {
        source.saveVenue(venue)
        if (source.offlineEnabled()) compositeDisposable.add(getStoredSnapshot())
        else showOfflineDialog()
    }

    override fun showPlans(venue: Venue) {
        compositeDisposable.add(getVenueFeatures(venue, true))
    }

    /**
     * Case-insensitive substring match on the name; an empty search keeps every item, and a type
     * with no entry yields an empty list.
     */
    private fun getData(type: VenueTypeEnum): List<EmployerUi> = employersUi[type]?.filter {
        it.name.contains(search, true)
    } ?: listOf()

    private fun showData() {
        showEmployers(getData(selectedType))
    }

    private val selectedType: VenueTypeEnum
        get() = if (tabPosition == 0.toShort()) VenueTypeEnum.VENUE else VenueTypeEnum.PROMOTER

    /**
     * The hint appears only for an empty result; its flag tells the view whether the emptiness
     * comes from an active search.
     */
    private fun showEmployers(data: List<EmployerUi>) {
        view?.apply {
            showData(data)
            if (data.isEmpty()) showHint(search.isNotEmpty())
        }
    }

    override fun onSendEmail(email: CharSequence) {
        val emailString = email.toString()
        if (emailString.isValid(Patterns.EMAIL_ADDRESS))
            checkEmail(emailString)
        else view?.showError(Throwable("Wrong email format"))
    }

    /**
     * If the entered email equals the stored one, no network call is made and venue creation opens
     * at once. Otherwise the email is updated first, and creation opens from updateUserEmail's
     * completion.
     */
    private fun checkEmail(email: String) {
        if (email.contentEquals(source.user.email)) {
            view?.closeDialog()
            showCreateVenue()
        } else {
            val userInfo = source.user.apply { this.email = email }
            compositeDisposable.add(updateUserEmail(userInfo))
        }
    }

    private fun showCreateVenue() {
        view?.showFragment(NewVenueCreateFragment.newInstance())
    }

    /**
     * On the venue tab, AddVenueFragment receives the venues where the user's only role is
     * PROMOTER, e.g. roles [PROMOTER] qualifies while [PROMOTER, OWNER] does not.
     */
    override fun onSendRequest() {
        if (tabPosition == 0.toShort()) {
            view?.showFragment(AddVenueFragment().apply {
                val venues = arrayListOf<Venue>().apply {
                    addAll(employers.filter { venue ->
                        venue.venueTypeEnum == VenueTypeEnum.VENUE && venue.venueRoles != null &&
                                venue.venueRoles.size == 1 && venue.venueRoles.contains(VenueRole.PROMOTER)
                    })
                }
                setCurrentPromoVenuesList(venues)
            })
        } else {
            view?.showFragment(AddPromoCompanyFragment())
        }
    }

    override fun onRefresh() {
        loadEmployers()
    }

    private fun loadEmployers() {
        if (networkConnected) compositeDisposable.add(getEmployers()) else compositeDisposable.add(getStoredVenues())
    }

    /**
     * Uses the venue last saved on the repository; the flag is true only for VENUE-type venues.
     */
    private fun showOfflineDialog() {
        view?.showOfflineDataDialog(source.venue.name.safe(), source.venue.venueTypeEnum == VenueTypeEnum.VENUE)
    }

    private fun storeVenues(venues: List<Venue>): Disposable {
        val storeCompletable = source.storeVenues(venues).prepareCompletable(Schedulers.computation())
        val clearCompletable = source.clearVenues().prepareCompletable(Schedulers.computation())
        // Stored venues are replaced: clear first, then store the fresh list
        return clearCompletable
            .andThen(storeCompletable)
            .subscribe({

            }, {

            })
    }

    /**
     * The fetched list is written to storage in a separate subscription while the screen is filled
     * from the same list, so setup does not wait for storage.
     */
    private fun getEmployers(): Disposable = source.getVenues().prepareSingle()
        .doOnSubscribe { view?.showProgress() }
        .doOnTerminate { view?.hideProgress() }
        .subscribe({ list ->
            compositeDisposable.add(storeVenues(list))
            setupEmployers(list)
        }, {
            view?.showError(it)
        })

    /**
     * Example: ids 3 (favorite), 1, 2 (favorite) and 4 with a null status give 1, 2, 3 after
     * filtering and sorting. Favorites first then yields 2, 3, 1.
     */
    private fun setupEmployers(list: List<Venue>) {
        employers.clear()
        val employers = mutableListOf<Venue>().apply {
            addAll(list.filter { it.requestStatusEnum != null }.sortedBy { it.id })
        }
        employers.let { venuesList ->
            this.employers.addAll(arrayListOf<Venue>().apply {
                addAll(venuesList.filter { venue -> venue.favorite })
                addAll(venuesList.filter { venue -> !venue.favorite })
            })
            this.employers.let { filteredVenues ->
                fillEmployersUi(filteredVenues)
                // apply returns the notification itself, so showData runs only when no
                // notification is pending. With a notification, its venue is opened if it appears
                // in the list.
                FragmentStates.notification?.apply {
                    filteredVenues.firstOrNull { venue -> venue.id == venueId }?.let(::openVenue)
                } ?: showData()
            }
        }
    }

    private fun getStoredVenues(): Disposable = source.getStoredVenues().prepareSingle()
        .subscribe({ list ->
            setupEmployers(list)
        }, {
            view?.showError(it)
        })

    /**
     * A stored snapshot for a different venue leads to the offline dialog. If the snapshot cannot
     * be read, stored reservations are tried next, with the same venue-id check.
     */
    private fun getStoredSnapshot(): Disposable =
        source.getStoredSnapshot().prepareSingle(Schedulers.computation()).subscribe({
            if (it.venueId != source.venue.id) showOfflineDialog() else { view?.moveToVenue(); showSnapshot() }
        }, {
            compositeDisposable.add(getReservations())
        })

    private fun getReservations(): Disposable =
        source.getStoredReservations().prepareSingle(Schedulers.computation()).subscribe({
            if (it.venueId != source.venue.id) showOfflineDialog() else { view?.moveToVenue(); showSnapshot() }
        }, {
            showOfflineDialog()
        })

    /**
     * doOnTerminate runs on both success and error, so the venue is saved and navigation starts
     * even when features fail to load. Errors are otherwise dropped. It also fires before the
     * subscriber, so navigation begins before setFeatures stores the result.
     */
    private fun getVenueFeatures(venue: Venue, fromProfile: Boolean): Disposable {
        return source.getVenueFeatures(venue.id).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate {
                view?.hideProgress()
                source.saveVenue(venue)
                moveToVenueEvents(fromProfile)
            }
            .subscribe({ setFeatures ->
                source.setFeatures(setFeatures)
            }, { })
    }

    /**
     * From the profile, only the plan screen opens. Otherwise, without a notification the working
     * day is resolved first; with one, events load straight for the notification's event date.
     */
    private fun moveToVenueEvents(fromProfile: Boolean) {
        if (fromProfile) view?.showFragment(SubscriptionPlanFragment.newInstance(2)) else {
            view?.moveToVenue()
            FragmentStates.notification.apply {
                compositeDisposable.add(if (this == null) getWorkingDay(source.venue.id) else getEvents(
                    source.venue.id, this.eventDate
                ))
            }
        }
    }

    /**
     * The working day's date becomes the repository's currentDate, which later marks the chosen
     * event and the event list.
     */
    private fun getWorkingDay(venueId: Long?): Disposable {
        return source.getWorkingDay(venueId).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({ workingDay ->
                source.currentDate = workingDay.date
                compositeDisposable.add(getEvents(venueId, workingDay.date))
            }, {
                if (!networkConnected) view?.showError(Throwable("There is no offline data for " + source.venue.name))
                else view?.showError(it)
            })
    }

    /**
     * The notification is read once here, so the whole chain uses the value current when the
     * request was built.
     */
    private fun getEvents(venueId: Long?, date: String?): Disposable {
        val notification = FragmentStates.notification
        return source.getEvents(venueId, date).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({ workingDays ->
                eventList.clear()
                eventList.addAll(workingDays.eventsList ?: emptyList())
                // With a notification, only the event whose id matches is opened, stamped with the
                // notification's date. If no event matches, nothing further happens, because apply
                // returns the notification and skips the size branch.
                notification?.apply {
                    eventList.firstOrNull { it.id == this.eventId }?.apply {
                        this.currentDate = notification.eventDate
                        source.saveEvent(this)
                        showSnapshot(notification)
                    }
                } ?: when (eventList.size) {
                    // No events on this date starts the nearest-date search, looking back first
                    // (fromLast = true).
                    0 -> compositeDisposable.add(getNearEventDate(venueId, date, true))
                    // Exactly one event is opened directly; two or more show the event list for
                    // the user to pick.
                    1 -> eventList[0].apply {
                        this.currentDate = source.currentDate
                        source.saveEvent(this)
                        showSnapshot()
                    }
                    else -> {
                        val fragment = EventListFragment.newInstance(
                            WrapperEventList(false, false, false, false, true, source.currentDate)
                        )
                        view?.showFragment(fragment)
                    }
                }
            }, {
                view?.showError(it)
                // With a notification, the venue list is shown again, since setupEmployers skipped
                // it while the notification was pending.
                notification?.apply { showData() }
            })
    }

    /**
     * Venues with hasBS get the snapshot screen; the others get reservations, chosen from the
     * notification when there is one.
     */
    private fun showSnapshot(
        notificationBS: NotificationPushTO? = null
    ) = view?.showFragment(
        if (source.venue.hasBS) SnapshotFragment.newInstance() else
            getResos(notificationBS)
    )

    private fun getResos(
        notification: NotificationPushTO?
    ) = notification?.setResosByType() ?: NewReservationsFragment.newInstance(R.id.buttonGuestlist)

    /**
     * The two reservation-specific branches require reservationId; the !! throws if a notification
     * of those types carries none.
     */
    private fun NotificationPushTO.setResosByType() = when (type) {
        NotificationType.NEW_INCOMING_MESSAGE -> NewReservationsFragment.newInstance(
            reservationId!!, true
        )
        NotificationType.NEW_APPROVAL_REQUEST_BS, NotificationType.RESERVATION_I_CREATED_REJECTED -> NewReservationsFragment.newInstance(
            reservationId!!, false
        )
        else -> NewReservationsFragment.newInstance(R.id.buttonGuestlist)
    }

    /**
     * A found date is stored as currentDate and its events are loaded, which may lead back here if
     * that date also has no events.
     */
    private fun getNearEventDate(venueId: Long?, date: String?, fromLast: Boolean): Disposable {
        return source.getNearEventDate(venueId, date, fromLast).prepareSingle()
            .subscribe({ nearEventDate ->
                source.currentDate = nearEventDate.date
                compositeDisposable.add(getEvents(venueId, nearEventDate.date))
            }, {
                // A failed backward search is retried once forward (fromLast = false). Only a
                // failed forward search shows NoEventsFragment.
                if (fromLast) compositeDisposable.add(getNearEventDate(venueId, date, !fromLast))
                else {
                    view?.hideProgress()
                    view?.showFragment(NoEventsFragment())
                }
            })
    }

    /**
     * Both tabs are rebuilt from the given list in its order, so the favorites-first ordering
     * carries into the UI.
     */
    private fun fillEmployersUi(filteredVenues: List<Venue>) {
        employersUi.clear()
        employersUi[VenueTypeEnum.PROMOTER] = (EmployerUi.PromoterUi.toPromoerUiList(
            filteredVenues.filter { venue -> venue.venueTypeEnum == VenueTypeEnum.PROMOTER }
        ))
        employersUi[VenueTypeEnum.VENUE] = (EmployerUi.VenueUi.toVenueUiList(
            filteredVenues.filter { venue -> venue.venueTypeEnum == VenueTypeEnum.VENUE }
        ))
    }

    /**
     * The server receives the inverted flag. On success the local venue flips too and the UI lists
     * are rebuilt so later tab or search changes reflect it, but only the item at position is
     * redrawn. The favorites-first order is restored only on the next load.
     */
    private fun changeFavoriteVenue(venueUi: EmployerUi.VenueUi, position: Int): Disposable =
        source.changeFavoriteVenue(venueUi.id, !venueUi.favorite).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                getVenueByUiModel(venueUi)?.apply {
                    favorite = !favorite
                    fillEmployersUi(this@EmployersPresenter.employers)
                    view?.updateVenueItem(EmployerUi.VenueUi.toVenueUi(this), position)
                }
            }, {
                view?.showError(it)
            })

    /**
     * Work happens in the completion handler: the progress bar hides, the dialog closes, the user
     * is stored and venue creation opens, in that order. On error the progress bar is not hidden
     * here.
     */
    private fun updateUserEmail(userInfo: UserInfo): Disposable = source.updateUserInfo(userInfo).prepareObservable()
        .doOnSubscribe { view?.showProgress() }
        .subscribe({

        }, {
            view?.showError(it)
        }, {
            view?.hideProgress()
            view?.closeDialog()
            source.user = userInfo
            showCreateVenue()
        })

    /**
     * Match by id against employers; returns null when the UI item has no loaded venue.
     */
    private fun getVenueByUiModel(employerUi: EmployerUi): Venue? =
        employers.firstOrNull { venue -> venue.id == employerUi.id }

    /**
     * Only an approved request where the user holds the OWNER role opens the company; any other
     * click is ignored.
     */
    override fun onPromoClick(promoterUi: EmployerUi.PromoterUi) {
        getVenueByUiModel(promoterUi)?.let {
            if (it.venueRoles?.contains(VenueRole.OWNER) == true && it.requestStatusEnum == VenueRequestStatus.APPROVED) {
                source.saveVenue(it)
                showPromoCompany()
            }
        }
    }

    /**
     * Employee management needs the network; offline, the saved company's offline dialog is shown
     * instead.
     */
    private fun showPromoCompany() {
        if (networkConnected) { view?.moveToVenue(); view?.showFragment(EmployeesFragment.newInstance()) }
        else showOfflineDialog()
    }

    /**
     * Saves the promoter so the details screen, opened with the BROWSE_VENUE parent, can read it
     * from the repository.
     */
    override fun onPromoInfoClick(promoterUi: EmployerUi.PromoterUi) {
        getVenueByUiModel(promoterUi)?.let {
            source.saveVenue(it)
            view?.showFragment(NewEmployeeDetailsFragment.newInstance(InfoParentEnum.BROWSE_VENUE.name))
        }
    }

    /**
     * Venues without a request status are ignored. Checks run in order: unavailable, no expiry
     * date, free plan, then expiry within 0 to 7 days for managers. For example, 5 days left opens
     * the update dialog for an owner-manager and opens the venue for other managers. A non-manager
     * with 5 days falls through to open. At -2 days the suspended dialog shows.
     */
    override fun onVenueClick(venueUi: EmployerUi.VenueUi) {
        val venue = getVenueByUiModel(venueUi) ?: return
        venue.requestStatusEnum ?: return
        val activeUntilDays = Extension.calculateDiffDays(venue.activeUntilDate)
        when {
            !venue.available -> view?.showNewVenueDialog()
            venue.activeUntilDate == null -> openVenue(venue)
            PremiumPlanEnum.FREE.toString() == venue.subscriptionPlan -> view?.showTrialDialog()
            activeUntilDays in 0L..7L && source.rolesHelper.isManagerUser(
                venue.venueRoles
            ) -> if (venue.venueRoles?.contains(VenueRole.OWNER) == true)
                view?.showUpdateDialog(venue, activeUntilDays)
            else openVenue(venue)
            activeUntilDays < 0L -> view?.showSuspendedDialog(venue)
            else -> openVenue(venue)
        }
    }

    /**
     * The result is handled in changeFavoriteVenue, which redraws only the row at position.
     */
    override fun onFavoriteClick(venueUi: EmployerUi.VenueUi, position: Int) {
        compositeDisposable.add(changeFavoriteVenue(venueUi, position))
    }

    /**
     * Saves the venue so the details screen, opened with the BROWSE_VENUE parent, can read it from
     * the repository.
     */
    override fun onVenueInfoClick(venueUi: EmployerUi.VenueUi) {
        getVenueByUiModel(venueUi)?.let {
            source.saveVenue(it)
            view?.showFragment(NewEmployeeDetailsFragment.newInstance(InfoParentEnum.BROWSE_VENUE.name))
        }
    }

    companion object
}
