/*
 * A miscellaneous sale recorded by a staff member and later confirmed by a manager, with its
 * author, the confirming user and the last change time. The fields are plain and unchecked. type
 * and role are names kept as strings, so unknown names pass through unchanged.
 */
package tech.lanbelix.mrblack.domain.models;

import tech.lanbelix.mrblack.domain.SearchUserInfo;

/**
 * A staff member's miscellaneous end-of-day sale; type is a MiscSaleEnum name and role the
 * author's VenueRole name. confirmed is set once a manager confirms the amount.
 */
public class MiscSaleTO {
    private String id;
    private String type;
    /**
     * A nullable Integer, so a missing total stays distinct from zero.
     */
    private Integer total;
    private String lastChangeTime;
    private SearchUserInfo author;
    private String role;
    /**
     * A Boolean object, so null, false and true are three distinct states; callers that read it
     * must allow for null.
     */
    private Boolean confirmed;
    /**
     * Nothing here ties this field to confirmed; each one is set on its own.
     */
    private SearchUserInfo confirmedBy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(String lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    public SearchUserInfo getAuthor() {
        return author;
    }

    public void setAuthor(SearchUserInfo author) {
        this.author = author;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public SearchUserInfo getConfirmedBy() {
        return confirmedBy;
    }

    public void setConfirmedBy(SearchUserInfo confirmedBy) {
        this.confirmedBy = confirmedBy;
    }

}
