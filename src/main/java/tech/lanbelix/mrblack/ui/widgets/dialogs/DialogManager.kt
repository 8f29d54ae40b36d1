/*
 * Builds DialogMrBlack instances from a title, a message, forms and actions. Several builders
 * share the confirmDialog or infoDialog shape, whose actions dismiss first and then run the
 * caller's callback. Form values are read back by form name through getEditText, and pre-filled in
 * setOnShowedDialogListener. Two flows reach the server through LoaderManager: the live-spend Save
 * and signMinimums, each under its own fixed loader id, restarted on every call and destroyed when
 * finished. Minimum signing runs createRequestMinimumDialog, then createTermsDialog, then the
 * signature screen, all sharing the WrapperTerms that holds the signatory and spend.
 */
package tech.lanbelix.mrblack.ui.widgets.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Pair
import android.view.Display
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder
import com.google.zxing.WriterException
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.Constants.REQUEST_CODE_SIGNATURE
import tech.lanbelix.mrblack.domain.models.SignatureTO
import tech.lanbelix.mrblack.domain.models.reso.GuestQrModel
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperCreateDialog
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMinimum
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperTerms
import tech.lanbelix.mrblack.loaders.reservation.SignMinimumsToReservationLoader
import tech.lanbelix.mrblack.loaders.reservation.UpdateLiveSpendLoader
import tech.lanbelix.mrblack.ui.activities.DrawingActivity
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack

/**
 * The app's ready-made confirmation and input dialogs. Every builder returns the dialog unshown;
 * the caller shows it.
 */
object DialogManager {

    /**
     * Fixed loader ids, one per server call. restartLoader under the same id replaces a load still
     * running, so a second request before the first finishes takes its place.
     */
    private const val SIGN_MINIMUMS_LOADER = 8128
    private const val LIVE_SPEND_LOADER = 8129

    /** Closes the dialog and does nothing else. */
    val defaultActionCancel = DialogMrBlack.OnClickListener { dialog, _ -> dialog.dismiss() }

    /**
     * The shared Cancel button, added last in several dialogs; it only dismisses.
     */
    val cancelPair: Pair<String, DialogMrBlack.OnClickListener> = Pair("Cancel", defaultActionCancel)

    fun createDialog(
        iconResId: Int? = null,
        title: String? = null,
        message: Spannable,
        buttons: List<Pair<String, DialogMrBlack.OnClickListener>>
    ): DialogMrBlack = DialogMrBlack.newBuilder().apply {
        // Icon and title are set only when given, and actions are added in list order.
        iconResId?.let { setImage(it) }
        title?.let { setTitle(it) }
        setMessage(SpannableString(message))
        buttons.forEach { addAction(it.first, it.second) }
    }.build()

    /**
     * A titled question with a confirm action and Cancel; only the confirm action calls onConfirm.
     */
    private fun confirmDialog(title: String, message: String, action: String, onConfirm: () -> Unit) =
        DialogMrBlack.newBuilder()
            .setTitle(title)
            .setMessage(message)
            .addAction(action) { dialog, _ ->
                dialog.dismiss()
                // Dismissed before onConfirm runs, so the callback runs with this dialog already
                // closed.
                onConfirm()
            }
            .addAction(cancelPair.first, cancelPair.second)
            .build()

    /**
     * Logo, title and message with a single OK that closes the dialog and calls onOk; there is no
     * Cancel.
     */
    private fun infoDialog(title: String, message: String, onOk: () -> Unit) =
        DialogMrBlack.newBuilder()
            .setImage(R.drawable.mrblack_rounded_logo)
            .setTitle(title)
            .setMessage(message)
            .addAction("OK") { dialog, _ ->
                dialog.dismiss()
                onOk()
            }
            .build()

    fun buildCreateVenueDialog(name: String, onOk: () -> Unit): DialogMrBlack =
        infoDialog("Congratulations!", "$name has been created.", onOk)

    fun buildInviteDialog(phone: String, venueName: String, onOk: () -> Unit): DialogMrBlack =
        infoDialog("Invitation sent", "An invitation to join $venueName has been sent to $phone.", onOk)

    fun buildDetachCheckDialog(onYes: () -> Unit): DialogMrBlack =
        confirmDialog("Warning", "Are you sure you want to detach this check from the reservation?", "Yes", onYes)

    fun buildCheckInTicketDialog(ticket: String, onYes: () -> Unit): DialogMrBlack =
        confirmDialog("Check in", "Check in ticket $ticket?", "Check in", onYes)

