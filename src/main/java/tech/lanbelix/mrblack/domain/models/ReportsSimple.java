package tech.lanbelix.mrblack.domain.models;

import java.util.Comparator;

/**
 * A row of a report list: an id, a name and a picture.
 */
public class ReportsSimple {
    private Long id;
    private String name;
    private String picture;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Orders by name, ignoring case; nameless rows go last.
     */
    public static final Comparator<ReportsSimple> reportsSimpleComparator = (o1, o2) -> {
        if (o1.name == null) return o2.name == null ? 0 : 1;
        if (o2.name == null) return -1;
        return o1.name.compareToIgnoreCase(o2.name);
    };

    public ReportsSimple() {
    }

    public ReportsSimple(Long id, String name, String picture) {
        this.id = id;
        this.name = name;
        this.picture = picture;
    }
}
