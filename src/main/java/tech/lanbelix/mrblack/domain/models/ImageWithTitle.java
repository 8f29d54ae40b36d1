/*
 * An image reference with an optional id and title, plus two boolean screen flags, all reached
 * through plain getters and setters. It is Serializable, so it can be passed whole.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;

/**
 * An image (bar, floor plan, photo) with an optional title; selected and useCrop are screen
 * flags.
 */
public class ImageWithTitle implements Serializable {
    private String id;
    private String url;
    private String title;
    /**
     * Defaults to false on a new object and is not derived from the other fields.
     */
    private boolean selected;
    private boolean useCrop;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUseCrop() {
        return useCrop;
    }

    public void setUseCrop(boolean useCrop) {
        this.useCrop = useCrop;
    }

    public ImageWithTitle() {
    }

    /**
     * Convenience constructor for an image known only by its URL; id and title stay null and both
     * flags stay false.
     */
    public ImageWithTitle(String url) {
        this.url = url;
    }
}
