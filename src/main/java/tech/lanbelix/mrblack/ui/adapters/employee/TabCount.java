package tech.lanbelix.mrblack.ui.adapters.employee;

/**
 * The count part of EmployeeTab.
 */
public interface TabCount {
    CharSequence getCount();
}
