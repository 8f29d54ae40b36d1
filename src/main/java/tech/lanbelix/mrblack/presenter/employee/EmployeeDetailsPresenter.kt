/*
 * Drives a details screen for staff and venues in three modes, chosen from the screen's bundle: a
 * venue request when a "from" key is present, an invite when an invite phone is present, and
 * otherwise the details of one staff member or promoter request. viewIsReady builds a
 * WrapperEmployeeDetails with the title, delete flag, user or venue info, description, buttons and
 * a grouped role map, and passes it to the view. The shared rolesMap is filled while building, and
 * onRoleClick then toggles its entries. The save, invite and role-update actions read the selected
 * entries back out of it. Each network call is an Rx Single wrapped in show/hide progress and
 * added to compositeDisposable, and its result goes back to the view.
 */
package tech.lanbelix.mrblack.presenter.employee

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedHashMap
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.RequestListItem
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.VenueRequest
import tech.lanbelix.mrblack.domain.VenueStaffInfo
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.PromoterRequest
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.domain.models.venue.UserInviteTO
import tech.lanbelix.mrblack.enums.InfoParentEnum
import tech.lanbelix.mrblack.enums.VenueTypeEnum
import tech.lanbelix.mrblack.extension.formatPhoneNumber
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toSpannable
import tech.lanbelix.mrblack.extension.toUiFormat
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.EmployeeRepository
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeeDetailsContract

/**
 * The repository is both the network source for the base presenter and the place this class reads
 * the current venue, the user and the role helper from.
 */
