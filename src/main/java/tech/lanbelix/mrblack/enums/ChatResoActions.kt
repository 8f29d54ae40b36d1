/*
 * Pairs each chat action with a string resource for its label and a color resource used to tint
 * it.
 */
package tech.lanbelix.mrblack.enums

import tech.lanbelix.mrblack.R

enum class ChatResoActions(val nameId: Int, val colorId: Int) {
    Deposit(R.string.deposit, R.color.colorLimeade),
    Note(R.string.note, R.color.colorRedDamask),
    Snippet(R.string.snippet, R.color.colorSaffron),
    WebformLink(R.string.webform_link, R.color.darkSkyBlue)
}
