/*
 * Adapts LineInPage objects to SQLite rows. Static Property fields name the columns for typed
 * queries, and the bind methods copy model fields into ContentValues or statement slots in the
 * exact column order of the matching SQL strings. loadFromCursor copies a result row back into a
 * model. Because id is auto-incremented, inserts omit it and AutoIncrementModelSaver writes the
 * new row id back through updateAutoIncrement. The quranPage reference is stored as its page
 * number only, and it comes back as a bare QuranPage holding just that number.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LineInPage_Table extends ModelAdapter<LineInPage> {
  public static final Property<Integer> id = new Property<Integer>(LineInPage.class, "id");

  public static final Property<Integer> quranPage_pageNumber = new Property<Integer>(LineInPage.class, "quranPage_pageNumber");

  public static final Property<String> value = new Property<String>(LineInPage.class, "value");

  public static final Property<Integer> lineNumber = new Property<Integer>(LineInPage.class, "lineNumber");

  public static final Property<String> valueWithoutTashkeel = new Property<String>(LineInPage.class, "valueWithoutTashkeel");

  public static final Property<String> wordsToCompare = new Property<String>(LineInPage.class, "wordsToCompare");

  /**
   * Same column order as the CREATE and compiled INSERT statements, so keep them in step when a
   * column is added.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,quranPage_pageNumber,value,lineNumber,valueWithoutTashkeel,wordsToCompare};

  public LineInPage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<LineInPage> getModelClass() {
    return LineInPage.class;
  }

  @Override
  public String getTableName() {
    return "`LineInPage`";
  }

  @Override
  public final LineInPage newInstance() {
    return new LineInPage();
  }

  @Override
  public Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`. Any name that is not a column of this
    // table throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`quranPage_pageNumber`": {
        return quranPage_pageNumber;
      }
      case "`value`": {
        return value;
      }
      case "`lineNumber`": {
        return lineNumber;
      }
      case "`valueWithoutTashkeel`": {
        return valueWithoutTashkeel;
      }
      case "`wordsToCompare`": {
        return wordsToCompare;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public void updateAutoIncrement(LineInPage model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public Number getAutoIncrementingId(LineInPage model) {
    return model.id;
  }

  @Override
  public String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public ModelSaver<LineInPage> createSingleModelSaver() {
    return new AutoIncrementModelSaver<LineInPage>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LineInPage model) {
    // A null page is stored as SQL NULL rather than dereferenced. A present page is stored by its
    // pageNumber only.
    if (model.quranPage != null) { values.put("`quranPage_pageNumber`", model.quranPage.pageNumber); } else {values.putNull("`quranPage_pageNumber`");};
    values.put("`value`", model.value);values.put("`lineNumber`", model.lineNumber);values.put("`valueWithoutTashkeel`", model.valueWithoutTashkeel);values.put("`wordsToCompare`", model.wordsToCompare);
  }

  @Override
  public final void bindToContentValues(ContentValues values, LineInPage model) {
    // Full binding puts id ahead of the insert values, for writes that keep an existing key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LineInPage model, int start) {
    // Slots run from start+1 to start+5. With start 0 they fill the five placeholders of
    // getInsertStatementQuery. bindToStatement passes 1 so that id can take slot 1 of
    // getCompiledStatementQuery.
    if (model.quranPage != null) { statement.bindLong(start + 1, model.quranPage.pageNumber); } else {statement.bindNull(start + 1);};
    statement.bindStringOrNull(start + 2, model.value);
    statement.bindLong(start + 3, model.lineNumber);
    statement.bindStringOrNull(start + 4, model.valueWithoutTashkeel);
    statement.bindStringOrNull(start + 5, model.wordsToCompare);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, LineInPage model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LineInPage model) {
    // Slots 1 to 6 fill the SET list and slot 7 repeats id for the WHERE clause, so an update
    // rewrites the row in place under its own id.
    statement.bindLong(1, model.id);
    if (model.quranPage != null) { statement.bindLong(2, model.quranPage.pageNumber); } else {statement.bindNull(2);};
    statement.bindStringOrNull(3, model.value);
    statement.bindLong(4, model.lineNumber);
    statement.bindStringOrNull(5, model.valueWithoutTashkeel);
    statement.bindStringOrNull(6, model.wordsToCompare);
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LineInPage model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so that SQLite assigns it. The five columns follow bindToInsertStatement's
    // slot order.
    return "INSERT INTO `LineInPage`(`quranPage_pageNumber`,`value`,`lineNumber`,`valueWithoutTashkeel`,`wordsToCompare`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LineInPage`(`id`,`quranPage_pageNumber`,`value`,`lineNumber`,`valueWithoutTashkeel`,`wordsToCompare`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LineInPage` SET `id`=?,`quranPage_pageNumber`=?,`value`=?,`lineNumber`=?,`valueWithoutTashkeel`=?,`wordsToCompare`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LineInPage` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is resolved at runtime through FlowManager. IF NOT EXISTS leaves
    // an existing table and its rows untouched.
    return "CREATE TABLE IF NOT EXISTS `LineInPage`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `quranPage_pageNumber` INTEGER, `value` TEXT, `lineNumber` INTEGER, `valueWithoutTashkeel` TEXT, `wordsToCompare` TEXT, FOREIGN KEY(`quranPage_pageNumber`) REFERENCES " + FlowManager.getTableName(QuranPage.class) + "(`pageNumber`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LineInPage model) {
    // The OrDefault getters fall back to a default when a column is absent or null, so a query
    // that selects only some columns still loads.
    model.id = cursor.getIntOrDefault("id");
    int index_quranPage_pageNumber = cursor.getColumnIndex("quranPage_pageNumber");
    // The page is rebuilt as a new QuranPage holding only its number, and its lines are not loaded
    // here. A missing or NULL column gives a null page.
    if (index_quranPage_pageNumber != -1 && !cursor.isNull(index_quranPage_pageNumber)) {
      model.quranPage = new QuranPage();
      model.quranPage.pageNumber = cursor.getInt(index_quranPage_pageNumber);
    } else {
      model.quranPage = null;
    }
    model.value = cursor.getStringOrDefault("value");
    model.lineNumber = cursor.getIntOrDefault("lineNumber");
    model.valueWithoutTashkeel = cursor.getStringOrDefault("valueWithoutTashkeel");
    model.wordsToCompare = cursor.getStringOrDefault("wordsToCompare");
  }

  @Override
  public boolean exists(LineInPage model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as unsaved without querying. A fresh model has id 0 until an
    // insert assigns one.
    return model.id > 0 && SQLite.selectCountOf()
    .from(LineInPage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LineInPage model) {
    // Rows are identified by id alone, and exists, update and delete all key on it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
