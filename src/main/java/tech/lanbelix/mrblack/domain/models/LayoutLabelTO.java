package tech.lanbelix.mrblack.domain.models;

/**
 * A text label on a floor plan, at grid (xpos, ypos) or at a fraction (xratio, yratio) of the
 * image.
 */
public class LayoutLabelTO {
    public String text;
    public Integer xpos;
    public Integer ypos;
    public Float xratio;
    public Float yratio;
}
