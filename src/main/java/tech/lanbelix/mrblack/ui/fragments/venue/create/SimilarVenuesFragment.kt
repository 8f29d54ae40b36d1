/*
 * Lists the venues handed to newInstance so the user can enter one instead of creating the venue.
 * init reads those venues back from the arguments and starts SimilarVenuesPresenter, whose
 * viewIsReady calls setupViews to fill the toolbar, the address and the list. A tapped venue is
 * looked up by id and passed to the presenter, which stores it and calls venueSaved to open either
 * the subscription plans or the attach screen.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.create

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.databinding.FragmentSimilarVenuesBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.EmployerUi
import tech.lanbelix.mrblack.domain.models.venue.EmployerUi.VenueUi.Companion.toVenueUiList
import tech.lanbelix.mrblack.domain.models.venue.SimilarTO
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.adapters.venue.EmployersAdapter
import tech.lanbelix.mrblack.ui.adapters.venue.EmployersListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.subscription.SubscriptionPlanFragment
import tech.lanbelix.mrblack.ui.fragments.venue.VenueOrPromoAttachFragment

/**
 * Venues already registered at the address of the venue being created, so the user can join one
 * of them instead of creating a duplicate.
 */
class SimilarVenuesFragment : NetworkFragment<FragmentSimilarVenuesBinding>(),
    SimilarVenuesContract.View, EmployersListener {

    companion object {
        private const val SIMILAR_KEY = "SimilarVenues_similarKey"
        private const val VENUES_KEY = "SimilarVenues_venuesKey"
        /** The attach screen is opened as from the add-venue search. */
        private const val ADD_VENUE = "ADD_VENUE"

        fun newInstance(similarTO: SimilarTO, venues: List<Venue>) = SimilarVenuesFragment().apply {
            // The venues are copied into an ArrayList so they can be stored in the bundle and read
            // back with getSerializable.
            arguments = bundleOf(SIMILAR_KEY to similarTO, VENUES_KEY to ArrayList(venues))
        }
    }

    private var presenter: SimilarVenuesPresenter? = null
    private val adapter = EmployersAdapter(this)
    /**
     * Set in init before viewIsReady, because setupViews reads it.
     */
    private lateinit var venues: List<Venue>

    override fun inflate(inflater: LayoutInflater) = FragmentSimilarVenuesBinding.inflate(inflater)

    override fun init() {
        // A missing or mistyped entry gives an empty list, so the screen then shows no venues
        // instead of failing.
        @Suppress("UNCHECKED_CAST")
        venues = requireArguments().getSerializable(VENUES_KEY) as? List<Venue> ?: emptyList()
        presenter = SimilarVenuesPresenter(TempRepository(requireContext(), dataSource)).apply {
            attachView(this@SimilarVenuesFragment, arguments)
            viewIsReady()
        }
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    override fun setupViews(rolesHelper: RolesHelper, venue: Venue) {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.new_venue)
            setLeftTextButton()
            actionLeft { parentFragmentManager.popBackStack() }
        }
        // Without a stored SimilarTO both address texts are empty.
        val similarTO = requireArguments().getSerializable(SIMILAR_KEY) as? SimilarTO
        with(binding) {
            textShortAddress.text = similarTO?.getAddressShort().orEmpty()
            textAddress.text = similarTO?.toString().orEmpty()
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }
        adapter.submitData(venues.toVenueUiList())
    }

    override fun venueSaved(openBilling: Boolean) {
        if (openBilling) {
            // The presenter asks for billing only when the user owns the venue and it is on the
            // free plan; otherwise the attach screen opens as from the add-venue flow.
            parentFragmentManager.changeFragment(SubscriptionPlanFragment.newInstance(2))
        } else {
            parentFragmentManager.changeFragment(VenueOrPromoAttachFragment().apply {
                arguments = bundleOf("from" to ADD_VENUE)
            })
        }
    }

    override fun onVenueClick(venueUi: EmployerUi.VenueUi) {
        // The list holds UI items, so the tapped one is matched to its Venue by id; with no match
        // the tap does nothing.
        venues.firstOrNull { it.id == venueUi.id }?.let {
            presenter?.onEnterVenue(ADD_VENUE, it)
        }
    }

    /**
     * Tapping the info part of a row does the same as tapping the row.
     */
    override fun onVenueInfoClick(venueUi: EmployerUi.VenueUi) = onVenueClick(venueUi)

    /**
     * Favourites and promo companies have no action on this screen, nor does a change of
     * connection.
     */
    override fun onFavoriteClick(venueUi: EmployerUi.VenueUi, position: Int) = Unit

    override fun onPromoInfoClick(promoterUi: EmployerUi.PromoterUi) = Unit

    override fun onPromoClick(promoterUi: EmployerUi.PromoterUi) = Unit

    override fun onNetworkChanged(isConnected: Boolean) = Unit
}
