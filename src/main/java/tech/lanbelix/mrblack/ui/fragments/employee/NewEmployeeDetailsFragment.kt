package tech.lanbelix.mrblack.ui.fragments.employee

import android.os.Bundle
import android.text.SpannableString
import android.util.Pair
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentNewEmployeeDetailsBinding
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.invisible
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.toSpannable
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.employee.EmployeeDetailsPresenter
import tech.lanbelix.mrblack.repository.EmployeeRepository
import tech.lanbelix.mrblack.ui.adapters.employee.RolesAdapter
import tech.lanbelix.mrblack.ui.adapters.listeners.employees.RoleListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.imageSlider.SliderFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack

class NewEmployeeDetailsFragment : NetworkFragment<FragmentNewEmployeeDetailsBinding>(), EmployeeDetailsContract.View, RoleListener {

    /**
     * Network changes are ignored on this screen.
     */
    override fun onNetworkChanged(connected: Boolean) {}

    private var presenter: EmployeeDetailsPresenter? = null
    /**
     * The adapter is created with the fragment, so the span lookup and the role callbacks can read
     * it before the recycler is set up.
     */
    private val adapter = RolesAdapter(this)

    override fun inflate(inflater: LayoutInflater) = FragmentNewEmployeeDetailsBinding.inflate(inflater)

    /**
     * The presenter gets the fragment's arguments, including "from", and starts loading as soon as
     * the view is attached.
     */
    override fun init() {
        presenter = EmployeeDetailsPresenter(
            EmployeeRepository(requireContext(), dataSource)
        ).apply { attachView(this@NewEmployeeDetailsFragment, arguments); viewIsReady() }
    }

    /**
     * Lets the presenter drop a consumed argument. This does nothing when the fragment has no
     * arguments.
     */
    override fun removeKey(key: String) { arguments?.remove(key) }

