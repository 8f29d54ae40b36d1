/*
 * Wraps a list of TableInfo; the setter copies the given elements into a new list rather than
 * keeping the caller's list.
 */
package tech.lanbelix.mrblack.domain;

import java.util.ArrayList;
import java.util.List;

public class TablesList {

    private List<TableInfo> tablesList = new ArrayList<>();
    public TablesList() {
    }


    public List<TableInfo> getTablesList() {
        return tablesList;
    }

    public void setTablesList(List<TableInfo> tablesList) {
        List<TableInfo> newTablesList = new ArrayList<>();
      // The for-each throws NullPointerException on a null argument, before the current list is
      // replaced.
      for (TableInfo tableInfo: tablesList){
          newTablesList.add(tableInfo);
      }
        this.tablesList = newTablesList;
    }
}
