/*
 * Holds mutable text styling: the text, color and size resource ids, and a start/end pair, plus a
 * helper that overwrites one instance in place from another.
 */
package tech.lanbelix.mrblack.domain.models.wrappers.dialog

import tech.lanbelix.mrblack.R

data class WrapperText(
    var text: CharSequence = "",
    var textColorId: Int = R.color.duskYellow,
    var textSize: Int = R.dimen.text_20sp,
    val sizePosition: StylePosition = StylePosition()
) {

    /**
     * Both offsets default to 0, giving an empty range.
     */
    data class StylePosition(var start: Int = 0, var end: Int = 0)

    companion object {
        /**
         * sizePosition is a val, so its start and end are copied one by one, and the target keeps
         * its own StylePosition object.
         */
        fun WrapperText.copyFields(wrapper: WrapperText) {
            this.text = wrapper.text
            this.textColorId = wrapper.textColorId
            this.textSize = wrapper.textSize
            this.sizePosition.start = wrapper.sizePosition.start
            this.sizePosition.end = wrapper.sizePosition.end
        }
    }


}
