/*
 * Adapts QuranPage objects to the QuranPage table, whose only column is the primary key
 * pageNumber. Besides column binding, it overrides loading, save, insert, update and delete so
 * that each also acts on the page's LineInPage rows. Those rows are reached through getLines,
 * which queries the database when no lines are cached. Lines are written or deleted after the page
 * row itself, and the page's own result is the one returned.
 */
package com.telberex.tamkeen.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class QuranPage_Table extends ModelAdapter<QuranPage> {
  public static final Property<Integer> pageNumber = new Property<Integer>(QuranPage.class, "pageNumber");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{pageNumber};

  public QuranPage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<QuranPage> getModelClass() {
    return QuranPage.class;
  }

  @Override
  public String getTableName() {
    return "`QuranPage`";
  }

  @Override
  public final QuranPage newInstance() {
    return new QuranPage();
  }

  @Override
  public Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`pageNumber`": {
        return pageNumber;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QuranPage model) {
    values.put("`pageNumber`", model.pageNumber);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QuranPage model,
      int start) {
    statement.bindLong(start + 1, model.pageNumber);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QuranPage model) {
    // The same pageNumber fills both the SET value and the WHERE key, so an update never changes a
    // page's number.
    statement.bindLong(1, model.pageNumber);
    statement.bindLong(2, model.pageNumber);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuranPage model) {
    statement.bindLong(1, model.pageNumber);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuranPage`(`pageNumber`) VALUES (?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QuranPage` SET `pageNumber`=? WHERE `pageNumber`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuranPage` WHERE `pageNumber`=?";
  }

  @Override
  public final String getCreationQuery() {
    // pageNumber has no autoincrement, so callers set the page number themselves. An unset one is
    // 0.
    return "CREATE TABLE IF NOT EXISTS `QuranPage`(`pageNumber` INTEGER, PRIMARY KEY(`pageNumber`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuranPage model) {
    // Loading a page immediately runs getLines, so every page read from a cursor triggers a second
    // query for its lines.
    model.pageNumber = cursor.getIntOrDefault("pageNumber");
    model.getLines();
  }

  @Override
  public boolean exists(QuranPage model, DatabaseWrapper wrapper) {
    // Unlike the id-keyed tables, there is no shortcut for values of 0 or less, so every page
    // number is checked against the database.
    return SQLite.selectCountOf()
    .from(QuranPage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuranPage model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(pageNumber.eq(model.pageNumber));
    return clause;
  }
  @Override
  public final boolean delete(QuranPage model) {
    // The page row is deleted first, and then the lines found by getLines are deleted through the
    // LineInPage adapter. Lines are found by page number, so the page row being gone does not hide
    // them.
    boolean delete = super.delete(model);
    if (model.getLines() != null) {
      ModelAdapter<LineInPage> adapter = FlowManager.getModelAdapter(LineInPage.class);
      adapter.deleteAll(model.getLines());
    }
    // Clearing the cache drops the now-deleted lines, so a later getLines queries again and finds
    // none.
    model.lines=null;
    return delete;
  }
  @Override
  public final boolean delete(QuranPage model, DatabaseWrapper wrapper) {
    // Same steps as delete(model), but every statement runs on the given wrapper, for example
    // inside a caller's transaction.
    boolean delete = super.delete(model, wrapper);
    if (model.getLines() != null) {
      ModelAdapter<LineInPage> adapter = FlowManager.getModelAdapter(LineInPage.class);
      adapter.deleteAll(model.getLines(), wrapper);
    }
    model.lines=null;
    return delete;
  }

  @Override
  public final boolean save(QuranPage model) {
    // Saving the lines does not set their quranPage, so each line keeps whatever page reference it
    // already holds.
    boolean save = super.save(model);
    if (model.getLines() != null) {
      ModelAdapter<LineInPage> adapter = FlowManager.getModelAdapter(LineInPage.class);
      adapter.saveAll(model.getLines());
    }
    return save;
  }

  @Override
  public final long insert(QuranPage model) {
    // Only the page's insert result is returned, and the line insert results are discarded.
    long insert = super.insert(model);
    if (model.getLines() != null) {
      ModelAdapter<LineInPage> adapter = FlowManager.getModelAdapter(LineInPage.class);
      adapter.insertAll(model.getLines());
    }
    return insert;
  }

  @Override
  public final boolean update(QuranPage model) {
    // Lines are updated by their own ids after the page row, and only the page's result is
    // returned.
    boolean update = super.update(model);
    if (model.getLines() != null) {
      ModelAdapter<LineInPage> adapter = FlowManager.getModelAdapter(LineInPage.class);
      adapter.updateAll(model.getLines());
    }
    return update;
  }

  @Override
  public final boolean save(QuranPage model, DatabaseWrapper wrapper) {
    // Wrapper variant of save, with the page and its lines both written on the same wrapper.
    boolean save = super.save(model, wrapper);
    if (model.getLines() != null) {
      ModelAdapter<LineInPage> adapter = FlowManager.getModelAdapter(LineInPage.class);
      adapter.saveAll(model.getLines(), wrapper);
    }
    return save;
  }

  @Override
  public final long insert(QuranPage model, DatabaseWrapper wrapper) {
    // Wrapper variant of insert, with the page and line inserts sharing the wrapper.
    long insert = super.insert(model, wrapper);
    if (model.getLines() != null) {
      ModelAdapter<LineInPage> adapter = FlowManager.getModelAdapter(LineInPage.class);
      adapter.insertAll(model.getLines(), wrapper);
    }
    return insert;
  }

  @Override
  public final boolean update(QuranPage model, DatabaseWrapper wrapper) {
    // Wrapper variant of update, with the page and line updates sharing the wrapper.
    boolean update = super.update(model, wrapper);
    if (model.getLines() != null) {
      ModelAdapter<LineInPage> adapter = FlowManager.getModelAdapter(LineInPage.class);
      adapter.updateAll(model.getLines(), wrapper);
    }
    return update;
  }
}
