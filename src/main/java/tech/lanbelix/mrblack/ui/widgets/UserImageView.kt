/*
 * Shows a user avatar: an image loaded from a URL, or initials built from the first and second
 * names when no URL is given. A separate marker view is shown only for positive user ids.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import tech.lanbelix.mrblack.databinding.ViewUserImageBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.visibility

class UserImageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewUserImageBinding.inflate(inflater(), this)

    fun set(userId: Long, userImage: String = "", userFirstName: String = "", userSecondName: String = "") {
        with(binding) {
            textNameAbbreviate.visibility(userImage.isBlank())
            imageRegularClient.visibility(userId > 0)
            if (userImage.isBlank()) {
                textNameAbbreviate.text = getNameAbbreviate(userFirstName, userSecondName)
            } else {
                image.load(
                    url = userImage,
                    centerCrop = true
                )
            }
        }
    }

    /**
     * Takes the first character of each non-blank name, e.g. "Alpha" and "Beta" give "AB". A blank
     * second name gives just "A", and two blank names give an empty string.
     */
    private fun getNameAbbreviate(userFirstName: String, userSecondName: String): String {
        var nameAbbreviate = ""
        if (!userFirstName.isBlank()) nameAbbreviate += userFirstName.substring(0, 1)
        if (!userSecondName.isBlank()) nameAbbreviate += userSecondName.substring(0, 1)
        return nameAbbreviate
    }
}
