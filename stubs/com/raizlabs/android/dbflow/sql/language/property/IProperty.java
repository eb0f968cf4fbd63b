// Stand-in for DBFlow (not served by any registry): a column of a table; written for this project.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    Class<?> getTable();

    /**
     * The quoted column name, e.g. {@code `id`}.
     */
    String getQuery();
}
