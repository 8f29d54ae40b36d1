/*
 * Shows employee lists in a tabbed pager, with different tabs and toolbar buttons for venue and
 * non-venue screens. init builds the presenter, attaches it with the fragment arguments and
 * listens for fragment results. The presenter then calls back into setupViews, fillViewPager,
 * showPromoMenu and openView. setupViews must run before fillViewPager, because it creates
 * pagerAdapter. The inner adapter keeps one list fragment per title, and pager positions follow
 * the order in which those titles were added.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentEmployeesBinding
import tech.lanbelix.mrblack.databinding.LayoutItemTabBinding
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperRolesFilter
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.employee.WrapperEmployees
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.employee.EmployeesPresenter
import tech.lanbelix.mrblack.repository.EmployeeRepository
import tech.lanbelix.mrblack.ui.activities.BackPressListener
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeTab
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.menu.EmployeeListPopupMenu
import tech.lanbelix.mrblack.ui.fragments.venue.EmployersFragment

class EmployeesFragment : NetworkFragment<FragmentEmployeesBinding>(), EmployeesContract.View,
	BackPressListener {

	private lateinit var pagerAdapter: PagerAdapter

	private var presenter: EmployeesPresenter? = null
	private var selectedPage = 0

	override fun inflate(inflater: LayoutInflater) = FragmentEmployeesBinding.inflate(inflater)

	/**
	 * The result listener sits on the activity's fragment manager with this fragment as lifecycle
	 * owner, so results under "requestEmployeesKey" reach the presenter only while this fragment's
	 * lifecycle allows delivery.
	 */
	override fun init() {
		val repository = EmployeeRepository(requireContext(), dataSource)
		presenter = EmployeesPresenter(repository).apply {
			attachView(this@EmployeesFragment, arguments)
			viewIsReady()
		}

		mainActivity.supportFragmentManager.setFragmentResultListener(
			"requestEmployeesKey",
			this
		) { _, result ->
			presenter?.handleFragmentResult(result)
		}
	}

	override fun setupViews(wrapper: WrapperEmployees) {
		setupToolbar(wrapper.isVenue)

		with(binding) {
			// The pager gets its adapter before setupTabs runs, because setupWithViewPager builds
			// its tabs from that adapter's pages.
			setupPager(this, wrapper.isVenue)
			setupTabs(this)
			viewSearch.setQueryCallback { presenter?.onSearchChanged(it) }

			buttonInvite.visibility(wrapper.isVenue)
			buttonInvite.setOnClickListener {
				openView(InviteEmployeeFragment.newInstance())
			}
		}
	}

	/**
	 * updateFragmentsData calls notifyDataSetChanged, which makes the linked TabLayout rebuild its
	 * tabs and drop their custom views, so the tab views are set again right after.
	 */
	override fun fillViewPager(wrapper: WrapperEmployees) = with(pagerAdapter) {
		updateFragmentsData(wrapper)
		setCustomTabsView()
	}

	override fun openView(fragment: Fragment) {
		parentFragmentManager.changeFragment(fragment)
	}

	override fun showPromoMenu(promoterUi: Employee.PromoterUi) {
		val menu = EmployeeListPopupMenu()
		// Promoters with PREVIOUS status get a restore item, and all others get a delete item, so
		// the menu holds exactly one action.
		if (VenueRequestStatus.PREVIOUS == promoterUi.requestStatus) {
			menu.addRestoreMenuItem(promoterUi.id) {
				presenter?.onUpdatePromoter(promoterUi)
			}
		} else {
			menu.addDeleteMenuItem(promoterUi.id) {
				presenter?.onDeletePromoter(promoterUi)
			}
		}
		menu.show(parentFragmentManager, menu::class.java.simpleName)
	}

	override fun onDetach() {
		super.onDetach()
		presenter?.detachView()
	}

	private fun getTabView(adapter: EmployeeTab): View = LayoutItemTabBinding
		.inflate(LayoutInflater.from(binding.viewPager.context))
		.apply {
			textTitle.text = adapter.title
			val count = adapter.count
			textCount.text = count
			// An empty count string hides the badge, leaving only the title.
			textCount.visibility(count.isNotEmpty())
		}
		.root

	/**
	 * Matches tab i to the adapter page i, which assumes the tab count equals the adapter's page
	 * count.
	 */
	private fun setCustomTabsView() = with(binding.tabLayout) {
		val fragmentCount = tabCount
		for (i in 0 until fragmentCount) {
			val tab = getTabAt(i)
			tab?.customView = getTabView(pagerAdapter.getFragmentData(i))
		}
	}

	private fun setupPager(binding: FragmentEmployeesBinding, isVenue: Boolean) {
		pagerAdapter = PagerAdapter(childFragmentManager)
		binding.viewPager.adapter = pagerAdapter
		pagerAdapter.addFragments(isVenue)
		with(binding.viewPager) {
			addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
				override fun onPageScrolled(
					position: Int,
					positionOffset: Float,
					positionOffsetPixels: Int
				) = Unit

				override fun onPageSelected(position: Int) {
					// The filter button appears only on the first page of a venue screen that was
					// not opened from a notification.
					toolbar?.showButton3(isVenue && !haveNotification() && position == 0)
					selectedPage = position
					presenter?.onPageChanged(position)
				}

				override fun onPageScrollStateChanged(state: Int) = Unit
			})

			// Keeping every page alive leaves each list fragment and its adapter in place, so
			// updateFragmentsData can reach all of them.
			offscreenPageLimit = pagerAdapter.count
			// The saved page is kept only if it exists. For example, with selectedPage 2 and a tab
			// count of 2 the pager opens page 0, and with a tab count of 3 it opens page 2.
			currentItem = when (binding.tabLayout.tabCount) {
				in 0..selectedPage -> 0
				else -> selectedPage
			}
			pageMargin = 0
		}
	}

	private fun setupTabs(binding: FragmentEmployeesBinding) {
		binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
		binding.tabLayout.setupWithViewPager(binding.viewPager)
		setCustomTabsView()
	}

	private fun setupToolbar(isVenue: Boolean) {
		val isNotification = haveNotification()

		// When the notification extra is present, the menu, filter and invite buttons are hidden
		// and a left "back" text button is shown instead.
		toolbar?.apply {
			hideAllViews()
			setTitle(R.string.employee_title)
			setButton1(R.drawable.ic_menu, R.color.colorWhiteText, !isNotification)
			if (!isNotification) {
				mainActivity.selectMenu(17)
			}
			setButton3(R.drawable.ic_filter, R.color.colorWhiteText, !isNotification && isVenue)
			setButton4(
				if (isVenue) R.drawable.ic_invite else R.drawable.ic_filter,
				R.color.colorWhiteText,
				!isNotification
			)
			setLeftTextButton(R.string.back, isNotification, 0)

			action1 {
				mainActivity.changeSideMenuState(true)
			}
			action3 {
				showFilter()
			}
			action4 {
				if (isVenue) openView(InviteEmployeeFragment.newInstance())
				else showFilter()
			}
			actionLeft {
				// The extra is removed so haveNotification returns false after this screen is
				// left.
				requireActivity().intent.removeExtra("notificationTO")
				parentFragmentManager.changeOrPopFragment(EmployersFragment())
			}
		}
	}

	/**
	 * Returns false when the activity intent or its extras are null.
	 */
	private fun haveNotification(): Boolean = requireActivity().intent?.extras?.containsKey(
		"notificationTO"
	) ?: false

	private fun showFilter() {
		openView(EmployeesFilterFragment.newInstance(filterWrapper))
	}

	/**
	 * Uses the filter passed in the arguments under "employeesFilterKey", or a default
	 * WrapperRolesFilter when there is none.
	 */
	private val filterWrapper: WrapperRolesFilter
		get() {
			val arguments = this.arguments
			if (arguments != null && arguments.containsKey("employeesFilterKey")) {
				return arguments.getSerializable("employeesFilterKey") as WrapperRolesFilter
			}
			return WrapperRolesFilter()
		}

	/**
	 * Always consumes back. It pops to the presenter's main screen entry and keeps that entry; if
	 * the main screen is this fragment, it pops to the "EmployersFragment" entry instead.
	 */
	override fun onBack(): Boolean {
		val mainScreenName = presenter?.getMainScreenName()
		if (mainScreenName == getClassSimpleName()) {
			parentFragmentManager.popBackStack("EmployersFragment", 0)
		} else {
			parentFragmentManager.popBackStack(mainScreenName, 0)
		}
		return true
	}

	override fun onNetworkChanged(isAvailable: Boolean) = Unit

	inner class PagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(
		fragmentManager
	) {

		private val employeesTitle = "Employees"
		private val requestingTitle = "Requesting"
		private val promotersTitle = "Promoters"

		/**
		 * mutableMapOf keeps insertion order, so positions map to Employees 0, Requesting 1 and,
		 * on venues only, Promoters 2.
		 */
		private val data = mutableMapOf<String, NewEmployeeListFragment>()

		val fragments: List<NewEmployeeListFragment>
			get() = data.values.toList()

		fun addFragments(isVenue: Boolean) {
			data.clear()
			data[employeesTitle] = NewEmployeeListFragment.newInstance(employeesTitle)
			data[requestingTitle] = NewEmployeeListFragment.newInstance(requestingTitle)
			if (isVenue) {
				data[promotersTitle] = NewEmployeeListFragment.newInstance(promotersTitle)
			}
			notifyDataSetChanged()
		}

		fun updateFragmentsData(wrapper: WrapperEmployees) {
			data[employeesTitle]?.adapter?.submitData(wrapper.employees)
			data[requestingTitle]?.adapter?.submitData(wrapper.requests)
			// Without a venue there is no promoters entry, so this call does nothing.
			data[promotersTitle]?.adapter?.submitData(wrapper.promoters)

			notifyDataSetChanged()
		}

		fun getFragmentData(position: Int) = fragments[position].adapter as EmployeeTab

		override fun getCount() = fragments.size

		override fun getItem(position: Int) = fragments[position]

		/**
		 * FragmentStatePagerAdapter can hand back a restored fragment instead of the one from
		 * getItem. Storing that instance under the title at this position points later data
		 * updates at the fragment actually shown. Replacing an existing key keeps the page order.
		 */
		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			val fragment = super.instantiateItem(container, position)
			if (fragment is NewEmployeeListFragment) {
				data[data.keys.elementAt(position)] = fragment
			}
			return fragment
		}

	}

	companion object {

		fun newInstance(): EmployeesFragment = EmployeesFragment()

	}

}
