/*
 * Pairs one table with a minimum spend amount, with an optional id. Constructors accept none, the
 * table and amount, or all three values.
 */
package tech.lanbelix.mrblack.domain;

public class TablesMinimumsTO {

    private Long id;
    private TableInfo table;
    private Integer minSpend;


    public TablesMinimumsTO(){}

    /**
     * Leaves id null, for a pairing that has no stored id yet.
     */
    public TablesMinimumsTO(TableInfo table, Integer minSpend){
        this.table = table;
        this.minSpend = minSpend;
    }

    public TablesMinimumsTO(Long id, TableInfo table, Integer minSpend){
        this.id = id;
        this.table = table;
        this.minSpend = minSpend;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TableInfo getTable() {
        return table;
    }

    public void setTable(TableInfo table) {
        this.table = table;
    }

    public Integer getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(Integer minSpend) {
        this.minSpend = minSpend;
    }
}
