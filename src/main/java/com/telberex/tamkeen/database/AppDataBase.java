/*
 * Declares the DBFlow database name and schema version that the LineInPage, QuranPage and Soora
 * tables register with.
 */
package com.telberex.tamkeen.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDataBase.NAME, version = AppDataBase.VERSION, generatedClassSeparator = "_")
public class AppDataBase {

    public static final String NAME = "AppDatabase19";

    public static final int VERSION = 1;

}
