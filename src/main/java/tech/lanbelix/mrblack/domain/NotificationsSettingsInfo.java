/*
 * Carries seven independent on/off notification preferences, each with a plain getter and setter.
 * The fields are primitive booleans, so a freshly created instance has every flag false until a
 * setter or a deserializer changes it. No method reads, combines or validates the flags.
 */
package tech.lanbelix.mrblack.domain;

public class NotificationsSettingsInfo {
    /**
     * Each flag is stored on its own; setting one never changes another.
     */
    private boolean newApprovalRequestBs;
    private boolean newApprovalEmployee;
    private boolean newAssignment;
    private boolean newTableAssignments;
    private boolean removedTableAssignments;
    private boolean tableReleased;
    /**
     * Because the type is primitive, this and the other flags can never be null, so an absent
     * value shows up as false.
     */
    private boolean reservationICreatedUpdate;

    public boolean isNewApprovalRequestBs() {
        return newApprovalRequestBs;
    }

    public void setNewApprovalRequestBs(boolean newApprovalRequestBs) {
        this.newApprovalRequestBs = newApprovalRequestBs;
    }

    public boolean isNewApprovalEmployee() {
        return newApprovalEmployee;
    }

    public void setNewApprovalEmployee(boolean newApprovalEmployee) {
        this.newApprovalEmployee = newApprovalEmployee;
    }

    public boolean isNewAssignment() {
        return newAssignment;
    }

    public void setNewAssignment(boolean newAssignment) {
        this.newAssignment = newAssignment;
    }

    public boolean isNewTableAssignments() {
        return newTableAssignments;
    }

    public void setNewTableAssignments(boolean newTableAssignments) {
        this.newTableAssignments = newTableAssignments;
    }

    public boolean isRemovedTableAssignments() {
        return removedTableAssignments;
    }

    public void setRemovedTableAssignments(boolean removedTableAssignments) {
        this.removedTableAssignments = removedTableAssignments;
    }

    public boolean isTableReleased() {
        return tableReleased;
    }

    public void setTableReleased(boolean tableReleased) {
        this.tableReleased = tableReleased;
    }

    public boolean isReservationICreatedUpdate() {
        return reservationICreatedUpdate;
    }

    public void setReservationICreatedUpdate(boolean reservationICreatedUpdate) {
        this.reservationICreatedUpdate = reservationICreatedUpdate;
    }
}
