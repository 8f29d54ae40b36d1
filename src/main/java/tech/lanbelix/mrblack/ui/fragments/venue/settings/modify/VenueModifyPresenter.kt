/*
 * Holds an editable copy of the stored venue, updates it field by field by view id, and sends
 * changes through the repository. viewIsReady must run first, because it builds the copy that
 * every other handler reads. Saving the venue chains two requests: first the update, then a reload
 * of approved venues, whose matching entry replaces the stored venue before the screen closes.
 * Additional settings go through their own request. All subscriptions go into the shared
 * compositeDisposable.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings.modify

import android.os.Bundle
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.databinding.FragmentVenueModifyBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.settings.modify.VenueModifyUi
import tech.lanbelix.mrblack.domain.models.venue.settings.modify.VenueModifyUiFactory
import tech.lanbelix.mrblack.extension.prepareCompletable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.shortOrZero
import tech.lanbelix.mrblack.extension.toIntOrZero
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.VenueModifyRepository

class VenueModifyPresenter(private val binding: FragmentVenueModifyBinding,
                           private val source: VenueModifyRepository) :
        SimpleNetworkPresenter<VenueModifyContract.View>(source),
        VenueModifyContract.Presenter {

    /**
     * Set only in viewIsReady, so any handler that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var venueModifyUi: VenueModifyUi

    override fun viewIsReady() {
        super.viewIsReady()
        venueModifyUi = VenueModifyUiFactory.toVenueModifyUi(source.getVenue())

        getView()?.setupViews(venueModifyUi)
    }

    override fun onFieldDataChanged(id: Int, changes: String) {
        // Maps the id of the edited view to one model field. An id with no branch changes nothing,
        // but the save button state below is still recomputed.
        when (id) {
            binding.editOperationName.id -> venueModifyUi.name = changes
            // Capacity and minimum age are the only fields converted from text, through
            // toIntOrZero here and shortOrZero below.
            binding.editCapacity.id -> venueModifyUi.capacity = changes.toIntOrZero()
            binding.phoneView.id -> venueModifyUi.phone = changes
            binding.editAddress.id -> venueModifyUi.address = changes
            binding.editUnit.id -> venueModifyUi.unit = changes
            binding.editCity.id -> venueModifyUi.city = changes
            binding.editState.id -> venueModifyUi.state = changes
            binding.editCountry.id -> venueModifyUi.country = changes
            binding.editPostalCode.id -> venueModifyUi.postalCode = changes
            binding.editEmail.id -> venueModifyUi.email = changes
            binding.editWebsite.id -> venueModifyUi.website = changes
            binding.editFacebook.id -> venueModifyUi.facebook = changes
            binding.editBillingEmail.id -> venueModifyUi.billingEmail = changes
            // The banner and logo arrive as strings through the same handler as the text fields.
            binding.imageBanner.id -> venueModifyUi.banner = changes
            binding.imageLogo.id -> venueModifyUi.logo = changes
            binding.editResoConfirm.id -> venueModifyUi.resoConfirm = changes
            binding.editGuestConfirm.id -> venueModifyUi.guestConfirm = changes
            binding.editMinDrinkingAge.id -> venueModifyUi.minAge = changes.shortOrZero()
        }

        // Compares the edited copy with the venue from source on every change, so the button
        // follows isEdited rather than whether any edit happened.
        getView()?.enableSaveButton(
                VenueModifyUiFactory.isEdited(venueModifyUi, source.getVenue())
        )
    }

    override fun onSaveClick() {
        compositeDisposable.add(
                updateVenue(VenueModifyUiFactory.toUpdateVenue(venueModifyUi))
        )
    }

    override fun onSaveAdditionalSettings(result: Bundle) {
        // The key must match the one the dialog writes into the bundle. If the value is missing,
        // no request is made and no error is shown.
        result.getParcelable<AdditionalSettingsTO>("AdditionalSettingDialog_additionalSettingsKey")?.let { additionalSettings ->
            compositeDisposable.add(
                    updateAdditionalSettings(additionalSettings)
            )
        }
    }

    override fun onAdditionalSettingsClick() {
        getView()?.let { view ->
            val additionalSettings = source.getAdditionalSettings() ?: AdditionalSettingsTO()
            view.showAdditionalSettingsDialog(additionalSettings)
        }
    }

    // Reloads the approved venues, stores the one with the given id and closes the screen
    private fun getVenueInfo(venueId: Long): Disposable =
            source.getApprovedVenues()
                    .prepareSingle()
                    .doOnSubscribe { getView()?.showProgress() }
                    .doOnTerminate { getView()?.hideProgress() }
                    .subscribe(
                            {
                                // If no approved venue has this id, nothing is saved, but the
                                // screen still closes.
                                it.find { venue ->
                                    venue.id == venueId
                                }?.run {
                                    source.saveVenue(this)
                                }
                                getView()?.moveBack()
                            },
                            { getView()?.showError(it) }
                    )

    /**
     * Sends the venue built from the edited copy. On success, the reload starts as a second
     * request with its own progress display.
     */
    private fun updateVenue(venue: Venue): Disposable =
            source.updateVenue(venue)
                    .prepareSingle()
                    .doOnSubscribe { getView()?.showProgress() }
                    .doOnTerminate { getView()?.hideProgress() }
                    .subscribe(
                            {
                                // Added to the same composite, so the follow-up request is
                                // disposed together with the others.
                                compositeDisposable.add(
                                        getVenueInfo(venue.id)
                                )
                            },
                            { getView()?.showError(it) }
                    )

    /**
     * Unlike updateVenue, no reload follows. The settings that were sent are saved to source as
     * they are once the request completes, so a failure leaves the stored settings unchanged.
     */
    private fun updateAdditionalSettings(additionalSettings: AdditionalSettingsTO): Disposable =
            source.updateAdditionalSettings(additionalSettings)
                    .prepareCompletable()
                    .doOnSubscribe { getView()?.showProgress() }
                    .doOnTerminate { getView()?.hideProgress() }
                    .subscribe(
                            { source.saveAdditionalSettings(additionalSettings) },
                            { getView()?.showError(it) }
                    )
}
