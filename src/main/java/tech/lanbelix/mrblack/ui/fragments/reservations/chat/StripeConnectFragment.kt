/*
 * Shows whether a venue is connected to Stripe, treating a null or blank stripeConnectId as not
 * connected. init builds the presenter, attaches this view and calls viewIsReady, which calls back
 * into setupViews with the repository's venue. The connect button opens an external page for the
 * venue, and each resume re-fetches the approved venues. If this venue has gained a Stripe ID
 * since it was shown, the fragment saves it through the presenter and switches the screen to its
 * connected state.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import com.bumptech.glide.Glide

import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.databinding.FragmentStripeConnectBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.repository.StripeRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

class StripeConnectFragment : NetworkFragment<FragmentStripeConnectBinding>(), StripeConnectContract.View {

    private var presenter: StripeConnectPresenter? = null
    /**
     * Holds a default Venue until setupViews replaces it; checkStripeChanges matches server data
     * against this venue's id.
     */
    private var venue: Venue = Venue()
    /**
     * The pending approved-venues request; it is disposed in onPause and before each new request,
     * so at most one runs at a time.
     */
    private var disposable: Disposable? = null

    override fun inflate(inflater: LayoutInflater): FragmentStripeConnectBinding {
        return FragmentStripeConnectBinding.inflate(inflater)
    }

    override fun init() {
        presenter = StripeConnectPresenter(StripeRepository(requireContext(), dataSource))
        presenter?.attachView(this, arguments)
        presenter?.viewIsReady()
    }

    override fun setupViews(venue: Venue) {
        this.venue = venue

        with(binding) {
            // Whitespace-only IDs count as not connected, the same as null or empty.
            val notConnectedVenue = venue.stripeConnectId.isNullOrBlank()

            // The deposits title appears only while not connected; a connected venue gets an empty
            // title.
            setupToolbar(if (notConnectedVenue) getString(R.string.deposits) else "")

            Glide.with(requireContext())
                .load(R.drawable.deposits)
                .into(imagePreview)

            setupGroupsVisibility(this, notConnectedVenue)

            buttonConnect.setOnClickListener {
                val url = AppController.getStripeConnectionPage(venue.id)
                // ACTION_VIEW hands the URL to another app. When the user comes back, onResume
                // runs checkStripeChanges, which picks up a new connection.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            buttonToInbox.setOnClickListener {
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    private fun setupToolbar(title: String) {
        // With no toolbar, all of the toolbar setup is skipped.
        with(toolbar ?: return) {
            hideAllViews()
            setTitle(title)
            setButton1(R.drawable.ic_arrow_back)
            action1 { back() }
        }
    }

    private fun setupGroupsVisibility(binding: FragmentStripeConnectBinding, notConnectedVenue: Boolean) {
        with(binding) {
            // The two flags are opposites, so exactly one of the two groups is visible.
            groupConnected.visibility(!notConnectedVenue)
            groupNotConnected.visibility(notConnectedVenue)
        }
    }

    override fun onNetworkChanged(connected: Boolean) {

    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        checkStripeChanges()
    }

    // Reloads the approved venues to refresh this venue's Stripe connection state.
    private fun checkStripeChanges() {
        // Drops any earlier request so two responses cannot race to update the views.
        disposable?.dispose()
        disposable = Retrofit.getRetrofit(requireContext(), false).create(RxVenueService::class.java)
            .getApprovedVenues(dataSource.apiKey)
            .prepareSingle().subscribe({ list ->
            val venueChanged = list.firstOrNull { it.id == venue.id } ?: return@subscribe
            val venueWasNotConnected = venue.stripeConnectId.isNullOrBlank()

            // Only a change from blank to non-blank updates the screen. For example, a local null
            // with a server value of "acct_1" replaces the venue, saves it and clears the title. A
            // venue that is already connected is never replaced here.
            if (venueWasNotConnected && venueChanged.stripeConnectId.isNullOrBlank().not()) {
                venue = venueChanged
                presenter?.onSaveVenue(venue)
                setupToolbar("")
            }

            // Computed from the possibly replaced venue, so the groups match the state after the
            // update.
            val venueNowEnabled = !venue.stripeConnectId.isNullOrBlank()
            setupGroupsVisibility(binding, !venueNowEnabled)
        }, {})
    }

    companion object {
        @JvmStatic
        fun newInstance(): StripeConnectFragment {
            return StripeConnectFragment().apply {
                // Sets an empty bundle so attachView always receives non-null arguments.
                arguments = Bundle()
            }
        }
    }
}
