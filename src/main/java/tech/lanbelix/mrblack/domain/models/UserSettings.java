/*
 * Holds the user's five delegation and notification switches as independent flags with getters and
 * setters; nothing here links one flag to another or checks them together.
 */
package tech.lanbelix.mrblack.domain.models;

/**
 * What the signed-in user lets the venue do on their behalf and how they are notified.
 */
public class UserSettings {
    /**
     * These are primitive booleans, so no flag can be null and each starts as false: a new
     * UserSettings has every option off until a setter turns it on.
     */
    private boolean postOnMyBehalf;
    private boolean rsvpOnMyBehalf;
    private boolean checkInOnMyBehalf;
    private boolean smsMessages;
    private boolean inAppNotification;

    public boolean isPostOnMyBehalf() {
        return postOnMyBehalf;
    }

    public void setPostOnMyBehalf(boolean postOnMyBehalf) {
        this.postOnMyBehalf = postOnMyBehalf;
    }

    public boolean isRsvpOnMyBehalf() {
        return rsvpOnMyBehalf;
    }

    public void setRsvpOnMyBehalf(boolean rsvpOnMyBehalf) {
        this.rsvpOnMyBehalf = rsvpOnMyBehalf;
    }

    public boolean isCheckInOnMyBehalf() {
        return checkInOnMyBehalf;
    }

    public void setCheckInOnMyBehalf(boolean checkInOnMyBehalf) {
        this.checkInOnMyBehalf = checkInOnMyBehalf;
    }

    public boolean isSmsMessages() {
        return smsMessages;
    }

    public void setSmsMessages(boolean smsMessages) {
        this.smsMessages = smsMessages;
    }

    public boolean isInAppNotification() {
        return inAppNotification;
    }

    public void setInAppNotification(boolean inAppNotification) {
        this.inAppNotification = inAppNotification;
    }

}
