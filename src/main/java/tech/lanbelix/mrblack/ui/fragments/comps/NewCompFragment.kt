/*
 * Lets the user pick a nomenclature for a comp, then either opens the send screen with it or, when
 * one was passed in, hands the new choice back to the send screen. onViewCreated builds the
 * presenter, and its viewIsReady calls setupViews with the stored venue. setupViews then starts
 * the nomenclatures loader, which needs that venue's id. The loader result becomes a
 * NewCompAdapter, and the adapter's selection callback enables the Next button.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import com.google.gson.Gson

import tech.lanbelix.mrblack.databinding.FragmentNewCompBinding

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.PrefService
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.comps.NomenclatureTO
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.toJson
import tech.lanbelix.mrblack.loaders.comps.NomenclaturesLoader
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.source.DataSource
import tech.lanbelix.mrblack.ui.activities.MainActivity
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager

// The views of fragment_new_comp, read through its binding.
private val View.recyclerView get() = FragmentNewCompBinding.bind(this).recyclerView
private val View.buttonNext get() = FragmentNewCompBinding.bind(this).buttonNext

class NewCompFragment : Fragment(), LoaderManager.LoaderCallbacks<BaseResponse<*>>, NewCompAdapter.Listener,
    NewCompContract.View {

    companion object {
        private const val NOMENCLATURES = 0
        const val NOMENCLATURE = "nomenclature"

        /**
         * Passing a nomenclature here puts the screen in replace mode: setupViews reads it back
         * from the arguments, enables Next at once and routes Next back to the previous screen.
         */
        fun create(nomenclatureTO: NomenclatureTO): Fragment = NewCompFragment().apply {
            arguments = Bundle().apply {
                putString(NOMENCLATURE, toJson(nomenclatureTO))
            }
        }
    }

    private var presenter: NewCompPresenter? = null

    /**
     * Starts as an empty Venue and is replaced in setupViews before the load starts, because
     * onCreateLoader uses its id.
     */
    private var venue: Venue = Venue()
    /**
     * Non-null only when the arguments held a nomenclature; it decides which branch the Next
     * button takes.
     */
    var nomenclatureTO: NomenclatureTO? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_comp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = NewCompPresenter(
            TempRepository(
                requireContext(),
                DataSource(
                    PrefService(
                        AppController.gson,
                        requireActivity().getSharedPreferences(
                            "MrBlack_preferenceDataKey",
                            Context.MODE_PRIVATE
                        )
                    )
                )
            )
        )
        // attachView must come before viewIsReady, which calls back into setupViews on this
        // fragment.
        presenter?.attachView(this, arguments)
        presenter?.viewIsReady()
    }

    override fun setupViews(venue: Venue) {
        this.venue = venue

        // Parsed with Gson from the JSON string stored by create; with no arguments or no entry
        // the field stays null.
        val strNomenclature = arguments?.getString(NOMENCLATURE)
        if (strNomenclature != null) {
            nomenclatureTO = Gson().fromJson(strNomenclature, NomenclatureTO::class.java)
        }

        setupToolbar()

        requireView().recyclerView.setHasFixedSize(true)
        requireView().buttonNext.setOnClickListener {
            // The adapter is installed by onLoadFinished; with nothing selected the click does
            // nothing.
            val nomenclatureTO =
                (requireView().recyclerView.adapter as NewCompAdapter).selectedNomenclature
            if (nomenclatureTO != null) {
                // In new mode a fresh SendCompFragment is pushed; in replace mode the target
                // SendCompFragment gets the new choice and this screen is popped.
                if (this.nomenclatureTO == null) {
                    changeFragment(
                        parentFragmentManager,
                        fragment = SendCompFragment.create(nomenclatureTO)
                    )
                } else {
                    (targetFragment as SendCompFragment).updateNomenclature(nomenclatureTO)
                    parentFragmentManager.popBackStack()
                }
            }
        }

        // A preselected nomenclature means a choice already exists, so Next is enabled at once and
        // relabeled.
        if (nomenclatureTO != null) {
            onSelectNomenclature()
            requireView().buttonNext.setText(R.string.return_choose_a_guest)
        }

        // Runs last, so venue has already been set when onCreateLoader reads it.
        sendRequest(NOMENCLATURES)
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    override fun onNetworkChanged(connected: Boolean) {

    }

    private fun setupToolbar() {
        val toolbar = (activity as MainActivity).toolbar
        toolbar?.let {
            it.hideAllViews()
            toolbar.setTitle(R.string.comps)
            toolbar.setButton1(R.drawable.ic_arrow_back, R.color.colorWhiteText, true)
            toolbar.action1 {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<BaseResponse<*>> {
        // Progress starts here and stops in onLoadFinished.
        ProgressDialogManager.startProgress(activity)
        return when (id) {
            NOMENCLATURES -> NomenclaturesLoader(requireContext(), venue.id)
            else -> Loader(requireContext())
        }
    }

    override fun onLoadFinished(loader: Loader<BaseResponse<*>>, data: BaseResponse<*>?) {
        ProgressDialogManager.stopProgress()
        if (data == null) return
        if (data.isSuccess) {
            when (loader.id) {
                // The response object is cast to a list of NomenclatureTO, and the adapter also
                // receives this fragment as listener and the current nomenclatureTO.
                NOMENCLATURES -> requireView().recyclerView?.apply {
                    @Suppress("UNCHECKED_CAST")
                    adapter = NewCompAdapter(data.obj as List<NomenclatureTO>, this@NewCompFragment, nomenclatureTO)
                }
            }
        } else errorLoadFinish(data)

        // Destroying the finished loader keeps LoaderManager from delivering this result again; a
        // new request goes through restartLoader.
        LoaderManager.getInstance(this).destroyLoader(loader.id)
    }

    override fun onLoaderReset(loader: Loader<BaseResponse<*>>) {

    }

    /**
     * Called by the adapter on a selection and by setupViews in replace mode; it only ever enables
     * the button, never disables it.
     */
    override fun onSelectNomenclature() {
        requireView().buttonNext.isEnabled = true
    }

    private fun sendRequest(id: Int) {
        // restartLoader discards any existing loader with this id and starts a new load.
        LoaderManager.getInstance(this).restartLoader(id, null, this)
    }

    private fun errorLoadFinish(data: BaseResponse<*>) {
        // Failed responses go through ErrorManager with this fragment's tag, while showError
        // handles thrown exceptions.
        ErrorManager.onError(data, tag, activity)
    }

    override fun showError(throwable: Throwable) {
        ErrorManager.onError(throwable, requireActivity())
    }

    override fun showProgress() {
        ProgressDialogManager.startProgress(requireActivity())
    }

    override fun hideProgress() {
        ProgressDialogManager.stopProgress()
    }
}
