/*
 * Bundles the dashboard figures for one event date as a flat set of fields with getters and
 * setters and no logic of its own. Reservation counters come in triples with a T, B or S suffix,
 * one per seating type, across three stages: seated, queued and approved. The gl and bs fields
 * form two groups of the same shape, each an actual guys count, an actual girls count and a booked
 * count. Only clickerState starts non-null; every other field, the image lists included, is null
 * until set.
 */
package tech.lanbelix.mrblack.domain;

import java.util.List;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.ImageWithTitle;
import tech.lanbelix.mrblack.domain.models.State;

/**
 * The door/dashboard view of a venue's event date: open/closed state and minimums, clicker
 * counts, reservation counters per type (T/B/S = table, bar, stand-up) and guest counts.
 */
public class Snapshot {
    private EventInfo eventInfo;
    private State state;
    /**
     * Boxed Boolean: unboxing it while it is still null throws NullPointerException, so null must
     * be handled apart from false.
     */
    private Boolean showClicker;
    /**
     * Starts as an empty CurrentClickerStats, so getClickerState returns an object even when no
     * clicker data was set. setClickerState can still replace it with null.
     */
    private CurrentClickerStats clickerState = new CurrentClickerStats();
    /**
     * Integer rather than int, so an absent count stays null instead of reading as zero; the same
     * holds for every counter below.
     */
    private Integer tickets;
    private Integer guestList;
    private Integer myReservations;
    /**
     * One seated count per seating type; seatedB and seatedS follow the same rule for the other
     * two types.
     */
    private Integer seatedT;
    private Integer seatedB;
    private Integer seatedS;
    /**
     * The queued counts, one per seating type, in the same T, B, S order as the seated trio.
     */
    private Integer queueT;
    private Integer queueB;
    private Integer queueS;
    /**
     * The approved counts, one per seating type, again in T, B, S order.
     */
    private Integer approvedT;
    private Integer approvedB;
    private Integer approvedS;
    /**
     * The gl group: an actual count for guys, an actual count for girls, and a booked count.
     */
    private Integer glGuysActual;
    private Integer glGirlsActual;
    private Integer glBooked;
    /**
     * The bs group, with the same three-part shape as the gl fields above.
     */
    private Integer bsGuysActual;
    private Integer bsGirlsActual;
    private Integer bsBooked;
    /**
     * Held as an Integer, so a fractional amount cannot be represented here.
     */
    private Integer totalLiveSpend;
    private String eventNotes;
    /**
     * Each entry is an ImageWithTitle. Both image lists stay null until set, unlike clickerState.
     */
    private List<ImageWithTitle> barImages;
    private List<ImageWithTitle> floorPlanImages;

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Boolean getShowClicker() {
        return showClicker;
    }

    public void setShowClicker(Boolean showClicker) {
        this.showClicker = showClicker;
    }

    /**
     * Returns the held object itself, not a copy, so changes made through it are seen by every
     * holder of this Snapshot.
     */
    public CurrentClickerStats getClickerState() {
        return clickerState;
    }

    public void setClickerState(CurrentClickerStats clickerState) {
        this.clickerState = clickerState;
    }

    public Integer getTickets() {
        return tickets;
    }

    public void setTickets(Integer tickets) {
        this.tickets = tickets;
    }

    public Integer getGuestList() {
        return guestList;
    }

    public void setGuestList(Integer guestList) {
        this.guestList = guestList;
    }

    public Integer getMyReservations() {
        return myReservations;
    }

    public void setMyReservations(Integer myReservations) {
        this.myReservations = myReservations;
    }

    public Integer getSeatedT() {
        return seatedT;
    }

    public void setSeatedT(Integer seatedT) {
        this.seatedT = seatedT;
    }

    public Integer getSeatedB() {
        return seatedB;
    }

    public void setSeatedB(Integer seatedB) {
        this.seatedB = seatedB;
    }

    public Integer getSeatedS() {
        return seatedS;
    }

    public void setSeatedS(Integer seatedS) {
        this.seatedS = seatedS;
    }

    public Integer getQueueT() {
        return queueT;
    }

    public void setQueueT(Integer queueT) {
        this.queueT = queueT;
    }

    public Integer getQueueB() {
        return queueB;
    }

    public void setQueueB(Integer queueB) {
        this.queueB = queueB;
    }

    public Integer getQueueS() {
        return queueS;
    }

    public void setQueueS(Integer queueS) {
        this.queueS = queueS;
    }

    public Integer getApprovedT() {
        return approvedT;
    }

    public void setApprovedT(Integer approvedT) {
        this.approvedT = approvedT;
    }

    public Integer getApprovedB() {
        return approvedB;
    }

    public void setApprovedB(Integer approvedB) {
        this.approvedB = approvedB;
    }

    public Integer getApprovedS() {
        return approvedS;
    }

    public void setApprovedS(Integer approvedS) {
        this.approvedS = approvedS;
    }

    public Integer getGlGuysActual() {
        return glGuysActual;
    }

    public void setGlGuysActual(Integer glGuysActual) {
        this.glGuysActual = glGuysActual;
    }

    public Integer getGlGirlsActual() {
        return glGirlsActual;
    }

    public void setGlGirlsActual(Integer glGirlsActual) {
        this.glGirlsActual = glGirlsActual;
    }

    public Integer getGlBooked() {
        return glBooked;
    }

    public void setGlBooked(Integer glBooked) {
        this.glBooked = glBooked;
    }

    public Integer getBsGuysActual() {
        return bsGuysActual;
    }

    public void setBsGuysActual(Integer bsGuysActual) {
        this.bsGuysActual = bsGuysActual;
    }

    public Integer getBsGirlsActual() {
        return bsGirlsActual;
    }

    public void setBsGirlsActual(Integer bsGirlsActual) {
        this.bsGirlsActual = bsGirlsActual;
    }

    public Integer getBsBooked() {
        return bsBooked;
    }

    public void setBsBooked(Integer bsBooked) {
        this.bsBooked = bsBooked;
    }

    public Integer getTotalLiveSpend() {
        return totalLiveSpend;
    }

    public void setTotalLiveSpend(Integer totalLiveSpend) {
        this.totalLiveSpend = totalLiveSpend;
    }

    public String getEventNotes() {
        return eventNotes;
    }

    public void setEventNotes(String eventNotes) {
        this.eventNotes = eventNotes;
    }

    public List<ImageWithTitle> getBarImages() {
        return barImages;
    }

    public void setBarImages(List<ImageWithTitle> barImages) {
        this.barImages = barImages;
    }

    public List<ImageWithTitle> getFloorPlanImages() {
        return floorPlanImages;
    }

    public void setFloorPlanImages(List<ImageWithTitle> floorPlanImages) {
        this.floorPlanImages = floorPlanImages;
    }

}
