/*
 * Drives the form for creating a venue and hands validation, place autocomplete and submission to
 * a CreateVenuePresenter built in init. Every text change re-checks whether all eight fields are
 * filled and forwards the text to the presenter. The presenter answers through the View callbacks:
 * setupViews prefills the form, showSimilarVenues attaches suggestion lists, and the last two
 * callbacks show dialogs. A picked suggestion is split on ", " and spread across the address,
 * city, state, country and postal code fields by the fill helpers.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.create

import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.libraries.places.api.model.TypeFilter
import java.util.TimeZone
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.FragmentStates
import tech.lanbelix.mrblack.databinding.FragmentCreateVenueBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AutocompleteUi
import tech.lanbelix.mrblack.domain.models.venue.CreateVenueUi
import tech.lanbelix.mrblack.domain.models.venue.SimilarTO
import tech.lanbelix.mrblack.domain.models.venue.VenueCreateUi
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.clearText
import tech.lanbelix.mrblack.extension.containsDigits
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.logEvent
import tech.lanbelix.mrblack.extension.showPopupList
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.presenter.venue.CreateVenuePresenter
import tech.lanbelix.mrblack.repository.CreateVenueRepository
import tech.lanbelix.mrblack.ui.adapters.venue.DropDownAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager

class CreateVenueFragment : NetworkFragment<FragmentCreateVenueBinding>(), CreateVenueContract.View {

    companion object {
        const val CREATE_VENUE_KEY = "createVenueKey"
        /**
         * Business data goes into the bundle only when it is non-null, but arguments are always
         * set, so the presenter gets a bundle even when it is empty.
         */
        fun newInstance(businessUi: CreateVenueUi.BusinessUi? = null): CreateVenueFragment {
            val bundle = Bundle()
            if (businessUi.isNotNull()) {
                bundle.putSerializable(CREATE_VENUE_KEY, businessUi)
            }
            return CreateVenueFragment().apply {
                arguments = bundle
            }
        }
    }

    private var presenter: CreateVenuePresenter? = null

    override fun inflate(inflater: LayoutInflater): FragmentCreateVenueBinding =
        FragmentCreateVenueBinding.inflate(inflater)

    /**
     * The presenter is attached to this view and given the fragment arguments before viewIsReady
     * is called.
     */
    override fun init() {
        val repository = CreateVenueRepository(requireContext(), dataSource)
        presenter = CreateVenuePresenter(repository)
        presenter?.attachView(this, arguments)
        presenter?.viewIsReady()
    }

    /**
     * Returns null for any other filter, so suggestions for an unmapped filter are dropped without
     * showing anything.
     */
    private fun getEditFieldByType(typeFilter: TypeFilter) = when (typeFilter) {
        TypeFilter.ESTABLISHMENT -> binding.editVenueName
        TypeFilter.ADDRESS -> binding.editAddress
        TypeFilter.CITIES -> binding.editCity
        TypeFilter.REGIONS -> binding.editState
        else -> null
    }

    /**
     * Each watcher re-checks the create button first. Venue name, address, city and state also ask
     * the presenter for autocomplete under their own filter. Country and currency open pick lists
     * when clicked.
     */
    private fun FragmentCreateVenueBinding.setupListeners(countries: List<String>) {
        editVenueName.watcher {
            enableButton()
            presenter?.checkAutocomplete(it, TypeFilter.ESTABLISHMENT)
        }
        editCapacity.watcher {
            enableButton()
        }
        editAddress.watcher {
            enableButton()
            presenter?.checkAutocomplete(it, TypeFilter.ADDRESS)
            presenter?.addressChanged(it)
        }
        editCity.watcher {
            enableButton()
            presenter?.checkAutocomplete(it, TypeFilter.CITIES)
            presenter?.cityChanged(it)
        }
        editState.watcher {
            enableButton()
            presenter?.checkAutocomplete(it, TypeFilter.REGIONS)
            presenter?.stateChanged(it)
        }
        editCountry.watcher {
            enableButton()
            presenter?.countryChanged(it)
        }
        editPostalCode.watcher {
            enableButton()
        }
        editCurrency.watcher {
            enableButton()
        }
        editCountry.setOnClickListener {
            showCountriesDialog(countries)
        }
        editCurrency.setOnClickListener {
            showEnterCurrencyDialog()
        }
        buttonCreate.setOnClickListener {
            presenter?.createVenue(buildCreateVenueUi())
        }
    }

    /**
     * Empty or null fields become "". Capacity that does not parse as an Int, for example "12a",
     * becomes 0. The timezone is the device default, not one taken from the address.
     */
    private fun FragmentCreateVenueBinding.buildCreateVenueUi(): VenueCreateUi {
        val name = editVenueName.text?.toString() ?: ""
        val address = editAddress.text?.toString() ?: ""
        val city = editCity.text?.toString() ?: ""
        val state = editState.text?.toString() ?: ""
        val country = editCountry.text?.toString() ?: ""
        val postalCode = editPostalCode.text?.toString() ?: ""
        val capacity = editCapacity.text?.toString()?.toIntOrNull() ?: 0
        val timezone = TimeZone.getDefault().id
        val currency = editCurrency.text?.toString() ?: ""
        return VenueCreateUi(
            name,
            address,
            city,
            state,
            country,
            postalCode,
            capacity,
            timezone,
            currency
        )
    }

    /**
     * Establishment picks use only secondaryText because the venue name is in the primary text.
     * Address picks split the full text. Other filters change nothing.
     */
    private fun setupAddressDetails(addressUi: AutocompleteUi.AddressUi) {
        when (addressUi.typeFilter) {
            TypeFilter.ESTABLISHMENT -> binding.fillEstablishmentDetails(addressUi.secondaryText.split(", "))
            TypeFilter.ADDRESS -> binding.fillEstablishmentDetails(addressUi.fullText.split(", "))
            TypeFilter.CITIES -> binding.fillCityAndCountry(addressUi.fullText.split(", "))
            else -> {}
        }
    }

    /**
     * Used only for city picks. The full text is split on ", ".
     */
    private fun FragmentCreateVenueBinding.fillCityAndCountry(split: List<String>) {
        when {
            // With three or more parts the second part goes into the state field and the last into
            // the country field; with two parts the first part goes into the state field. The
            // postal code is always cleared because a city pick carries none.
            split.size > 2 -> {
                editState.setText(split[1])
                editCountry.setText(split[split.size - 1])
            }
            split.size > 1 -> editState.setText(split[0])
            split.size == 1 -> editState.clearText()
        }
        editPostalCode.clearText()
    }

    /**
     * Each case fills fields by position count. With two parts only the address is set and the
     * other fields keep their text. With one part every other field is cleared.
     */
    private fun FragmentCreateVenueBinding.fillEstablishmentDetails(split: List<String>) {
        when (split.size) {
            1 -> {
                editAddress.setText(split[0])
                editCity.clearText()
                editCountry.clearText()
                editState.clearText()
                editPostalCode.clearText()
            }
            2 -> {
                editAddress.setText(split[0])
            }
            3 -> {
                editAddress.setText(split[0])
                editCity.setText(split[1])
                editState.clearText()
                editPostalCode.clearText()
            }
            4 -> {
                // For a four-part split, a digit in the second part means the first two parts are
                // joined as the address, e.g. ["Unit 4", "12 Main St", "Town", "X"]. The last part
                // is not used in either branch.
                if (split[1].containsDigits()) {
                    editAddress.setText("%s, %s".format(split[0], split[1]))
                    editCity.setText(split[2])
                    editState.clearText()
                } else {
                    editAddress.setText(split[0])
                    editCity.setText(split[1])
                    editState.setText(split[2])
                }
                editPostalCode.clearText()
            }
            else -> {
                if (split.size >= 5) {
                    // A last part with digits is taken as the postal code; the leading parts form the address
                    val builder = StringBuilder()
                    val zip = split[split.size - 1]
                    // Worked numbers: five parts with a digit-bearing last part give offset 5 and
                    // lim 0. The address is split[0], the city split[1], the state split[2] and
                    // the postal code split[4]. Five parts without digits give lim 1, so the
                    // address is split[0] and split[1], the city split[2] and the state split[3].
                    // The country field is not touched here.
                    val offset = if (zip.containsDigits()) 5 else 4
                    val lim = split.size - offset
                    for (i in 0..lim) {
                        builder.append(split[i])
                        if (lim != i) {
                            builder.append(", ")
                        }
                    }
                    editAddress.setText(builder)
                    editCity.setText(split[split.size - 3 - if (zip.containsDigits()) 1 else 0])
                    editState.setText(split[split.size - 2 - if (zip.containsDigits()) 1 else 0])
                    if (zip.containsDigits()) {
                        editPostalCode.setText(zip)
                    }
                }
            }
        }
    }

    /**
     * The selected entry from the countries list passed to setupListeners is written straight into
     * the country field.
     */
    private fun FragmentCreateVenueBinding.showCountriesDialog(countries: List<String>) {
        requireActivity().showPopupList(
            editCountry,
            R.layout.item_spinner_event,
            countries,
            onSelect = {
                editCountry.setText(it)
            }
        )
    }

    /**
     * Choices come from the available_currency array resource, not from the presenter.
     */
    private fun FragmentCreateVenueBinding.showEnterCurrencyDialog() {
        requireActivity().showPopupList(
            editCurrency,
            R.layout.item_spinner_event,
            R.array.available_currency,
            onSelect = {
                editCurrency.setText(it)
            }
        )
    }

    private fun enableButton() {
        binding.buttonCreate.isEnabled = binding.filledCorrectly()
    }

    /**
     * A field passes only if its text is non-blank, so spaces alone keep the button disabled. The
     * capacity field is not checked for being numeric.
     */
    private fun FragmentCreateVenueBinding.filledCorrectly() = listOf(
        editVenueName,
        editCapacity,
        editAddress,
        editCity,
        editState,
        editCountry,
        editPostalCode,
        editCurrency
    ).all { it.text.isNullOrBlank().not() }

    /**
     * Called by the presenter. The listeners are attached before any prefill. A business passed in
     * newInstance is turned into an ADDRESS suggestion whose secondary and full text are both its
     * address, so the full address goes through fillEstablishmentDetails. The venue name is set
     * afterwards.
     */
    override fun setupViews(
        businessUi: CreateVenueUi.BusinessUi?,
        countries: List<String>,
        eventMap: HashMap<String, Any?>
    ) {
        requireActivity().logEvent("af_venue_signup_start", eventMap)
        setupToolbar()
        binding.setupListeners(countries)
        businessUi?.let {
            setupAddressDetails(
                AutocompleteUi.AddressUi(
                    it.id,
                    it.name,
                    it.address,
                    it.address,
                    TypeFilter.ADDRESS
                )
            )
            binding.editVenueName.setText(it.name)
        }
    }

    /**
     * The left action pops back to the "EmployersFragment" entry. Flags 0 keep that entry itself
     * on the stack.
     */
    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.new_venue)
            setLeftTextButton()
            actionLeft {
                parentFragmentManager.popBackStack("EmployersFragment", 0)
            }
        }
    }

    /**
     * The title shows the number of similar venues. Confirming opens SimilarVenuesFragment with
     * the same SimilarTO and list.
     */
    override fun showSimilarVenuesDialog(similarTO: SimilarTO, venues: List<Venue>) {
        val count = venues.size
        val dialog = DialogManager.buildSimilarVenuesDialog(getString(R.string.similar_venues, count)) {
            val fragment = SimilarVenuesFragment.newInstance(similarTO, venues)
            parentFragmentManager.changeFragment(fragment)
        }
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /**
     * The new venue is stored in FragmentStates before the completion event is logged. The dialog
     * names the venue from the current field text, and its action returns to the employers entry.
     */
    override fun createVenueComplete(newVenue: Venue?, eventMap: HashMap<String, Any?>) {
        FragmentStates.setNewVenue(newVenue)
        requireActivity().logEvent("af_venue_signup_complete", eventMap)
        val dialog = DialogManager.buildCreateVenueDialog(binding.editVenueName.text?.toString() ?: "") {
            parentFragmentManager.popBackStack("EmployersFragment", 0)
        }
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /**
     * The adapter receives a mutable copy of the suggestions. A click puts the item's primary text
     * into the field and then fills the related fields from the same item.
     */
    override fun showSimilarVenues(
        similarVenues: List<AutocompleteUi.AddressUi>,
        typeFilter: TypeFilter
    ) {
        val adapter = DropDownAdapter(requireContext(), similarVenues.toMutableList())
        getEditFieldByType(typeFilter)?.apply {
            setAdapter(adapter)
            setOnItemClickListener { _, _, position, _ ->
                val item = adapter.getItem(position)
                setText(item.primaryText)
                setupAddressDetails(item)
            }
        }
    }

    /**
     * Detaching the presenter after super.onDetach keeps it from calling back into a fragment no
     * longer attached.
     */
    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    /**
     * Connectivity changes are ignored on this screen.
     */
    override fun onNetworkChanged(connected: Boolean) {}

}
