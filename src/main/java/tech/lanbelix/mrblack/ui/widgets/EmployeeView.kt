/*
 * Renders one row for any of four Employee kinds in a single view. setup picks a filler by subtype
 * to write texts and the image, then sets each child's visibility from the same subtype checks and
 * wires row and button taps to the optional listener. Each filler writes only the fields its kind
 * uses, so every rebind must go through setup in full.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewEmployeeBinding
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.setAlpha
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeListener

class EmployeeView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as the parent, so the row layout's children are placed inside this
     * ConstraintLayout.
     */
    private val binding = ViewEmployeeBinding.inflate(inflater(), this)

    fun setup(employee: Employee, listener: EmployeeListener?) {
        val invite = employee is Employee.InviteUi
        // An Employee subtype outside these four returns before any visibility or listener is
        // touched, leaving the view as the last call left it.
        when {
            employee is Employee.InviteUi -> setupInviteView(employee)
            employee is Employee.EmployeeUi -> setupEmployeeView(employee)
            employee is Employee.RequestUi -> setupRequestView(employee)
            employee is Employee.PromoterUi -> setupPromoterView(employee)
            else -> return
        }
        // Only setupEmployeeView changes alpha, from its active flag, so other kinds reset it to
        // opaque; otherwise a view reused after an inactive employee would stay dimmed.
        if (employee !is Employee.EmployeeUi) binding.root.alpha = 1f

        // Row taps reach the listener only for EmployeeUi and RequestUi; invites and promoters
        // fall through and do nothing, as does any tap while listener is null.
        binding.root.setOnClickListener {
            when {
                employee is Employee.EmployeeUi -> listener?.onEmployeeClick(employee)
                employee is Employee.RequestUi -> listener?.onRequestClick(employee)
            }
        }

        // Per kind: invites get phone, image, delete and resend; employees get name, phone, roles,
        // date and image; requests get name, roles and date; promoters get name and date.
        binding.textName.visibility(!invite)
        binding.textPhone.visibility(employee is Employee.EmployeeUi || invite)
        binding.textRoles.visibility(employee is Employee.EmployeeUi || employee is Employee.RequestUi)
        binding.textDate.visibility(!invite)
        binding.imageEmployee.visibility(employee is Employee.EmployeeUi || invite)
        binding.buttonDelete.visibility(invite)
        binding.buttonResend.visibility(invite)
        // The smart cast lets menu be read only for promoters, so the button depends on both
        // conditions.
        binding.buttonPromo.visibility(employee is Employee.PromoterUi && employee.menu)

        // These handlers are set for every kind and pass the employee uncast, so the listener must
        // check the subtype itself.
        binding.buttonDelete.setOnClickListener {
            listener?.onDeleteInviteClick(employee)
        }
        binding.buttonResend.setOnClickListener {
            listener?.onResendInviteClick(employee)
        }
        binding.buttonPromo.setOnClickListener {
            listener?.onPromoClick(employee)
        }
    }

    private fun setupInviteView(employee: Employee.InviteUi) {
        binding.imageEmployee.load(employee.image, R.drawable.ava2x, circleCrop = true)
        binding.textPhone.text = employee.phone
        binding.textRoles.gone()
    }

    private fun setupEmployeeView(employee: Employee.EmployeeUi) {
        binding.root.setAlpha(employee.active)
        binding.imageEmployee.load(employee.image, R.drawable.ava2x, circleCrop = true)
        binding.textName.text = employee.name
        binding.textDate.text = employee.date
        binding.textPhone.text = employee.phone

        // Only the "Roles: " prefix goes through setupSpan before it is appended, so the roles
        // text after it gets no styling from this code.
        val stringBuilder = SpannableStringBuilder()
        SpannableString("Roles: ").apply {
            setupSpan(0)
            stringBuilder.append(this)
        }
        stringBuilder.append(employee.roles)
        binding.textRoles.text = stringBuilder
    }

    private fun setupRequestView(employee: Employee.RequestUi) {
        binding.textName.text = employee.name
        binding.textDate.text = employee.date
        // Requests get the roles text without the prefix that employees get.
        binding.textRoles.text = employee.roles
    }

    private fun setupPromoterView(employee: Employee.PromoterUi) {
        binding.textName.text = employee.name
        binding.textDate.text = employee.date
    }

}
