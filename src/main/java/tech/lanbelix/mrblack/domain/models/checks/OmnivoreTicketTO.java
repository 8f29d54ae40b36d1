/*
 * Holds one POS check as read from a serialized payload: its timing, money totals, payments and
 * line items. The Gson SerializedName on voided shows the fields are filled by Gson field mapping,
 * so field names must match the payload keys. Every field is a wrapper type or a list and may be
 * null when its key is absent. ReservationUi's toCheckUiList therefore compares open and isVoid
 * against true and defaults discount to zero. Serializable covers the nested PaymentTO and Item
 * types too, so the whole check can go through Java serialization.
 */
package tech.lanbelix.mrblack.domain.models.checks;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A POS check (ticket) linked to a reservation or table. Amounts are in the venue's currency;
 * dates are yyyy-MM-dd and times HH:mm:ss.
 */
public class OmnivoreTicketTO implements Serializable {
    private String id;
    private Integer ticketNumber;
    private String tableName;
    /**
     * This is boxed and is null when the payload omits it, so read it as open == true rather than
     * unboxing it.
     */
    private Boolean open;
    private String openedAtDate;
    private String openedAtTime;
    private String closedAtDate;
    private String closedAtTime;
    private Integer guestCount;
    /**
     * Money amounts are Doubles, so sums of them carry floating-point rounding. Null means the
     * value is absent, not zero.
     */
    private Double subTotal;
    private Double tax;
    private Double tips;
    private Double bottleService;
    private Double total;
    /**
     * ReservationUi marks a check as discounted only when this is above zero, and a null value
     * counts as 0.0 there.
     */
    private Double discount;
    /**
     * The payload key is void, which is a Java keyword, so the field takes another name and is
     * mapped by this annotation. The annotation value must stay "void" even if the field is
     * renamed.
     */
    @SerializedName("void")
    private Boolean voided;
    /**
     * An absent key leaves these lists null, not empty.
     */
    private List<PaymentTO> payments;
    private List<Item> itemsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(Integer ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public String getOpenedAtDate() {
        return openedAtDate;
    }

    public void setOpenedAtDate(String openedAtDate) {
        this.openedAtDate = openedAtDate;
    }

    public String getOpenedAtTime() {
        return openedAtTime;
    }

    public void setOpenedAtTime(String openedAtTime) {
        this.openedAtTime = openedAtTime;
    }

    public String getClosedAtDate() {
        return closedAtDate;
    }

    public void setClosedAtDate(String closedAtDate) {
        this.closedAtDate = closedAtDate;
    }

    public String getClosedAtTime() {
        return closedAtTime;
    }

    public void setClosedAtTime(String closedAtTime) {
        this.closedAtTime = closedAtTime;
    }

    public Integer getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(Integer guestCount) {
        this.guestCount = guestCount;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getTips() {
        return tips;
    }

    public void setTips(Double tips) {
        this.tips = tips;
    }

    public Double getBottleService() {
        return bottleService;
    }

    public void setBottleService(Double bottleService) {
        this.bottleService = bottleService;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public List<PaymentTO> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentTO> payments) {
        this.payments = payments;
    }

    public List<Item> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<Item> itemsList) {
        this.itemsList = itemsList;
    }

    /**
     * This is the only accessor for voided and there is no setter, so the value comes solely from
     * deserialization. It returns the boxed value, which may be null; Kotlin code reads it as
     * check.isVoid.
     */
    public Boolean isVoid() {
        return voided;
    }

    /**
     * A line of the check.
     */
    public static class Item implements Serializable {
        /**
         * Item has getters only, so its fields are set solely by deserialization. Name, quantity
         * and price may each be null when absent from the payload.
         */
        private String name;
        private Integer quantity;
        private Double price;

        public String getName() {
            return name;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public Double getPrice() {
            return price;
        }
    }
}
