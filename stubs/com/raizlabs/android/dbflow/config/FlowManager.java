// Stand-in for DBFlow (not served by any registry): entry point that opens the app's databases; written for this project.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Loads the app's GeneratedDatabaseHolder by name, as DBFlow does with its processor's output,
 * and opens every database it registers.
 */
public final class FlowManager {

    private static final String HOLDER_CLASS_NAME =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static volatile DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Calling it again (e.g. for each Robolectric test's application) closes the databases opened
     * before and opens them anew for the given context.
     */
    public static synchronized void init(Context context) {
        if (holder != null) {
            for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
                database.close();
            }
        }
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER_CLASS_NAME)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS_NAME, e);
        }
        // Creation queries look up table names through FlowManager, so holder is set first.
        for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
            database.open(context.getApplicationContext());
        }
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return checkedHolder().getDatabase(databaseClass);
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return checkedHolder().getDatabaseForTable(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    /**
     * The quoted table name, e.g. {@code `QuranPage`}.
     */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    private static DatabaseHolder checkedHolder() {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        return holder;
    }
}
