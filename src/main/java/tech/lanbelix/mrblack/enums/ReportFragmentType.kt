/*
 * Four report screen kinds: reservations, promoters, employees and a promoters menu.
 */
package tech.lanbelix.mrblack.enums

enum class ReportFragmentType {
    RESERVATIONS,
    PROMOTERS,
    EMPLOYEES,
    PROMOTERS_MENU,
}
