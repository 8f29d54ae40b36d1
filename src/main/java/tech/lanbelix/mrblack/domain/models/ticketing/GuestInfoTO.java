/*
 * Holds a ticket buyer's name, phone and email as plain mutable fields. Each field starts null and
 * is read and written through its own getter and setter. Nothing here checks or formats the
 * values.
 */
package tech.lanbelix.mrblack.domain.models.ticketing;

/**
 * The buyer of a ticket.
 */
public class GuestInfoTO {
    private String firstName;
    private String lastName;
    /**
     * Kept exactly as the text passed to the setter; this class does no validation or formatting.
     */
    private String phoneNumber;
    private String email;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
