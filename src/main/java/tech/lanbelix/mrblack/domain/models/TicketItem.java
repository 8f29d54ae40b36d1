/*
 * Ticket type record set once through the constructor; only name can be changed afterwards, since
 * every other field has a getter but no setter.
 */
package tech.lanbelix.mrblack.domain.models;

public class TicketItem {
    private String name;
    /**
     * Counts and capacities are shorts, so each stays within -32768 to 32767, and callers must
     * cast int values down.
     */
    private short allocatedCount;
    private short allocateCapacity;
    private short redeemedCount;
    private short salesCapacity;
    private double price;
    private boolean publish;
    private String salesStart;
    private String liveTime;

    /**
     * Argument order differs from field order: publish comes last, after salesStart and liveTime,
     * so positional calls must follow this signature.
     */
    public TicketItem(String name, short allocatedCount, short allocateCapacity, short redeemedCount,
                      short salesCapacity, double price, String salesStart, String liveTime, boolean publish) {
        this.name = name;
        this.allocatedCount = allocatedCount;
        this.allocateCapacity = allocateCapacity;
        this.redeemedCount = redeemedCount;
        this.salesCapacity = salesCapacity;
        this.price = price;
        this.publish = publish;
        this.salesStart = salesStart;
        this.liveTime = liveTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getAllocatedCount() {
        return allocatedCount;
    }

    public short getAllocateCapacity() {
        return allocateCapacity;
    }

    public short getRedeemedCount() {
        return redeemedCount;
    }

    public short getSalesCapacity() {
        return salesCapacity;
    }

    public double getPrice() {
        return price;
    }

    public String getSalesStart() {
        return salesStart;
    }

    public String getLiveTime() {
        return liveTime;
    }

    /**
     * Named getPublish rather than isPublish; it returns the flag exactly as passed to the
     * constructor.
     */
    public boolean getPublish() {
        return publish;
    }
}