class EmployeeDetailsPresenter(private val source: EmployeeRepository) :
    SimpleNetworkPresenter<EmployeeDetailsContract.View>(source), EmployeeDetailsContract.Presenter {

    companion object {
        private const val INVITE_IMAGE =
            "https://media.example/uploads/devices.png"
        /**
         * The order of each group list sets the order of rows in that group in getRoleUiMap.
         * rolesChanged also uses the union of the basic, management and special groups to decide
         * which saved roles are counted.
         */
        val managementGroup = listOf(
            VenueRole.OWNER,
            VenueRole.VIEW_ONLY_OWNER,
            VenueRole.MANAGER,
            VenueRole.ASSISTANT_MANAGER,
            VenueRole.VIP_HOST,
            VenueRole.OFFICE
        )
        val specialGroup = listOf(
            VenueRole.GUEST_LIST,
            VenueRole.HEAD_DOORMAN,
            VenueRole.VIEW_ONLY_LIMITED
        )
        val basicGroup = listOf(
            VenueRole.SERVER,
            VenueRole.BUSSER,
            VenueRole.SECURITY,
            VenueRole.BARTENDER,
            VenueRole.BARBACK,
            VenueRole.BASIC_USER
        )
        val promoGroup = listOf(VenueRole.OWNER, VenueRole.PROMOTER)
        /**
         * Bundle keys shared with the opening screen. EMPLOYEE_KEY holds a RequestListItem, and
         * EMPLOYEE_STATUS_KEY holds a status string that is compared with "requested" and
         * "current".
         */
        const val EMPLOYEE_KEY = "employeeKey"
        const val EMPLOYEE_STATUS_KEY = "employeeStatusKey"
    }

    /**
     * buildWrapper sets at most one of employee and promoter from the bundle item. Both stay null
     * in the venue-request and invite modes.
     */
    private var employee: VenueStaffInfo? = null
    private var promoter: PromoterRequest? = null
    /**
     * This is non-blank only in invite mode. It gates onInviteClick and adds the permissions group
     * in getRoleUiMap.
     */
    private var invitedPhone: String = ""

    override fun viewIsReady() {
        super.viewIsReady()
        invitedPhone = bundle.getString("inviteVenuePhoneKey", "")
        // On a first call employee is still null here, so the comparison is false and save starts
        // disabled. The details branch below then overrides this with the requested flag.
        view?.enableSaveButton(employee?.requestStatus == VenueRequestStatus.PREVIOUS)
        // The "from" key takes priority over the invite phone. With neither, a "requested" status
        // enables save from the start, so a pending request can be saved without toggling any
        // role.
        when {
            bundle.containsKey("from") -> view?.setupViews(buildVenueRequestWrapper())
            invitedPhone.isBlank() -> {
                val requested = bundle.getString(EMPLOYEE_STATUS_KEY, "") == "requested"
                view?.setupViews(buildWrapper(requested))
                view?.enableSaveButton(requested)
            }
            else -> view?.setupViews(buildInviteWrapper())
        }
    }

    /**
     * Invite mode uses a fixed title, no delete, no user or venue info, and shows the invite
     * warning. The invite button is hidden for view-only roles. The role map includes the
     * permissions group because invitedPhone is non-blank here.
     */
    private fun buildInviteWrapper(): WrapperEmployeeDetails = WrapperEmployeeDetails(
        "Select Roles",
        false,
        null,
        null,
        R.string.invite_warning,
        true,
        Buttons(
            inviteVisible = !source.rolesHelper.isViewOnlyRoles
        ),
        getRoleUiMap()
    )

    /**
     * Reads the RequestListItem from the bundle and keeps its promoter request if present,
     * otherwise its staff info. The title falls back from the employee's full name to the promoter
     * name, then to an empty string. Decline is offered only on a requested item, and only to
     * users who are not view-only. The roles description is hidden for promoters. Only an employee
     * of a venue-type venue gets the full role map; every other case gets the two-entry
     * owner/promoter map.
     */
    private fun buildWrapper(requested: Boolean): WrapperEmployeeDetails {
        if (bundle.containsKey(EMPLOYEE_KEY)) {
            bundle.getParcelable<RequestListItem>(EMPLOYEE_KEY)?.apply {
                when {
                    isNotNull(originPromoterRequest) -> promoter = originPromoterRequest
                    isNotNull(originStaffInfo) -> employee = originStaffInfo
                }
            }
        }
        return WrapperEmployeeDetails(
            employee?.fullName ?: promoter?.name ?: "",
            getDelete(),
            getShortUserInfo(),
            descResId = R.string.roles,
            descVisible = isNull(promoter),
            buttons = Buttons(
                declineVisible = !source.rolesHelper.isViewOnlyRoles && requested,
                saveVisible = !source.rolesHelper.isViewOnlyRoles
            ),
            roles = if (isNotNull(employee) && VenueTypeEnum.VENUE == source.venue.venueTypeEnum) {
                getRoleUiMap()
            } else {
                getPromoRoleUiMap()
            }
        )
    }

    /**
     * In venue-request mode the venue comes from the bundle's associatedVenue or from the
     * repository. The "from" string then picks delete visibility, the description and the roles.
     * For example, from=ADD_VENUE on a venue with status REQUESTED shows delete and the full role
     * map, while a PREVIOUS status hides delete. ADD_ASSOCIATED_VENUE, ASSOCIATED_VENUES and
     * BROWSE_VENUE leave roles as a fresh empty map.
     */
    private fun buildVenueRequestWrapper(): WrapperEmployeeDetails {
        val venue = getAssociatedVenue()
        var showDeleteBtn = false
        var roles = linkedMapOf<RoleUi, List<RoleUi>>()
        val status = bundle.getString("from", "")
        val isFromAssociated = bundle.containsKey("associatedVenue")
        val venueRequestStatus = venue.requestStatusEnum

        // "from" must be the exact name of an InfoParentEnum constant, because valueOf throws
        // IllegalArgumentException for any other string, including the empty default.
        val descResId: Int? = when (InfoParentEnum.valueOf(status)) {
            InfoParentEnum.ADD_ASSOCIATED_VENUE -> {
                showDeleteBtn = false
                R.string.venue_my_roles_empty
            }
            InfoParentEnum.ADD_VENUE -> {
                // The comparison is by enum name, so a null status hides delete and any status
                // other than PREVIOUS shows it.
                showDeleteBtn = venueRequestStatus != null &&
                        VenueRequestStatus.PREVIOUS.name != venueRequestStatus.name
                roles = getRoleUiMap()
                R.string.venue_my_roles
            }
            InfoParentEnum.ASSOCIATED_VENUES -> {
                showDeleteBtn = true
                when (venueRequestStatus) {
                    VenueRequestStatus.APPROVED -> R.string.venue_detail_working
                    else -> R.string.venue_detail_requested
                }
            }
            InfoParentEnum.BROWSE_VENUE -> {
                showDeleteBtn = true
                null
            }
            InfoParentEnum.ADD_PROMO -> {
                showDeleteBtn = true
                roles = getPromoRoleUiMap()
                R.string.venue_my_roles_empty
            }
        }
        // The description is shown only when a resource was chosen, so BROWSE_VENUE shows none.
        // The save button, relabelled as send-request, is hidden while browsing or when the venue
        // came from the bundle's associatedVenue.
        return WrapperEmployeeDetails(
            venue.name.safe(),
            showDeleteBtn,
            null,
            getVenueInfo(venue),
            descResId,
            isNotNull(descResId),
            Buttons(
                saveVisible = InfoParentEnum.valueOf(status) != InfoParentEnum.BROWSE_VENUE && !isFromAssociated,
                saveResId = R.string.venue_send_request_button
            ),
            roles
        )
    }

    /**
     * When the bundle has an associatedVenue, it replaces the repository's current venue. The cast
     * expects the stored value to be a Venue.
     */
    private fun getAssociatedVenue(): Venue = when {
        bundle.containsKey("associatedVenue") ->
            bundle.getSerializable("associatedVenue") as Venue
        else ->
            source.venue
    }

    /**
     * A missing email or phone shows "Not Set". The picture falls back from the employee's userpic
     * to the promoter logo, then to an empty string.
     */
    private fun getShortUserInfo(): ShortUserInfo = ShortUserInfo(
        getSinceText(),
        employee?.email ?: "Not Set",
        employee?.phoneNumber?.formatPhoneNumber() ?: "Not Set",
        employee?.userpic ?: promoter?.logoUrl ?: ""
    )

    /**
     * Joins the non-null address, city and country with single spaces. For example, address "1
     * Main St", city null and country "US" give "1 Main St US". Promoter venues show no capacity.
     * Only REQUESTED and APPROVED are shown, through the enum's toString; any other or null status
     * reads "No Added".
     */
    private fun getVenueInfo(venue: Venue): VenueInfo = VenueInfo(
        address = mutableListOf<String>().also { list ->
            venue.address?.let(list::add)
            venue.city?.let(list::add)
            venue.country?.let(list::add)
        }.joinTo(StringBuilder(), " ").toString(),
        capacity = if (VenueTypeEnum.PROMOTER == venue.venueTypeEnum) {
            null
        } else {
            venue.capacity
        },
        status = when (venue.requestStatusEnum) {
            VenueRequestStatus.REQUESTED, VenueRequestStatus.APPROVED -> venue.requestStatusEnum.toString()
            else -> "No Added"
        },
        logo = venue.logoUrl
    )

    /**
     * With no employee the label is "Request Date" and uses the promoter's since date; otherwise
     * it is "Employee Since" with baseSince. Both dates are formatted as dd/MM/yyyy, and format
     * writes a null date into the text as "null".
     */
    private fun getSinceText(): String {
        val date =
            if (employee == null) promoter?.since?.toUiFormat("dd/MM/yyyy") else employee?.baseSince?.toUiFormat(
                "dd/MM/yyyy"
            )
        var text = "Employee Since: %s"
        if (employee == null) {
            text = "Request Date: %s"
        }
        return text.format(date)
    }

    /**
     * Delete is never offered to view-only users or when nothing was loaded. For an employee it is
     * hidden in three cases: the employee holds OWNER while the current venue's roles lack OWNER,
     * the request is PREVIOUS, or the status is "requested". For a promoter it depends only on the
     * status being "current", ignoring case.
     */
    private fun getDelete(): Boolean {
        if (source.rolesHelper.isViewOnlyRoles) return false
        if (isNull(employee) && isNull(promoter)) {
            return false
        }
        val status = bundle.getString(EMPLOYEE_STATUS_KEY, "")
        return when {
            isNotNull(employee) -> !(employee!!.preferredRoles.contains(VenueRole.OWNER) &&
                    source.venue.venueRoles?.contains(VenueRole.OWNER) != true) &&
                    employee!!.requestStatus != VenueRequestStatus.PREVIOUS &&
                    "requested" != status
            else -> status.equals("current", ignoreCase = true)
        }
    }

    /**
     * This only opens the confirmation dialog. The decline call itself runs from onDeleteAccepted.
     */
    override fun onDeleteClick() {
        view?.showDeleteRequestDialog()
    }

    /**
     * Does nothing offline. The "from" key selects the request-to-join path. Otherwise the
     * existing request is updated, and for an employee a confirmation is asked for first.
     */
    override fun onSaveClick() {
        if (!networkConnected) return
        if (bundle.containsKey("from")) {
            venueRequest()
        } else {
            updateVenueRequest()
        }
    }

    /**
     * Needs a connection and an invite phone. The invite is sent only after the short link has
     * been built.
     */
    override fun onInviteClick() {
        if (!networkConnected) return
        if (invitedPhone.isNotBlank()) {
            buildInviteLink()
        }
    }

    override fun onDeclineClick() {
        // Decline and a confirmed delete share declineVenuePair, which picks its call from the
        // bundle and the loaded item.
        compositeDisposable.add(declineVenuePair())
    }

    /**
     * Each of the three selectors reads the current selection from every group list in rolesMap.
     * NameUi entries hold roles and PermissionUi entries hold permissions; group headers are map
     * keys and are never read here.
     */
    private fun getSelectedRoles(): List<String> = rolesMap.values.flatten()
        .filterIsInstance<RoleUi.NameUi>()
        .filter { it.selected }
        .map { it.name }

    /**
     * VenueRole.fromString turns the displayed text back into a role. This relies on the map
     * having been built from each role's toString.
     */
    private fun getSelectedVenueRoles(): List<VenueRole> = rolesMap.values.flatten()
        .filterIsInstance<RoleUi.NameUi>()
        .filter { it.selected }
        .map { VenueRole.fromString(it.name) }

    private fun getSelectedPermissions(): List<String> = rolesMap.values.flatten()
        .filterIsInstance<RoleUi.PermissionUi>()
        .filter { it.selected }
        .map { it.name }

    /**
     * For a venue-type venue, an associated venue in the bundle sends a promoter-to-venue request;
     * otherwise a join request with the selected roles is sent. For a promoter-type venue with an
     * AssociatedVenueID, the promoter's status at that venue is checked first, and the join
     * request follows only if the check succeeds. Any other venue type sends nothing.
     */
    private fun venueRequest() {
        when {
            getAssociatedVenue().venueTypeEnum == VenueTypeEnum.VENUE ->
                compositeDisposable.add(
                    when {
                        bundle.containsKey("associatedVenue") ->
                            createPromoterVenueRequestPair(getAssociatedVenue())
                        else ->
                            createVenueRequest(getAssociatedVenue().id)
                    }
                )
            getAssociatedVenue().venueTypeEnum == VenueTypeEnum.PROMOTER ->
                compositeDisposable.add(
                    when {
                        bundle.containsKey("AssociatedVenueID") ->
                            getPromoterRequestStatusPair(bundle.getLong("AssociatedVenueID"))
                        else ->
                            createVenueRequest(getAssociatedVenue().id)
                    }
                )

        }
    }

    override fun onDeleteAccepted() {
        compositeDisposable.add(declineVenuePair())
    }

    /**
     * Promoter requests, where employee is null, are updated directly. For an employee, the dialog
     * text lists each selected role on its own "- " line after the question; permissions are not
     * listed. The update itself is sent by updateEmployeeRoles.
     */
    private fun updateVenueRequest() {
        when (employee) {
            null ->
                compositeDisposable.add(updatePromoterVenueRequestPair())
            else -> {
                val message = "Are you sure want to give ${employee!!.fullName} the following permissions:\n"
                val updateMessage = getSelectedRoles().joinTo(
                    StringBuilder(message),
                    prefix = "- ",
                    postfix = "\n"
                )
                view?.showUpdateRolesDialog(employee!!.userpic ?: "", updateMessage.toSpannable())
            }
        }
    }

    /**
     * An empty URL is ignored. Otherwise the photo view shows the employee's userpic rather than
     * the URL passed in, and nothing happens for promoters.
     */
    override fun onImageClick(imageUrl: String) {
        if (imageUrl.isEmpty()) {
            return
        }

        employee?.let {
            view?.showPhotoView(ImageWithTitle().also { model ->
                model.url = it.userpic
            })
        }
    }

    /**
     * View-only users can't change the selection. The clicked item is found by equality in each
     * group and its flag is flipped. The flag is then copied onto the passed object, so the stored
     * and displayed instances agree even if they are different objects. Save is enabled only while
     * the selection differs from the employee's saved roles or permissions.
     */
    override fun onRoleClick(roleUi: RoleUi, position: Int) {
        if (source.rolesHelper.isViewOnlyRoles) {
            return
        }
        rolesMap.onEach {
            it.value.find { nrl -> nrl == roleUi }?.apply {
                if (this is RoleUi.NameUi) {
                    selected = !selected
                    (roleUi as RoleUi.NameUi).selected = selected
                } else if (this is RoleUi.PermissionUi) {
                    selected = !selected
                    (roleUi as RoleUi.PermissionUi).selected = selected
                }
            }
        }
        view?.updateRoleItem(roleUi, position)
        view?.enableSaveButton(saveAvailable())
    }

    private fun saveAvailable(): Boolean {
        // A difference in either permissions or roles is enough to allow saving.
        return permissionChanged() || rolesChanged()
    }

    /**
     * Without an employee, any selected permission counts as a change. With one, the selection is
     * unchanged when the counts match and every selected title maps to a saved permission. For
     * example, saved [A, B] with A and B selected gives false, while only A selected gives true.
     * The isEmpty alternative covers the case where both counts are zero.
     */
    private fun permissionChanged(): Boolean {
        return when {
            employee == null -> {
                getSelectedPermissions().isNotEmpty()
            }

            employee!!.permissions.size == getSelectedPermissions().size
                    && (employee!!.permissions
                    .containsAll(
                        getSelectedPermissions().map { title ->
                            VenuePermissionType.getTypeByTitle(
                                title
                            )
                        }
                    ) || getSelectedPermissions().isEmpty())
            -> {
                false
            }
            else -> true
        }
    }

    private fun rolesChanged(): Boolean {
        return when {
            employee == null -> {
                getSelectedRoles().isNotEmpty()
            }

            // retainAll edits employee.preferredRoles itself, so roles outside the three groups,
            // such as PROMOTER, are also gone for later readers like getDelete and
            // getPromoRoleUiMap. The count and containment check then mirror permissionChanged.
            employee!!.preferredRoles.also {
                // keep only the roles shown in the role groups
                it.retainAll(basicGroup + managementGroup + specialGroup)
            }.size == getSelectedRoles().size
                    && (employee!!.preferredRoles
                    .containsAll(
                        getSelectedRoles().map { title ->
                            VenueRole.fromString(
                                title
                            )
                        }
                    ) || getSelectedRoles().isEmpty())
            -> {
                false
            }
            else -> true
        }
    }

    /**
     * Runs only when an employee is loaded, and needs that employee's id to be non-null, since it
     * is narrowed to Int. The selected titles are turned back into enum values before sending.
     */
    override fun updateEmployeeRoles() {
        employee ?: return
        val venueRequest = VenueRequest()
        venueRequest.setUserId(employee!!.id!!.toInt())
        venueRequest.setPreferredRoles(getSelectedRoles().map { role -> VenueRole.fromString(role) })
        venueRequest.setPermissions(getSelectedPermissions().map { permission -> VenuePermissionType.getTypeByTitle(permission) })
        compositeDisposable.add(updateVenueRequest(venueRequest))
    }

    /**
     * True in the add-promo flow, for a promoter request, or when the current venue is a promoter
     * venue. It switches the info dialog to the alternative description and shows no permission
     * list.
     */
    private fun isPromo(): Boolean {
        val status = bundle.getString("from", "")
        return InfoParentEnum.ADD_PROMO == InfoParentEnum.fromString(status) || isNotNull(promoter) || VenueTypeEnum.PROMOTER == source.venue.venueTypeEnum
    }

    override fun onInfoClick(roleUi: RoleUi) {
        when (roleUi) {
            is RoleUi.NameUi -> {
                VenueRole.fromString(roleUi.name).let { role ->
                    view?.showRoleInfoDialog(
                        role.toString(),
                        if (isPromo()) role.descriptionAlt else role.description,
                        if (isPromo()) {
                            null
                        } else {
                            role.permissions
                        }
                    )
                }
            }
            is RoleUi.PermissionUi -> {
                VenuePermissionType.getTypeByTitle(roleUi.name).let {
                    view?.showPermissionInfoDialog(
                        it.toString(),
                        it.description
                    )
                }
            }
            else -> Unit
        }
    }

    override fun venueRequestAccepted() {
        // Leaves the screen through the same "from"-based navigation used after the other
        // requests.
        onBack()
    }

    /**
     * Builds a long link carrying the URL-encoded phone and venue name plus the venue id; for
     * example, a space becomes %20. It then asks Firebase Dynamic Links for a short link under the
     * same host, with Android, iOS and social preview settings. The invite is sent only after
     * that.
     */
    private fun buildInviteLink() {
        val venue = source.venue
        val venueName = venue.name
        val inviteText = "You have been invited to work at $venueName"
        val inviteHost = "https://invite.example"
        val link = "$inviteHost/?phone=${Uri.encode(invitedPhone)}&venueName=${Uri.encode(venueName)}&venueId=${venue.id}"
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(inviteHost)
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder()
                    .setMinimumVersion(218)
                    .build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
                    .setAppStoreId("APP_STORE_ID")
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(venueName)
                    .setDescription(inviteText)
                    .setImageUrl(Uri.parse(INVITE_IMAGE))
                    .build()
            ).buildShortDynamicLink().addOnCompleteListener {
                if (it.isSuccessful) {
                    // Roles and permissions are sent as enum constant names, not display titles.
                    // They are read when the link completes, so any toggles made while it was
                    // being built are included.
                    val roles = getSelectedRoles().map { role -> VenueRole.fromString(role).name }
                    val permissions = getSelectedPermissions().map { permission -> VenuePermissionType.getTypeByTitle(permission).name }
                    // The code sent is the short link with the host and the next character
                    // removed. For example, the host followed by "/abc" yields "abc".
                    val to = UserInviteTO(
                        invitedPhone,
                        it.result.shortLink.toString().replace(inviteHost, "").substring(1),
                        roles,
                        permissions
                    )
                    compositeDisposable.add(inviteUserPair(to))
                } else {
                    view?.showError(Throwable("Can't create invite link"))
                }
            }
    }

    private fun onBack() {
        // With a "from" key, the key is removed from both the view and this bundle before
        // navigating, so a later call falls through to the venue list. The value must again be an
        // InfoParentEnum name. ADD_ASSOCIATED_VENUE and ADD_VENUE go to their own screens, and the
        // other three simply go back.
        if (null != bundle.getString("from")) {
            val status = bundle.getString("from", "")
            view?.removeKey("from")
            bundle.remove("from")
            when (InfoParentEnum.valueOf(status)) {
                InfoParentEnum.ADD_ASSOCIATED_VENUE -> {
                    view?.backToAssociatedVenue()
                }
                InfoParentEnum.ADD_VENUE -> {
                    view?.backToVenueList()
                }
                InfoParentEnum.ASSOCIATED_VENUES -> {
                    view?.onBack()
                }
                InfoParentEnum.BROWSE_VENUE -> {
                    view?.onBack()
                }
                InfoParentEnum.ADD_PROMO -> {
                    view?.onBack()
                }
            }
            return
        }
        view?.backToVenueList()
    }

    /**
     * Sends a request for the current user with the selected roles, but not permissions, to the
     * given venue. It then shows a confirmation naming the venue from getAssociatedVenue.
     */
    private fun createVenueRequest(venueId: Long?): Disposable {
        return source.createVenueRequest(
            venueId,
            VenueRequest(source.user.id, getSelectedVenueRoles())
        ).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {
                    view?.showVenueRequestDialog(getAssociatedVenue().name)
                },
                {
                    view?.showError(it)
                }
            )
    }

    /**
     * Checks whether the promoter is affiliated with the given venue. Success sends the join
     * request. Failure shows the error and then a dialog naming both the promoter and the
     * associated venue, whose name is empty if the bundle lacks it.
     */
    private fun getPromoterRequestStatusPair(venueId: Long): Disposable {
        val associatedName = when {
            bundle.containsKey("AssociatedVenueName") -> bundle.getString("AssociatedVenueName")
            else -> ""
        }
        val promoName = getAssociatedVenue().name
        return source.getPromoterRequestStatus(venueId)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {
                    // The nested request is also added to compositeDisposable, so it is disposed
                    // together with the outer calls.
                    compositeDisposable.add(createVenueRequest(getAssociatedVenue().id))
                },
                {
                    view?.showError(it)
                    // For example, promoter "Alpha" and venue "Beta" give "Alpha is not yet
                    // affiliated with Beta".
                    val title = String.format("%s is not yet affiliated with %s", promoName, associatedName)
                    val desc = String.format(
                        "Please ask the owner/manager so to request for %s  to be associated with %s",
                        promoName,
                        associatedName
                    )
                    view?.showPromoRequestDialog(title, desc)
                }
            )
    }

    private fun inviteUserPair(userInviteTO: UserInviteTO): Disposable {
        // Sends the invite for the current venue and confirms it with the invited phone and the
        // venue name.
        return source.inviteUser(source.venue.id, userInviteTO).prepareSingle()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnTerminate {
                view?.hideProgress()
            }
            .subscribe(
                {
                    view?.showSuccessfulInviteDialog(invitedPhone, source.venue.name)
                },
                {
                    view?.showError(it)
                }
            )
    }

    private fun createPromoterVenueRequestPair(venue: Venue): Disposable {
        // Success leaves the screen through onBack, which reads and then clears the "from" key.
        return source.createPromoterVenueRequest(venue.id)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                { onBack() },
                { view?.showError(it) }
            )
    }

    private fun updatePromoterVenueRequestPair(progressId: Int = getProgressId()): Disposable {
        // Updates the loaded promoter's request at the current venue. The promoter id is null if
        // no promoter was loaded.
        return source.updatePromoterVenueRequest(source.venue.id, promoter?.id)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                { view?.updateVenueRequestSuccessful() },
                { view?.showError(it) }
            )
    }

    private fun updateVenueRequest(venueRequest: VenueRequest): Disposable {
        val venue = source.venue
        // Sends the employee's new roles and permissions for the current venue, then reports
        // success to the view.
        return source.updateVenueRequest(
            venue.id,
            venueRequest
        ).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {
                    view?.updateVenueRequestSuccessful()
                },
                {
                    view?.showError(it)
                }
            )
    }

    /**
     * In venue-request mode, an associated venue calls deleteVenueRequest with its id and the
     * current venue's id; otherwise the request to the venue is discarded. In details mode, a
     * promoter request is deleted and an employee request is discarded. Progress is hidden inside
     * both result callbacks. On success the screen goes back in venue-request mode and otherwise
     * reports the update.
     */
    private fun declineVenuePair(): Disposable {
        val single: Single<ResponseMessage> =
            when {
                bundle.containsKey("from") -> {
                    when {
                        bundle.containsKey("associatedVenue") -> {
                            val venue = getAssociatedVenue()
                            source.deleteVenueRequest(venue.id, source.venue.id)
                        }
                        else -> {
                            source.discardVenueRequest(getAssociatedVenue().id, null)
                        }
                    }
                }
                else -> {
                    when (employee) {
                        null -> source.deleteVenueRequest(source.venue.id, promoter?.id)
                        else -> source.discardVenueRequest(source.venue.id, employee?.id)
                    }
                }
            }
        return single.prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .subscribe(
                {
                    view?.hideProgress()
                    if (bundle.containsKey("from")) {
                        onBack()
                    } else {
                        view?.updateVenueRequestSuccessful()
                    }
                },
                {
                    view?.hideProgress()
                    view?.showError(it)
                }
            )
    }

    //==================================roles==================================

    private val rolesMap = linkedMapOf<RoleUi, List<RoleUi>>()

    /**
     * Adds one untitled group with owner and promoter entries, each selected when the employee
     * already holds that role. Entries go into the shared rolesMap rather than a new map, so
     * existing groups stay and an equal key replaces its group.
     */
    private fun getPromoRoleUiMap(): LinkedHashMap<RoleUi, List<RoleUi>> {
        rolesMap[RoleUi.GroupUi(null)] = listOf(
            RoleUi.NameUi(VenueRole.OWNER.toString(), true).apply {
                selected = (employee?.preferredRoles?.contains(VenueRole.OWNER) == true)
            },
            RoleUi.NameUi(VenueRole.PROMOTER.toString(), true).apply {
                selected = (employee?.preferredRoles?.contains(VenueRole.PROMOTER) == true)
            }
        )
        return rolesMap
    }

    /**
     * With requestVenueKey set, every role except PROMOTER is shown. Otherwise a venue-type venue
     * drops PROMOTER, and a promoter-type venue keeps only PROMOTER and OWNER. Since PROMOTER is
     * in none of the three groups, that leaves only OWNER under management, while the special and
     * basic groups are still added empty. The second NameUi argument is true only when an employee
     * is loaded.
     */
    private fun getRoleUiMap(): LinkedHashMap<RoleUi, List<RoleUi>> {
        val venueType = source.venue.venueTypeEnum
        val customRoles =
            if (bundle.getBoolean("requestVenueKey", false)) VenueRole.values().filter { it != VenueRole.PROMOTER }
            else VenueRole.values().filter {
                !(VenueTypeEnum.VENUE == venueType && VenueRole.PROMOTER == it) &&
                        !(VenueTypeEnum.PROMOTER == venueType && VenueRole.PROMOTER != it && VenueRole.OWNER != it)
            }

        rolesMap[RoleUi.GroupUi(R.string.venue_detail_roles_group_management)] = managementGroup
            .filter { customRoles.contains(it) }
            .map {
                RoleUi.NameUi(it.toString(), isNotNull(employee)).apply {
                    selected = (employee?.preferredRoles?.contains(it) == true)
                }
            }

        rolesMap[RoleUi.GroupUi(R.string.venue_detail_roles_group_special)] = specialGroup
            .filter { customRoles.contains(it) }
            .map {
                RoleUi.NameUi(it.toString(), isNotNull(employee)).apply {
                    selected = (employee?.preferredRoles?.contains(it) == true)
                }
            }

        rolesMap[RoleUi.GroupUi(R.string.venue_detail_roles_group_basic)] = basicGroup
            .filter { customRoles.contains(it) }
            .map {
                RoleUi.NameUi(it.toString(), isNotNull(employee)).apply {
                    selected = (employee?.preferredRoles?.contains(it) == true)
                }
            }

        // The permissions group appears only for an existing employee or an invite. It lists every
        // VenuePermissionType, each selected when the employee already holds it.
        if (isNotNull(employee) || invitedPhone.isNotEmpty()) {
            rolesMap[RoleUi.GroupUi(R.string.venue_detail_permissions_group)] =
                VenuePermissionType.values().map {
                    RoleUi.PermissionUi(it.toString(), true).apply {
                        selected = (employee?.permissions?.contains(it) == true)
                    }
                }
        }
        return rolesMap
    }

    /**
     * Header details for a staff member or promoter, already formatted for display.
     */
    data class ShortUserInfo(
        val since: String,
        val email: String,
        val phone: String,
        val image: String
    )

    /**
     * Venue summary for venue-request mode. Capacity is null for promoter venues, and the logo may
     * be null.
     */
    data class VenueInfo(
        val address: String,
        val capacity: Int?,
        val status: String,
        val logo: String?
    )

    /**
     * Every button is hidden by default, and the save label defaults to the plain save string.
     */
    data class Buttons(
        val declineVisible: Boolean = false,
        val inviteVisible: Boolean = false,
        val saveVisible: Boolean = false,
        val saveResId: Int = R.string.save
    )

    /**
     * Everything setupViews needs in one value. roles is usually the presenter's own rolesMap,
     * which later clicks change in place. In some venue-request cases it is a separate empty map
     * instead.
     */
    data class WrapperEmployeeDetails(
        val title: String,
        val delete: Boolean,
        val userInfo: ShortUserInfo? = null,
        val venueInfo: VenueInfo? = null,
        val descResId: Int? = null,
        val descVisible: Boolean = false,
        val buttons: Buttons,
        val roles: LinkedHashMap<RoleUi, List<RoleUi>>
    )
}
