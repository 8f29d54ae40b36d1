/*
 * A report reservation point that also lists the employees involved and inherits everything else
 * from ReportReservationPoint unchanged.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.List;
import tech.lanbelix.mrblack.domain.SearchUserInfo;

public class ReportEmployeesPoint extends ReportReservationPoint {
    private List<SearchUserInfo> employees;

    public List<SearchUserInfo> getEmployees() {
        return employees;
    }

    public void setEmployees(List<SearchUserInfo> employees) {
        this.employees = employees;
    }

}
