/*
 * Pairs a venue with a list of staff assignments. The getter returns the stored list reference
 * itself, so changes made through it are seen by this object.
 */
package tech.lanbelix.mrblack.domain;

import java.util.List;

import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.Venue;

public class PromoStaffInfo {
    private Venue promoterVenueTO;
    private List<StaffAssignment> promotersList;

    public Venue getPromoterVenueTO() {
        return promoterVenueTO;
    }

    public void setPromoterVenueTO(Venue promoterVenueTO) {
        this.promoterVenueTO = promoterVenueTO;
    }

    public List<StaffAssignment> getPromotersList() {
        return promotersList;
    }

    public void setPromotersList(List<StaffAssignment> promotersList) {
        this.promotersList = promotersList;
    }
}
