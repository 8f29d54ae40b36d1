/*
 * Shows a fixed list of alert types for the current venue and posts the tapped one to the server.
 * init builds an AlertsPresenter over a TempRepository, whose viewIsReady calls back setupViews
 * with the stored venue; that sets up the toolbar and list. Taps reach onAlertClick through the
 * adapter, and sendAlert posts an AlertClicker while a progress dialog shows. Success pops the
 * back stack; failure keeps the screen open and reports the error.
 */
package tech.lanbelix.mrblack.ui.fragments.clicker

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.services.rx.RxClickerService
import tech.lanbelix.mrblack.databinding.FragmentAlertsBinding
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.AlertClicker
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.clicker.AlertUi
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.getErrorResponse
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.extension.startProgress
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.adapters.clicker.AlertListener
import tech.lanbelix.mrblack.ui.adapters.clicker.AlertsAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager

class AlertsFragment : NetworkFragment<FragmentAlertsBinding>(), AlertListener, AlertsContract.View {

    companion object {

        fun newInstance(): AlertsFragment {
            return AlertsFragment()
        }
    }

    /**
     * Created in init and detached in onDetach; null before init runs.
     */
    private var presenter: AlertsPresenter? = null

    /**
     * Holds every alert request sent from this screen; onDetach disposes them all.
     */
    private val disposable = CompositeDisposable()

    /**
     * The fragment passes itself as the AlertListener, so row taps come back to onAlertClick.
     */
    private val adapter = AlertsAdapter(this)

    /**
     * Holds a default Venue until setupViews replaces it; sendAlert reads its id.
     */
    private var venue = Venue()

    override fun inflate(inflater: LayoutInflater): FragmentAlertsBinding {
        return FragmentAlertsBinding.inflate(inflater)
    }

    override fun onNetworkChanged(connected: Boolean) {
        // ignored
    }

    /**
     * The presenter must be attached before viewIsReady, because viewIsReady calls back into this
     * view.
     */
    override fun init() {
        val source = TempRepository(requireContext(), dataSource)
        val currentPresenter = AlertsPresenter(source).also { it.attachView(this, arguments) }
        presenter = currentPresenter
        currentPresenter.viewIsReady()
    }

    override fun setupViews(venue: Venue) {
        this.venue = venue
        // The venue is stored first, so any later tap sends the repository venue's id.
        setupToolbar()
        setupAdapter()
    }

    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(requireContext())
        // binding.root is the RecyclerView itself.
        binding.root.layoutManager = layoutManager
        val itemDecoration = DividerItemDecoration(binding.root.context, layoutManager.orientation)
        // checkNotNull throws IllegalStateException if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(checkNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_divider_scorpion_color)))
        binding.root.adapter = adapter
        binding.root.addItemDecoration(itemDecoration)
        // The rows come from AlertUi.buildAlerts, not from the presenter or the network.
        adapter.submitData(AlertUi.buildAlerts())
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.alerts)
            setLeftTextButton(R.string.back, false, R.drawable.ic_chevron_left)
            actionLeft {
                back()
            }
        }
    }

    override fun onAlertClick(alertUi: AlertUi) {
        // An earlier request still in flight is kept, so its alert is still sent.
        disposable.add(sendAlert(alertUi))
    }

    private fun getErrorMessage(throwable: Throwable): String {
        // Falls back in order: the parsed error body, the localized message, the plain message,
        // then the literal "Error".
        return getErrorResponse(throwable)?.error ?: throwable.localizedMessage ?: throwable.message ?: "Error"
    }

    private fun sendAlert(alert: AlertUi): Disposable {
        // onNext does nothing, so the progress started here is stopped only by the error or the
        // completion callback.
        requireActivity().startProgress(getProgressId())
        val alertClicker = AlertClicker(venue.id, AlertUi.getAlertType(alert), null)

        val service: RxClickerService =
            Retrofit.getRetrofit(requireContext(), false).create(RxClickerService::class.java)
        return service
            .sendAlert(dataSource.apiKey, alertClicker)
            .prepareObservable()
            .subscribe({
                // ignored
            }, {
                ProgressDialogManager.stopProgress()
                ErrorManager.onError(getErrorMessage(it), tag, requireActivity())
            }, {
                ProgressDialogManager.stopProgress()
                // Completion pops the back stack, so after a successful alert the user leaves this
                // screen.
                parentFragmentManager.popBackStack()
            })
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
        // Disposing the pending requests keeps their callbacks, which call requireActivity and
        // parentFragmentManager, from running after detach.
        disposable.safeDispose()
    }
}
