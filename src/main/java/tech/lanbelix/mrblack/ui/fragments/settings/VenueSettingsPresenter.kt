/*
 * Builds the venue settings menu, opens the screen that matches each tapped item, and runs a chain
 * of network calls for the cancel premium item. viewIsReady reads a bundle flag. It then builds
 * either a single promo item or the full venue list and gives the list to the view.
 * onSettingsClick picks the screen by string resource id, so the same ids act as both labels and
 * dispatch keys. The cancel premium chain runs in order: billing info, customer, plan
 * subscription, venue list, then features. Each step adds the next subscription to
 * compositeDisposable from its success callback. The last step stores features and the matching
 * venue in the repository and refreshes navigation.
 */
package tech.lanbelix.mrblack.ui.fragments.settings

import tech.lanbelix.mrblack.BuildConfig
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.billing.BillingInfo
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsMenuUi
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.VenueSettingsRepository
import tech.lanbelix.mrblack.ui.fragments.venue.ModifyPromoCompanyFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.BillingFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.EditCustomMessageFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.LinkVenueFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.ModifyTableFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.ReservationsSettingsFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.VenueFloorPlanBottleMenuFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.VenueLayoutEditorMenuFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.VenueTagsFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.VirtualUsersFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.WebformFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.modify.VenueModifyFragment
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The same repository instance is handed to the superclass and kept here as the source of the
 * current venue, the current event and every network call.
 */
