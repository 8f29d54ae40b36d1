/*
 * Turns either a VenueStaffInfo or a PromoterRequest into one list row type. Each row has a
 * picture URL, a name, a preformatted request date and a flag telling which source it came from.
 * The staff constructor fills every field. The promoter constructor leaves the id, roles,
 * permissions, status and phone null. Parceling carries only the picture URL, name, date string
 * and flag, so an unparceled item has null id, origin objects, roles, permissions, status and
 * phone.
 */
package tech.lanbelix.mrblack.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.domain.models.PromoterRequest;
import tech.lanbelix.mrblack.domain.models.VenuePermissionType;
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;

public class RequestListItem implements Parcelable {
    private Long id;
    private String userPicLogoUrl;
    private String name;
    private String requestedOn;
    private boolean promotersRequest;
    private List<VenueRole> requestedRoles;
    private List<VenuePermissionType> permissions;
    private VenueStaffInfo originStaffInfo;
    private PromoterRequest originPromoterRequest;
    private VenueRequestStatus requestStatus;
    private String phoneNumber;

    public RequestListItem(VenueStaffInfo staffInfo) {
        this.id= staffInfo.getId();
        this.userPicLogoUrl = staffInfo.getUserpic();
        this.name = staffInfo.getFullName();
        // The date is formatted once into a string using the SINCE pattern, so later changes to
        // the staff info's date are not reflected here.
        this.requestedOn = StringFormatter.formatDate(staffInfo.getSince(), DateFormatEnum.SINCE.toString());
        this.promotersRequest = false;
        this.requestedRoles = staffInfo.getPreferredRoles();
        this.permissions = staffInfo.getPermissionTypes();
        this.originStaffInfo = staffInfo;
        this.requestStatus = staffInfo.getRequestStatus();
        this.phoneNumber = staffInfo.getPhoneNumber();
    }

    public RequestListItem(PromoterRequest promoterRequest) {
        this.userPicLogoUrl = promoterRequest.getLogoUrl();
        this.name = promoterRequest.getName();
        // The promoter's date arrives as text and is parsed by Joda's `DateTime.parse`, which
        // throws IllegalArgumentException if the string is not in a format it accepts.
        this.requestedOn = StringFormatter.formatDate(DateTime.parse(promoterRequest.getSince()), DateFormatEnum.SINCE.toString());
        this.promotersRequest = true;
        // The source request is kept so callers can reach promoter-specific data. Unlike the staff
        // constructor, this one sets no id, roles, permissions, status or phone.
        this.originPromoterRequest = promoterRequest;
    }

    /**
     * The fields must be read in the same order `writeToParcel` writes them: three strings, then
     * one byte.
     */
    protected RequestListItem(Parcel in) {
        userPicLogoUrl = in.readString();
        name = in.readString();
        requestedOn = in.readString();
        // The byte is turned back into a boolean; any non-zero value means a promoter request.
        promotersRequest = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism uses this CREATOR to rebuild items and arrays from a Parcel.
     */
    public static final Creator<RequestListItem> CREATOR = new Creator<RequestListItem>() {
        @Override
        public RequestListItem createFromParcel(Parcel in) {
            return new RequestListItem(in);
        }

        @Override
        public RequestListItem[] newArray(int size) {
            return new RequestListItem[size];
        }
    };

    public String getUserPicLogoUrl() {
        return userPicLogoUrl;
    }

    public void setUserPicLogoUrl(String userPicLogoUrl) {
        this.userPicLogoUrl = userPicLogoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequestedOn() {
        return requestedOn;
    }

    public void setRequestedOn(String requestedOn) {
        this.requestedOn = requestedOn;
    }

    public boolean isPromotersRequest() {
        return promotersRequest;
    }

    /**
     * Despite the parameter name, this sets the same promoter-request flag.
     */
    public void setPromotersRequest(boolean peopleRequest) {
        this.promotersRequest = peopleRequest;
    }

    public List<VenueRole> getRequestedRoles() {
        return requestedRoles;
    }

    public void setRequestedRoles(List<VenueRole> requestedRoles) {
        this.requestedRoles = requestedRoles;
    }

    public List<VenuePermissionType> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<VenuePermissionType> permissions) {
        this.permissions = permissions;
    }

    public VenueStaffInfo getOriginStaffInfo() {
        return originStaffInfo;
    }

    public void setOriginStaffInfo(VenueStaffInfo originStaffInfo) {
        this.originStaffInfo = originStaffInfo;
    }

    public PromoterRequest getOriginPromoterRequest() {
        return originPromoterRequest;
    }

    public void setOriginPromoterRequest(PromoterRequest originPromoterRequest) {
        this.originPromoterRequest = originPromoterRequest;
    }

    public VenueRequestStatus getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(VenueRequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // A return value of 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userPicLogoUrl);
        parcel.writeString(name);
        parcel.writeString(requestedOn);
        // The boolean is written as a byte. For example, an item built from a PromoterRequest
        // writes 1, and the Parcel constructor reads it back as true.
        parcel.writeByte((byte) (promotersRequest ? 1 : 0));
    }
}
