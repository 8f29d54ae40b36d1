package tech.lanbelix.mrblack.util

import android.content.Context

import tech.lanbelix.mrblack.extension.copyToClipboard

object FileUtils {

    /**
     * Copies the text and says so in a toast.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) = context.copyToClipboard(text)
}
