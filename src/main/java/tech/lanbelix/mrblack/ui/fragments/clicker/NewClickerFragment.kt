/*
 * Runs a people-counting clicker screen. Taps on the in and out buttons for girls and guys go to a
 * ClickerPresenter, which sends counters and totals back through the ClickerContract.View methods.
 * init builds the repository and presenter, attaches this fragment, signals readiness, then wires
 * the result listener, the toolbar and the buttons. A toolbar dialog limits counting to in only,
 * out only or both.
 */
package tech.lanbelix.mrblack.ui.fragments.clicker

import android.os.Bundle
import android.view.LayoutInflater

import androidx.annotation.StringRes

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentNewClickerBinding
import tech.lanbelix.mrblack.databinding.LayoutClickerToolbarBinding
import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperClicker
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setAlpha
import tech.lanbelix.mrblack.presenter.clicker.ClickerPresenter
import tech.lanbelix.mrblack.repository.ClickerRepository
import tech.lanbelix.mrblack.ui.activities.BackPressListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

class NewClickerFragment : NetworkFragment<FragmentNewClickerBinding>(),
    ClickerContract.View, BackPressListener {

    override fun inflate(inflater: LayoutInflater): FragmentNewClickerBinding {
        return FragmentNewClickerBinding.inflate(inflater)
    }

    /**
     * Set in init and never cleared, so every later ?. call reaches the presenter; onDetach only
     * detaches the view.
     */
    private var presenter: ClickerPresenter? = null

    override fun init() {
        val repository = ClickerRepository(mainActivity, dataSource)
        presenter = ClickerPresenter(repository)
        presenter?.attachView(this@NewClickerFragment)
        // Called after attachView so the presenter already has a view when it starts pushing data.
        presenter?.viewIsReady()

        // Any result posted under this key resets the counters, just as buttonReset does; the
        // Bundle contents are ignored. The listener is bound to this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener(
            "requestClickerFragmentKey",
            this@NewClickerFragment
        ) { requestKey: String, result: Bundle ->
            when (requestKey) {
                "requestClickerFragmentKey" -> {
                    presenter?.onResetClick()
                }
            }
        }
        setupToolbar()
        setupListeners(binding)
    }
    /**
     * Wires the buttons of the custom toolbar view inflated in setupToolbar.
     */
    private fun setup(binding: LayoutClickerToolbarBinding) {
        binding.apply {
            buttonMenu.setOnClickListener { openSideMenu() }
            buttonChange.setOnClickListener { showSelectDialog() }
            buttonRefresh.setOnClickListener { presenter?.onRefreshClick() }
            buttonAlert.setOnClickListener {
                parentFragmentManager.changeFragment(AlertsFragment.newInstance())
            }
        }
    }

    /**
     * Maps a mode string id to enabled and dimmed buttons. For example, R.string.in_only makes
     * hideIn true and hideOut false, so the in buttons stay enabled and the out buttons and their
     * texts are disabled and dimmed. The default R.string.both, or any other id, sets neither flag
     * and enables everything.
     */
    private fun setButtonState(@StringRes state: Int = R.string.both) {

        val hideOut = state == R.string.out_only
        val hideIn = state == R.string.in_only

        binding.apply {
            buttonInGirls.isEnabled = !hideOut
            buttonInGuys.isEnabled = !hideOut

            buttonOutGirls.isEnabled = !hideIn
            buttonOutGuys.isEnabled = !hideIn

            buttonInGirls.setAlpha(!hideOut)
            buttonInGuys.setAlpha(!hideOut)
            textInGirls.setAlpha(!hideOut)
            textInGuys.setAlpha(!hideOut)

            buttonOutGirls.setAlpha(!hideIn)
            buttonOutGuys.setAlpha(!hideIn)
            textOutGirls.setAlpha(!hideIn)
            textOutGuys.setAlpha(!hideIn)

        }

    }

    /**
     * The list order fixes both the dialog's button order and the mode each button applies. Each
     * button sets the mode and then dismisses the dialog.
     */
    private fun showSelectDialog() {
        val list = arrayListOf(
            R.string.both,
            R.string.in_only,
            R.string.out_only
        )
        NewMrBlackDialog.newBuilder().apply {
            addButton(list[0]) {
                setButtonState(list[0])
                it.dismiss()
            }
            addButton(list[1]) {
                setButtonState(list[1])
                it.dismiss()
            }
            addButton(list[2]) {
                setButtonState(list[2])
                it.dismiss()
            }
            // If build() returns null, no dialog is shown.
            build()?.let { it.show(parentFragmentManager, it.tag) }
        }
    }

    private fun setupToolbar() {
        // When the inherited toolbar is null, no custom toolbar is set up. Otherwise, its existing
        // views are hidden before the clicker layout is installed.
        toolbar?.apply {
            hideAllViews()
            val binding = LayoutClickerToolbarBinding.inflate(inflater()).also {
                setup(it)
            }
            setCustomView(binding.root)
        }
    }

    /**
     * Fills the per-direction counters first and then the totals. totalOut, totalIn and
     * totalCapacity fill the format string in that order.
     */
    override fun setupViews(wrapperClicker: WrapperClicker) {
        val options = wrapperClicker
        binding.apply {
            updateClickerCounters(options.currentStats)
            textStats.text = getString(
                R.string.total_out_in_total_capacity,
                options.totalOut,
                options.totalIn,
                options.totalCapacity
            )
            textMenPercent.text = options.menPercent
            textWomenPercent.text = options.womenPercent
            textCapacityPercent.text = options.capacityPercent
            textMenCount.text = options.men.toString()
            textWomenCount.text = options.women.toString()
            textCapacityCount.text = options.capacity.toString()
        }
    }

    override fun updateClickerCounters(clickerStats: CurrentClickerHumanStats) {
        binding.apply {
            textInGuys.text = clickerStats.menIn.toString()
            textInGirls.text = clickerStats.womenIn.toString()
            textOutGuys.text = clickerStats.menOut.toString()
            textOutGirls.text = clickerStats.womenOut.toString()
        }
    }

    /**
     * Forwards the stats to the host activity instead of showing them on this screen.
     */
    override fun updateMainStats(clickerStats: CurrentClickerHumanStats) {
        mainActivity.sendClickerData(clickerStats)
    }

    override fun close() {
        parentFragmentManager.popBackStack()
    }

    private fun setupListeners(binding: FragmentNewClickerBinding) {
        binding.apply {
            buttonInGirls.setOnClickListener { presenter?.onAddGirlsClick() }
            buttonInGuys.setOnClickListener { presenter?.onAddGuysClick() }
            buttonOutGirls.setOnClickListener { presenter?.onRemoveGirlsClick() }
            buttonOutGuys.setOnClickListener { presenter?.onRemoveGuysClick() }
            buttonReset.setOnClickListener { presenter?.onResetClick() }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the view that was attached in init.
        presenter?.detachView()
    }

    /**
     * Network changes have no effect on this screen.
     */
    override fun onNetworkChanged(connected: Boolean) = Unit

    override fun onBack(): Boolean {
        // With flags 0, entries above the one named by getMainScreen are popped and that entry
        // stays; a null name pops only the top entry. Returning true reports the back press as
        // handled.
        parentFragmentManager.popBackStack(presenter?.getMainScreen(), 0)
        return true
    }

    companion object {
        fun newInstance(): NewClickerFragment {
            return NewClickerFragment()
        }
    }
}
