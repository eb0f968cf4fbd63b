// Stand-in for DBFlow (not served by any registry): a typed column that builds conditions; written for this project.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String columnName;

    /**
     * The table is named as generated code passes it; conditions only need the column.
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * {@code column = value}.
     */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, "=", value);
    }

    /**
     * {@code column LIKE pattern}; the caller supplies any {@code %} or {@code _} wildcards.
     */
    public Operator<T> like(String pattern) {
        return new Operator<>(columnName, " LIKE ", pattern);
    }
}
