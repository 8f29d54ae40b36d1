/*
 * One refund of a deposit: the amount and the reason given. It is Serializable, so it can travel
 * inside PrepaymentRequestTO's refund list.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;

public class RefundInfo implements Serializable {
    private Double amount;
    private String reason;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public RefundInfo() {
    }

    /**
     * Either value may be null; no check is made.
     */
    public RefundInfo(Double amount, String reason) {
        this.amount = amount;
        this.reason = reason;
    }
}
