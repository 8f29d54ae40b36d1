/*
 * Bottom sheet that hosts ArriveClickerFragment for one reservation and lets its owner react when
 * the sheet should close. newInstance stores the ReservationInfo in the arguments, and
 * onViewCreated hands that bundle to the child fragment. The sheet opens fully expanded at full
 * height on a transparent background.
 */
package tech.lanbelix.mrblack.ui.fragments.clicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.extension.changeFragment

class ArriveClickerDialog : BottomSheetDialogFragment() {

    /**
     * Set by the owner after newInstance; the default does nothing, so a dismiss result is ignored
     * unless it is set.
     */
    var onDismissDialog : (DialogFragment) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDismissDialog lives only in a field, so a sheet the system recreates could not close
        // itself on cancel or after saving. It is closed instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view is looked up once the dialog is shown; if it is not found, the sheet
        // keeps its default height and state.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet: View? = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.apply {
                setBackgroundResource(android.R.color.transparent)
                val behavior = BottomSheetBehavior.from(this)
                setupFullHeight(this)
                // Expanded state plus the MATCH_PARENT height make the sheet open at full height
                // instead of peeking.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_arrive_clicker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the child manager, so only results set by fragments inside this sheet call
        // onDismissDialog, and only while this fragment is at least started.
        childFragmentManager.setFragmentResultListener("Dialog_dismissKey", this) { _, _ ->
            onDismissDialog(this)
        }
        // requireArguments throws unless arguments were set, as newInstance does; the bundle
        // holding reservationInfoKey goes to the child.
        val arrivedClickerFragment = ArriveClickerFragment.newInstance(requireArguments())
        changeFragment(childFragmentManager, arrivedClickerFragment, R.id.layoutDialogContainer)
    }

    companion object {

        fun newInstance(reservationInfo: ReservationInfo): ArriveClickerDialog {
            val args = Bundle().apply {
                putParcelable("reservationInfoKey", reservationInfo)
            }
            return ArriveClickerDialog().apply {
                arguments = args
            }
        }
    }
}
