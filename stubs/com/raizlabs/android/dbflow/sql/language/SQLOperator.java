// Stand-in for DBFlow (not served by any registry): one condition of a WHERE clause; written for this project.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * Appends this condition to query, with a {@code ?} for each value, and adds those values to
     * args in the same order.
     */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
