/*
 * Links a table section to a minimum spend amount, with an optional id. Both constructors leave
 * the id null until `setId` is called, and the no-argument constructor also leaves the section and
 * minimum null.
 */
package tech.lanbelix.mrblack.domain;

public class SectionMinimumsTO {

    private TableSectionTO section;
    private Integer minSpend;

    private Long id;

    public SectionMinimumsTO() {
    }

    public SectionMinimumsTO(TableSectionTO section, Integer minSpend) {
        this.section = section;
        this.minSpend = minSpend;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TableSectionTO getSection() {
        return section;
    }

    public void setSection(TableSectionTO section) {
        this.section = section;
    }

    public Integer getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(Integer minSpend) {
        this.minSpend = minSpend;
    }
}
