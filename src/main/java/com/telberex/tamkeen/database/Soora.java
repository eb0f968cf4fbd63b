/*
 * Row model for the Soora table. Each row holds a name, a second name column, an auto-incremented
 * id and an optional link to a QuranPage by page number. A static helper pulls the names out of a
 * list of these rows.
 */
package com.telberex.tamkeen.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyAction;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

@Table(database = AppDataBase.class)
public class Soora extends BaseModel {

    @PrimaryKey(autoincrement = true)
    int id;

    /**
     * Stored as quranPage_pageNumber only. Saving a Soora does not save the page, and page changes
     * do not cascade.
     */
    @ForeignKey(onDelete = ForeignKeyAction.NO_ACTION, onUpdate = ForeignKeyAction.NO_ACTION,references =
            {@ForeignKeyReference(columnName = "quranPage_pageNumber", foreignKeyColumnName = "pageNumber")}
            , saveForeignKeyModel = false)
    public QuranPage quranPage;

    @Column
    public String name;

    @Column
    public String nameWithoutTashkeel;

    /**
     * Keeps list order and carries null names through as null entries. A null list throws
     * NullPointerException.
     */
    public static List<String> getSowarsNames(List<Soora> sooraList) {
        List<String> sowarNames = new ArrayList<>();
        for (Soora soora : sooraList)
            sowarNames.add(soora.name);

        return sowarNames;
    }

    /**
     * Prints quranPage through its own toString, and leaves out nameWithoutTashkeel.
     */
    @Override
    public String toString() {
        return "Soora{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", quranPage=" + quranPage +
                '}';
    }
}
