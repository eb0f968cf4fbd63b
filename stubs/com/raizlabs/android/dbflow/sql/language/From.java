// Stand-in for DBFlow (not served by any registry): a query over one table; written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class From<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    /**
     * Every row of the table.
     */
    public List<T> queryList() {
        return where().queryList();
    }

    Class<T> getTable() {
        return table;
    }

    String getQuery() {
        return "SELECT " + select.getColumns() + " FROM " + FlowManager.getTableName(table);
    }
}
