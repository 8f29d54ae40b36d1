/*
 * Lets the user edit a driver request and returns it to the parent fragment. setupViews works on a
 * copy of the request passed in the arguments and fills the fields before it attaches the watchers
 * and listeners. After each edit the copy is updated and the save button is enabled only when the
 * request is valid and differs from the original. Typing a location asks Places for address
 * predictions limited to the country in the arguments, and picking one fetches that place's postal
 * code into zip. Save writes the view values into the copy, posts it as a fragment result and
 * dismisses.
 */
package tech.lanbelix.mrblack.ui.dialogs.reservations

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.DialogDriverRequestInfoBinding
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest
import tech.lanbelix.mrblack.domain.models.venue.AutocompleteUi.AddressUi
import tech.lanbelix.mrblack.extension.getTextOnly
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.showTimePicker
import tech.lanbelix.mrblack.extension.today
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.toIntOrZero
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.ui.adapters.venue.DropDownAdapter
import tech.lanbelix.mrblack.ui.widgets.PhoneView
import tech.lanbelix.mrblack.ui.widgets.dialogs.BaseDialogFragment

class DriverRequestInfoDialog : BaseDialogFragment<DialogDriverRequestInfoBinding>() {

    /**
     * Working copy that every edit writes to. It stays a default DriverRequest when no request was
     * passed in.
     */
    private var driverRequest = DriverRequest()

    /**
     * Built in code rather than inflated, and added to the phoneView container in setupFields. Its
     * id is what onFieldDataChanged matches for phone edits.
     */
    private val viewPhone: PhoneView by lazy { PhoneView(requireContext(), null) }

    /**
     * Created on first use, so it needs the fragment to be attached to a context.
     */
    private val placesClient: PlacesClient by lazy { Places.createClient(requireContext()) }

    /**
     * Returns the argument object, which serves both as the source of the working copy and as the
     * baseline for the change check. The !! throws if the key is present but holds no
     * DriverRequest.
     */
    private fun getCurrentRequest(): DriverRequest? = when {
        requireArguments().containsKey(DRIVER_REQUEST_KEY) ->
            requireArguments().getParcelable<DriverRequest>(DRIVER_REQUEST_KEY)!!
        else -> null
    }

    override fun changeDialogHeight(): Boolean = true

    override fun borderlessDialog(): Boolean = true

    override fun inflate(inflater: LayoutInflater): DialogDriverRequestInfoBinding = DialogDriverRequestInfoBinding.inflate(inflater)

    override fun setupViews() {
        // Edits go to copy(), which leaves the argument as the unedited reference for saveEnabled.
        driverRequest = getCurrentRequest()?.copy() ?: driverRequest

        // Fields are filled before the watchers exist, so these initial setText calls cannot reach
        // onFieldDataChanged.
        binding.setupFields(driverRequest)
        binding.setupWatchers()
        binding.setupListeners()
    }

    private fun DialogDriverRequestInfoBinding.setupWatchers() {
        // Reports viewPhone.get() rather than the watcher's argument.
        viewPhone.watcher {
            onFieldDataChanged(viewPhone.id, viewPhone.get()) }
        // Every change of the location text also starts a new prediction request.
        editLocation.watcher {
            onFieldDataChanged(editLocation.id, it)
            checkAutocomplete(it)
        }
        editUnit.watcher {
            onFieldDataChanged(editUnit.id, it) }
        editNote.watcher {
            onFieldDataChanged(editNote.id, it) }
    }

    /**
     * Each result set gets a new adapter that replaces the previous suggestions.
     */
    private fun showSimilarAddress(similarAddress: MutableList<AddressUi>) {
        (DropDownAdapter(requireContext(), similarAddress)).also { dropDownAdapter ->
            binding.editLocation.apply {
                setAdapter(dropDownAdapter)
                dropDownVerticalOffset = resources.getDimensionPixelSize(R.dimen.space_2dp)
                setDropDownBackgroundResource(R.drawable.number_guest_popup)
                setOnItemClickListener { _, _, position, _ ->
                    dropDownAdapter.getItem(position).apply {
                        // This text is overwritten right away by fullText inside
                        // setupAddressDetails.
                        binding.editLocation.setText(primaryText)
                        setupAddressDetails(this)
                    }
                }
            }
        }
    }

