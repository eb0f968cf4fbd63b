/*
 * Tests BookmarkManager, which toggles a page's bookmark on each save and persists the list
 * through Storage under BOOK_MARK_EXTRA. A fresh instance after TestApp.reset must rebuild its
 * state from storage alone. setUp resets first, so each test starts from the same state.
 */
package com.telberex.tamkeen.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.telberex.tamkeen.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkManagerTest {

    private Context context;

    @Before
    public void setUp() {
        TestApp.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void saveTogglesThePageAndKeepsTheListAcrossRestarts() {
        BookmarkManager.getInstance(context).save(5, context);
        BookmarkManager.getInstance(context).save(9, context);
        // Saving page 5 again removes it, leaving only 9.
        BookmarkManager.getInstance(context).save(5, context);

        // Reset drops the in-memory manager, so the next instance must read the saved list.
        TestApp.reset();
        BookmarkManager restarted = BookmarkManager.getInstance(context);
        assertNull(restarted.getBookMark(5));
        assertNotNull(restarted.getBookMark(9));
        assertEquals(1, restarted.getBookMarks().size());
    }

    @Test
    public void nullEntriesAreSkippedAndDroppedOnSave() {
        // Raw JSON is written before the manager is first created, so getInstance parses these
        // null entries.
        Storage.getInstance(context).save(Storage.BOOK_MARK_EXTRA, "{\"pagesBookmarks\":[null,null,{\"pageNumber\":3},null]}");
        BookmarkManager manager = BookmarkManager.getInstance(context);
        assertNotNull(manager.getBookMark(3));

        manager.save(7, context);
        // Saving rewrites the list: the nulls are gone and 7 is appended after 3.
        assertEquals("{\"pagesBookmarks\":[{\"pageNumber\":3},{\"pageNumber\":7}]}", Storage.getInstance(context).get(Storage.BOOK_MARK_EXTRA));
    }
}
