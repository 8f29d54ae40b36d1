package tech.lanbelix.mrblack.ui.adapters.employee

/**
 * A tab of the employees pager: its title and the count shown beside it (getCount comes from
 * TabCount, a Java interface, so callers may read it as count).
 */
interface EmployeeTab : TabCount {
    val title: String
}