    private fun setupAddressDetails(addressUi: AddressUi) {
        binding.editLocation.setText(addressUi.fullText)
        // Only the id and the address components are requested, because only the postal code is
        // used.
        val placeFields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS)
        val fetchPlaceRequest: FetchPlaceRequest = FetchPlaceRequest.builder(addressUi.id, placeFields)
            .build()
        placesClient.fetchPlace(fetchPlaceRequest).addOnSuccessListener { response: FetchPlaceResponse? ->
            val place = response?.place
            val addressComponents: AddressComponents?  = if (response != null && place != null) place.addressComponents else null
            // Takes the first component whose types include "postal_code". If there is none, or
            // the response has no place, let still runs and sets zip to null.
            addressComponents?.asList()
                ?.firstOrNull { component -> component.types.contains("postal_code") }
                .let {
                driverRequest.zip = it?.name }
            }
    }

    // Drops the last comma-separated part (the country) of an address
    private fun toAddressWithouCountry(address: String?): String{
        // Example: "12 Main St, Springfield, USA" splits into three parts, loses "USA" and is
        // rejoined as "12 Main St, Springfield". A one-part address such as "Paris" is kept, and
        // blank or null input gives "".
        return if (address.isNullOrBlank()) "" else address.split(", ").toMutableList().run {
            if (size > 1)  removeAt(lastIndex)
            var newAddress = ""
            for (i in 0 until lastIndex) newAddress = newAddress.plus("${this[i]}, ")
            newAddress.plus(this[lastIndex])
        }
    }

    private fun checkAutocomplete(text: String) {
        // Missing key gives "" as the country filter.
        val countryCode = requireArguments().getString(COUNTRY_CODE_KEY, "")
        // A fresh session token is made for every call, so no two keystrokes share a session.
        val token = AutocompleteSessionToken.newInstance()
        val request =
            FindAutocompletePredictionsRequest
                .builder()
                .setCountry(countryCode)
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(token)
                .setQuery(text)
                .build()
        // The listener runs later. Each prediction becomes an AddressUi whose fullText has the
        // country removed, with the texts taken unstyled (null).
        val predictions = placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener {
                it.autocompletePredictions.map {
                    AddressUi(
                        id = it.placeId,
                        primaryText = it.getPrimaryText(null).toString(),
                        secondaryText = it.getSecondaryText(null).toString(),
                        fullText = toAddressWithouCountry(it.getFullText(null).toString()),
                        filter = TypeFilter.ADDRESS
                    )
                }.also { similarAddress ->
                    showSimilarAddress(similarAddress.toMutableList())
                }
            }

        // Only ApiException failures are logged, and other failures are ignored.
        predictions.addOnFailureListener { exception ->
            if (exception is ApiException) {
                Log.e(tag, "Place not found: ${exception.statusCode}")
            }
        }
    }

    /**
     * Both checks must pass. When the dialog was opened without a request, isChanged is compared
     * with null.
     */
    private fun saveEnabled() = DriverRequest.isValid(driverRequest) && DriverRequest.isChanged(driverRequest, getCurrentRequest())

    /**
     * Dispatches on the view id. Save availability is recomputed even when the id matches no
     * branch.
     */
    private fun onFieldDataChanged(id: Int, changes: String) {
        when(id){
            binding.editLocation.id -> {
                // A blank location shows an error but is still stored.
                binding.editLocation.error = if (changes.isBlank()) "This field should not be empty!" else null
                driverRequest.location = changes
            }
            binding.editUnit.id -> driverRequest.unitNumber = changes
            binding.editNote.id -> driverRequest.note = changes
            viewPhone.id -> driverRequest.contactPhone = changes
        }
        binding.buttonSave.isEnabled = saveEnabled()
    }

    private fun DialogDriverRequestInfoBinding.setupListeners() {
        buttonClose.setOnClickListener {
            dismiss()
        }
        buttonTime.setOnClickListener {
            showTimePicker()
        }
        buttonSame.setOnClickListener {
            requireArguments().getString(RESO_PHONE_KEY, "").also {
                viewPhone.set(it)
            }
        }
        // The parent must listen under the "ReservationDetailsFragment" key to receive the
        // request.
        buttonSave.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "ReservationDetailsFragment",
                bundleOf(DRIVER_REQUEST_KEY to fillData(this@setupListeners))
            )
            dismiss()
        }
    }

    private fun showTimePicker() {
        // The picker starts at the stored time, or at the current time when none is set. The time
        // is stored as "HH:mm" and shown in 12-hour form.
        context?.showTimePicker(safe(driverRequest.dateTime, today("HH:mm"))) { time ->
            binding.buttonTime.text = time.toFormat("HH:mm", "hh:mm aa")
            driverRequest.dateTime = time
            binding.buttonSave.isEnabled = saveEnabled()
        }
    }

    /**
     * Reads the views again and overrides values set by the watchers. Unlike onFieldDataChanged, a
     * blank note becomes null here.
     */
    private fun fillData(binding: DialogDriverRequestInfoBinding) = driverRequest.apply {
        location = binding.editLocation.getTextOnly()
        unitNumber = binding.editUnit.getTextOnly()
        contactPhone = viewPhone.get()
        // Parses the spinner's displayed text, which falls back to 0 when it is not a number.
        guestNumber = binding.spinnerGuests.selectedItem.toString().toIntOrZero()
        binding.editNote.getTextOnly(true).also {
            note = if (it.isBlank()) null else it
        }
    }

    private fun DialogDriverRequestInfoBinding.setupSpinner() {
        // The range is inclusive, so a maximum of 4 gives [0, 1, 2, 3, 4] and a maximum of 0 gives
        // only [0].
        val range = (0..requireArguments().getInt(MAX_GUESTS_KEY)).toList()
        // A stored value outside the range selects the last entry. For example, 6 guests with a
        // maximum of 4 selects index 4, the value 4.
        val default = range.indexOf(driverRequest.guestNumber.intOrZero()).let {
            if (it < 0) range.lastIndex else it
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.number_guest_spinner, range)
        adapter.setDropDownViewResource(R.layout.number_guest_spinner_item)
        spinnerGuests.adapter = adapter
        spinnerGuests.setSelection(default)
        spinnerGuests.dropDownVerticalOffset = resources.getDimensionPixelSize(R.dimen.space_42dp)

        spinnerGuests.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                driverRequest.guestNumber = range[position]
                // Updates the save button after guestNumber is taken from the selected range
                // entry.
                this@DriverRequestInfoDialog.binding.buttonSave.isEnabled = saveEnabled()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun DialogDriverRequestInfoBinding.setupFields(driverRequest: DriverRequest) {
        // The stored dateTime stays null until a time is picked, even though the current time is
        // shown.
        buttonTime.text = driverRequest.dateTime?.toFormat("HH:mm", "hh:mm aa") ?: today("hh:mm aa")
        // Adding the view to a second parent would throw, so setupFields must run only once per
        // view.
        phoneView.addView(viewPhone)
        setupSpinner()
        editLocation.setText(safe(driverRequest.location))
        editUnit.setText(safe(driverRequest.unitNumber))
        viewPhone.set(safe(driverRequest.contactPhone))
        editNote.setText(safe(driverRequest.note))
    }

    companion object {
        const val DRIVER_REQUEST_KEY = "driverRequestKey"
        const val RESO_PHONE_KEY = "resoPhoneKey"
        const val MAX_GUESTS_KEY = "maxGuestsKey"
        const val COUNTRY_CODE_KEY = "countryCodeKey"
        /**
         * Leaving out driverRequest omits the key, which makes getCurrentRequest return null. The
         * default maxGuests of 0 limits the spinner to 0.
         */
        fun newInstance(driverRequest: DriverRequest? = null,
                        resoPhone: String,
                        maxGuests: Int =0,
                        countryCode: String) = DriverRequestInfoDialog().apply {
            arguments = bundleOf().apply {
                driverRequest?.let {
                    putParcelable(DRIVER_REQUEST_KEY, driverRequest)
                }
                putString(RESO_PHONE_KEY, resoPhone)
                putInt(MAX_GUESTS_KEY, maxGuests)
                putString(COUNTRY_CODE_KEY, countryCode)
            }
        }
    }
}
