/*
 * Lets the user pick a preferred section or, when the preferred-table setting is on, a specific
 * table on a venue floor plan, and returns that choice to the fragment below it on the back stack.
 * The presenter is attached in init and delivers event, user and venue through setupViews, which
 * fills the select button from the arguments and starts one zipped network load into wrapper. When
 * the load completes, the general minimums are shown and the layouts are listed, or the only
 * layout is opened directly. Clicks on the floor plan store the chosen section or table in the
 * select button's tag, and toResoDetailsFragment copies that tag into the previous fragment's
 * arguments before popping.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.onlylemi.mapview.library.layer.BitmapLayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.services.rx.RxSectionsService
import tech.lanbelix.mrblack.api.services.rx.RxTablesService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.databinding.FragmentSectionRequestBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.LayoutItemTO
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.CheckUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.LayoutUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.SectionUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.UserInfoUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSectionRequest
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.getErrorResponse
import tech.lanbelix.mrblack.extension.getFirstLetter
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.getPreviousBackStackFragment
import tech.lanbelix.mrblack.extension.isNotNullOrZero
import tech.lanbelix.mrblack.extension.visible
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.adapters.reservations.ReservationsAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.PushedBitmapLayer

/**
 * Acts as the layout listener for its own adapter; only onLayoutClick does anything, and the other
 * ten listener callbacks are empty.
 */