    fun buildPaymentCancelDialog(onYes: () -> Unit): DialogMrBlack =
        confirmDialog("Warning", "Are you sure you want to cancel this deposit request?", "Yes", onYes)

    fun buildRefreshPosDialog(onYes: () -> Unit): DialogMrBlack =
        confirmDialog("Refresh POS", "Load the latest checks from the POS?", "Refresh", onYes)

    /** Offers to look at the similar venues found before a new one is created. */
    fun buildSimilarVenuesDialog(title: String, onView: () -> Unit): DialogMrBlack =
        DialogMrBlack.newBuilder()
            .setTitle(title)
            .addAction("View") { dialog, _ ->
                dialog.dismiss()
                onView()
            }
            .addAction(cancelPair.first, cancelPair.second)
            .build()

    /**
     * One form, pre-filled with the current total; Save hands the typed value to onSave. The form
     * name decides its label (a name containing "_gone" shows no label).
     */
    fun buildEodEditTotalDialog(title: String, form: String, total: Number, onSave: (String) -> Unit): DialogMrBlack =
        DialogMrBlack.newBuilder()
            .setTitle(title)
            .addForm(form)
            .setOnShowedDialogListener { it.getEditText(form)?.setText(total.toString()) }
            .addAction("Save") { dialog, _ ->
                val value = dialog.getEditText(form)?.text?.toString() ?: ""
                // The value is read before dismissing and passed as typed, without trimming. A
                // missing form gives an empty string.
                dialog.dismiss()
                onSave(value)
            }
            .addAction(cancelPair.first, cancelPair.second)
            .build()

    /** Each button counts down (time in ms) before it can be pressed. */
    fun buildTimerDialog(
        title: String,
        iconRes: Int,
        message: String,
        buttons: List<Triple<String, Int, DialogMrBlack.OnClickListener>>
    ): DialogMrBlack = DialogMrBlack.newBuilder().apply {
        setImage(iconRes)
        setTitle(title)
        setMessage(message)
        // Each triple is the button text, its countdown time and its listener, added in list
        // order.
        buttons.forEach { (text, time, listener) -> setTimerAction(text, time, listener) }
    }.build()

    /** The image is the employee's picture URL. */
    fun buildUpdateRoleDialog(
        image: String,
        title: String,
        message: SpannableString,
        actions: List<Pair<String, DialogMrBlack.OnClickListener>>
    ): DialogMrBlack = DialogMrBlack.newBuilder().apply {
        // This setImage takes the picture URL string, unlike the resource-id calls in the other
        // dialogs.
        setImage(image)
        setTitle(title)
        setMessage(message)
        actions.forEach { addAction(it.first, it.second) }
    }.build()

    /**
     * Same as createDialog, with the app logo as the icon.
     */
    fun buildVenueRequestDialog(
        title: String,
        message: Spannable,
        actions: List<Pair<String, DialogMrBlack.OnClickListener>>
    ): DialogMrBlack = createDialog(R.drawable.mrblack_rounded_logo, title, message, actions)

    /** One form under the given name (read back with getEditText(form)) and the given actions. */
    fun buildAddTableDialog(
        title: String,
        form: String,
        actions: List<Pair<String, DialogMrBlack.OnClickListener>>
    ): DialogMrBlack = DialogMrBlack.newBuilder().apply {
        setTitle(title)
        // The form name is also the key that action listeners pass to getEditText.
        addForm(form)
        actions.forEach { addAction(it.first, it.second) }
    }.build()

    /**
     * Edits the minimum spend: of the table for a seated reservation (onUpdateMinimum), of the
     * reservation itself otherwise (onUpdateReservation). The first action saves, the second
     * closes.
     */
    fun createEditMinimumDialog(
        reservationUi: ReservationUi,
        reservationInfo: ReservationInfo,
        wrapper: WrapperCreateDialog,
        onUpdateMinimum: (TablesMinimumsTO) -> Unit,
        onUpdateReservation: (ReservationInfo, ReservationUi) -> Unit
    ): DialogMrBlack {
        // With no form name in the wrapper, the field is named "Minimum", which serves as both its
        // label and its key.
        val form = wrapper.form ?: "Minimum"
        return DialogMrBlack.newBuilder().apply {
            wrapper.title?.let { setTitle(it) }
            wrapper.message?.let { setMessage(it) }
            addForm(form)
            setOnShowedDialogListener { dialog ->
                dialog.getEditText(form)?.setText(reservationInfo.minSpend?.toString() ?: "")
            }
            // Button texts come from wrapper.actionsTitle by position. Save and Cancel are used
            // when the list is shorter.
            addAction(wrapper.actionsTitle.getOrElse(0) { "Save" }) { dialog, _ ->
                val minSpend = dialog.getEditText(form)?.text?.toString()?.trim()?.replace(",", "")?.toDoubleOrNull()?.toInt() ?: 0
                // minSpend drops commas and truncates to Int, so "1,250.75" gives 1250. An empty
                // or non-numeric entry gives 0, so saving a blank field sets the minimum to zero.
                dialog.dismiss()
                // A seated reservation's minimum is saved for its table. Any other kind writes the
                // value into the caller's reservationInfo and passes that same object back.
                if (reservationUi is ReservationUi.SeatedUi) {
                    onUpdateMinimum(TablesMinimumsTO(reservationInfo.tableInfo, minSpend))
                } else {
                    reservationInfo.minSpend = minSpend
                    onUpdateReservation(reservationInfo, reservationUi)
                }
            }
            addAction(wrapper.actionsTitle.getOrElse(1) { "Cancel" }, defaultActionCancel)
        }.build()
    }

