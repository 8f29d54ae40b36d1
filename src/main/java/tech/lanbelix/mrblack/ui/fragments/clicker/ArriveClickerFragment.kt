/*
 * Runs the arrival clicker screen. Every button tap goes to ArriveClickerPresenter, and the
 * presenter calls back through the ArriveClickerContract.View methods to redraw counters, toggle
 * icons, enabled states and the guest list. init attaches the view and the fragment arguments
 * before it signals readiness. setupViews wires the listeners and shows the first counts from one
 * ClickerUi, and onDetach releases the view again. Each of the paid, comped and reduced groups
 * pairs a changer button with a woman button and a man button, and the changer's icon is always
 * the opposite of the pair's icon.
 */
package tech.lanbelix.mrblack.ui.fragments.clicker

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentTracingBinding
import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.domain.models.reso.GuestQrModel
import tech.lanbelix.mrblack.domain.models.reso.TracingUi
import tech.lanbelix.mrblack.domain.models.ui.ButtonStates
import tech.lanbelix.mrblack.domain.models.ui.ClickerUi
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.clicker.ArriveClickerPresenter
import tech.lanbelix.mrblack.repository.ClickerRepository
import tech.lanbelix.mrblack.ui.adapters.TracingGuestsAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.guest.GuestInfoFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager

class ArriveClickerFragment : NetworkFragment<FragmentTracingBinding>(), ArriveClickerContract.View {
    /**
     * Built on first access. It calls requireContext, so that first access must happen while the
     * fragment is attached.
     */
    private val presenter by lazy {
        ArriveClickerPresenter(ClickerRepository(requireContext(), dataSource))
    }
    /**
     * The adapter gets the same presenter instance that the screen's own buttons use.
     */
    private val tracingGuestsAdapter by lazy {
        TracingGuestsAdapter(presenter)
    }

