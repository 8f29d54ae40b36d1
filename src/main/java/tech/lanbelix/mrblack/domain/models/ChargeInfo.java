/*
 * Describes one card charge with its amount, refunded amount, currency, status text, failure
 * message and the card used. Every field is a plain value with no checks or conversion.
 */
package tech.lanbelix.mrblack.domain.models;

/**
 * A card charge: amounts in the currency's units, status and the card it was made with.
 */
public class ChargeInfo {
    /**
     * Double, so it can hold fractional amounts; nothing here rounds them or checks that
     * amountRefunded stays within amount.
     */
    private Double amount;
    private Double amountRefunded;
    private String currency;
    /**
     * Free text rather than an enum, so callers compare it as a string.
     */
    private String status;
    /**
     * Set only through the setter; nothing here clears it when status changes.
     */
    private String failureMessage;
    /**
     * The card the charge was made with.
     */
    private SourceInfo source;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getAmountRefunded() {
        return amountRefunded;
    }

    public void setAmountRefunded(Double amountRefunded) {
        this.amountRefunded = amountRefunded;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public SourceInfo getSource() {
        return source;
    }

    public void setSource(SourceInfo source) {
        this.source = source;
    }

}
