/*
 * Lists nearby places from the device's location so the user can start a new venue from one, or
 * can enter one manually. On init it builds the toolbar and list and asks for fine location
 * permission. Once permission is granted and Places is ready, it queries current-place likelihoods
 * under a progress dialog and turns each result into a BusinessUi row for the adapter. A tapped
 * business row or the manual button swaps in CreateVenueFragment.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.create

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentNewVenueCreateBinding
import tech.lanbelix.mrblack.domain.models.venue.CreateVenueUi
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.checkPermission
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.startProgress
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.create.VenueCreateListener
import tech.lanbelix.mrblack.ui.adapters.venue.CreateVenueAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager

class NewVenueCreateFragment : NetworkFragment<FragmentNewVenueCreateBinding>(),
    VenueCreateListener {

    /**
     * The adapter gets this fragment as its listener, so row taps arrive in onVenueClick.
     */
    private val adapter = CreateVenueAdapter(this)

    override fun inflate(inflater: LayoutInflater): FragmentNewVenueCreateBinding {
        return FragmentNewVenueCreateBinding.inflate(inflater)
    }

    override fun init() {
        setupViews()
        // The lookup starts here only after permission is granted and the Places SDK is
        // initialized; otherwise nothing is queried.
        checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, {
            if (Places.isInitialized())
                getCurrentLocation()
        })
    }

    /**
     * The default progressId is computed anew on each call, so refreshes and permission callbacks
     * each get their own id. The lint suppression rests on the explicit check below.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation(progressId: Int = getProgressId()) {
        // Use fields to define the data types to return.
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS)

        // Use the builder to create a FindCurrentPlaceRequest.
        val request = FindCurrentPlaceRequest.newInstance(placeFields)

        // Call findCurrentPlace and handle the response (first check that the user has granted permission).
        val fragment = this
        // Both checks repeat here because refresh and the permission callback call this directly;
        // if either fails, no request is sent and no progress starts.
        if (Places.isInitialized() && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Places.createClient(requireContext()).findCurrentPlace(request).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val response = task.result
                    // Null id, name or address become "" while likelihood is kept, so a place with
                    // no address yields a row with address "". A null response or likelihood list
                    // is submitted as an empty list.
                    val venues = response?.placeLikelihoods?.map {
                        CreateVenueUi.BusinessUi(it.place.id ?: "", it.place.name ?: "", it.place.address ?: "", it.likelihood)
                    }
                    ProgressDialogManager.stopProgress()
                    fragment.adapter.submitData(venues ?: listOf())

                } else {
                    val exception = task.exception
                    ProgressDialogManager.stopProgress()
                    // Only ApiException failures are reported, with their status code; any other
                    // failure just closes the progress dialog.
                    if (exception is ApiException) {
                        ErrorManager.onError("Place not found: " + exception.statusCode, tag, this@NewVenueCreateFragment.activity)
                    }
                }
            }

            // Progress starts once the request is dispatched; the completion listener stops it on
            // either branch.
            startProgress(requireActivity(), progressId)
        }
    }

    private fun setupViews() {
        val binding = getBinding()
        setupToolbar()

        binding.emptyRecycler.setDivider(R.drawable.horizontal_divider, 1)
        binding.emptyRecycler.setAdapter(adapter)
        binding.emptyRecycler.refresh { getCurrentLocation() }

        val fragment = this
        binding.buttonEnterManually.setOnClickListener {
            fragment.parentFragmentManager.changeFragment(CreateVenueFragment.newInstance())
        }
    }

    private fun setupToolbar() {
        getToolbar()?.let { toolbar ->
            toolbar.hideAllViews()
            toolbar.setTitle(R.string.create_new_venue)
            toolbar.setLeftTextButton()
            toolbar.actionLeft {
                back()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 with a granted first result re-runs the lookup; a denial or any
        // other code leaves the list as it is.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation()
        }
    }

    override fun onVenueClick(createVenueUi: CreateVenueUi) {
        // Only business rows open the form, prefilled with that row; other CreateVenueUi kinds are
        // ignored.
        if (createVenueUi is CreateVenueUi.BusinessUi)
            parentFragmentManager.changeFragment(CreateVenueFragment.newInstance(createVenueUi))
    }

    override fun onNetworkChanged(connected: Boolean) {}

    companion object {
        fun newInstance(): NewVenueCreateFragment {
            val args = Bundle()
            val fragment = NewVenueCreateFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
