package tech.lanbelix.mrblack.domain.models.ui

/**
 * A list row that shows a title.
 */
interface TitleUi {
    val name: String?
}