    companion object {
        /**
         * The bundle given here becomes the arguments that init passes to the presenter.
         */
        fun newInstance(bundle: Bundle) = ArriveClickerFragment().apply {
            arguments = bundle
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentTracingBinding.inflate(inflater)

    override fun init() {
        // The view and its arguments are attached first, so any callback that viewIsReady triggers
        // has a view to update.
        presenter.attachView(this, arguments)
        presenter.viewIsReady()
    }

    /**
     * The scan-id button is always hidden and gets an empty listener. Display QR, enter and
     * refresh are shown or hidden together from guests, and send is wired whatever guests is.
     */
    private fun FragmentTracingBinding.setupGuestsButtons(guests: Boolean) {
        buttonScanId.gone()
        buttonDisplayQr.visibility(guests)
        buttonEnter.visibility(guests)
        buttonRefresh.visibility(guests)
        buttonScanId.setOnClickListener {}
        buttonDisplayQr.setOnClickListener { presenter.onDisplayQrClick() }
        buttonEnter.setOnClickListener { presenter.onEnterClick() }
        buttonRefresh.setOnClickListener { presenter.onRefresh() }
        buttonSend.setOnClickListener { presenter.onSendClick() }
    }

    /**
     * The six counts arrive as ready text. Only the total is formatted, with the same "Total: %d"
     * pattern that setTotal uses.
     */
    private fun setTextFields(clickerUi: ClickerUi) {
        binding.textWomanPaid.text = clickerUi.girlsRegular
        binding.textManPaid.text = clickerUi.guysRegular
        binding.textWomanComped.text = clickerUi.girlsComped
        binding.textManComped.text = clickerUi.guysComped
        binding.textWomanReduced.text = clickerUi.girlsReduced
        binding.textManReduced.text = clickerUi.guysReduced
        binding.textTotal.text = String.format("Total: %d", clickerUi.total)
    }

    /**
     * Both maps use the same three flags, but the changers get the negated flag. For example,
     * paidOn = true gives buttonPaidChanger ic_minus and both paid woman and man buttons ic_add.
     */
    private fun resetButtons(states: ButtonStates) {
        val views =
            mapOf(
                binding.buttonPaidChanger to states.paidOn,
                binding.buttonCompedChanger to states.compedOn,
                binding.buttonReducedChanger to states.reducedOn,
            )
        val otherViews =
            mapOf(
                listOf(binding.buttonWomanPaid, binding.buttonManPaid) to states.paidOn,
                listOf(binding.buttonWomanComped, binding.buttonManComped) to states.compedOn,
                listOf(binding.buttonWomanReduced, binding.buttonManReduced) to states.reducedOn,
            )

        views.forEach { (button, state) ->
            button.selectImageResource(!state)
        }
        otherViews.forEach { (buttons, state) ->
            buttons.forEach {
                it.selectImageResource(state)
            }
        }
    }

    /**
     * true picks ic_add and false picks ic_minus. Callers choose the meaning by passing the flag
     * as it is or negated.
     */
    private fun ImageButton.selectImageResource(condition: Boolean) {
        setImageResource(
            if (condition) {
                R.drawable.ic_add
            } else {
                R.drawable.ic_minus
            },
        )
    }

    /**
     * These listeners only forward taps. The presenter keeps the counts and reports them back
     * through the changed*Count and enable* methods.
     */
    private fun setupPaidGroup() {
        binding.buttonWomanPaid.setOnClickListener { presenter.onWomanPaidClick() }
        binding.buttonManPaid.setOnClickListener { presenter.onManPaidClick() }
        binding.buttonPaidChanger.setOnClickListener { presenter.onPaidChangerClick() }
    }

    private fun setupReducedListeners() {
        binding.buttonWomanReduced.setOnClickListener { presenter.onWomanReducedClick() }
        binding.buttonManReduced.setOnClickListener { presenter.onManReducedClick() }
        binding.buttonReducedChanger.setOnClickListener { presenter.onReducedChangerClick() }
    }

    private fun setupCompedListeners() {
        binding.buttonWomanComped.setOnClickListener { presenter.onWomanCompedClick() }
        binding.buttonManComped.setOnClickListener { presenter.onManCompedClick() }
        binding.buttonCompedChanger.setOnClickListener { presenter.onCompedChangerClick() }
    }

    /**
     * The divider uses HORIZONTAL orientation. If the drawable resource resolves to null, the
     * decoration keeps its own default drawable.
     */
    private fun FragmentTracingBinding.setupRecycler() {
        recyclerGuests.adapter = tracingGuestsAdapter
        val dividerItemDecoration =
            DividerItemDecoration(
                recyclerGuests.context,
                DividerItemDecoration.HORIZONTAL,
            )
        val dividerDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.empty_divider_vertical_16)
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        recyclerGuests.addItemDecoration(dividerItemDecoration)
    }

    /**
     * The presenter calls this with the first ClickerUi. It wires every listener, then applies
     * counts, toggle icons and guest-button visibility from that one snapshot.
     */
    override fun setupViews(clickerUi: ClickerUi) {
        with(binding) {
            setupRecycler()
            setupPaidGroup()
            setupCompedListeners()
            setupReducedListeners()
            setTextFields(clickerUi)
            resetButtons(clickerUi.states)
            setupGuestsButtons(clickerUi.haveGuests)
            buttonCancel.setOnClickListener { cancelAction() }
        }
    }

    /**
     * Opens GuestInfoFragment in R.id.layoutDialogContainer through the parent fragment manager.
     * guestId may be null.
     */
    override fun showGuestInfo(resoId: Long, guestId: Long?, guestInfos: ArrayList<AdditionalGuestModel>) {
        val guestInfoFragment = GuestInfoFragment.newInstance(resoId, guestId, guestInfos)
        changeFragment(parentFragmentManager, guestInfoFragment, R.id.layoutDialogContainer)
    }

    /**
     * A count header always comes first, followed by one row per guest. For example, 2 guests out
     * of totalGuests = 5 gives "2/5" and then two guest rows. The list is shown only when guests
     * exist, and otherwise the no-guests text is shown.
     */
    override fun setupGuestsPreview(guestInfos: List<AdditionalGuestModel>, totalGuests: Int) {
        val tracingList = arrayListOf<TracingUi>()
        val guestsCountText = String.format("%d/%d", guestInfos.size, totalGuests)
        tracingList.add(TracingUi.InfoUi(guestsCountText))
        tracingList.addAll(TracingUi.GuestInfoUi.toGuestInfoUiList(guestInfos))
        binding.recyclerGuests.visibility(guestInfos.isNotEmpty())
        binding.textNoGuests.visibility(guestInfos.isEmpty())
        tracingGuestsAdapter.submitData(tracingList)
    }

    override fun onNetworkChanged(connected: Boolean) {
    }

    /**
     * Each enable* method switches one button's isEnabled exactly as the presenter says, with no
     * state kept here.
     */
    override fun enableWomanPaid(enable: Boolean) {
        binding.buttonWomanPaid.isEnabled = enable
    }

    override fun enableManPaid(enable: Boolean) {
        binding.buttonManPaid.isEnabled = enable
    }

    override fun enableWomanComped(enable: Boolean) {
        binding.buttonWomanComped.isEnabled = enable
    }

    override fun enableManComped(enable: Boolean) {
        binding.buttonManComped.isEnabled = enable
    }

    override fun enableWomanReduced(enable: Boolean) {
        binding.buttonWomanReduced.isEnabled = enable
    }

    override fun enableGuysReduced(enable: Boolean) {
        binding.buttonManReduced.isEnabled = enable
    }

    override fun enableSend(enable: Boolean) {
        binding.buttonSend.isEnabled = enable
    }

    /**
     * Redraws one group the same way resetButtons does, so a single toggle leaves the same icons a
     * full reset would.
     */
    override fun changedCompedState(compedOn: Boolean) {
        binding.buttonCompedChanger.selectImageResource(!compedOn)
        binding.buttonWomanComped.selectImageResource(compedOn)
        binding.buttonManComped.selectImageResource(compedOn)
    }

    override fun changePaidState(paidOn: Boolean) {
        binding.buttonPaidChanger.selectImageResource(!paidOn)
        binding.buttonWomanPaid.selectImageResource(paidOn)
        binding.buttonManPaid.selectImageResource(paidOn)
    }

    override fun changeReducedState(reducedOn: Boolean) {
        binding.buttonReducedChanger.selectImageResource(!reducedOn)
        binding.buttonWomanReduced.selectImageResource(reducedOn)
        binding.buttonManReduced.selectImageResource(reducedOn)
    }

    /**
     * Single counts are shown as plain numbers, without the prefix that the total gets.
     */
    override fun changedWomanCompedCount(count: Int) {
        binding.textWomanComped.text = count.toString()
    }

    override fun changedManCompedCount(count: Int) {
        binding.textManComped.text = count.toString()
    }

    override fun changedWomanReducedCount(count: Int) {
        binding.textWomanReduced.text = count.toString()
    }

    override fun changedManReducedCount(count: Int) {
        binding.textManReduced.text = count.toString()
    }

    override fun changedWomanPaidCount(count: Int) {
        binding.textWomanPaid.text = count.toString()
    }

    override fun changedManPaidCount(count: Int) {
        binding.textManPaid.text = count.toString()
    }

    /**
     * Uses the same pattern as setTextFields, so later updates match the first render. For
     * example, 12 shows "Total: 12".
     */
    override fun setTotal(total: Int) {
        val text = String.format("Total: %d", total)
        binding.textTotal.text = text
    }

    /**
     * Passes the activity's default display along with the model to DialogManager.
     */
    override fun showQrDialog(model: GuestQrModel) {
        DialogManager.showGuestQrDialog(
            requireContext(),
            requireActivity().windowManager.defaultDisplay,
            model,
        )
    }

    /**
     * Posts an empty result under "Dialog_dismissKey" on the parent fragment manager. Only a
     * listener registered there for that key reacts to it.
     */
    override fun cancelAction() {
        parentFragmentManager.setFragmentResult(
            "Dialog_dismissKey",
            Bundle.EMPTY,
        )
    }

    /**
     * The presenter is detached after super.onDetach, so it no longer holds this fragment once the
     * fragment has lost its host.
     */
    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
    }
}
