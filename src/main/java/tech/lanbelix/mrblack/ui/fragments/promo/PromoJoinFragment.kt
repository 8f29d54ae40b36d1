/*
 * Screen for finding a promo company to join. Text from the search view goes to
 * PromoJoinPresenter, which calls back to show promoters, clear the list or open the next
 * fragment. The same presenter instance is the adapter's click listener, so taps on results return
 * to the presenter that runs the search. The presenter is attached in init and detached in
 * onDetach. The empty-list hint shows at start and after each clear, and is removed when results
 * arrive.
 */
package tech.lanbelix.mrblack.ui.fragments.promo

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentPromoJoinBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.repository.promo.PromoJoinRepository
import tech.lanbelix.mrblack.ui.adapters.SpaceDecoration
import tech.lanbelix.mrblack.ui.adapters.promo.PromoJoinAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

class PromoJoinFragment : NetworkFragment<FragmentPromoJoinBinding>(), PromoJoinContract.View {

    /**
     * Lazy, so requireContext is called only on first access in init, after the fragment is
     * attached.
     */
    private val presenter: PromoJoinPresenter by lazy {
        PromoJoinPresenter(
            PromoJoinRepository(requireContext(), dataSource)
        )
    }

    private val promoAdapter: PromoJoinAdapter by lazy {
        PromoJoinAdapter(presenter)
    }

    override fun inflate(inflater: LayoutInflater) = FragmentPromoJoinBinding.inflate(inflater)

    override fun init() {
        // Attach must come before viewIsReady and before any search, so the presenter's callbacks
        // reach this fragment.
        presenter.attachView(this, arguments)
        presenter.viewIsReady()
        setupToolbar()
        with(binding) {
            viewSearch.setQueryCallback {
                presenter.searchPromo(it)
            }
            viewRecycler.setAdapter(promoAdapter, SpaceDecoration(resources.getDimensionPixelSize(R.dimen.space_4dp), 4096))
            showHint()
        }
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.join_a_promo_company)
            setLeftTextButton(imageRes = R.drawable.ic_chevron_left)
            actionLeft {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun showPromoters(promoters: List<Venue>) {
        // The hint is removed even when the list is empty, because the presenter passes through an
        // empty filtered result.
        binding.viewRecycler.removeHint()
        promoAdapter.submitData(promoters)
    }

    override fun clearAdapter() {
        promoAdapter.clearData()
        showHint()
    }

    override fun openView(fragment: Fragment) {
        parentFragmentManager.changeOrPopFragment(fragment)
    }

    override fun onDetach() {
        // The presenter is detached before super.onDetach, so its view-based callbacks stop before
        // the fragment is detached.
        presenter.detachView()
        super.onDetach()
    }

    override fun onNetworkChanged(connected: Boolean) {}

    private fun showHint() {
        binding.viewRecycler.setEmptyHint(getString(R.string.search_for_your_promo), R.color.colorWhiteText)
    }
}
