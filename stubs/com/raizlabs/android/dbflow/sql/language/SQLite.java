// Stand-in for DBFlow (not served by any registry): entry point of the query builder; written for this project.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {

    private SQLite() {
    }

    /**
     * {@code SELECT *}.
     */
    public static Select select() {
        return new Select("*");
    }

    /**
     * {@code SELECT COUNT(*)}, for {@link Where#hasData}.
     */
    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
