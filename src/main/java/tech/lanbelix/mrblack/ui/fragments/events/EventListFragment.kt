/*
 * Shows the events of one calendar day and hands loading and navigation decisions to
 * EventListPresenter, drawing only what the presenter sends back. init builds the presenter over
 * an EventListRepository, attaches this view with the fragment arguments and calls viewIsReady;
 * the presenter then calls setupView, and later setViewDate and updateEventList. Calendar taps,
 * pull-to-refresh, the Today button and row clicks all go back to the presenter. Navigation passes
 * through showView, which first writes the selected calendar day into the WrapperEventList kept in
 * the arguments, so the screen reopens on the same day when it is shown again.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.text.SimpleDateFormat
import java.util.Date

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.FragmentStates
import tech.lanbelix.mrblack.databinding.FragmentEventListBinding
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.event.EventListPresenter
import tech.lanbelix.mrblack.repository.EventListRepository
import tech.lanbelix.mrblack.ui.activities.BackPressListener
import tech.lanbelix.mrblack.ui.adapters.WithoutLastItemDecoration
import tech.lanbelix.mrblack.ui.adapters.event.EventListAdapter
import tech.lanbelix.mrblack.ui.adapters.event.EventListListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.assignments.MyAssignmentsFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.UpcomingFragment

/**
 * Shows event list screen
 */
