/*
 * Models a popup as one title row followed by selectable item rows sharing one resource id, built
 * from a list of strings.
 */
package tech.lanbelix.mrblack.domain.models.eod

/**
 * id and title carry each subclass's groupId and name.
 */
sealed class PopupUi(val id: Int, val title: String) {
    data class TitleUi(val groupId: Int, val name: String) : PopupUi(groupId, name) {
        companion object {
            fun String.toTitleUi(resourceId: Int): TitleUi {
                return TitleUi(resourceId, this)
            }
        }
    }
    data class ItemUi(val groupId: Int, val name: String) : PopupUi(groupId, name) {
        var isSelected = false

        companion object {
            fun String.toItemUi(resourceId: Int): ItemUi {
                return ItemUi(resourceId, this)
            }
        }
    }
    companion object {
        // The first entry becomes the title, the rest are items with the first item preselected
        @JvmName("toPopupUiOf")
        fun toPopupUi(items: List<String>, resourceId: Int) = items.toPopupUi(resourceId)

        fun List<String>.toPopupUi(resourceId: Int): List<PopupUi> {
            val result = mutableListOf<PopupUi>()
            this.forEachIndexed { idx, item ->
                if (idx == 0) {
                    result.add(with(TitleUi) { item.toTitleUi(resourceId) })
                } else {
                    // Example: ["Reason", "A", "B"] gives title Reason, A selected, B not; an
                    // empty list yields an empty result.
                    result.add(with(ItemUi) { item.toItemUi(resourceId).apply { isSelected = idx == 1 } })
                }
            }
            return result
        }
    }
}
