/*
 * Lets the user choose which employee roles and permissions to filter by, then hands that choice
 * back to the previous screen. The selection lives in one WrapperRolesFilter. setupViews reads it
 * from the arguments, and item clicks, section buttons and the toolbar's select all/none toggle
 * then change its lists in place. After each change, the affected grid is rebuilt from its full
 * group through toRoleUiList or toPermissionUiList, and setupCounters recomputes the totals. A
 * venue gets management, special, basic and permission sections; otherwise only the promo section
 * is shown. The filter button writes the wrapper into the previous back-stack fragment's arguments
 * and pops back to it.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentEmployeesFilterBinding
import tech.lanbelix.mrblack.databinding.LayoutPromoEmployeesFilterBinding
import tech.lanbelix.mrblack.databinding.LayoutVenueEmployeesFilterBinding
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.venue.FilterUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperRolesFilter
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.getPreviousBackStackFragment
import tech.lanbelix.mrblack.extension.isVenue
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.employee.EmployeeDetailsPresenter
import tech.lanbelix.mrblack.repository.EmployeeRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

class EmployeesFilterFragment : NetworkFragment<FragmentEmployeesFilterBinding>(),
    EmployeesFilterContract.View {

    /**
     * Created in init and detached in onDetach.
     */
    private var presenter: EmployeesFilterPresenter? = null
    /**
     * Shared selection state. Each section's click handler and action method edits one of its
     * lists directly, so the object handed back by the filter button carries every change made on
     * this screen.
     */
    private var wrapperRolesFilter = WrapperRolesFilter()
    /**
     * Every permission in enum declaration order. It is both the item list of the permission grid
     * and the set added when that section selects everything.
     */
    private val venuePermissions = VenuePermissionType.values().toMutableList()

    override fun inflate(inflater: LayoutInflater): FragmentEmployeesFilterBinding {
        return FragmentEmployeesFilterBinding.inflate(inflater)
    }

    override fun init() {
        // attachView runs before viewIsReady, handing the presenter this view and the same
        // arguments bundle that setupViews reads.
        presenter = EmployeesFilterPresenter(EmployeeRepository(requireContext(), dataSource))
        presenter?.attachView(this, arguments)
        presenter?.viewIsReady()
    }

    override fun setupViews(venue: Venue) {
        // Without the key, the wrapper from the field initializer stays in use. This must run
        // before the counters and adapters below, since they all read wrapperRolesFilter.
        arguments?.let {
            if (it.containsKey(ARG_ROLES_FILTER)) {
                wrapperRolesFilter = it.getSerializable(ARG_ROLES_FILTER) as WrapperRolesFilter
            }
        }
        setupToolbar(venue)
        setupCounters(binding, venue)
        setupListeners(binding, venue)
        // Only one of the two layouts is visible. Listeners for both are attached in
        // setupListeners, but only the visible layout gets its adapters.
        binding.venueFilter.root.visibility(venue.isVenue())
        binding.promoFilter.root.visibility(!venue.isVenue())
        if (venue.isVenue()) {
            setupVenueAdapters(binding.venueFilter, venue)
        } else {
            setupPromoAdapter(binding.promoFilter, venue, RolesAdapter())
        }
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    private fun setupCounters(binding: FragmentEmployeesFilterBinding, venue: Venue) {
        // Permissions are left out of this total. For example, a venue with 2 management, 0 basic
        // and 1 special roles selected shows 3 here, and the permission count goes to its own
        // text.
        val counter = if (venue.isVenue()) {
            wrapperRolesFilter.management.size + wrapperRolesFilter.basic.size + wrapperRolesFilter.special.size
        } else {
            wrapperRolesFilter.promo.size
        }
        binding.textRolesSelectedCounter.text = counter.toString()
        binding.textPermissions.visibility(venue.isVenue())
        binding.textPermissionsCounter.visibility(venue.isVenue())
        // Written even when the permission text is hidden for a non-venue.
        binding.textPermissionsCounter.text = wrapperRolesFilter.permission.size.toString()
    }

    private fun setupVenueAdapters(venueFilter: LayoutVenueEmployeesFilterBinding, venue: Venue) {
        // Each section gets its own RolesAdapter instance.
        setupManagementAdapter(venueFilter, venue, RolesAdapter())
        setupSpecialAdapter(venueFilter, venue, RolesAdapter())
        setupBasicAdapter(venueFilter, venue, RolesAdapter())
        setupPermissionsAdapter(venueFilter, venue, RolesAdapter())
    }

    /**
     * The comparison is list equality, so order counts. When the selection holds every permission
     * in enum order, items are built with the constructor's default flag. Otherwise each item's
     * flag is whether the selection contains it. For example, a selection of [P2, P1, P3] does not
     * equal [P1, P2, P3], so all three are marked through contains.
     */
    private fun List<VenuePermissionType>.toPermissionUiList(prevSelectedPermissions: List<VenuePermissionType>): List<FilterUi.PermissionUi> {
        return if (this == prevSelectedPermissions) {
            map { FilterUi.PermissionUi(it) }
        } else {
            this.map { FilterUi.PermissionUi(it, prevSelectedPermissions.contains(it)) }
        }
    }

    /**
     * Role counterpart of toPermissionUiList, with the same order-sensitive equality shortcut.
     */
    private fun List<VenueRole>.toRoleUiList(prevSelectedRoles: List<VenueRole>): List<FilterUi.RoleUi> {
        return if (this == prevSelectedRoles) {
            map { FilterUi.RoleUi(it) }
        } else {
            this.map { FilterUi.RoleUi(it, prevSelectedRoles.contains(it)) }
        }
    }

    private fun setupPermissionsAdapter(
        venueFilter: LayoutVenueEmployeesFilterBinding,
        venue: Venue,
        rolesAdapter: RolesAdapter
    ) {
        venueFilter.layoutPermissions.setDragAdapter(rolesAdapter)
        venueFilter.layoutPermissions.setDraggable(true)

        // The first items reflect the permissions already in the incoming filter.
        venueFilter.layoutPermissions.dragItemManager
            .replaceAll(venuePermissions.toPermissionUiList(wrapperRolesFilter.permission))

        // The click edits the shared list first. The whole grid is then rebuilt, so the tapped
        // item's flag matches the list before the next tap reads it.
        venueFilter.layoutPermissions.setOnItemClickListener { _, child, _, _ ->
            updateSelectedPermissionList(venue, child, wrapperRolesFilter.permission)
            venueFilter.layoutPermissions.dragItemManager
                .replaceAll(venuePermissions.toPermissionUiList(wrapperRolesFilter.permission))
            true
        }
    }

    private fun setupBasicAdapter(
        venueFilter: LayoutVenueEmployeesFilterBinding, venue: Venue, rolesAdapter: RolesAdapter
    ) {
        venueFilter.layoutBasic.setDragAdapter(rolesAdapter)
        venueFilter.layoutBasic.setDraggable(true)

        venueFilter.layoutBasic.dragItemManager
            .replaceAll(EmployeeDetailsPresenter.basicGroup.toRoleUiList(wrapperRolesFilter.basic))

        // Same click-then-rebuild pattern as the permission grid, applied to the basic group.
        venueFilter.layoutBasic.setOnItemClickListener { _, child, _, _ ->
            updateSelectedRoleList(venue, child, wrapperRolesFilter.basic)
            venueFilter.layoutBasic.dragItemManager
                .replaceAll(EmployeeDetailsPresenter.basicGroup.toRoleUiList(wrapperRolesFilter.basic))
            true
        }
    }

    private fun setupSpecialAdapter(
        venueFilter: LayoutVenueEmployeesFilterBinding, venue: Venue, rolesAdapter: RolesAdapter
    ) {
        venueFilter.layoutSpecial.setDragAdapter(rolesAdapter)
        venueFilter.layoutSpecial.setDraggable(true)

        venueFilter.layoutSpecial.dragItemManager
            .replaceAll(EmployeeDetailsPresenter.specialGroup.toRoleUiList(wrapperRolesFilter.special))

        // Same pattern for the special group.
        venueFilter.layoutSpecial.setOnItemClickListener { _, child, _, _ ->
            updateSelectedRoleList(venue, child, wrapperRolesFilter.special)
            venueFilter.layoutSpecial.dragItemManager
                .replaceAll(EmployeeDetailsPresenter.specialGroup.toRoleUiList(wrapperRolesFilter.special))
            true
        }
    }

    private fun setupManagementAdapter(
        venueFilter: LayoutVenueEmployeesFilterBinding, venue: Venue, rolesAdapter: RolesAdapter
    ) {
        venueFilter.layoutManagement.setDragAdapter(rolesAdapter)
        venueFilter.layoutManagement.setDraggable(true)

        venueFilter.layoutManagement.dragItemManager
            .replaceAll(EmployeeDetailsPresenter.managementGroup.toRoleUiList(wrapperRolesFilter.management))

        // Same pattern for the management group.
        venueFilter.layoutManagement.setOnItemClickListener { _, child, _, _ ->
            updateSelectedRoleList(venue, child, wrapperRolesFilter.management)
            venueFilter.layoutManagement.dragItemManager
                .replaceAll(EmployeeDetailsPresenter.managementGroup.toRoleUiList(wrapperRolesFilter.management))
            true
        }
    }

    private fun setupPromoAdapter(
        promoFilter: LayoutPromoEmployeesFilterBinding, venue: Venue, rolesAdapter: RolesAdapter
    ) {
        promoFilter.layoutPromo.setDragAdapter(rolesAdapter)
        promoFilter.layoutPromo.setDraggable(true)

        promoFilter.layoutPromo.dragItemManager
            .replaceAll(EmployeeDetailsPresenter.promoGroup.toRoleUiList(wrapperRolesFilter.promo))

        // Same pattern for the promo group; it is wired only when the venue is not a venue.
        promoFilter.layoutPromo.setOnItemClickListener { _, child, _, _ ->
            updateSelectedRoleList(venue, child, wrapperRolesFilter.promo)
            promoFilter.layoutPromo.dragItemManager
                .replaceAll(EmployeeDetailsPresenter.promoGroup.toRoleUiList(wrapperRolesFilter.promo))
            true
        }
    }

    private fun updateSelectedRoleList(venue: Venue, child: View, mutableList: MutableList<VenueRole>) {
        // The clicked child's tag must hold a RoleUi; any other tag makes the cast throw. The
        // add-or-remove choice uses the flag the item was built with, which stays in step with the
        // list because every change rebuilds the grid.
        val ui = (child.tag as FilterUi.RoleUi)
        if (ui.isSelected) {
            mutableList.remove(ui.venueRole)
        } else mutableList.add(ui.venueRole)
        // Recounts after every toggle so the header totals match the lists.
        setupCounters(binding, venue)
    }

    private fun updateSelectedPermissionList(venue: Venue, child: View, mutableList: MutableList<VenuePermissionType>) {
        // Permission counterpart of updateSelectedRoleList; the tag must hold a PermissionUi.
        val ui = (child.tag as FilterUi.PermissionUi)
        if (ui.isSelected) {
            mutableList.remove(ui.venuePermissionType)
        } else mutableList.add(ui.venuePermissionType)
        setupCounters(binding, venue)
    }

    private fun setupToolbar(venue: Venue) {
        toolbar?.run {
            hideAllViews()
            setTitle(R.string.roles)

            setLeftTextButton(imageRes = R.drawable.ic_chevron_left)
            // The right button starts with the "select none" label.
            setRightTextButton(R.string.select_none)

            actionLeft {
                back()
            }
            // The callback's isSelected is passed unchanged to every section of the current
            // layout, so all sections switch together, and the counters are refreshed once
            // afterwards.
            actionRight(Pair(getString(R.string.select_all), getString(R.string.select_none))) { isSelected ->
                if (venue.isVenue()) {
                    actionManagement(binding.venueFilter, isSelected)
                    actionSpecial(binding.venueFilter, isSelected)
                    actionBasic(binding.venueFilter, isSelected)
                    actionPermission(binding.venueFilter, isSelected)
                } else {
                    actionPromo(binding.promoFilter, isSelected)
                }
                setupCounters(binding, venue)
            }
        }
    }

    private fun setupListeners(binding: FragmentEmployeesFilterBinding, venue: Venue) {
        binding.venueFilter.buttonManagement.setOnClickListener {
            // The button's own state is flipped first and then handed to the action, which sets it
            // again and swaps the label.
            it.isSelected = !it.isSelected
            actionManagement(binding.venueFilter, it.isSelected)
            setupCounters(binding, venue)
        }
        binding.venueFilter.buttonSpecial.setOnClickListener {
            it.isSelected = !it.isSelected
            actionSpecial(binding.venueFilter, it.isSelected)
            setupCounters(binding, venue)
        }
        binding.venueFilter.buttonBasic.setOnClickListener {
            it.isSelected = !it.isSelected
            actionBasic(binding.venueFilter, it.isSelected)
            setupCounters(binding, venue)
        }
        // Attached even for venues, where the promo layout is hidden.
        binding.promoFilter.buttonPromo.setOnClickListener {
            it.isSelected = !it.isSelected
            actionPromo(binding.promoFilter, it.isSelected)
            setupCounters(binding, venue)
        }
        binding.venueFilter.buttonPermissions.setOnClickListener {
            it.isSelected = !it.isSelected
            actionPermission(binding.venueFilter, it.isSelected)
            setupCounters(binding, venue)
        }
        binding.buttonFilter.setOnClickListener {
            // The result reaches the previous back-stack fragment through its arguments bundle,
            // which is created if missing and written before popBackStack. With no previous
            // fragment, the safe calls skip the write and the stack is still popped.
            val fragment = parentFragmentManager.getPreviousBackStackFragment()
            if (fragment?.arguments == null) {
                fragment?.arguments = Bundle()
            }
            fragment?.arguments?.putSerializable(ARG_ROLES_FILTER, wrapperRolesFilter)
            parentFragmentManager.popBackStack()
            // The target fragment is only told of success, with no Intent data; the filter itself
            // travels through the arguments.
            targetFragment?.onActivityResult(targetRequestCode, Constants.RESULT_CODE_SUCCESS, null)
        }
    }

    /**
     * A selected button means the section is cleared and the label offers "select all". An
     * unselected button adds the whole set and offers "select none". Only entries not already in
     * the list are added, so none is listed twice.
     */
    private fun actionPermission(venueFilter: LayoutVenueEmployeesFilterBinding, isSelected: Boolean) {
        // Setting the state here matters on the toolbar path, where isSelected does not come from
        // this button.
        venueFilter.buttonPermissions.isSelected = isSelected
        venueFilter.buttonPermissions.text =
            getString(if (venueFilter.buttonPermissions.isSelected) R.string.select_all else R.string.select_none)
        if (!venueFilter.buttonPermissions.isSelected) {
            // For example, with venuePermissions [P1, P2, P3] and [P2] selected, the unselected
            // branch adds P1 and P3, leaving [P2, P1, P3]. That order differs from
            // venuePermissions, so the grid marks each item through contains.
            wrapperRolesFilter.permission.addAll(venuePermissions.filterNot { it in wrapperRolesFilter.permission })
        } else wrapperRolesFilter.permission.clear()

        venueFilter.layoutPermissions.dragItemManager
            .replaceAll(venuePermissions.toPermissionUiList(wrapperRolesFilter.permission))
    }

    /**
     * Same select all/none pattern as actionPermission, applied to the basic roles group.
     */
    private fun actionBasic(venueFilter: LayoutVenueEmployeesFilterBinding, isSelected: Boolean) {
        venueFilter.buttonBasic.isSelected = isSelected
        venueFilter.buttonBasic.text =
            getString(if (venueFilter.buttonBasic.isSelected) R.string.select_all else R.string.select_none)
        if (!venueFilter.buttonBasic.isSelected) {
            // The full group is taken from EmployeeDetailsPresenter.basicGroup, the same list the
            // grid is built from.
            wrapperRolesFilter.basic.addAll(EmployeeDetailsPresenter.basicGroup.filterNot { it in wrapperRolesFilter.basic })
        } else wrapperRolesFilter.basic.clear()

        venueFilter.layoutBasic.dragItemManager
            .replaceAll(EmployeeDetailsPresenter.basicGroup.toRoleUiList(wrapperRolesFilter.basic))
    }

    /**
     * Same pattern as actionPermission for the special roles group.
     */
    private fun actionSpecial(venueFilter: LayoutVenueEmployeesFilterBinding, isSelected: Boolean) {
        venueFilter.buttonSpecial.isSelected = isSelected
        venueFilter.buttonSpecial.text =
            getString(if (venueFilter.buttonSpecial.isSelected) R.string.select_all else R.string.select_none)
        if (!venueFilter.buttonSpecial.isSelected) {
            wrapperRolesFilter.special.addAll(EmployeeDetailsPresenter.specialGroup.filterNot { it in wrapperRolesFilter.special })
        } else wrapperRolesFilter.special.clear()
        venueFilter.layoutSpecial.dragItemManager
            .replaceAll(EmployeeDetailsPresenter.specialGroup.toRoleUiList(wrapperRolesFilter.special))
    }

    /**
     * Same pattern as actionPermission for the management roles group.
     */
    private fun actionManagement(venueFilter: LayoutVenueEmployeesFilterBinding, isSelected: Boolean) {
        venueFilter.buttonManagement.isSelected = isSelected
        venueFilter.buttonManagement.text =
            getString(if (venueFilter.buttonManagement.isSelected) R.string.select_all else R.string.select_none)
        if (!venueFilter.buttonManagement.isSelected) {
            wrapperRolesFilter.management.addAll(EmployeeDetailsPresenter.managementGroup.filterNot { it in wrapperRolesFilter.management })
        } else wrapperRolesFilter.management.clear()
        venueFilter.layoutManagement.dragItemManager
            .replaceAll(EmployeeDetailsPresenter.managementGroup.toRoleUiList(wrapperRolesFilter.management))
    }

    /**
     * Same pattern as actionPermission for the promo roles group, the only section used when the
     * venue is not a venue.
     */
    private fun actionPromo(promoFilter: LayoutPromoEmployeesFilterBinding, isSelected: Boolean) {
        promoFilter.buttonPromo.isSelected = isSelected
        promoFilter.buttonPromo.text =
            getString(if (promoFilter.buttonPromo.isSelected) R.string.select_all else R.string.select_none)
        if (!promoFilter.buttonPromo.isSelected) {
            wrapperRolesFilter.promo.addAll(EmployeeDetailsPresenter.promoGroup.filterNot { it in wrapperRolesFilter.promo })
        } else wrapperRolesFilter.promo.clear()
        promoFilter.layoutPromo.dragItemManager
            .replaceAll(EmployeeDetailsPresenter.promoGroup.toRoleUiList(wrapperRolesFilter.promo))
    }

    /**
     * Network changes have no effect on this screen.
     */
    override fun onNetworkChanged(connected: Boolean) {}

    companion object {
        /**
         * One key serves both ways: for the filter read in setupViews and for the result written
         * into the previous fragment's arguments.
         */
        private const val ARG_ROLES_FILTER = "employeesFilterKey"

        /**
         * Stores the wrapper as a Serializable under ARG_ROLES_FILTER, where setupViews looks for
         * it.
         */
        fun newInstance(wrapper: WrapperRolesFilter): EmployeesFilterFragment {
            val fragment = EmployeesFilterFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_ROLES_FILTER, wrapper)
            }
            return fragment
        }
    }
}
