/*
 * Holds one payment of a POS check as a serializable bean with plain accessors. OmnivoreTicketTO
 * keeps a list of these, so this type must stay Serializable for a ticket to serialize. The amount
 * is nullable.
 */
package tech.lanbelix.mrblack.domain.models.checks;

import java.io.Serializable;

/**
 * A payment on a POS check.
 */
public class PaymentTO implements Serializable {
    private String methodName;
    private String methodAlias;
    private Double amount;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodAlias() {
        return methodAlias;
    }

    public void setMethodAlias(String methodAlias) {
        this.methodAlias = methodAlias;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

}