class EventListFragment  :
    NetworkFragment<FragmentEventListBinding>(),
    EventListContract.View,
    EventListListener,
    BackPressListener {

    /**
     * Created with this fragment as its EventListListener, so row clicks arrive in onEventClick.
     */
    private val adapter: EventListAdapter = EventListAdapter(this)
    /**
     * Stays null until init runs; every use goes through ?. so callbacks that fire before init do
     * nothing.
     */
    private var presenter: EventListPresenter? = null
    /**
     * Copied from the wrapper in setupToolbar; it shows either the menu button or the Back text,
     * never both.
     */
    private var showMenu: Boolean = false

    /**
     * Receives the id that onBack(id) is given, before the back stack is popped.
     */
    var listener: MyAssignmentsFragment.SetEventId? = null

    override fun inflate(inflater: LayoutInflater): FragmentEventListBinding {
        return FragmentEventListBinding.inflate(inflater)
    }

    override fun init() {
        presenter =
            EventListPresenter(EventListRepository(requireContext(), dataSource))
                .apply {
                    // arguments hold the wrapper stored by newInstance; viewIsReady comes after
                    // attachView so the presenter can call setupView on an attached view.
                    attachView(this@EventListFragment, arguments)
                    viewIsReady()
                }
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    override fun onEventClick(eventInfo: EventInfo) {
        presenter?.onEventClick(eventInfo)
    }

    override fun showView(fragment: Fragment, setupMenu: Boolean, addToStack: Boolean) {
        // The key is getClassSimpleName(), while newInstance writes under the literal
        // "EventListFragment", so the two must stay equal or wrapper comes back null.
        val wrapper = requireArguments().getSerializable(getClassSimpleName()) as? WrapperEventList
        wrapper?.let {
            // Stored as yyyy-MM-dd, the same pattern that setupCalendar parses when the screen is
            // rebuilt.
            it.date = binding.viewEventCalendar.selectedDate.date.toFormat("yyyy-MM-dd")
        }
        // Clearing and putting back leaves the wrapper as the only argument; if it was missing,
        // null is stored under the key.
        requireArguments().clear()
        requireArguments().putSerializable(getClassSimpleName(), wrapper)
        if (setupMenu) {
            mainActivity.let {
                it.setupMenu()
            }
        }
        parentFragmentManager.changeOrPopFragment(fragment)
    }

    /**
     * viewEventCalendar.init runs before setupCalendar, so the calendar is set up before a date is
     * selected on it.
     */
    override fun setupView(wrapper: WrapperEventList, addEventAvailable: Boolean, venueId: Long) {
        binding.run {
            viewEventCalendar.init(mainActivity, venueId)
            setupToolbar(wrapper, addEventAvailable)
            setupCalendar(wrapper)
            recyclerEvents.setAdapter(
                adapter,
                WithoutLastItemDecoration(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.horizontal_divider_scorpion_color
                    )!!
                )
            )
            // A refresh reloads whichever day is currently selected in the calendar.
            recyclerEvents.refresh {
                presenter?.loadEvents(viewEventCalendar.selectedDate.date)
            }
            // Today clears the selection, selects and scrolls to the current date, then loads it
            // straight away instead of going through onDateClick.
            buttonToday.setOnClickListener {
                viewEventCalendar.run {
                    clearSelection()
                    val date = Date()
                    setDateSelected(date, true)
                    setCurrentDate(date)
                    presenter?.loadEvents(date)
                }
            }
            buttonUpcoming.setOnClickListener {
                // Resets the upcoming tab to position 0 before opening, and passes setupMenu false
                // so the menu is not rebuilt.
                FragmentStates.setUpcomingTabPosition(0)
                showView(UpcomingFragment(), false)
            }
        }
    }

    override fun setViewDate(date: String) {
        binding.textDate.text = date
    }

    /**
     * Selects the date the presenter loaded again, so the calendar matches the list whatever
     * started the load; an empty list shows the no-events hint, and any other list clears it with
     * an empty string.
     */
    override fun updateEventList(eventInfos: List<EventInfo>, date: String) {
        binding.run {
            viewEventCalendar.run {
                clearSelection()
                setDateSelected(date.toDate("yyyy-MM-dd"), true)
            }
            adapter.submitData(eventInfos)
            recyclerEvents.setEmptyHint(if (eventInfos.isEmpty()) getString(R.string.event_no_events) else "")
        }
    }


    private fun setupCalendar(wrapper: WrapperEventList) {
        val showCalendar = wrapper.showCalendar
        binding.run {
            // showCalendar shows or hides the calendar and the button row together.
            viewEventCalendar.visibility(showCalendar)
            layoutButtons.visibility(showCalendar)
            viewEventCalendar.setOnDateChangedListener { _, date, _ ->
                presenter?.onDateClick(date.date)
            }
            // The starting selection comes from wrapper.date, which has to be in yyyy-MM-dd form.
            viewEventCalendar.setDateSelected(
                wrapper.date.toDate("yyyy-MM-dd"),
                true
            )
        }
    }

    private fun setupToolbar(wrapper: WrapperEventList, addEventAvailable: Boolean) {
        // If toolbar is null, none of this runs, and showMenu keeps its earlier value.
        toolbar?.run {
            showMenu = wrapper.showMenu
            hideAllViews()
            setTitle(R.string.events_list_title)
            setButton1(R.drawable.ic_menu, R.color.colorWhiteText, showMenu)
            setLeftTextButton(R.string.back, !showMenu, 0)
            setButton4(R.drawable.ic_add, R.color.colorWhiteText, addEventAvailable)
            action1 {
                mainActivity.changeSideMenuState(true)
            }
            actionLeft {
                parentFragmentManager.popBackStack()
            }
            // The add button opens EventInfoFragment with a new EventInfo dated on the selected
            // day, formatted with the SERVER pattern rather than yyyy-MM-dd.
            action4 {
                val date = SimpleDateFormat(DateFormatEnum.SERVER.toString())
                    .format(binding.viewEventCalendar.selectedDate.date)
                val eventInfo = EventInfo().apply { this.date = date }
                showView(EventInfoFragment.newInstance(eventInfo, 1))
            }
        }
    }

    override fun onNetworkChanged(connected: Boolean) {}

    override fun onBack(): Boolean {
        return false
    }

    /**
     * A non-null id is passed to listener before popping; a null id just pops.
     */
    override fun onBack(id: Long?) {
        id?.let { listener?.setValue(it) }
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Stores the wrapper under "EventListFragment", the key that showView and the presenter's
         * arguments rely on.
         */
        fun newInstance(wrapper: WrapperEventList): EventListFragment {
            val args = Bundle().apply {
                putSerializable("EventListFragment", wrapper)
            }
            return EventListFragment().apply {
                arguments?.clear()
                arguments = args
            }
        }
    }
}
