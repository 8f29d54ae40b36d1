/*
 * Each onError overload first turns its input into a message: a throwable, a response or a string.
 * It then hands that message and an optional tag to show. show draws a dialog when the activity's
 * fragment manager can take one, and falls back to a toast otherwise.
 */
package tech.lanbelix.mrblack.ui.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import retrofit2.HttpException
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.domain.ErrorMessage
import tech.lanbelix.mrblack.extension.getErrorResponse
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack
import java.io.IOException

/**
 * Shows a failed request to the user: the server's own text from its {"error": ...} body when there
 * is one, a network message when the server could not be reached, otherwise the failure's message.
 */
object ErrorManager {

    const val NETWORK_ERROR = "No connection to the server. Check your internet connection and try again."
    const val DEFAULT_ERROR = "Something went wrong. Please try again."

    @JvmStatic
    fun onError(throwable: Throwable, activity: Activity?) {
        show(getMessage(throwable), null, activity)
    }

    @JvmStatic
    fun onError(response: BaseResponse<*>?, tag: String?, activity: Activity?) {
        show(getMessage(response), tag, activity)
    }

    @JvmStatic
    fun onError(message: String?, tag: String?, activity: Activity?) {
        show(if (message.isNullOrBlank()) DEFAULT_ERROR else message, tag, activity)
    }

    @JvmStatic
    fun getMessage(throwable: Throwable): String {
        val serverText = throwable.getErrorResponse()?.error
        return when {
            !serverText.isNullOrBlank() -> serverText
            throwable is IOException -> NETWORK_ERROR
            throwable is HttpException -> DEFAULT_ERROR
            else -> throwable.message?.takeIf { it.isNotBlank() } ?: DEFAULT_ERROR
        }
    }

    @JvmStatic
    fun getMessage(response: BaseResponse<*>?): String {
        // Server text is used only when obj is an ErrorMessage with a non-blank error. A null
        // response or any other obj gives DEFAULT_ERROR.
        val serverText = (response?.obj as? ErrorMessage)?.error
        return if (serverText.isNullOrBlank()) DEFAULT_ERROR else serverText
    }

    private fun show(message: String, tag: String?, activity: Activity?) {
        // A missing or finishing activity shows nothing.
        if (activity == null || activity.isFinishing) return
        val manager = (activity as? FragmentActivity)?.supportFragmentManager
        // A toast is used when the activity is not a FragmentActivity or its fragment manager has
        // already saved state.
        if (manager == null || manager.isStateSaved) {
            ToastMrBlack.showToast(activity, message)
            return
        }
        // onError(throwable) passes no tag, so its dialogs use "ErrorManager".
        DialogMrBlack.newBuilder()
            .setTitle("Error")
            .setMessage(message)
            .addAction("OK") { dialog, _ -> dialog.dismiss() }
            .buildAndShow(manager, tag ?: "ErrorManager")
    }
}
