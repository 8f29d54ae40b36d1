/*
 * Lists reservation sections, and optionally each section's tables, in tabs grouped by bottle
 * service type, then returns the chosen one to the reservation details screen. newInstance stores
 * each section in the argument bundle under a key built from its hash code. setupViews reads the
 * sections back into two lists: domain objects and UI rows. It then builds the tabs and the
 * adapter. The select button's tag holds the current choice, a TableSectionTO or a TableInfo; row
 * clicks change it, switching tabs marks rows against it, and pressing the button writes it into
 * the details fragment's arguments.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentSectionSelectionBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.reso.SectionRequestUi
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.getFirstLetter
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.tabSelector
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.sections.SectionListener
import tech.lanbelix.mrblack.ui.adapters.reservations.SectionsAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

class SectionSelectionFragment : NetworkFragment<FragmentSectionSelectionBinding>(),
    SectionListener,
    SectionSelectionContract.View {

    /**
     * These two hold the selection originally passed in, and are used only to rebuild
     * SectionRequestFragment when going back.
     */
    private var tableInfo: TableInfo? = null
    private var tableSectionTO: TableSectionTO? = null
    private var reservationInfo: ReservationInfo? = null
    /**
     * Read once, when the fragment is constructed; a missing data source or setting counts as
     * false. When true, tables are listed as their own rows and the button carries a TableInfo
     * rather than a section.
     */
    private val preferredTables = AppController.dataSource?.additionalSettings?.preferredTable?.safe()
        ?: false
    /**
     * Mixes TableSectionTO and TableInfo objects, so the click handlers pick the right kind with
     * filterIsInstance before matching by id.
     */
    private val tableSectionList = arrayListOf<Any>()

    /**
     * Passed through unchanged to the details and request fragments.
     */
    private var currentResoState: ReservationInfo? = null

    private val sectionsAdapter = SectionsAdapter(this)
    private var presenter: SectionSelectionPresenter? = null

    override fun onNetworkChanged(connected: Boolean) {}

    override fun inflate(inflater: LayoutInflater) = FragmentSectionSelectionBinding.inflate(inflater)

    /**
     * The presenter gets the arguments when it is attached, before viewIsReady is signalled.
     */
    override fun init() {
        val repository = TempRepository(requireContext(), dataSource)
        presenter = SectionSelectionPresenter(repository).also {
            it.attachView(this, arguments)
        }
        presenter?.viewIsReady()
    }

    /**
     * UI rows in build order: each section row followed by its table rows. Each tab shows only the
     * rows of its type.
     */
    private val sections = arrayListOf<SectionRequestUi>()

    override fun setupViews(currency: String) {
        // Missing minimums become empty text, which hides the minimums label in setupUi.
        val generalValues = arguments?.getCharSequence(GENERAL_MINS_KEY) ?: ""
        reservationInfo = arguments?.getParcelable("reservationInfoKey")
        currentResoState = arguments?.getParcelable("editedReservationInfo")
        // newInstance always puts this key, even with a null value, so the cast must allow null.
        if (arguments?.containsKey("tableSectionKey") == true) {
            tableSectionTO = arguments
                ?.getSerializable("tableSectionKey") as TableSectionTO?
        }

        if (arguments?.containsKey("tableInfoKey") == true) {
            tableInfo = arguments
                ?.getSerializable("tableInfoKey") as TableInfo?
        }

        // Rows are filled first because setupTabLayout derives the tabs from them.
        fillSectionsUi(currency)
        setupUi(generalValues)
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    /**
     * The tag becomes the section with the same id, or null if none matches. Row isSelected flags
     * are only recomputed in submitSections.
     */
    override fun onSectionClick(sectionUi: SectionRequestUi.SectionUi) {
        binding.buttonSelect.text = sectionUi.name
        binding.buttonSelect.tag = tableSectionList.filterIsInstance<TableSectionTO>()
            .firstOrNull { it.id == sectionUi.id }
        sectionsAdapter.notifyDataSetChanged()
    }

    override fun onTableClick(tableUi: SectionRequestUi.TableUi) {
        binding.buttonSelect.text = tableUi.name
        // The table id is widened to Long to compare with the row id; a null id never matches.
        binding.buttonSelect.tag = tableSectionList.filterIsInstance<TableInfo>()
            .firstOrNull { it.id?.toLong() == tableUi.id }
        sectionsAdapter.notifyDataSetChanged()
    }

    private fun fillSectionsUi(currency: String) {
        // The keys are the hash codes written by newInstance; hash 42, for example, is read back
        // from "sectionsKey42".
        val keys = arguments?.getIntegerArrayList(SECTION_KEYS) ?: emptyList()
        // Clearing both lists means a repeated setupViews rebuilds the rows instead of appending
        // to them.
        tableSectionList.clear()
        sections.clear()

        keys.forEach {
            val sectionTO = arguments?.getSerializable(
                KEY_FORMAT.format(
                    SECTION_KEY, it
                )
            ) as TableSectionTO?

            if (sectionTO != null) {
                tableSectionList.add(sectionTO)
            }

            // The section row is built with the inverse of preferredTables.
            sectionTO?.let { section ->
                SectionRequestUi.SectionUi.toSectionUi(section, currency, preferredTables.not())
            }?.let {
                sections.add(it)
            }

            // Table rows directly follow their section row in both lists, so a section with two
            // tables adds three rows.
            if (preferredTables) {
                sectionTO?.tables?.let { tables ->
                    SectionRequestUi.TableUi.toTableUiList(tables, currency)
                }?.let {
                    sections.addAll(it)
                }
                sectionTO?.tables?.let {
                    tableSectionList.addAll(it)
                }
            }
        }
    }

    /**
     * A section row is compared only with a section tag, and a table row only with a table tag.
     * With a null tag, every flag is left as it was. The adapter then gets only the rows of the
     * requested type.
     */
    private fun submitSections(type: BottleServiceTypeEnum) {
        val tag = binding.buttonSelect.tag
        sections.forEach { section ->
            if (tag.isNotNull()) {
                if (section is SectionRequestUi.SectionUi && tag is TableSectionTO) {
                    section.isSelected = tag.id == section.id
                } else if (section is SectionRequestUi.TableUi && tag is TableInfo) {
                    section.isSelected = tag.id?.toLong() == section.id
                }
            }
        }
        sectionsAdapter.submitData(sections.filter {
            it.type == type
        })
    }

    private fun setupUi(generalValues: CharSequence) {
        setupToolbar()
        binding.buttonSelect.apply {
            // Shows the passed table as "letter-number", using no_preference when placeNumber is
            // null. If no table was passed, the text is left unchanged.
            if (preferredTables) {
                val tableInfo = getSelectedSectionAndTablePair().second
                tableInfo?.let {
                    val letter = tableInfo.bottleService?.getFirstLetter()
                    val tableNumber = tableInfo.placeNumber
                        ?: getString(R.string.no_preference)
                    text = "$letter-$tableNumber"
                }
                tag = getSelectedSectionAndTablePair().second
            } else {
                tag = getSelectedSectionAndTablePair().first
            }
            setOnClickListener {
                // The tag is read at click time, so a row picked later wins. If no details
                // fragment is found, nothing is written before navigation; a null tag writes
                // nothing either.
                when (tag) {
                    is TableSectionTO -> {
                        val preferredSection = tag as TableSectionTO
                        getResoDetailsFragment()?.arguments?.putSerializable(
                            "preferredSection",
                            preferredSection
                        )
                    }
                    is TableInfo -> {
                        val tableInfo = tag as TableInfo
                        getResoDetailsFragment()?.arguments?.putSerializable(
                            "tableRequestKey",
                            tableInfo
                        )
                    }
                }
                changeOrPopFragment(
                    parentFragmentManager,
                    ReservationDetailsFragment()
                )
            }
        }

        // Tabs are labelled with the enum name in setupTabLayout; text matching none of the three
        // types submits nothing.
        binding.tabsSections.tabSelector {
            val tabText = it?.text?.toString() ?: ""
            when {
                tabText.equals(BottleServiceTypeEnum.TABLE.toString(), true)
                -> submitSections(BottleServiceTypeEnum.TABLE)
                tabText.equals(BottleServiceTypeEnum.BAR.toString(), true)
                -> submitSections(BottleServiceTypeEnum.BAR)
                tabText.equals(BottleServiceTypeEnum.STANDUP.toString(), true)
                -> submitSections(BottleServiceTypeEnum.STANDUP)
            }
        }

        val hasGeneralMins = generalValues.isNotEmpty()
        binding.textMin.visibility(hasGeneralMins)

        if (hasGeneralMins) {
            // The values are appended to a SpannableStringBuilder, so their styling spans are kept
            // after the formatted prefix.
            val textMin = SpannableStringBuilder(getString(R.string.general_mins, " "))
            textMin.append(generalValues)
            binding.textMin.text = textMin
        }

        setupTabLayout()
        setupAdapter()
    }

    private fun setupToolbar() {
        mainActivity.toolbar?.apply {
            hideAllViews()
            setTitle(R.string.select_section_title)
            setLeftTextButton()
            actionLeft {
                // Going back uses the selection passed in, not the button's current tag.
                val sectionRequestFragment = SectionRequestFragment.newInstance(
                    tableSectionTO, tableInfo, reservationInfo, currentResoState
                )
                parentFragmentManager.changeFragment(sectionRequestFragment)
            }
        }
    }

    /**
     * Re-reads the arguments, so this reflects the initial selection, not later clicks.
     */
    private fun getSelectedSectionAndTablePair(): Pair<TableSectionTO?, TableInfo?> {
        val sectionTO = arguments?.getSerializable("tableSectionKey") as TableSectionTO?
        val tableInfo = arguments?.getSerializable("tableInfoKey") as TableInfo?
        return Pair(sectionTO, tableInfo)
    }

    private fun getResoDetailsFragment(): Fragment? {
        // Looked up by fragment tag; if that fragment has no arguments bundle, nothing is stored.
        return parentFragmentManager.findFragmentByTag("ReservationDetailsFragment")?.apply {
            arguments?.apply {
                putParcelable(
                    "reservationInfoKey",
                    reservationInfo
                )
                putParcelable(
                    "editedReservationInfo",
                    currentResoState
                )
            }
        }
    }

    private fun setupAdapter() {
        // RecyclerView throws if stable ids are changed while observers are registered. The
        // adapter is a field and can outlive a recreated view, so the flag is set only while it
        // has no observers.
        if (!sectionsAdapter.hasObservers()) {
            sectionsAdapter.setHasStableIds(true)
        }
        binding.recyclerSections.adapter = sectionsAdapter
        // The divider needs the setting to be exactly false; a missing setting adds no divider,
        // although preferredTables treats a missing setting as false.
        if (AppController.dataSource?.additionalSettings?.preferredTable == false) {
            val dividerItemDecoration =
                DividerItemDecoration(binding.recyclerSections.context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            binding.recyclerSections.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun setupTabLayout() {
        // Tab order is always TABLE, BAR, STANDUP, whatever the row order; a type with no rows
        // gets no tab.
        val distinctOptions = sections.map { it.type }.toSet()
        val bottleServiceOptions = arrayListOf<BottleServiceTypeEnum>()
        if (distinctOptions.contains(BottleServiceTypeEnum.TABLE)) {
            bottleServiceOptions.add(BottleServiceTypeEnum.TABLE)
        }
        if (distinctOptions.contains(BottleServiceTypeEnum.BAR)) {
            bottleServiceOptions.add(BottleServiceTypeEnum.BAR)
        }
        if (distinctOptions.contains(BottleServiceTypeEnum.STANDUP)) {
            bottleServiceOptions.add(BottleServiceTypeEnum.STANDUP)
        }

        binding.tabsSections.apply {
            removeAllTabs()
            bottleServiceOptions.forEach {
                val tab = newTab()
                tab.text = it.name
                addTab(tab)
            }
        }

        // With no tabs this returns null and nothing is selected.
        binding.tabsSections.getTabAt(0)?.select()
    }

    companion object {

        /**
         * The section key prefix joined with an integer, e.g. "sectionsKey" and 7 give
         * "sectionsKey7".
         */
        private const val KEY_FORMAT = "%s%d"

        private const val SECTION_KEYS = "sectionsKeys"
        private const val SECTION_KEY = "sectionsKey"
        private const val GENERAL_MINS_KEY = "generalMinsKey"

        fun newInstance(
            generalMins: SpannableString,
            tableSection: TableSectionTO?,
            tableInfo: TableInfo?,
            sections: List<TableSectionTO>,
            resoInfo: ReservationInfo?,
            currentResoInfo: ReservationInfo?
        ): SectionSelectionFragment {
            val args = Bundle()
            // Null values are still stored, which keeps containsKey true in setupViews.
            args.putSerializable("tableSectionKey", tableSection)
            args.putSerializable("tableInfoKey", tableInfo)
            args.putParcelable("reservationInfoKey", resoInfo)
            args.putParcelable("editedReservationInfo", currentResoInfo)
            args.putCharSequence(GENERAL_MINS_KEY, generalMins)
            // Two sections with equal hash codes share one key: the later put overwrites the
            // earlier, and fillSectionsUi then reads that section twice.
            val keys = ArrayList(sections.map { it.hashCode() })

            args.putIntegerArrayList(SECTION_KEYS, keys)
            // Each section is stored under its own key built from its hash code
            sections.forEachIndexed { index, section ->
                args.putSerializable(
                    KEY_FORMAT.format(
                        SECTION_KEY, keys[index]
                    ), section
                )
            }
            val fragment = SectionSelectionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
