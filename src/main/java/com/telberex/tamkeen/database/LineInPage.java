/*
 * Row model for the LineInPage table, whose columns LineInPage_Table reads and binds. Each row
 * gets an auto-incremented id and links to a QuranPage through its page number.
 */
package com.telberex.tamkeen.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyAction;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDataBase.class)
public class LineInPage extends BaseModel{

    @PrimaryKey(autoincrement = true)
    public int id;

    /**
     * Only the page number of quranPage is stored, in column quranPage_pageNumber. Saving a line
     * never saves the referenced page, and NO_ACTION means page changes do not cascade to lines.
     */
    @ForeignKey(onDelete = ForeignKeyAction.NO_ACTION, onUpdate = ForeignKeyAction.NO_ACTION,references =
            {@ForeignKeyReference(columnName = "quranPage_pageNumber", foreignKeyColumnName = "pageNumber")}
            , saveForeignKeyModel = false)
    public QuranPage quranPage;

    @Column
    public String value;

    @Column
    public String valueWithoutTashkeel;

    @Column
    public int lineNumber;

    @Column
    public String wordsToCompare;


}
