/*
 * Form that sends a comp of one nomenclature to a guest. The nomenclature travels as JSON in the
 * arguments and is parsed in init; the presenter then supplies the event, user and venue through
 * setupViews, which fills the form. Send restarts the CREATE loader, whose onCreateLoader builds
 * the comp from the fields at that moment. A success pops back past the nomenclature list, and a
 * failure goes to ErrorManager and keeps the form.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.google.gson.Gson
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.databinding.FragmentSendCompBinding
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.comps.ComplimentTO
import tech.lanbelix.mrblack.domain.models.comps.NomenclatureTO
import tech.lanbelix.mrblack.extension.asPrice
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.toJson
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.loaders.comps.CreateLoader
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager

/**
 * Sends a comp of the chosen nomenclature to a guest by name and phone. Change goes back to the
 * nomenclature list, which hands the new choice to updateNomenclature.
 */
class SendCompFragment : NetworkFragment<FragmentSendCompBinding>(), SendCompContract.View,
    LoaderManager.LoaderCallbacks<BaseResponse<*>> {

    companion object {
        private const val CREATE = 0

        /**
         * Stores the nomenclature as JSON under the key NewCompFragment uses, which init parses
         * back.
         */
        fun create(nomenclatureTO: NomenclatureTO): Fragment = SendCompFragment().apply {
            arguments = Bundle().apply {
                putString(NewCompFragment.NOMENCLATURE, nomenclatureTO.toJson())
            }
        }
    }

    private var presenter: SendCompPresenter? = null
    /**
     * Parsed in init and replaced by updateNomenclature; the event, user and venue below are set
     * in setupViews.
     */
    private lateinit var nomenclatureTO: NomenclatureTO
    private lateinit var eventInfo: EventInfo
    private lateinit var userInfo: UserInfo
    private lateinit var venue: Venue

    override fun inflate(inflater: LayoutInflater) = FragmentSendCompBinding.inflate(inflater)

    override fun init() {
        // requireArguments throws when there are none, so this fragment has to be made through
        // create.
        nomenclatureTO = Gson().fromJson(
            requireArguments().getString(NewCompFragment.NOMENCLATURE),
            NomenclatureTO::class.java
        )
        presenter = SendCompPresenter(TempRepository(requireContext(), dataSource)).apply {
            attachView(this@SendCompFragment, arguments)
            viewIsReady()
        }
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    override fun setupViews(eventInfo: EventInfo, userInfo: UserInfo, venue: Venue) {
        this.eventInfo = eventInfo
        this.userInfo = userInfo
        this.venue = venue
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.comps)
            setButton1(R.drawable.ic_arrow_back, R.color.colorWhiteText, true)
            action1 { parentFragmentManager.popBackStack() }
        }
        with(binding) {
            customPhoneEditText.setUp(venue)
            showNomenclature()
            // Send starts disabled and follows the name field on every change: blank text such as
            // two spaces keeps it off, and a single letter turns it on.
            buttonSend.isEnabled = false
            editTextName.watcher { buttonSend.isEnabled = it.isNotBlank() }
            buttonChange.setOnClickListener {
                // The list opens with the current choice, and with this fragment as its target so
                // that a new choice can come back.
                val fragment = NewCompFragment.create(nomenclatureTO)
                @Suppress("DEPRECATION")
                fragment.setTargetFragment(this@SendCompFragment, 0)
                parentFragmentManager.changeFragment(fragment)
            }
            buttonSend.setOnClickListener {
                // Restarting, rather than reusing a loader, makes each tap build a new comp from
                // the current fields.
                LoaderManager.getInstance(this@SendCompFragment).restartLoader(CREATE, null, this@SendCompFragment)
            }
        }
    }

    /**
     * Only the field and the arguments change here. The views are drawn by showNomenclature, which
     * runs from setupViews, and the arguments let init parse the new choice if the fragment is
     * created again.
     */
    fun updateNomenclature(nomenclatureTO: NomenclatureTO) {
        this.nomenclatureTO = nomenclatureTO
        arguments?.putString(NewCompFragment.NOMENCLATURE, nomenclatureTO.toJson())
    }

    private fun showNomenclature() = with(binding) {
        textName.text = nomenclatureTO.name
        // The price is formatted in the venue's currency; the details line is empty when there is
        // no category.
        textCost.text = nomenclatureTO.price.asPrice(venue.currency())
        textDetails.text = nomenclatureTO.categoryTO?.name.orEmpty()
    }

    /**
     * Builds a new comp with an empty id, no timeline or note, guest id 0 and status CREATED. The
     * date is the event's current date, or its date when that is null; the name is trimmed, and a
     * missing creator name becomes empty.
     */
    private fun buildCompliment() = ComplimentTO(
        id = "",
        phoneNumber = binding.customPhoneEditText.getPhone(),
        nomenclatureTO = nomenclatureTO,
        eventId = eventInfo.id,
        eventDate = eventInfo.currentDate ?: eventInfo.date,
        price = nomenclatureTO.price,
        guestFullName = binding.editTextName.text.toString().trim(),
        timelineItemTOS = null,
        guestInfoId = 0,
        description = null,
        creatorUserFullName = userInfo.fullName.orEmpty(),
        complimentStatus = "CREATED",
        repeatableComplimentId = null
    )

    /**
     * CREATE is the only id this fragment uses, so every loader is a create request.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<BaseResponse<*>> {
        ProgressDialogManager.startProgress(activity)
        return CreateLoader(requireContext(), venue.id, buildCompliment())
    }

    override fun onLoadFinished(loader: Loader<BaseResponse<*>>, data: BaseResponse<*>?) {
        ProgressDialogManager.stopProgress()
        // Destroyed so the result is not delivered again and the next tap builds a new request; a
        // null result only closes the progress.
        LoaderManager.getInstance(this).destroyLoader(loader.id)
        if (data == null) return
        if (data.isSuccess) {
            // Back to the comps list, past the nomenclature list that opened this screen.
            parentFragmentManager.popBackStack(
                NewCompFragment::class.java.simpleName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else ErrorManager.onError(data, tag, activity)
    }

    override fun onLoaderReset(loader: Loader<BaseResponse<*>>) {
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }
}
