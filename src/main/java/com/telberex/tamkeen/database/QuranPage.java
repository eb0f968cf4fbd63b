/*
 * Row model for a page keyed by its page number. Its LineInPage rows are fetched lazily by
 * matching quranPage_pageNumber and cached in lines.
 */
package com.telberex.tamkeen.database;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

@Table(database = AppDataBase.class)
public class QuranPage extends BaseModel{

    @PrimaryKey
    public int pageNumber;

    List<LineInPage> lines;

    public List<LineInPage> getLines() {
        // An empty cache is treated like null, so a page with no lines queries again on each call.
        if(lines == null || lines.isEmpty())
            lines = SQLite.select().from(LineInPage.class).where(LineInPage_Table.quranPage_pageNumber.eq(pageNumber)).queryList();
        return lines;
    }

}
