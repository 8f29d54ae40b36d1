/*
 * A dialog that shows a role's name, an optional HTML description and an optional list of
 * permissions. All three come from the arguments that newInstance builds. The description and the
 * permissions are passed as resource IDs, for a string and a string array, and they are resolved
 * in setupViews. When no permissions ID is present, the list and its divider are hidden instead.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import tech.lanbelix.mrblack.databinding.DialogRoleInfoBinding
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.invisible
import tech.lanbelix.mrblack.ui.adapters.listeners.employees.RoleListener
import tech.lanbelix.mrblack.ui.widgets.dialogs.BaseDialogFragment

class RoleInfoDialog : BaseDialogFragment<DialogRoleInfoBinding>(), RoleListener {

    override fun borderlessDialog() = true

    override fun changeDialogHeight() = true

    override fun inflate(inflater: LayoutInflater): DialogRoleInfoBinding {
        return DialogRoleInfoBinding.inflate(inflater)
    }

    override fun setupViews() {
        arguments?.let {
            binding.textTitle.text = it.getString(ROLE_NAME_KEY, "")
            if (it.containsKey(ROLE_DESCRIPTION_KEY))
                // The stored int is a string resource ID, and its text is parsed as HTML before it
                // is shown.
                binding.textDescription.text = Html.fromHtml(getString(it.getInt(ROLE_DESCRIPTION_KEY)))
            if (it.containsKey(ROLE_PERMISSIONS_KEY)) {
                val listRes = it.getInt(ROLE_PERMISSIONS_KEY)
                // The stored int must name a string-array resource, or getStringArray throws.
                val accessList = resources.getStringArray(listRes).toList()
                // Each permission string becomes one AccessDescUi row. For example, an array of
                // three entries gives a three-row list.
                val accessRoleUi = accessList.map { access ->
                    RoleUi.AccessDescUi(access)
                }
                // This dialog serves as the adapter's RoleListener. Both callbacks below are
                // empty, so tapping a row does nothing here.
                val rolesAdapter = tech.lanbelix.mrblack.ui.adapters.employee.RolesAdapter(this)
                binding.recyclerPermissions.adapter = rolesAdapter
                rolesAdapter.submitData(accessRoleUi)
            } else {
                // This branch runs when no permissions ID was passed.
                binding.viewDivider.invisible()
                binding.recyclerPermissions.gone()
            }
        }
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onInfoClick(roleUi: RoleUi) {}

    override fun onRoleClick(role: RoleUi, position: Int) {}

    companion object {

        const val ROLE_NAME_KEY = "roleNameKey"
        const val ROLE_DESCRIPTION_KEY = "roleDescriptionKey"
        const val ROLE_PERMISSIONS_KEY = "rolePermissionsKey"

        /**
         * A null description or null permissions leaves its key out of the Bundle, and setupViews
         * then skips that part through containsKey. For example, newInstance(name, descRes) shows
         * no permission list.
         */
        fun newInstance(title: String, description: Int?, permissions: Int? = null) =
            RoleInfoDialog().apply {
                arguments = Bundle().apply {
                    putString(ROLE_NAME_KEY, title)
                    description?.let {
                        putInt(ROLE_DESCRIPTION_KEY, it)
                    }
                    permissions?.let {
                        putInt(ROLE_PERMISSIONS_KEY, it)
                    }
                }
            }
    }
}
