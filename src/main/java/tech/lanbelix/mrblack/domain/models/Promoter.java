/*
 * A promoter shown in a report, with an id, a full name and a picture reference, all behind plain
 * getters and setters.
 */
package tech.lanbelix.mrblack.domain.models;

/**
 * A promoter in a report.
 */
public class Promoter {
    private Long id;
    private String fullName;
    /**
     * Holds the picture reference as given; it is not checked or loaded here.
     */
    private String userpic;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

}
