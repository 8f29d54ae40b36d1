/*
 * Describes one category; a non-null parentCategoryId refers to its parent category.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class CategoryTO(val id:Int, val name: String, val parentCategoryId:Int?)
