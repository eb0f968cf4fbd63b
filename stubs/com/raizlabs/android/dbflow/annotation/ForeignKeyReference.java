// Stand-in for DBFlow (not served by any registry): maps a local column to a referenced one; written for this project.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ForeignKeyReference {

    /**
     * The column in this table.
     */
    String columnName();

    /**
     * The column it refers to in the referenced table.
     */
    String foreignKeyColumnName();
}