class VenueSettingsPresenter(private val venueSettingsRepository: VenueSettingsRepository) :
    SimpleNetworkPresenter<VenueSettingsContract.View>(venueSettingsRepository),
    VenueSettingsContract.Presenter {

    override fun viewIsReady() {
        super.viewIsReady()
        // When the key is absent the flag defaults to false, so the full venue menu is built.
        val isPromoCompany = bundle.getBoolean("promoSettingsKey", false)
        // The title entry is always first, whichever branch runs.
        val list = arrayListOf<SettingsMenuUi>(SettingsMenuUi.TitleUi(R.string.venue_settings_title))
        if (isPromoCompany) {
            list.add(SettingsMenuUi.ItemUi(R.string.venue_settings_modify_promo_menu))
        } else {
            setupVenueItems(list)
        }

        // The second argument is true only when the venue menu was built instead of the promo
        // menu.
        view?.setupView(list, !isPromoCompany)
    }

    private fun isManager(): Boolean {
        // A null venueRoles is treated as an empty list, so the rolesHelper receives a non-null
        // list.
        return venueSettingsRepository.rolesHelper.isManagerUser(venueSettingsRepository.venue.venueRoles ?: listOf())
    }

    // The cancel premium item is never offered; the role check is still evaluated for subscribed venues.
    private fun cancelPremiumAvailable(): Boolean {
        if (!venueSettingsRepository.venue.subscriptionPlan.isNullOrBlank()) {
            isManager()
        }
        return false
    }

    /**
     * Items are added in display order. Three of them depend on conditions: the build type, the
     * OWNER role and the cancel premium check.
     */
    private fun setupVenueItems(items: ArrayList<SettingsMenuUi>) {
        items.add(SettingsMenuUi.ItemUi(R.string.billing_and_payments))
        items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_customer_tags))
        items.add(SettingsMenuUi.ItemUi(R.string.webform_and_calendar))
        items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_reservation_settings))
        items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_virtual_users))
        items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_plan_menu))
        items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_tables_and_sections))
        // The comparison ignores case, so "Debug" also matches. Other build types leave out the
        // layout editor item, although onSettingsClick still has a branch for it.
        if (BuildConfig.BUILD_TYPE.equals("debug", true)) {
            items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_interactive_layout_editor))
        }
        items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_venue_information_menu))
        items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_edit_custom_messages))
        // This checks only the OWNER role. A manager without OWNER does not get the sister venue
        // item.
        if ((venueSettingsRepository.venue.venueRoles ?: listOf()).contains(VenueRole.OWNER)) {
            items.add(SettingsMenuUi.ItemUi(R.string.venue_settings_manage_sister_venue_menu))
        }
        if (cancelPremiumAvailable()) {
            items.add(SettingsMenuUi.ItemUi(R.string.cancel_premium))
        }
    }

    override fun onSettingsClick(itemUi: SettingsMenuUi.ItemUi) {
        // Each branch compares against the same string resource constants that were added to the
        // menu. An id with no branch falls through to the "Coming soon" toast.
        when (itemUi.resId) {
            R.string.billing_and_payments -> {
                view?.showView(BillingFragment())
            }
            R.string.venue_settings_reservation_settings -> {
                view?.showView(ReservationsSettingsFragment())
            }
            R.string.venue_settings_edit_custom_messages -> {
                view?.showView(EditCustomMessageFragment())
            }
            R.string.venue_settings_plan_menu -> {
                view?.showView(VenueFloorPlanBottleMenuFragment.newInstance(venueSettingsRepository.venue))
            }
            R.string.venue_settings_customer_tags -> {
                view?.showView(VenueTagsFragment.newInstance(venueSettingsRepository.venue.id))
            }
            R.string.venue_settings_venue_information_menu -> {
                view?.showView(VenueModifyFragment())
            }
            R.string.venue_settings_virtual_users -> {
                view?.showView(VirtualUsersFragment.newInstance(venueSettingsRepository.venue.id))
            }
            R.string.webform_and_calendar -> {
                view?.showView(WebformFragment())
            }
            R.string.venue_settings_tables_and_sections -> {
                // The event is read from the repository at click time, so its id and date reflect
                // whatever event the repository holds at that moment.
                val event = venueSettingsRepository.event
                view?.showView(
                    ModifyTableFragment.newInstance(
                        event.id,
                        event.date, venueSettingsRepository.venue.id
                    )
                )
            }
            R.string.venue_settings_manage_sister_venue_menu -> {
                view?.showView(LinkVenueFragment.newInstance(venueSettingsRepository.venue.id))
            }
            R.string.venue_settings_interactive_layout_editor -> {
                view?.showView(
                    VenueLayoutEditorMenuFragment.newInstance(
                        venueSettingsRepository.venue.id,
                        venueSettingsRepository.venue.name
                    )
                )
            }
            R.string.venue_settings_modify_promo_menu -> {
                view?.showView(ModifyPromoCompanyFragment())
            }
            R.string.cancel_premium -> {
                // This starts the cancel premium chain. Adding the disposable to
                // compositeDisposable ties the request to the presenter's disposal.
                compositeDisposable.add(getBillingInfo())
            }
            else -> view?.showToast("Coming soon")
        }
    }

    @Deprecated("не используется")
    override fun cancelPremium() {
        compositeDisposable.add(cancelPremiumPair())
    }

    @Deprecated("не используется")
    private fun cancelPremiumPair(): Disposable {
        // The request targets whichever venue the repository holds when the call is made.
        return venueSettingsRepository.cancelPremium(venueSettingsRepository.venue.id)
            .prepareObservable()
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                // Only the completion callback updates the UI here. Emitted values are ignored, so
                // the timer dialog appears once the stream completes.
                view?.hideProgress()
                view?.showTimerDialog()
            })
    }

    private fun getBillingInfo(): Disposable {
        // Progress is shown on subscribe. doOnTerminate hides it on both success and error.
        return venueSettingsRepository.getBillingInfo().prepareObservable().doOnSubscribe {
            view?.showProgress()
        }.doOnTerminate { view?.hideProgress() }.subscribe(
            {
                // The billing info is passed on unchanged through getCustomer into
                // subscribeOnPlan.
                compositeDisposable.add(getCustomer(it))
            }, {
                view?.showError(it)
            }
        )
    }

    /**
     * The customerId parameter receives the customer's defaultSource value from getCustomer.
     */
    private fun lightPlanSubscription(billingInfo: BillingInfo, customerId: String): Disposable {
        return venueSettingsRepository.subscribeOnPlan(
            billingInfo,
            customerId
        ).prepareObservable().doOnSubscribe { view?.showProgress() }.doOnTerminate { view?.hideProgress() }
            .subscribe({
                // After the plan subscription emits, the venue list is fetched again so the stored
                // venue can be replaced with the server copy.
                compositeDisposable.add(getVenues())
            }, {
                view?.showError(it)
            })
    }

    private fun getCustomer(billingInfo: BillingInfo): Disposable {
        return venueSettingsRepository.getCustomer().prepareObservable().doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                // This nests the next request inside the success callback. Each stage therefore
                // starts only after the previous one has emitted.
                compositeDisposable.add(
                    lightPlanSubscription(
                        billingInfo,
                        it.defaultSource
                    )
                )
            }, {
                view?.showError(it)
            })
    }

    private fun getVenues(): Disposable {
        return venueSettingsRepository.getVenues().prepareSingle().doOnSubscribe {
            view?.showProgress()
        }.doOnTerminate { view?.hideProgress() }.subscribe(
            { venues ->
                val venueId = venueSettingsRepository.venue.id
                // The current venue is matched by id. For example, if the repository venue has id
                // 5 and the list has no venue with id 5, then find returns null. In that case the
                // chain stops there with no error shown.
                venues.find { it.id == venueId }?.let { repeatedVenue ->
                    compositeDisposable.add(getFeatures(repeatedVenue))
                }
            }, { view?.showError(it) }
        )
    }

    private fun getFeatures(repeatedVenue: Venue): Disposable {
        return venueSettingsRepository.getFeatures().prepareSingle()
            .doOnSubscribe { view?.showProgress() }.doOnTerminate { view?.hideProgress() }
            .subscribe({
                // Features are stored first, then the refreshed venue, and only then is the
                // navigation view asked to update, so it reads both new values.
                venueSettingsRepository.setFeatures(it)
                venueSettingsRepository.saveVenue(repeatedVenue)
                view?.updateNavigationView()
            }, {
                view?.showError(it)
            })
    }
}
