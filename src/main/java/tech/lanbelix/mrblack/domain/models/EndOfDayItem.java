package tech.lanbelix.mrblack.domain.models;

import java.util.List;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TableInfo;

/**
 * A table of the end-of-day statement with its reservations; the Java form of
 * eod.EndOfDayItemTO, read where callers take both fields as present.
 */
public class EndOfDayItem {
    private TableInfo tableInfo;
    private List<ReservationInfo> reservations;

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public List<ReservationInfo> getReservations() {
        return reservations;
    }

    public void setReservations(List<ReservationInfo> reservations) {
        this.reservations = reservations;
    }

}
