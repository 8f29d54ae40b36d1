/*
 * A single live-spend entry: the user who entered it, the amount, the role they acted in and the
 * time. All of it is reached through plain getters and setters.
 */
package tech.lanbelix.mrblack.domain.models;

import tech.lanbelix.mrblack.domain.SearchUserInfo;

/**
 * A live-spend entry of a reservation: who entered it (role is a VenueRole name) and when.
 */
public class LiveSpendTO {
    private Integer id;
    private SearchUserInfo user;
    /**
     * A primitive int, so it reads 0 when never set, unlike the nullable id.
     */
    private int spend;
    /**
     * Held as a role-name String rather than an enum value, so nothing here checks the name.
     */
    private String role;
    private String dateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public SearchUserInfo getUser() {
        return user;
    }

    public void setUser(SearchUserInfo user) {
        this.user = user;
    }

    public int getSpend() {
        return spend;
    }

    public void setSpend(int spend) {
        this.spend = spend;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

}
