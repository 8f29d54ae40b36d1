/*
 * Keeps at most one non-cancelable spinner dialog, tied to the activity that opened it. Ids go in
 * a set, so starting the same id twice needs only one stop. Showing again for the same activity
 * keeps the visible dialog, while another activity gets a fresh one.
 */
package tech.lanbelix.mrblack.ui.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import tech.lanbelix.mrblack.databinding.ProgressDialogBinding

/**
 * One blocking progress spinner for the whole app. startProgress/stopProgress show and hide it;
 * start/stop keep it up while any of several numbered jobs (loader ids) is still running.
 */
object ProgressDialogManager {

    private var dialog: Dialog? = null
    private val runningIds = mutableSetOf<Int>()

    @JvmStatic
    fun startProgress(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        val current = dialog
        // A dialog already showing for this same activity is kept, so repeated calls don't stack
        // spinners.
        if (current != null && current.isShowing && current.ownerActivity === activity) return
        // Any older dialog, such as one owned by a previous activity, is closed first so only one
        // reference is held.
        dismiss()
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressDialogBinding.inflate(activity.layoutInflater).root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setOwnerActivity(activity)
            show()
        }
    }

    @JvmStatic
    fun stopProgress() {
        runningIds.clear()
        dismiss()
    }

    @JvmStatic
    fun start(activity: Activity?, progressId: Int) {
        runningIds.add(progressId)
        startProgress(activity)
    }

    @JvmStatic
    fun stop(progressId: Int) {
        runningIds.remove(progressId)
        // Example: start(a, 1), start(a, 2), stop(1) keeps the spinner; stop(2) empties the set
        // and hides it.
        if (runningIds.isEmpty()) dismiss()
    }

    private fun dismiss() {
        val current = dialog ?: return
        // The reference is dropped before dismissing, so a later start builds a new dialog even
        // when this one is not dismissed.
        dialog = null
        val owner = current.ownerActivity
        // Dismissing is skipped when the owner activity is already destroyed.
        if (current.isShowing && (owner == null || !owner.isDestroyed)) current.dismiss()
    }
}
