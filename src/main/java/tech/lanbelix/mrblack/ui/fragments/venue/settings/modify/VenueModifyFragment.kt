/*
 * Screen for editing a venue's profile: it shows the venue's fields and images, reports every edit
 * to a presenter, and forwards saves, back navigation and the additional-settings flow to it. The
 * fragment is the passive view, and VenueModifyPresenter holds the state and decides what happens.
 * In init the fragment registers for the settings dialog's result, attaches itself with its
 * arguments, then signals readiness; the presenter answers through setupViews, enableSaveButton,
 * showAdditionalSettingsDialog and moveBack. Picked banner and logo images return through
 * onActivityResult, keyed by request code.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings.modify

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentVenueModifyBinding
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.settings.modify.VenueModifyUi
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.repository.VenueModifyRepository
import tech.lanbelix.mrblack.ui.dialogs.venue.settings.AdditionalSettingsDialog
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment

class VenueModifyFragment : NetworkFragment<FragmentVenueModifyBinding>(),
    VenueModifyContract.View {

    /**
     * Lazy because requireContext only works once the fragment is attached, so the repository is
     * built on first use rather than at construction.
     */
    private val source by lazy {
        VenueModifyRepository(requireContext(), dataSource)
    }

    /**
     * Shares the fragment's binding with the presenter; first touched in init, which creates it
     * and, through it, the repository.
     */
    private val presenter by lazy {
        VenueModifyPresenter(binding, source)
    }

    companion object {
        /**
         * Arbitrary but distinct codes; onActivityResult uses them to tell which image view a
         * picked image belongs to.
         */
        private const val BANNER_REQUEST_CODE = 1082780
        private const val LOGO_REQUEST_CODE = 1082783
    }

    override fun inflate(inflater: LayoutInflater): FragmentVenueModifyBinding {
        return FragmentVenueModifyBinding.inflate(inflater)
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.venue_modify)
            setLeftTextButton(R.string.back)
            actionLeft {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onNetworkChanged(connected: Boolean) {}

    override fun init() {
        setupToolbar()
        // Registered with this fragment as lifecycle owner, before the presenter is attached; the
        // raw result bundle goes straight to the presenter.
        parentFragmentManager.setFragmentResultListener("AdditionalSettingsDialog", this) { _, bundle ->
            presenter.onSaveAdditionalSettings(bundle)
        }
        presenter.attachView(
            this,
            arguments
        )
        // Must follow attachView so the presenter has a view to call back into.
        presenter.viewIsReady()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ends early, touching neither image, when the result has no "image" bitmap; the extras
        // must be present, or the double-bang casts throw.
        val bitmap = data!!.extras!!["image"] as Bitmap? ?: return
        // A missing URL is passed on as an empty string, not null.
        val imageUrl = data.extras!!.getString("url", "")
        // Request codes other than the two known ones are read and then ignored.
        when (requestCode) {
            BANNER_REQUEST_CODE -> {
                binding.imageBanner.setImageBitmap(bitmap)
                presenter.onFieldDataChanged(binding.imageBanner.id, imageUrl)
            }
            LOGO_REQUEST_CODE -> {
                binding.imageLogo.setImageBitmap(bitmap)
                presenter.onFieldDataChanged(binding.imageLogo.id, imageUrl)
            }
        }
    }

    /**
     * Order matters: fields are filled before watchers are attached, so the initial setText calls
     * are not reported to the presenter as edits.
     */
    override fun setupViews(venueModifyUi: VenueModifyUi) {
        setFields(binding, venueModifyUi)
        setupWatchers(binding)
        setupListeners(binding)
    }

    private fun setupListeners(binding: FragmentVenueModifyBinding) {
        binding.apply {
            buttonSave.setOnClickListener {
                presenter.onSaveClick()
            }
            imageBanner.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("width", 1000)
                bundle.putInt("height", 300)
                // Only the banner passes a width and height (1000 by 300) as the picker's
                // arguments; the logo picker gets none.
                showImageLoadView(BANNER_REQUEST_CODE, bundle)
            }
            imageLogo.setOnClickListener {
                showImageLoadView(LOGO_REQUEST_CODE)
            }
            buttonAdditional.setOnClickListener {
                presenter.onAdditionalSettingsClick()
            }
        }
    }

    override fun showAdditionalSettingsDialog(settings: AdditionalSettingsTO) {
        val fragment = AdditionalSettingsDialog.newInstance(settings)
        fragment.show(parentFragmentManager, fragment.tag)
    }

    private fun showImageLoadView(requestCode: Int, bundle: Bundle? = null) {
        // The result comes back through setTargetFragment to this fragment's onActivityResult with
        // the given request code.
        val fragment = ImageLoadMenuFragment().apply {
            arguments = bundle
            setTargetFragment(this@VenueModifyFragment, requestCode)
        }
        fragment.show(parentFragmentManager, fragment.tag)
    }

    private fun setupWatchers(binding: FragmentVenueModifyBinding) {
        binding.apply {
            // Each watcher reports the view's id with its new text, so one presenter method
            // handles every field, told apart by id.
            editOperationName.watcher {
                presenter.onFieldDataChanged(editOperationName.id, it)
            }
            editCapacity.watcher {
                presenter.onFieldDataChanged(editCapacity.id, it)
            }
            phoneView.watcher {
                presenter.onFieldDataChanged(phoneView.id, it)
            }
            editAddress.watcher {
                presenter.onFieldDataChanged(editAddress.id, it)
            }
            editUnit.watcher {
                presenter.onFieldDataChanged(editUnit.id, it)
            }
            editCity.watcher {
                presenter.onFieldDataChanged(editCity.id, it)
            }
            editState.watcher {
                presenter.onFieldDataChanged(editState.id, it)
            }
            editCountry.watcher {
                presenter.onFieldDataChanged(editCountry.id, it)
            }
            editPostalCode.watcher {
                presenter.onFieldDataChanged(editPostalCode.id, it)
            }
            editEmail.watcher {
                presenter.onFieldDataChanged(editEmail.id, it)
            }
            editWebsite.watcher {
                presenter.onFieldDataChanged(editWebsite.id, it)
            }
            editFacebook.watcher {
                presenter.onFieldDataChanged(editFacebook.id, it)
            }
            editBillingEmail.watcher {
                presenter.onFieldDataChanged(editBillingEmail.id, it)
            }
            editResoConfirm.watcher {
                presenter.onFieldDataChanged(editResoConfirm.id, it)
            }
            editGuestConfirm.watcher {
                presenter.onFieldDataChanged(editGuestConfirm.id, it)
            }
            editMinDrinkingAge.watcher {
                presenter.onFieldDataChanged(editMinDrinkingAge.id, it)
            }
        }
    }

    private fun setFields(
        binding: FragmentVenueModifyBinding,
        venueModifyUi: VenueModifyUi
    ) {
        binding.apply {
            editOperationName.setText(venueModifyUi.name)
            // Capacity and minimum age are numbers in the model and are shown as their string
            // form.
            editCapacity.setText(venueModifyUi.capacity.toString())
            phoneView.set(venueModifyUi.phone)
            editAddress.setText(venueModifyUi.address)
            editUnit.setText(venueModifyUi.unit)
            editCity.setText(venueModifyUi.city)
            editState.setText(venueModifyUi.state)
            editCountry.setText(venueModifyUi.country)
            editPostalCode.setText(venueModifyUi.postalCode)
            editEmail.setText(venueModifyUi.email)
            editWebsite.setText(venueModifyUi.website)
            editFacebook.setText(venueModifyUi.facebook)
            editBillingEmail.setText(venueModifyUi.billingEmail)
            // Falls back to the photo placeholder drawable; the same call is used for the logo.
            imageBanner.load(
                venueModifyUi.banner,
                R.drawable.ic_photo,
                rounded = true
            )
            imageLogo.load(
                venueModifyUi.logo,
                R.drawable.ic_photo,
                rounded = true
            )
            editResoConfirm.setText(venueModifyUi.resoConfirm)
            editGuestConfirm.setText(venueModifyUi.guestConfirm)
            editMinDrinkingAge.setText(venueModifyUi.minAge.toString())
        }
    }

    /**
     * Called by the presenter, which decides when saving is allowed.
     */
    override fun enableSaveButton(enable: Boolean) {
        binding.buttonSave.isEnabled = enable
    }

    override fun moveBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Detaches the view before the base class runs, so the presenter stops calling back into a
     * fragment that is leaving.
     */
    override fun onDetach() {
        presenter.detachView()
        super.onDetach()
    }
}