    fun createEditNoteDialog(
        internalNote: InternalNoteTO,
        onSave: (String) -> Unit,
        onDelete: () -> Unit
    ): DialogMrBlack {
        val form = "note_gone"
        return DialogMrBlack.newBuilder()
            .setTitle("Internal note")
            .addForm(form)
            .setOnShowedDialogListener { it.getEditText(form)?.setText(internalNote.note ?: "") }
            .addAction("Save") { dialog, _ ->
                val note = dialog.getEditText(form)?.text?.toString()?.trim() ?: ""
                // Save passes the trimmed text even when empty. Deleting is a separate action, so
                // an emptied note is saved, not deleted.
                dialog.dismiss()
                onSave(note)
            }
            .addAction("Delete") { dialog, _ ->
                dialog.dismiss()
                // Delete closes without reading the form and leaves the removal to onDelete.
                onDelete()
            }
            .addAction(cancelPair.first, cancelPair.second)
            .build()
    }

    /**
     * Asks who signs and for which spend; the pass-device action stores both in wrapperTerms and
     * runs onPassDevice, which opens the terms for the guest to agree to.
     */
    fun createRequestMinimumDialog(
        wrapper: WrapperMinimum,
        wrapperTerms: WrapperTerms,
        onPassDevice: () -> Unit
    ): DialogMrBlack = DialogMrBlack.newBuilder().apply {
        // Both form names come from wrapper and are the keys read back in the pass-device action.
        setTitle(wrapper.title)
        addForm(wrapper.signatoryText)
        addForm(wrapper.signSpend)
        // Only the spend field is pre-filled, from the reservation's minimum or blank; the
        // signatory field starts empty.
        setOnShowedDialogListener { dialog ->
            dialog.getEditText(wrapper.signSpend)?.setText(wrapper.resoInfo.minSpend?.toString() ?: "")
        }
        addAction(wrapper.actionPassText) { dialog, _ ->
            wrapperTerms.signature = dialog.getEditText(wrapper.signatoryText)?.text?.toString()?.trim() ?: ""
            wrapperTerms.signSpend = dialog.getEditText(wrapper.signSpend)?.text?.toString()?.trim() ?: ""
            dialog.dismiss()
            onPassDevice()
        }
        addAction(wrapper.actionCancelText, defaultActionCancel)
    }.build()

    /**
     * The terms the guest agrees to; agreeing opens the signature screen (request 431), which signs
     * the reservation's minimums on the server with the spend stored in wrapperTerms.
     */
    fun createTermsDialog(activity: Activity, wrapperTerms: WrapperTerms): DialogMrBlack =
        DialogMrBlack.newBuilder()
            .setMessage(wrapperTerms.termsText)
            .addAction(wrapperTerms.textAgree) { dialog, _ ->
                dialog.dismiss()
                // The result returns to the activity under REQUEST_CODE_SIGNATURE. wrapperTerms is
                // handed to DrawingActivity.intent.
                activity.startActivityForResult(DrawingActivity.intent(activity, wrapperTerms), REQUEST_CODE_SIGNATURE)
            }
            .addAction(wrapperTerms.textBack, defaultActionCancel)
            .build()

