/*
 * Checks that saving a QuranPage through its adapter also stores the page's lines, and that
 * deleting the page removes those lines. The test reads rows back with the query builder rather
 * than trusting the in-memory list. The database already holds other pages' lines, and the test
 * shows those rows survive the delete.
 */
package com.telberex.tamkeen.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuranPageTableTest {

    /**
     * Each call builds fresh models from the rows whose foreign-key column matches the page, so
     * counts reflect the database, not page.lines.
     */
    private static List<LineInPage> linesOf(int page) {
        return SQLite.select().from(LineInPage.class).where(LineInPage_Table.quranPage_pageNumber.eq(page)).queryList();
    }

    @Test
    public void savingAndDeletingAPageCarriesOverToItsLines() {
        QuranPage page = new QuranPage();
        page.pageNumber = 700;
        page.lines = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            LineInPage line = new LineInPage();
            // The back-reference is what fills each line's foreign-key column with 700.
            line.quranPage = page;
            line.lineNumber = i;
            line.value = "سطر " + i;
            page.lines.add(line);
        }
        ModelAdapter<QuranPage> adapter = FlowManager.getModelAdapter(QuranPage.class);
        adapter.save(page);
        // The generated id must come after the existing rows, 9046 of which are checked in the
        // tashkeel test.
        assertTrue(page.lines.get(0).id > 9046);
        assertEquals(2, linesOf(700).size());

        // The page is loaded as a new model, so its lines at the next line come from the database.
        QuranPage loaded = SQLite.select().from(QuranPage.class).where(QuranPage_Table.pageNumber.eq(700)).querySingle();
        assertEquals("سطر 2", loaded.lines.get(1).value);
        adapter.delete(loaded);
        assertNull(SQLite.select().from(QuranPage.class).where(QuranPage_Table.pageNumber.eq(700)).querySingle());
        assertEquals(0, linesOf(700).size());
        // Deleting page 700 must not touch other pages; page 3 keeps its 15 lines.
        assertEquals(15, linesOf(3).size());
    }
}
