/*
 * Adapts Soora objects to the Soora table in the same way LineInPage_Table does. Property fields
 * serve typed queries, binders fill ContentValues and statement slots in the column order of the
 * SQL strings, and loadFromCursor does the reverse. Here the page key is the last column, after
 * name and nameWithoutTashkeel, so the slot numbers differ from the line table. Inserts leave id
 * to SQLite, and the saver writes the assigned id back through updateAutoIncrement.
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

public final class Soora_Table extends ModelAdapter<Soora> {
  public static final Property<Integer> id = new Property<Integer>(Soora.class, "id");

  public static final Property<String> name = new Property<String>(Soora.class, "name");

  public static final Property<String> nameWithoutTashkeel = new Property<String>(Soora.class, "nameWithoutTashkeel");

  public static final Property<Integer> quranPage_pageNumber = new Property<Integer>(Soora.class, "quranPage_pageNumber");

  /**
   * The order id, name, nameWithoutTashkeel, quranPage_pageNumber matches the CREATE and compiled
   * INSERT statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,nameWithoutTashkeel,quranPage_pageNumber};

  public Soora_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<Soora> getModelClass() {
    return Soora.class;
  }

  @Override
  public String getTableName() {
    return "`Soora`";
  }

  @Override
  public final Soora newInstance() {
    return new Soora();
  }

  @Override
  public Property getProperty(String columnName) {
    // Quoting lets id and `id` both match. Any other name throws, including columns of other
    // tables.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`nameWithoutTashkeel`": {
        return nameWithoutTashkeel;
      }
      case "`quranPage_pageNumber`": {
        return quranPage_pageNumber;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public void updateAutoIncrement(Soora model, Number id) {
    // Called after an insert with the id SQLite assigned, so later updates, deletes and exists
    // checks key on the real row.
    model.id = id.intValue();
  }

  @Override
  public Number getAutoIncrementingId(Soora model) {
    return model.id;
  }

  @Override
  public String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public ModelSaver<Soora> createSingleModelSaver() {
    // The auto-increment saver is what routes inserts through the id-less statement and then calls
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<Soora>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Soora model) {
    // The page key goes last here. A null quranPage becomes SQL NULL instead of failing.
    values.put("`name`", model.name);values.put("`nameWithoutTashkeel`", model.nameWithoutTashkeel);if (model.quranPage != null) { values.put("`quranPage_pageNumber`", model.quranPage.pageNumber); } else {values.putNull("`quranPage_pageNumber`");};
  }

  @Override
  public final void bindToContentValues(ContentValues values, Soora model) {
    // Prefixes id to the insert values for writes that keep the current key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Soora model, int start) {
    // With start 1 from bindToStatement, id takes slot 1 and these fill slots 2 to 4 of the
    // compiled INSERT. With start 0 they fill the three placeholders of getInsertStatementQuery.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.nameWithoutTashkeel);
    if (model.quranPage != null) { statement.bindLong(start + 3, model.quranPage.pageNumber); } else {statement.bindNull(start + 3);};
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Soora model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Soora model) {
    // Slots 1 to 4 form the SET list and slot 5 is the WHERE id. Both come from model.id, so the
    // row keeps its key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.nameWithoutTashkeel);
    if (model.quranPage != null) { statement.bindLong(4, model.quranPage.pageNumber); } else {statement.bindNull(4);};
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Soora model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is omitted so that SQLite chooses it. The model holds id 0 until updateAutoIncrement
    // runs.
    return "INSERT INTO `Soora`(`name`,`nameWithoutTashkeel`,`quranPage_pageNumber`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Soora`(`id`,`name`,`nameWithoutTashkeel`,`quranPage_pageNumber`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Soora` SET `id`=?,`name`=?,`nameWithoutTashkeel`=?,`quranPage_pageNumber`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Soora` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // QuranPage's table name is looked up at runtime. NO ACTION means changes to a page do not
    // cascade into Soora rows.
    return "CREATE TABLE IF NOT EXISTS `Soora`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `nameWithoutTashkeel` TEXT, `quranPage_pageNumber` INTEGER, FOREIGN KEY(`quranPage_pageNumber`) REFERENCES " + FlowManager.getTableName(QuranPage.class) + "(`pageNumber`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Soora model) {
    // Absent or null columns fall back to defaults, so a query selecting only some columns still
    // loads.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.nameWithoutTashkeel = cursor.getStringOrDefault("nameWithoutTashkeel");
    int index_quranPage_pageNumber = cursor.getColumnIndex("quranPage_pageNumber");
    // Only the page number is restored, into a new QuranPage whose lines stay unloaded until
    // getLines is called.
    if (index_quranPage_pageNumber != -1 && !cursor.isNull(index_quranPage_pageNumber)) {
      model.quranPage = new QuranPage();
      model.quranPage.pageNumber = cursor.getInt(index_quranPage_pageNumber);
    } else {
      model.quranPage = null;
    }
  }

  @Override
  public boolean exists(Soora model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the row was never inserted, so the answer is false without a query.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Soora.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Soora model) {
    // Rows match on id alone, the same key the update and delete statements use.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
