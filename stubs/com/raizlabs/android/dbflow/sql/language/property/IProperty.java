// Stand-in for DBFlow (not served by any registry): a column of a table; written for this project.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * The type of the generated ALL_COLUMN_PROPERTIES arrays.
 */
public interface IProperty {
}