class SectionRequestFragment : NetworkFragment<FragmentSectionRequestBinding>(),
    SectionRequestContract.View,
    ReservationsListener.LayoutListener {

    /**
     * True while the floor plan is shown instead of the layout list; the toolbar's left action
     * reads it to go back to the list rather than leave the screen.
     */
    private var isLayoutVisible = false
    private var presenter: SectionRequestPresenter? = null
    /**
     * Read once when the fragment is built, and false when any link in the chain is null; it
     * switches the button default, the tables endpoint and the floor-plan click handler between
     * table mode and section mode.
     */
    private val preferredTable: Boolean =
        AppController.dataSource?.additionalSettings?.preferredTable?.safe() ?: false

    private var eventInfo: EventInfo = EventInfo()
    private var userInfo: UserInfo = UserInfo()
    private var venue: Venue = Venue()
    /**
     * Holds empty defaults until the load emits, so getGeneralMins, loadLayout and the selection
     * screen see no sections, layouts or minimums before then.
     */
    private var wrapper: WrapperSectionRequest = WrapperSectionRequest()
    private val compositeSubscription: CompositeDisposable = CompositeDisposable()
    /**
     * Clearing before adding disposes any earlier load, so at most one subscription is held at a
     * time.
     */
    private val runSubscription: ((Disposable) -> Unit) = { disposable ->
        compositeSubscription.clear()
        compositeSubscription.add(disposable)
    }
    /**
     * The listener map is keyed by the LayoutListener interface's simple name and points at this
     * fragment.
     */
    private val layoutsAdapter = ReservationsAdapter(
        "",
        mapOf(ReservationsListener.LayoutListener::class.java.simpleName to this)
    )

    companion object {

        const val TABLE_INFO_KEY = "tableInfoKey"
        const val TABLE_SECTION_KEY = "tableSectionKey"

        // Section and table are stored as Serializable under the public keys, and the two
        // reservation infos as Parcelable under literal keys that getResoDetailsFragment and the
        // selection screen read back. Any of the four may be null.
        fun newInstance(
            tableSection: TableSectionTO?,
            tableInfo: TableInfo?,
            resoInfo: ReservationInfo?,
            currentResoInfo: ReservationInfo?
        ): SectionRequestFragment {
            return SectionRequestFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TABLE_SECTION_KEY, tableSection)
                    putSerializable(TABLE_INFO_KEY, tableInfo)
                    putParcelable("reservationInfoKey", resoInfo)
                    putParcelable("editedReservationInfo", currentResoInfo)
                }
            }
        }
    }

    override fun inflate(inflater: LayoutInflater): FragmentSectionRequestBinding {
        return FragmentSectionRequestBinding.inflate(inflater)
    }

    /**
     * The presenter gets the arguments before viewIsReady, so it can read them when it prepares
     * the data it later passes to setupViews.
     */
    override fun init() {
        presenter = SectionRequestPresenter(TempRepository(requireContext(), dataSource)).also {
            it.attachView(this, arguments)
        }
        presenter?.viewIsReady()
    }

    /**
     * The three values are stored before the load starts because getLayoutsAndTables reads the
     * venue id, the event id and date, and the user id from them.
     */
    override fun setupViews(eventInfo: EventInfo, user: UserInfo, venue: Venue) {
        this.eventInfo = eventInfo
        this.userInfo = user
        this.venue = venue

        setupUi()
        runSubscription(getLayoutsAndTables())
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    private fun setupUi() {
        binding.apply {
            val (section, table) = sectionAndTablePair

            //Toolbar
            setupToolbar(section, table)

            // The tag set here is the default selection returned on leaving; it stays null when
            // the matching argument is absent, and toResoDetailsFragment then passes nothing back.
            buttonSelect.apply {
                //Default
                if (preferredTable) {
                    val name: String = if (table?.placeNumber != null) {
                        buildButtonText(table.bottleService, table.placeNumber)
                    } else {
                        getString(R.string.no_preference)
                    }
                    text = name
                    tag = table

                } else {
                    val name: String = if (section?.name != null) {
                        buildButtonText(section.bottleService, section.name)
                    } else {
                        getString(R.string.no_preference)
                    }
                    text = name
                    tag = section
                }

                setOnClickListener {
                    toResoDetailsFragment()
                }
            }
        }
    }

    private fun setupToolbar(
        section: TableSectionTO?,
        table: TableInfo?
    ) {
        mainActivity.toolbar?.apply {
            hideAllViews()
            setTitle(R.string.section_request)
            setLeftTextButton()
            setButton4(R.drawable.ic_list)

            // While the floor plan is open, back only returns to the layout list; otherwise it
            // leaves with the current selection.
            actionLeft {
                if (isLayoutVisible) {
                    setupLayoutVisibility(false)
                } else {
                    toResoDetailsFragment()
                }
            }
            // Passes the current general minimums and the loaded sections, which are empty if the
            // load has not finished, along with the original section, table and both reservation
            // infos.
            action4 {
                parentFragmentManager.changeFragment(
                    SectionSelectionFragment.newInstance(
                        getGeneralMins(),
                        section,
                        table,
                        wrapper.sections,
                        arguments?.getParcelable("reservationInfoKey"),
                        arguments?.getParcelable("editedReservationInfo")
                    )
                )
            }
        }
    }

    /**
     * Prefixes the name with the bottle service's first letter and a dash, so a service whose
     * first letter is B and the name 12 give B-12; without a service the name is returned
     * unchanged.
     */
    private fun buildButtonText(bottleService: BottleServiceTypeEnum?, name: String): String =
        if (bottleService == null) {
            name
        } else {
            String.format("%s-%s", bottleService.getFirstLetter(), name)
        }

    /**
     * The tag's type picks the key: a section goes under preferredSection and a table under
     * tableRequestKey. The reservation infos are copied only when a tag exists, because
     * getResoDetailsFragment is called only inside that branch.
     */
    private fun toResoDetailsFragment() {
        binding.buttonSelect.tag?.let { tag ->
            getResoDetailsFragment()?.arguments?.apply {
                when (tag) {
                    is TableSectionTO ->
                        putSerializable("preferredSection", tag)
                    is TableInfo ->
                        putSerializable("tableRequestKey", tag)
                }
            }
        }
        parentFragmentManager.run {
            popBackStack()
        }
    }

    /**
     * Re-reads the arguments on every access, so it always reflects the values passed to
     * newInstance and never a later click.
     */
    private val sectionAndTablePair: Pair<TableSectionTO?, TableInfo?>
        get() {
            val section =
                arguments?.getSerializable(TABLE_SECTION_KEY) as TableSectionTO?
            val table =
                arguments?.getSerializable(TABLE_INFO_KEY) as TableInfo?
            return section to table
        }

    /**
     * Writes both reservation infos into the previous back-stack fragment's existing arguments; if
     * that fragment has no arguments bundle, nothing is written, but the fragment is still
     * returned.
     */
    private fun getResoDetailsFragment(): Fragment? =
        parentFragmentManager.getPreviousBackStackFragment()?.also {
            it.arguments?.let { bundle ->
                bundle.putParcelable(
                    "reservationInfoKey",
                    arguments?.getParcelable<ReservationInfo>("reservationInfoKey")
                )
                bundle.putParcelable(
                    "editedReservationInfo",
                    arguments?.getParcelable<ReservationInfo>("editedReservationInfo")
                )
            }
        }

    /**
     * show=true hides the layout list and shows the floor-plan views, and false does the reverse.
     * The section label is rebuilt from the argument section, not from the latest click.
     */
    private fun setupLayoutVisibility(show: Boolean = false) {
        binding.apply {
            recyclerLayouts.visibility(!show)

            textUnavailableTables.visibility(show)
            textAvailableTables.visibility(show)
            layoutView.visibility(show)
            textLayoutName.visibility(show)
            textSectionName.visibility(show)

            val name = sectionAndTablePair.first?.name ?: getString(R.string.no_preference)
            textSectionName.setSpannable(
                getString(R.string.section_name_format, name),
                R.color.duskYellow,
                14
            )
            isLayoutVisible = show
        }
    }

    /**
     * Appends one segment for each minimum that is neither null nor zero, in table, bar, standup
     * order. For example, currency $, table 500, bar null and standup 0 give only "T - $500 ", and
     * all three missing give an empty builder.
     */
    private fun buildValueByType(
        currency: String,
        values: Triple<Int?, Int?, Int?>
    ): SpannableStringBuilder {
        val tableMin = values.first
        val barMin = values.second
        val standupMin = values.third

        return SpannableStringBuilder().apply {
            if (tableMin.isNotNullOrZero()) {
                val table = String.format("T - %s%s ", currency, tableMin)
                append(getSpannableMinSpend(table))
            }
            if (barMin.isNotNullOrZero()) {
                val bar = String.format("B - %s%s ", currency, barMin)
                append(getSpannableMinSpend(bar))
            }
            if (standupMin.isNotNullOrZero()) {
                val standup = String.format("S - %s%s ", currency, standupMin)
                append(getSpannableMinSpend(standup))
            }
        }
    }

    /**
     * Applies two colour spans: darkSkyBlue with offsets 0 and 2 over the type letter, then
     * colorAccent from offset 2, so the letter and the amount are coloured differently.
     */
    private fun getSpannableMinSpend(format: String): SpannableString =
        requireActivity()
            .colorSpan(
                requireActivity().colorSpan(format, R.color.darkSkyBlue, 0, 2),
                R.color.colorAccent,
                2
            )
            .apply { setupSpan(0) }

    /**
     * Groups the loaded layouts into an ordered map of section to layouts, which the adapter shows
     * and setupLayoutsAdapter inspects.
     */
    private fun getLayoutUiMap(): LinkedHashMap<SectionUi, List<LayoutUi>> =
        LayoutUi.toLayoutUiMap(wrapper.layouts, javaClass.simpleName)

    /**
     * Builds all five requests but subscribes to only four, chosen by preferredTable, and zips
     * them into one WrapperSectionRequest.
     */
    private fun getLayoutsAndTables(): Disposable {

        val venueId = venue.id
        val activeEventId = eventInfo.id
        val currentDate: String = eventInfo.currentDate
        val tableUserId = userInfo.id

        val tableService = Retrofit.getRetrofit(requireContext(), false)
            .create(RxTablesService::class.java)
        val sectionService = Retrofit.getRetrofit(requireContext(), false)
            .create(RxSectionsService::class.java)
        val venueService = Retrofit.getRetrofit(requireContext(), false)
            .create(RxVenueService::class.java)

        val venueLayouts = venueService.getVenueLayouts(venueId, dataSource.apiKey, null)
        val tablesWithSeating =
            tableService.getTablesWithSeating(venueId, currentDate, activeEventId, dataSource.apiKey)
        // Unlike the other tables request, this call takes the user id and no API key, with date
        // and event in the opposite order.
        val seatingTables = tableService.getSeatingTables(venueId, activeEventId, currentDate, tableUserId)
        val sectionMinimums =
            sectionService.getSectionMinimums(dataSource.apiKey, venueId, activeEventId, currentDate)
        val venueSnapshot = venueService.getVenueSnapshot(venueId, dataSource.apiKey, currentDate, activeEventId)

        // Keeps only sections that have tables, ordered by their order index
        val func = { snapshot: Snapshot,
                     layouts: List<LayoutTO>,
                     tables: List<TableWithSeating>,
                     sectionMins: List<TableSectionTO> ->
            val sections = sectionMins
                .filter { !it.tables.isNullOrEmpty() }
                .sortedBy { it.orderIndex }
            WrapperSectionRequest(snapshot, layouts, tables, sections)
        }

        // The progress dialog is started before subscribing and is stopped in both the error and
        // the completion callbacks.
        ProgressDialogManager.startProgress(activity)

        // Zip waits for one item from each source before calling func, and any single failure
        // fails the whole load.
        val networkThreads = Observable.zip(
            venueSnapshot,
            venueLayouts,
            tablesWithSeating,
            sectionMinimums,
            func
        )

        val defaultThreads = Observable.zip(
            venueSnapshot,
            venueLayouts,
            seatingTables,
            sectionMinimums,
            func
        )

        // Table mode uses the tables-with-seating request, and section mode uses the
        // seating-tables request; the snapshot, layouts and section minimums are shared by both.
        val source1 = if (preferredTable) networkThreads else defaultThreads

        // Requests run on a new thread and results arrive on the main thread. onNext only stores
        // the wrapper, and the UI is built in onComplete, so if the zip completes without
        // emitting, the UI is built from the empty defaults.
        return source1.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { request ->
                    wrapper = request
                },
                { throwable ->
                    ProgressDialogManager.stopProgress()
                    // Prefers the server's error field, then the localized message, then the plain
                    // message, then a fixed "Error".
                    val message = throwable.getErrorResponse()?.error
                        ?: throwable.localizedMessage
                        ?: throwable.message
                        ?: "Error"
                    ErrorManager.onError(message, tag, activity)
                },
                {
                    ProgressDialogManager.stopProgress()

                    setupGeneralMins()
                    setupLayoutsAdapter(getLayoutUiMap())
                }
            )
    }

    /**
     * Hides the minimums line when no minimum is set, and otherwise puts the general-minimums
     * label before the coloured segments.
     */
    private fun setupGeneralMins() {
        getGeneralMins().apply {
            val visible = isNotEmpty()
            binding.textMins.visibility(visible)

            if (visible) {
                val minSpend = SpannableStringBuilder(getString(R.string.general_mins, " "))
                minSpend.append(this)
                binding.textMins.text = minSpend
            }
        }
    }

    /**
     * A missing snapshot state makes all three values null, so the result is empty and
     * setupGeneralMins hides the line.
     */
    private fun getGeneralMins(): SpannableString {
        return wrapper.snapshot.state.let { state ->
            val buildValue = buildValueByType(
                venue.currency(),
                Triple(
                    state?.tableMinSpend,
                    state?.barMinSpend,
                    state?.standupMinSpend
                )
            )
            SpannableString(buildValue)
        }
    }

    /**
     * With exactly one layout across all sections, it opens that layout directly and clears
     * isLayoutVisible, so back leaves the screen instead of showing a one-item list. Two sections
     * with one layout each give two layouts, so the list is shown. With no sections, nothing is
     * shown.
     */
    private fun setupLayoutsAdapter(layoutUiMap: LinkedHashMap<SectionUi, List<LayoutUi>>) {
        binding.recyclerLayouts.apply {
            adapter = layoutsAdapter
        }
        if (layoutUiMap.values.isNotEmpty()) {
            if (layoutUiMap.values.flatten().size == 1) {
                onLayoutClick(layoutUiMap.values.flatten()[0])
                isLayoutVisible = false
            } else {
                layoutsAdapter.submitMap(layoutUiMap)
            }
        }
    }

    override fun onNetworkChanged(connected: Boolean) = Unit

    override fun onUserImageClick(id: Long, userInfoUi: UserInfoUi) = Unit
    override fun onNoteClick(note: InternalNoteTO) = Unit
    override fun onUserInfoClick(reservationUi: ReservationUi) = Unit
    override fun onTimeClick(reservationUi: ReservationUi, time: String) = Unit
    override fun onArriveClick(reservationUi: ReservationUi) = Unit
    override fun onMinClick(reservationUi: ReservationUi) = Unit
    override fun onLiveClick(reservationUi: ReservationUi, checks: List<CheckUi>) = Unit
    override fun onMoreClick(reservationUi: ReservationUi) = Unit
    override fun onGroupsExpandClick(sectionUi: SectionUi) = Unit
    override fun onExpandClick(sectionUi: SectionUi) = Unit

    /**
     * Sets the layout title, hides the table label until a table is picked, switches to the floor
     * plan and then loads the layout's model.
     */
    override fun onLayoutClick(layoutUi: LayoutUi) {
        binding.apply {

            textLayoutName.setText(
                requireActivity()
                    .colorSpan(getString(R.string.layout_name_format, layoutUi.title), R.color.colorAccent, 13)
                    .apply { setupSpan(13) }
            )
            val noPreference = getString(R.string.no_preference)
            requireActivity()
                .colorSpan(
                    getString(R.string.section_name_format, noPreference),
                    R.color.duskYellow,
                    14
                )
                .setupSpan(14)
            textTableName.gone()
            setupLayoutVisibility(show = true)
        }

        loadLayout(layoutUi)
    }

    /**
     * Returns silently when the clicked id is missing from the loaded layouts. The model is scaled
     * to the display width.
     */
    private fun loadLayout(layoutUi: LayoutUi) {
        val layout = wrapper.layouts.find {
            it.id == layoutUi.id
        } ?: return

        val layoutViewWidth = mainActivity.windowManager.defaultDisplay.width

        binding.layoutView.apply {
            loadModel(layout, wrapper.tables, layoutViewWidth)
            setAvailableTables(false)

            // In table mode, single table bitmaps react to clicks; otherwise a click selects a
            // whole section, all its bitmaps at once.
            if (preferredTable) {

                setOnLayoutItemClick { layoutItem, bitmapLayer ->
                    if (bitmapLayer is PushedBitmapLayer) {
                        onBitmapTableClick(layoutItem, bitmapLayer)
                    }
                }

            } else {

                setOnSectionClick { bitmapLayers, sectionId ->
                    onBitmapCallback(bitmapLayers, sectionId)
                }

            }
        }
    }

    /**
     * Unpresses everything, presses only the PushedBitmapLayer layers of the clicked section and
     * redraws. An unknown section id leaves the tag null and shows the no-preference text.
     */
    private fun onBitmapCallback(bitmapLayer: List<BitmapLayer>, sectionId: Long) {
        binding.layoutView.apply {
            unpressAll()

            bitmapLayer.filterIsInstance<PushedBitmapLayer>()
                .forEach { layer ->
                    layer.pressBitmap()
                }

            refresh()
        }

        wrapper.sections.find { it.id == sectionId }.let { section ->
            val name = section?.name ?: getString(R.string.no_preference)

            binding.textSectionName.setText(getString(R.string.section_name_format, name))
            binding.buttonSelect.apply {
                tag = section
                text = name
            }
        }
    }

    /**
     * Tables with reservations or without seating data are ignored, so they can never become the
     * selection; the early return is what makes the later non-null assertion hold.
     */
    private fun onBitmapTableClick(layoutItem: LayoutItemTO, bitmapLayer: PushedBitmapLayer) {
        val occupied = !layoutItem.tableWithSeating?.reservations.isNullOrEmpty()

        if (occupied || layoutItem.tableWithSeating == null) {
            return
        } else {
            binding.layoutView.apply {
                unpressAll()
                bitmapLayer.pressBitmap()
                refresh()
            }
        }

        layoutItem.tableWithSeating!!.tableInfo.let { tableInfo ->
            wrapper.sections.find { it.id == tableInfo.sectionId }.let { section ->
                val sectionName = section?.name ?: getString(R.string.no_preference)
                // Takes the first character of the service's string form, so table 7 with a
                // service whose string starts with B becomes B-7, and no service gives plain 7.
                val bottleService = tableInfo.bottleService?.toString()?.substring(0, 1)
                val tableNumber = if (bottleService == null) {
                    "${tableInfo.placeNumber}"
                } else {
                    String.format("%s-%s", bottleService, tableInfo.placeNumber)
                }

                binding.textSectionName.setSpannable(
                    getString(R.string.section_name_format, sectionName),
                    R.color.duskYellow,
                    14
                )
                binding.textTableName.apply {
                    visible()
                    setSpannable(
                        getString(R.string.table_name_format, tableNumber),
                        R.color.duskYellow,
                        12
                    )
                }
                // The table becomes the tag, so leaving now returns it under tableRequestKey.
                binding.buttonSelect.apply {
                    tag = tableInfo
                    text = tableNumber
                }
            }
        }
    }

    /**
     * Replaces the text with a colour-spanned version; end defaults to 0 when the caller passes
     * only a start.
     */
    private fun TextView.setSpannable(text: String, color: Int, start: Int, end: Int = 0) {
        this.text = requireActivity()
            .colorSpan(text, color, start, end)
    }

    /**
     * Disposes the load on destroy so no callback touches the binding afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.safeDispose()
    }
}
