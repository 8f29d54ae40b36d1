package tech.lanbelix.mrblack.domain.models;

import java.util.Comparator;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableWithSeating;

/**
 * A table placed on a floor plan, at grid (xpos, ypos) or at a fraction (xratio, yratio) of the
 * image. tableWithSeating is filled in by the screen with what sits at the table.
 */
public class LayoutItemTO {
    public TableInfo table;
    public Integer xpos;
    public Integer ypos;
    public Float xratio;
    public Float yratio;
    public transient TableWithSeating tableWithSeating;

    /**
     * Draw order: items without a table first, so tables paint over them.
     */
    public static final Comparator<LayoutItemTO> comparator = (i1, i2) ->
            Boolean.compare(i1.table != null, i2.table != null);
}
