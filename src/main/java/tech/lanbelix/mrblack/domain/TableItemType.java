/*
 * One row of the weekly-minimums list: either a section or a table with its minimum spend and
 * currency. getItemViewType returns 1 for both kinds, so the view type alone does not tell
 * sections from tables; isSection does. After construction only minSpend and fieldChanged can
 * change.
 */
package tech.lanbelix.mrblack.domain;

import tech.lanbelix.mrblack.ui.adapters.interfaces.WeeklyMinTypes;

/**
 * A row of the weekly-minimums list: a section (isSection) or a table with its minimum spend.
 * fieldChanged marks rows whose minimum the user edited.
 */
public class TableItemType implements WeeklyMinTypes {
    private Long id;
    private String name;
    private String currency;
    private Integer minSpend;
    private Integer orderIndex;
    private boolean section;
    /**
     * Starts false. setMinSpend does not touch it, so callers set it separately.
     */
    private boolean fieldChanged;

    public TableItemType(Long id, String name, String currency, Integer minSpend, Integer orderIndex, boolean isSection) {
        this.id = id;
        this.name = name;
        this.currency = currency;
        this.minSpend = minSpend;
        this.orderIndex = orderIndex;
        this.section = isSection;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(Integer minSpend) {
        this.minSpend = minSpend;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public boolean isSection() {
        return section;
    }

    public boolean isFieldChanged() {
        return fieldChanged;
    }

    public void setFieldChanged(boolean fieldChanged) {
        this.fieldChanged = fieldChanged;
    }
}
