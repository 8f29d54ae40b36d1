/*
 * Loads a venue's people list from the repository, turns it into grouped UI data (employees,
 * requests with invites, promoters) and gives the view a copy filtered by search text and a
 * role/permission filter. viewIsReady restores the filter from the bundle, creates the empty
 * wrapper and starts getEmployees. On success the raw list is stored in employees, setupWrapper
 * rebuilds the unfiltered wrapper, and getFilteredWrapper derives what the view shows. Item clicks
 * arrive as fragment-result bundles; get maps them back to the raw records, and invite or promoter
 * changes go to the repository and then reload the list. wrapper is lateinit, so viewIsReady must
 * run before anything that reads it.
 */
package tech.lanbelix.mrblack.presenter.employee

import android.os.Bundle

import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.domain.RequestListItem
import tech.lanbelix.mrblack.domain.VenuePeopleList
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperRolesFilter
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.employee.WrapperEmployees
import tech.lanbelix.mrblack.enums.VenueTypeEnum
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.EmployeeRepository
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeesContract
import tech.lanbelix.mrblack.ui.fragments.employee.NewEmployeeDetailsFragment

class EmployeesPresenter(private val source: EmployeeRepository) : SimpleNetworkPresenter<EmployeesContract.View>(source),
    EmployeesContract.Presenter {

    /**
     * Current search text; the empty default matches every name, because contains("") is always
     * true.
     */
    private var search: String = ""
    /**
     * Stored by onPageChanged and read only by onSectionClick to choose which map to toggle.
     */
    private var selectedPage: Int = 0
    /**
     * Last successfully loaded raw list; it stays null until the first load succeeds, and get then
     * returns null for every lookup.
     */
    private var employees: VenuePeopleList? = null
    /**
     * Unfiltered UI model; setupWrapper refills it in place and getFilteredWrapper only reads it.
     */
    private lateinit var wrapper: WrapperEmployees
    private var filterWrapper: WrapperRolesFilter = WrapperRolesFilter()

    override fun viewIsReady() {
        // If the key holds something other than a WrapperRolesFilter, the safe cast yields null
        // and a default filter is used.
        if (bundle.containsKey("employeesFilterKey")) {
            filterWrapper = bundle.getSerializable("employeesFilterKey") as? WrapperRolesFilter
                ?: WrapperRolesFilter()
        }
        // Created empty; it is filled only after getEmployees succeeds.
        wrapper = WrapperEmployees(isVenue = isVenue())
        view?.setupViews(wrapper)
        compositeDisposable.add(getEmployees())
    }

    private fun isVenue(): Boolean {
        return VenueTypeEnum.VENUE == source.venue.venueTypeEnum
    }

    override fun onSearchChanged(query: String) {
        // Only re-filters the data already loaded; no network call is made.
        search = query
        view?.fillViewPager(getFilteredWrapper())
    }

    override fun onPageChanged(position: Int) {
        // Only stored; the view is not redrawn here.
        selectedPage = position
    }

    override fun handleFragmentResult(result: Bundle) {
        // The first key found decides the single action; each value must be of the type it is cast
        // to, or the cast throws.
        when {
            result.containsKey("sectionKey") -> onSectionClick(result.getSerializable("sectionKey") as Employee.SectionUi)
            result.containsKey("inviteKey") -> onInviteClick(result.getSerializable("inviteKey") as Employee.InviteUi)
            result.containsKey("employeeKey") -> onEmployeeClick(result.getSerializable("employeeKey") as Employee.EmployeeUi)
            result.containsKey("deleteInviteKey") -> onDeleteInviteClick(result.getSerializable("deleteInviteKey") as Employee.InviteUi)
            result.containsKey("promoKey") -> onPromoterClick(result.getSerializable("promoKey") as Employee.PromoterUi)
            result.containsKey("refreshKey") -> compositeDisposable.add(getEmployees())
            result.containsKey("requestKey") -> onRequestClick(result.getSerializable("requestKey") as Employee.RequestUi)
        }
    }

    override fun onDeletePromoter(promoterUi: Employee.PromoterUi) {
        // The same request as onUpdatePromoter, with the delete flag set to true.
        compositeDisposable.add(promoterRequest(promoterUi.id, true))
    }

    override fun onUpdatePromoter(promoterUi: Employee.PromoterUi) {
        compositeDisposable.add(promoterRequest(promoterUi.id, false))
    }

    override fun getMainScreenName(): String {
        return source.venue.getVenueMainScreenName()
    }

    // Finds the loaded source record behind a UI entry by its id
    private fun get(people: VenuePeopleList?, employee: Employee): RequestListItem? {
        var item: RequestListItem? = null

        // Each UI type is matched by id only against its own raw list; any other type, or no
        // match, gives null.
        when (employee) {
            is Employee.EmployeeUi -> {
                val info = people?.approvedPeoples?.firstOrNull { it.id == employee.id }

                if (!info.isNull()) {
                    item = RequestListItem(info!!)
                }
            }
            is Employee.InviteUi -> {
                val info = people?.invitedPeople?.firstOrNull { it.id == employee.id }

                if (!info.isNull()) {
                    item = RequestListItem(info!!)
                }
            }
            is Employee.PromoterUi -> {
                val info = people?.peoplePromoters?.firstOrNull { it.id == employee.id }

                if (!info.isNull()) {
                    item = RequestListItem(info!!)
                }
            }
            is Employee.RequestUi -> {
                // Promoter requests are checked first, so if id 7 exists in both request lists,
                // the promoter request is returned.
                val request = people?.promotersRequests?.firstOrNull { it.id == employee.id }
                val info = people?.peoplesRequests?.firstOrNull { it.id == employee.id }
                if (request.isNotNull()) {
                    item = RequestListItem(request!!)
                } else if (info.isNotNull()) {
                    item = RequestListItem(info!!)
                }
            }
            else -> Unit
        }

        return item
    }

    private fun onPromoterClick(promoterUi: Employee.PromoterUi) {
        view?.showPromoMenu(promoterUi)
    }

    private fun onDeleteInviteClick(inviteUi: Employee.InviteUi) {
        val item = get(employees, inviteUi)

        // Nothing happens when no record matches or its id is null; true marks a delete.
        item?.id?.let {
            compositeDisposable.add(inviteRequest(it, true))
        }
    }

    private fun onEmployeeClick(employeeUi: Employee.EmployeeUi) {
        val item = get(employees, employeeUi)

        if (item != null) {
            bundle.putParcelable("employeeKey", item)
        }

        // The status is written even when no record was found, in which case employeeKey is not
        // added here.
        bundle.putString("employeeStatusKey", "current")

        val fragment = NewEmployeeDetailsFragment()

        // The presenter's own bundle becomes the fragment's arguments, so every key already in it,
        // such as the filter, goes along.
        fragment.arguments = bundle

        view?.openView(fragment)
    }

    private fun onInviteClick(inviteUi: Employee.InviteUi) {
        val item = get(employees, inviteUi)

        item?.id?.let {
            compositeDisposable.add(inviteRequest(it, false))
        }
    }

    private fun onRequestClick(requestUi: Employee.RequestUi) {
        val rolesHelper = source.rolesHelper

        // Details open only when the user has neither view-everything nor view-limited rights;
        // otherwise the click does nothing.
        if (!rolesHelper.canViewEverything() && !rolesHelper.canViewLimited()) {
            val item = get(employees, requestUi) ?: return

            bundle.putParcelable("employeeKey", item)
            bundle.putString("employeeStatusKey", "requested")

            val fragment = NewEmployeeDetailsFragment()

            fragment.arguments = bundle

            view?.openView(fragment)
        }
    }

    // Page 1 holds requests and invites, the other pages hold employees
    private fun onSectionClick(sectionUi: Employee.SectionUi) {
        // The key equal to the clicked section gets the opposite of the clicked copy's expanded
        // flag; then the filtered view is rebuilt.
        if (selectedPage == 1) {
            wrapper.requests.keys.filterIsInstance(Employee.SectionUi::class.java)
                .firstOrNull { it == sectionUi }
                ?.expanded = !sectionUi.expanded
        } else {
            wrapper.employees.keys.filterIsInstance(Employee.SectionUi::class.java)
                .firstOrNull { it == sectionUi }
                ?.expanded = !sectionUi.expanded
        }

        view?.fillViewPager(getFilteredWrapper())
    }

    /**
     * True if any role appears in any of the four filter groups; an empty role list gives false.
     */
    private fun fulfilFilterRoles(roles: List<VenueRole>): Boolean {
        return roles.any { filterWrapper.management.contains(it) || filterWrapper.basic.contains(it) ||
            filterWrapper.special.contains(it) || filterWrapper.promo.contains(it) }
    }

    /**
     * True if any permission is in the filter; an empty list gives false.
     */
    private fun fulfilFilterPermissions(permissions: List<VenuePermissionType>): Boolean {
        return permissions.any { filterWrapper.permission.contains(it) }
    }

    private fun getFilteredWrapper(): WrapperEmployees {
        // A fresh wrapper is built on each call, so filtering never removes entries from
        // this.wrapper.
        val wrapper = WrapperEmployees(isVenue = this.wrapper.isVenue)

        wrapper.employees.let { employees ->
            this.wrapper.employees.forEach { (section, list) ->
                val employeeUis = list.filterIsInstance(Employee.EmployeeUi::class.java)
                    .filter {
                        // An employee must match the search case-insensitively and also match a
                        // filtered role or permission; entries that are not EmployeeUi are
                        // dropped.
                        it.name.contains(search, true) &&
                            (fulfilFilterRoles(it.roleList) || fulfilFilterPermissions(it.permissions))
                    }

                // A section that ends up empty is left out, so it shows no header.
                if (employeeUis.isNotEmpty()) {
                    employees[section] = employeeUis
                }
            }
        }

        wrapper.requests.let { requests ->
            this.wrapper.requests.forEach { (section, list) ->
                val requestUis = list.filter { it.name.contains(search, true) }

                if (requestUis.isNotEmpty()) {
                    requests[section] = requestUis
                }
            }
        }

        wrapper.promoters.let { promoters ->
            promoters.addAll(this.wrapper.promoters.filter { it.name.contains(search, true) })
        }

        return wrapper
    }

    private fun setupWrapper() {
        // Does nothing until a list has been loaded.
        employees?.let {
            wrapper.employees.let { employees ->
                employees.clear()

                // The section keys are new objects on each rebuild, so expand toggles made on the
                // old keys do not carry over.
                val currentSection = Employee.SectionUi("Current")
                val previousSection = Employee.SectionUi("Previous")

                // Groups are visited in sorted status order. Every non-APPROVED status adds to the
                // same previousSection key, after the earlier groups' entries.
                it.approvedPeoples.groupBy { info -> info.requestStatus }.toSortedMap().forEach { (status, list) ->
                    val section = if (status == VenueRequestStatus.APPROVED) currentSection else previousSection
                    // orEmpty lets the first group written to a section start from an empty list;
                    // for example, statuses A and B both land in Previous, with A's entries first.
                    employees[section] = employees[section].orEmpty() + Employee.EmployeeUi.toEmployeeUiList(list)
                }
            }

            wrapper.requests.let { requests ->
                requests.clear()

                val staffRequests = Employee.RequestUi.staffToRequestUiList(it.peoplesRequests)
                val promoRequests = Employee.RequestUi.promoToRequestUiList(it.promotersRequests)

                // Staff requests come before promoter requests in one Requested section, which is
                // added only if either list is non-empty.
                if (staffRequests.isNotEmpty() || promoRequests.isNotEmpty()) {
                    requests[Employee.SectionUi("Requested")] = staffRequests + promoRequests
                }

                val invites = Employee.InviteUi.toInviteUiList(it.invitedPeople)

                // The Invites section is likewise added only when there are invites.
                if (invites.isNotEmpty()) {
                    requests[Employee.SectionUi("Invites")] = invites
                }
            }

            wrapper.promoters.let { promoters ->
                promoters.clear()
                // The second argument is true unless the user has view-only roles.
                promoters += Employee.PromoterUi.toPromoterUiList(it.approvedPromoters, !source.rolesHelper.isViewOnlyRoles())
            }

            wrapper.isVenue = isVenue()
        }
    }

    private fun getEmployees(): Disposable {
        // Progress shows on subscribe and hides on terminate, after either success or error; on
        // success the list is stored, the wrapper is rebuilt and the filtered copy is shown.
        return source.getVenueEmployees(source.venue.id)
                .prepareSingle()
                .doOnSubscribe {
                    view?.showProgress()
                }.doOnTerminate {
                    view?.hideProgress()
                }
                .subscribe({
                    employees = it

                    setupWrapper()

                    view?.fillViewPager(getFilteredWrapper())
                }, {
                    // Load errors go to the view, and the previous data and wrapper are kept.
                    view?.showError(it)
                })
    }

    private fun inviteRequest(userId: Long, delete: Boolean): Disposable {
        return source.inviteRequest(source.venue.id, userId, delete)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                // Each success reloads the whole list, and the new subscription is tracked in
                // compositeDisposable.
                compositeDisposable.add(getEmployees())
            }, {
                view?.showError(it)
            })
    }

    /**
     * Works like inviteRequest, but against the promoter endpoint; it also reloads the list on
     * success and reports errors to the view.
     */
    private fun promoterRequest(promoterId: Long, delete: Boolean, progressId: Int = getProgressId()): Disposable {
        return source.promoterRequest(source.venue.id, promoterId, delete)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                compositeDisposable.add(getEmployees())
            }, {
                view?.showError(it)
            })
    }
}
