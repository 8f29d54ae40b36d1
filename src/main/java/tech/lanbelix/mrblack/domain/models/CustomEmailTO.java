/*
 * Pairs an e-mail address with the message to send to it.
 */
package tech.lanbelix.mrblack.domain.models;

public class CustomEmailTO {
    private String email;
    private String message;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
