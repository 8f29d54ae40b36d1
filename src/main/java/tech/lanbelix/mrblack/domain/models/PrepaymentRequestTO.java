/*
 * A deposit request made to a guest: the amount, any refunded part and the list of refunds, a
 * status name, the guest's contact data, the hours allowed to pay, and the time left. The
 * five-argument constructor fills the fields of a new request and leaves id, status, timeLeft,
 * amountRefunded and refunds null. Every other access is a plain getter or setter.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;
import java.util.List;

/**
 * A deposit request sent to a guest. status is a PrepaymentRequestStatusEnum name; timeLeft is
 * HH:mm; waitingTime is the hours the guest has to pay.
 */
public class PrepaymentRequestTO implements Serializable {
    private Long id;
    /**
     * A nullable Double; no rounding or currency handling happens here.
     */
    private Double amount;
    /**
     * Stored on its own, not computed from refunds; nothing here checks that it matches their sum.
     */
    private Double amountRefunded;
    /**
     * A status name kept as text, so comparisons are by string and unknown names are kept as they
     * are.
     */
    private String status;
    private String customerName;
    private String email;
    private String phoneNumber;
    private Integer waitingTime;
    private String timeLeft;
    private List<RefundInfo> refunds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(Integer waitingTime) {
        this.waitingTime = waitingTime;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public List<RefundInfo> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundInfo> refunds) {
        this.refunds = refunds;
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public PrepaymentRequestTO() {
    }

    /**
     * The argument order differs from the field order: waitingTime comes second, before the
     * contact fields. Swapping arguments of the same type would not be caught by the compiler.
     */
    public PrepaymentRequestTO(Double amount, Integer waitingTime, String customerName, String email, String phoneNumber) {
        this.amount = amount;
        this.waitingTime = waitingTime;
        this.customerName = customerName;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }
}
