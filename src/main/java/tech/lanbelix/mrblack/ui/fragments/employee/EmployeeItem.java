/*
 * Maps the integers 0 to 2 to three employee list categories and falls back to EMPLOYEES for any
 * other value.
 */
package tech.lanbelix.mrblack.ui.fragments.employee;

enum EmployeeItem {
    EMPLOYEES(0),
    REQUESTING(1),
    PROMOTERS(2);

    private Integer value;

    EmployeeItem(Integer item) {
        value = item;
    }

    public Integer getValue() {
        return value;
    }

    public static EmployeeItem getItem(Integer value) {
        for (EmployeeItem item : values()) {
            if (item.getValue().equals(value))
                return item;
        }
        // No match, including a null value, gives EMPLOYEES; for example, getItem(5) returns
        // EMPLOYEES.
        return EMPLOYEES;
    }
}
