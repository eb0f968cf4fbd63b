// Stand-in for DBFlow (not served by any registry): a query with its WHERE conditions; written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditions are joined by AND. Rows are read into new models through the table's adapter;
 * the forms without a DatabaseWrapper use the table's database.
 */
public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(getDatabase(), "")) {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * The first row, or null when there is none.
     */
    public T querySingle() {
        try (FlowCursor cursor = query(getDatabase(), " LIMIT 1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    /**
     * Whether the first column of the first row is above 0: for {@link SQLite#selectCountOf()},
     * whether any row matches.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper, "")) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    private FlowCursor query(DatabaseWrapper wrapper, String suffix) {
        StringBuilder query = new StringBuilder(from.getQuery());
        StringBuilder condition = new StringBuilder();
        List<String> args = new ArrayList<>();
        conditions.appendConditionToQuery(condition, args);
        if (condition.length() > 0) {
            query.append(" WHERE ").append(condition);
        }
        query.append(suffix);
        return wrapper.rawQuery(query.toString(), args.toArray(new String[0]));
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(from.getTable()).getWritableDatabase();
    }
}
