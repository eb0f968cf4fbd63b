// Stand-in for DBFlow (not served by any registry): a column compared with a value; written for this project.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * The value is passed as a bound argument; a null value is written as NULL (so {@code =NULL}
 * matches no row, as in SQL).
 */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final String operation;
    private final Object value;

    /**
     * @param columnName the quoted column name
     * @param operation  the SQL operator, e.g. {@code "="} or {@code " LIKE "}
     */
    public Operator(String columnName, String operation, Object value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName).append(operation);
        if (value == null) {
            query.append("NULL");
        } else {
            query.append('?');
            args.add(String.valueOf(value));
        }
    }
}
