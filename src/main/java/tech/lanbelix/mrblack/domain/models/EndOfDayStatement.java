/*
 * Groups the lists of an end-of-day statement with a flag for whether the report was sent and the
 * last POS sync time as a string. Each list setter copies its argument into a new ArrayList with
 * addAll, so a null argument throws NullPointerException and later changes to the caller's list do
 * not show here. The getters return the stored lists themselves, each null until its setter runs.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;

public class EndOfDayStatement {

    private List<EndOfDayItem> endOfDayItems;
    private List<OmnivoreTicketTO> cashCarryAndOthers;
    private List<EndOfDaySection> endOfDaySectionsItems;
    private List<MiscSaleTO> miscSalesItems;
    /**
     * False until setReportSent(true) is called.
     */
    private boolean reportSent;
    /**
     * Stored as given; nothing here parses or checks its format.
     */
    private String lastPosSync;

    public List<EndOfDayItem> getEndOfDayItems() {
        return endOfDayItems;
    }

    /**
     * Replacing the list drops the previous one rather than merging with it.
     */
    public void setEndOfDayItems(List<EndOfDayItem> endOfDayItems) {
        List<EndOfDayItem> tmp = new ArrayList<>();
        tmp.addAll(endOfDayItems);
        this.endOfDayItems = tmp;
    }

    public List<MiscSaleTO> getMiscSalesItems() {
        return miscSalesItems;
    }

    public void setMiscSalesItems(List<MiscSaleTO> miscSalesItems) {
        List<MiscSaleTO> tmp = new ArrayList<>();
        tmp.addAll(miscSalesItems);
        this.miscSalesItems = tmp;
    }

    public List<OmnivoreTicketTO> getCashCarryAndOthers() {
        return cashCarryAndOthers;
    }

    public void setCashCarryAndOthers(List<OmnivoreTicketTO> cashCarryAndOthers) {
        List<OmnivoreTicketTO> tmp = new ArrayList<>();
        tmp.addAll(cashCarryAndOthers);
        this.cashCarryAndOthers = tmp;
    }

    public List<EndOfDaySection> getEndOfDaySectionsItems() {
        return endOfDaySectionsItems;
    }

    public void setEndOfDaySectionsItems(List<EndOfDaySection> endOfDaySectionsItems) {
        List<EndOfDaySection> tmp = new ArrayList<>();
        tmp.addAll(endOfDaySectionsItems);
        this.endOfDaySectionsItems = tmp;
    }

    public boolean isReportSent() {
        return reportSent;
    }

    public void setReportSent(boolean reportSent) {
        this.reportSent = reportSent;
    }

    public String getLastPosSync() {
        return lastPosSync;
    }

    public void setLastPosSync(String lastPosSync) {
        this.lastPosSync = lastPosSync;
    }
}
