/*
 * Extends ReportReservationPoint with a list of Promoter entries and overrides nothing from it.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.List;

public class ReportPromotersPoint extends ReportReservationPoint {
    private List<Promoter> promoters;

    public List<Promoter> getPromoters() {
        return promoters;
    }

    public void setPromoters(List<Promoter> promoters) {
        this.promoters = promoters;
    }

}
