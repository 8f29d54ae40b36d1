/*
 * Shows one employee list and turns each interaction into a fragment result on the activity's
 * fragment manager under "requestEmployeesKey". This fragment loads nothing itself: refresh and
 * every click send a request, and whoever listens on that key does the work. Each request Bundle
 * holds a single entry, and the key of that entry names the event, such as employeeKey, refreshKey
 * or promoKey. A receiver can tell the events apart by checking which key is present. The title
 * comes from the arguments set in newInstance and is passed to the adapter.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.os.Bundle
import android.view.LayoutInflater
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentNewEmployeeListBinding
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeAdapter
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import androidx.recyclerview.widget.RecyclerView

class NewEmployeeListFragment : NetworkFragment<FragmentNewEmployeeListBinding>(), EmployeeListener {

    /**
     * The adapter is created along with the fragment and given this fragment as its
     * EmployeeListener, so clicks come back to the overrides below.
     */
    val adapter = EmployeeAdapter(this)

    override fun inflate(inflater: LayoutInflater): FragmentNewEmployeeListBinding {
        return FragmentNewEmployeeListBinding.inflate(inflater)
    }

    override fun onNetworkChanged(connected: Boolean) {}

    override fun init() {
        // requireArguments throws if the fragment was created without arguments, and newInstance
        // always sets them. A missing title becomes "".
        val title = requireArguments().getString(titleKey, "")
        adapter.title = title
        binding.emptyRecycler.setAdapter(adapter, R.drawable.horizontal_divider_scorpion_color)
        // Pull-to-refresh only sends refreshKey = true. New data has to be put into the adapter by
        // code outside this fragment.
        binding.emptyRecycler.refresh {
            val request = Bundle()
            request.putBoolean(refreshKey, true)
            sendEmployeeRequest(request)
        }

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // onChanged fires for whole-dataset change notifications, not for item-range ones.
                // With 0 items the empty-list text is shown, and otherwise "" clears the hint.
                val title = if (adapter.itemCount == 0) getString(R.string.employee_empty) else ""
                binding.emptyRecycler.setEmptyHint(title, R.color.colorWhiteText)
            }
        })
    }

    // Delivered as a fragment result through the activity's fragment manager
    private fun sendEmployeeRequest(request: Bundle) {
        // When no listener is registered for the key yet, the fragment manager keeps only the
        // latest pending result for it.
        mainActivity.supportFragmentManager.setFragmentResult("requestEmployeesKey", request)
    }

    override fun onEmployeeClick(employee: Employee.EmployeeUi) {
        sendEmployeeRequest(Bundle().apply { putSerializable(employeeKey, employee) })
    }

    override fun onSectionClick(sectionUi: Employee.SectionUi) {
        sendEmployeeRequest(Bundle().apply { putSerializable(sectionKey, sectionUi) })
    }

    override fun onDeleteInviteClick(employee: Employee) {
        sendEmployeeRequest(Bundle().apply { putSerializable(deleteInviteKey, employee) })
    }

    override fun onResendInviteClick(employee: Employee) {
        sendEmployeeRequest(Bundle().apply { putSerializable(inviteKey, employee) })
    }

    override fun onPromoClick(employee: Employee) {
        sendEmployeeRequest(Bundle().apply { putSerializable(promoKey, employee) })
    }

    override fun onRequestClick(employee: Employee.RequestUi) {
        sendEmployeeRequest(Bundle().apply { putSerializable(requestKey, employee) })
    }


    companion object {

        private const val titleKey = "titleKey"

        fun newInstance(title: String) = NewEmployeeListFragment().apply {
            arguments = Bundle().apply { putString(titleKey, title) }
        }

        /**
         * These keys are public so the receiver of "requestEmployeesKey" can read the payload.
         */
        const val employeeKey = "employeeKey"
        const val sectionKey = "sectionKey"
        const val deleteInviteKey = "deleteInviteKey"
        const val inviteKey = "inviteKey"
        const val promoKey = "promoKey"
        const val requestKey = "requestKey"

        /**
         * Sent with the value true, and the request carries nothing else.
         */
        const val refreshKey = "refreshKey"
    }
}
