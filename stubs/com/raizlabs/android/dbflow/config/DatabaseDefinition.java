// Stand-in for DBFlow (not served by any registry): one database, its adapters and its connection; written for this project.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the generated *_Database classes. Tables are created in the order their adapters were
 * added.
 */
public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();

    private DatabaseWrapper database;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    /**
     * The open database; {@link FlowManager#init(Context)} must have run.
     */
    public DatabaseWrapper getWritableDatabase() {
        return database;
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /**
     * Opens the database file, first copying the prepackaged asset of the same name when the file
     * does not exist yet (no asset: an empty database), then creates any missing tables.
     */
    void open(Context context) {
        File file = context.getDatabasePath(getDatabaseFileName());
        file.getParentFile().mkdirs();
        if (!file.exists()) {
            copyAsset(context, file);
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.beginTransaction();
        try {
            for (ModelAdapter<?> adapter : modelAdapters.values()) {
                db.execSQL(adapter.getCreationQuery());
            }
            if (db.getVersion() < getDatabaseVersion()) {
                db.setVersion(getDatabaseVersion());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        database = new DatabaseWrapper(db);
    }

    void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    private void copyAsset(Context context, File file) {
        InputStream in;
        try {
            in = context.getAssets().open(getDatabaseFileName());
        } catch (IOException e) {
            return; // no prepackaged database
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            file.delete();
            throw new IllegalStateException("Could not copy asset " + getDatabaseFileName(), e);
        }
    }
}
