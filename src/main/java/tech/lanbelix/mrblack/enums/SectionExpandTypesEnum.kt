/*
 * Lists seven section expand kinds with no attached data or behavior.
 */
package tech.lanbelix.mrblack.enums

enum class SectionExpandTypesEnum {
    BACK,
    GROUP_MAIN,
    GROUP_EMPLOYEE,
    GROUP_EMPLOYEES,
    GROUP_SEATED,
    BASIC,
    ITEM
}