    /** "Enter Live Spend": the amount spent so far on the reservation; an empty field sends nothing. */
    fun createLiveSpendDialog(activity: FragmentActivity, reservationInfo: ReservationInfo, onSaved: () -> Unit): DialogMrBlack {
        // The title shows the current live spend, or 0 when there is none.
        val form = "Live spend title_gone"
        return DialogMrBlack.newBuilder()
            .setTitle("Enter Live Spend (now ${reservationInfo.liveSpend ?: 0})")
            .addForm(form)
            .addAction("Save") { dialog, _ ->
                val value = dialog.getEditText(form)?.text?.toString()?.trim()?.toIntOrNull()
                // Only whole numbers are sent: "250" sends 250, while "250.5", an empty field or
                // letters give null, and the dialog closes without a request.
                dialog.dismiss()
                // A reservation without an id also closes the dialog and sends nothing.
                val id = reservationInfo.id ?: return@addAction
                if (value == null) return@addAction
                // Each Save restarts the loader under the same id, so it sends a new request even
                // after an earlier one has finished.
                LoaderManager.getInstance(activity).restartLoader(LIVE_SPEND_LOADER, null,
                    object : LoaderManager.LoaderCallbacks<BaseResponse<*>> {
                        override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<BaseResponse<*>> =
                            UpdateLiveSpendLoader(activity, id, value)

                        override fun onLoadFinished(loader: Loader<BaseResponse<*>>, data: BaseResponse<*>?) {
                            // Destroyed once its result arrives, so the finished load is not kept
                            // to be delivered again.
                            LoaderManager.getInstance(activity).destroyLoader(loader.id)
                            // onSaved runs only on success. A null or failed response goes to
                            // ErrorManager, tagged "LiveSpend".
                            if (data?.isSuccess == true) onSaved() else ErrorManager.onError(data, "LiveSpend", activity)
                        }

                        override fun onLoaderReset(loader: Loader<BaseResponse<*>>) = Unit
                    })
            }
            .addAction(cancelPair.first, cancelPair.second)
            .build()
    }

    /** Signs the minimums on the server (from the signature screen); onSigned runs after a success. */
    fun signMinimums(activity: Activity, wrapperTerms: WrapperTerms, onSigned: () -> Unit = {}) {
        // Loaders need a FragmentActivity. Any other activity returns without signing and without
        // calling onSigned.
        val fragmentActivity = activity as? FragmentActivity ?: return
        val signatureTO = SignatureTO().apply {
            // Everything except digits and dots is dropped, then the value is parsed and
            // truncated: "$1,250.50" gives 1250. Text without digits, or with two dots such as
            // "1.2.3", leaves minSpend null.
            minSpend = wrapperTerms.signSpend.filter { it.isDigit() || it == '.' }.toDoubleOrNull()?.toInt()
        }
        LoaderManager.getInstance(fragmentActivity).restartLoader(SIGN_MINIMUMS_LOADER, null,
            object : LoaderManager.LoaderCallbacks<BaseResponse<*>> {
                override fun onCreateLoader(id: Int, args: Bundle?): Loader<BaseResponse<*>> {
                    // The progress dialog is keyed by the loader id and stopped with the same id
                    // in onLoadFinished.
                    ProgressDialogManager.start(activity, id)
                    return SignMinimumsToReservationLoader(activity, wrapperTerms.resoId, signatureTO)
                }

                override fun onLoadFinished(loader: Loader<BaseResponse<*>>, data: BaseResponse<*>?) {
                    ProgressDialogManager.stop(loader.id)
                    LoaderManager.getInstance(fragmentActivity).destroyLoader(loader.id)
                    // Success shows a toast and calls onSigned. Otherwise the error goes to
                    // ErrorManager and onSigned is not called.
                    if (data?.isSuccess == true) {
                        ToastMrBlack.showToast(activity, "Minimums signed")
                        onSigned()
                    } else {
                        ErrorManager.onError(data, "SignMinimums", activity)
                    }
                }

                // Nothing is kept from the loader, so a reset needs no cleanup.
                override fun onLoaderReset(loader: Loader<BaseResponse<*>>) = Unit
            })
    }

    /** Shows the guest's QR code as large as the screen's shorter side allows. */
    fun showGuestQrDialog(context: Context, display: Display, model: GuestQrModel) {
        val size = Point().also { display.getSize(it) }
        // Three quarters of the shorter screen side. For example, a 1080 × 2340 screen gives a
        // square code of 810 px.
        val dimension = minOf(size.x, size.y) * 3 / 4
        val bitmap = try {
            QRGEncoder(model.qr, null, QRGContents.Type.TEXT, dimension).encodeAsBitmap()
        } catch (e: WriterException) {
            // An encoding failure shows its message as a toast, and no dialog opens.
            return ToastMrBlack.showToast(context, e.message)
        }
        // Unlike the builders above, this dialog is shown here; a tap outside it closes it.
        Dialog(context).apply {
            setContentView(ImageView(context).apply { setImageBitmap(bitmap) })
            setCanceledOnTouchOutside(true)
            show()
        }
    }
}
