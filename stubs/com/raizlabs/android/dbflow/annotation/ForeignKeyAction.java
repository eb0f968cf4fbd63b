// Stand-in for DBFlow (not served by any registry): SQLite's ON DELETE / ON UPDATE actions; written for this project.
package com.raizlabs.android.dbflow.annotation;

public enum ForeignKeyAction {
    NO_ACTION,
    RESTRICT,
    SET_NULL,
    SET_DEFAULT,
    CASCADE
}
