/*
 * Describes a floor plan: a name, an optional background image with its pixel size, a grid size,
 * an initial size value, and the tables and labels placed on it. Every member is a plain field
 * reached through a getter and setter with no checks, so a null in any field reaches callers as it
 * is. Items and labels carry their own coordinates; this class does not position them.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.List;

/**
 * A floor plan: a background image (or a width x height grid when there is none) with tables
 * and labels placed on it.
 */
public class LayoutTO {
    private Long id;
    private String name;
    private String image;
    /**
     * Grid width, used when there is no background image. It is an Integer, so it may be null.
     */
    private Integer width;
    private Integer height;
    /**
     * Pixel size of the background image, kept apart from the grid width and height.
     */
    private Integer bgImageWidth;
    private Integer bgImageHeight;
    /**
     * A nullable Float; this class fixes no unit for it.
     */
    private Float initialSize;
    private List<LayoutItemTO> items;
    private List<LayoutLabelTO> labels;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getBgImageWidth() {
        return bgImageWidth;
    }

    public void setBgImageWidth(Integer bgImageWidth) {
        this.bgImageWidth = bgImageWidth;
    }

    public Integer getBgImageHeight() {
        return bgImageHeight;
    }

    public void setBgImageHeight(Integer bgImageHeight) {
        this.bgImageHeight = bgImageHeight;
    }

    public Float getInitialSize() {
        return initialSize;
    }

    public void setInitialSize(Float initialSize) {
        this.initialSize = initialSize;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up here too.
     */
    public List<LayoutItemTO> getItems() {
        return items;
    }

    public void setItems(List<LayoutItemTO> items) {
        this.items = items;
    }

    public List<LayoutLabelTO> getLabels() {
        return labels;
    }

    public void setLabels(List<LayoutLabelTO> labels) {
        this.labels = labels;
    }

}