    /**
     * Unhooks the presenter from the view once the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    override fun setupViews(wrapper: EmployeeDetailsPresenter.WrapperEmployeeDetails) { with(binding) {
        setupToolbar(wrapper)
        textSince.text = wrapper.userInfo?.since
        textRoles.text = wrapper.descResId?.let { getString(it) }
        textPhone.text = getString(R.string.phone_s, wrapper.userInfo?.phone)
        textEmail.text = getString(R.string.email_s, wrapper.userInfo?.email)
        textAddress.text = wrapper.venueInfo?.address
        textCapacity.text = getString(R.string.capacity_d, wrapper.venueInfo?.capacity)
        textStatus.text = getString(R.string.status_s, wrapper.venueInfo?.status)
        buttonSave.text = getString(wrapper.buttons.saveResId)

        textRoles.visibility(wrapper.descVisible)
        textSince.visibility(wrapper.userInfo?.since.isNotNull())
        // A null venueInfo or capacity counts as absent and hides the capacity line.
        textCapacity.visibility(wrapper.venueInfo?.capacity?.isNotNull() ?: false)
        imageEmployee.visibility(wrapper.userInfo.isNotNull() || wrapper.venueInfo.isNotNull())
        layoutContactInfo.visibility(wrapper.userInfo.isNotNull() || wrapper.venueInfo.isNotNull())

        // When both userInfo and venueInfo are present, the user layout wins and the venue fields
        // are hidden. textSince is made invisible rather than gone, so it keeps its space in the
        // venue layout.
        if (wrapper.userInfo.isNotNull()) {
            textAddress.gone()
            textCapacity.gone()
            textStatus.gone()
        } else if (wrapper.venueInfo.isNotNull()) {
            textSince.invisible()
            textPhone.gone()
            textEmail.gone()
        }

        // Buttons
        buttonSave.visibility(wrapper.buttons.saveVisible)
        buttonDecline.visibility(wrapper.buttons.declineVisible)
        buttonInvite.visibility(wrapper.buttons.inviteVisible)

        // Image
        imageEmployee.load(wrapper.userInfo?.image ?: wrapper.venueInfo?.logo, R.drawable.ava2x)

        setupCallbacks(wrapper)
        setupRecycler(wrapper.roles)
    } }

    private fun setupToolbar(wrapper: EmployeeDetailsPresenter.WrapperEmployeeDetails) {
        toolbar?.apply {
            hideAllViews()
            setTitle(wrapper.title)
            setLeftTextButton()
            setButton4(R.drawable.ic_delete, show = wrapper.delete)

            actionLeft { onBack() }
            action4 { presenter?.onDeleteClick() }
        }
    }

    override fun showSuccessfulInviteDialog(phone: String, venueName: String) {
        // popBackStack with flags 0 pops down to the "EmployeesFragment" entry and keeps it on
        // top. If no entry has that name, nothing is popped.
        DialogManager.buildInviteDialog(phone, venueName) {
            // Return to the employees list
            parentFragmentManager.popBackStack("EmployeesFragment", 0)
        }.also { it.show(parentFragmentManager, it.tag) }
    }

    // Roles

    override fun onRoleClick(role: RoleUi, position: Int) {
        presenter?.onRoleClick(role, position)
    }

    override fun onInfoClick(roleUi: RoleUi) {
        presenter?.onInfoClick(roleUi)
    }

    private fun setupRecycler(roles: LinkedHashMap<RoleUi, List<RoleUi>>) {
        binding.recyclerRoles.layoutManager = GridLayoutManager(activity, 2).apply {
            // Two-column grid: a role item takes one cell, so two sit per row, while permission
            // switchers and group headers span the full width. Any other view type falls back to
            // one cell.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    when (adapter.getItemViewType(position)) {
                        R.layout.item_employee_roles -> 1
                        R.layout.item_permission_switcher, R.layout.item_roles_group -> 2
                        else -> 1
                    }
            }
        }
        // The adapter is attached before the data is submitted, so the grid lays out the new items
        // at once.
        binding.recyclerRoles.adapter = adapter
        adapter.submitData(roles)
    }

    // Callbacks

    private fun setupCallbacks(wrapper: EmployeeDetailsPresenter.WrapperEmployeeDetails) { with(binding) {
        // Only a user image opens the photo view. Tapping a venue logo does nothing because
        // userInfo is null there.
        imageEmployee.setOnClickListener { wrapper.userInfo?.let { presenter?.onImageClick(it.image) } }
        buttonSave.setOnClickListener { presenter?.onSaveClick() }
        buttonInvite.setOnClickListener { presenter?.onInviteClick() }
        buttonDecline.setOnClickListener { presenter?.onDeclineClick() }
    } }

    // Navigating

    override fun onBack() {
        parentFragmentManager.popBackStack()
    }

    override fun backToVenueList() {
        // Pops down to the "EmployersFragment" entry and keeps it. Nothing is popped if that entry
        // is absent.
        parentFragmentManager.popBackStack("EmployersFragment", 0)
    }

    override fun backToAssociatedVenue() {
        parentFragmentManager.popBackStack(
            "AssociatedVenuesFragment",
            0
        )
    }

    override fun showPhotoView(image: ImageWithTitle) {
        SliderFragment().apply {
            setImage(image)
            this@NewEmployeeDetailsFragment.requireActivity().intent.extras?.containsKey("notificationTO")
        }.also {
            parentFragmentManager.changeFragment(it)
        }
    }

    override fun showUpdateRolesDialog(image: String, message: SpannableString) {
        val actions = listOf(
            Pair("OK", DialogMrBlack.OnClickListener { d, _ -> d.dismiss(); presenter?.updateEmployeeRoles() }),
            DialogManager.cancelPair
        )
        DialogManager.buildUpdateRoleDialog(
            image, resources.getString(R.string.dialog_accept_title), message, actions
        ).also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showRoleInfoDialog(roleName: String, roleDescription: Int?, rolePermissions: Int?) {
        RoleInfoDialog.newInstance(roleName, roleDescription, rolePermissions)
            .apply { show(this@NewEmployeeDetailsFragment.parentFragmentManager, javaClass.simpleName) }
    }

    override fun showPermissionInfoDialog(permission: String, description: Int?) {
        RoleInfoDialog.newInstance(permission, description)
            .apply { show(this@NewEmployeeDetailsFragment.parentFragmentManager, javaClass.simpleName) }
    }

    override fun showVenueRequestDialog(name: String?) {
        DialogManager.buildVenueRequestDialog(
            String.format("A request has been sent to %s", name),
            String.format("When it is accepted, you will see %s in your home screen", name).toSpannable(),
            listOf(Pair("OK", DialogMrBlack.OnClickListener {
                    // Here the presenter is notified before the dialog is dismissed.
                    d, _ ->  presenter?.venueRequestAccepted(); d.dismiss()
        }))).also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showPromoRequestDialog(title: String, message: String) {
        DialogManager.createDialog(
            title = title,
            message = message.toSpannable(),
            buttons = listOf(Pair("OK", DialogMrBlack.OnClickListener {
                    d, _ ->  presenter?.venueRequestAccepted(); d.dismiss()
        }))).also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showDeleteRequestDialog() {
        DialogManager.createDialog(
            iconResId = R.drawable.mrblack_rounded_logo,
            message = "Delete this request?".toSpannable(),
            buttons = listOf(
                DialogManager.cancelPair,
                Pair("Delete", DialogMrBlack.OnClickListener { d, _ -> d.dismiss(); presenter?.onDeleteAccepted() })
            )
        ).also { it.show(parentFragmentManager, it.tag) }
    }

    override fun updateVenueRequestSuccessful() {
        parentFragmentManager.changeOrPopFragment(EmployeesFragment.newInstance())
    }

    override fun updateRoleItem(rolesMap: RoleUi, position: Int) {
        adapter.updateItem(rolesMap, position)
    }

    /**
     * Either item may be null. Only the non-null ones are refreshed at their own positions.
     */
    override fun updateArrivePermissionItems(
        roleUi: RoleUi?, rolePos: Int, permissionUi: RoleUi?, permPos: Int
    ) {
        roleUi?.let { adapter.updateItem(it, rolePos) }
        permissionUi?.let { adapter.updateItem(it, permPos) }
    }

    override fun enableSaveButton(enable: Boolean) {
        binding.buttonSave.isEnabled = enable
    }

    companion object {
        fun newInstance(from: String) = NewEmployeeDetailsFragment().apply {
            // The origin is stored under "from" and passed to the presenter through the arguments
            // in init.
            arguments = Bundle().also { it.putString("from", from) }
        }
    }
}
