/*
 * Keeps one process-wide set of page bookmarks. The set is loaded from Storage as JSON on the
 * first getInstance call, and save toggles an entry and writes the whole list back. bookMarks is
 * the same list object held by bookmarkList, so adding to or removing from it changes what toJson
 * writes. Later getInstance calls ignore their context.
 */
package com.telberex.tamkeen.models;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

public class BookmarkManager {
    private static BookmarkManager bookmarkManager;

    private BookmarkList bookmarkList;
    private List<BookMark> bookMarks;


    private BookmarkManager(Context context) {
        initializeBookmarks(context);
    }

    public static BookmarkManager getInstance(Context context) {
        // Not synchronized; the context is used only when the instance is first created.
        if (bookmarkManager == null) bookmarkManager = new BookmarkManager(context);
        return bookmarkManager;
    }

    private void initializeBookmarks(Context context) {
        String strVal = Storage.getInstance(context).get(Storage.BOOK_MARK_EXTRA);

        if (strVal != null) {
            Gson gson = new Gson();
            // Parsed JSON can contain null entries, which is why getBookMark skips nulls and save
            // calls clearNull first.
            bookmarkList = gson.fromJson(strVal, BookmarkList.class);
        } else {
            bookmarkList = new BookmarkList();
        }
        // Aliases the list inside bookmarkList rather than copying it.
        bookMarks = bookmarkList.getPagesBookmarks();

    }

    /**
     * Linear scan returning the first bookmark for the page, or null if there is none.
     */
    public BookMark getBookMark(int pageNumber) {

        for (BookMark bookMark : bookMarks) {
            if (bookMark == null) continue;

            if (bookMark.getPageNumber() == pageNumber) return bookMark;
        }
        return null;
    }

    /**
     * Toggles: save(5) adds page 5, and a second save(5) removes it. Either way the full list is
     * serialised and stored under BOOK_MARK_EXTRA.
     */
    public void save(int number, Context context) {

        clearNull();
        BookMark bookMark = getBookMark(number);
        if (bookMark == null) {
            bookMarks.add(new BookMark(number));
        } else bookMarks.remove(bookMark);

        Gson gson = new Gson();
        String clone = gson.toJson(bookmarkList);
        Storage.getInstance(context).save(Storage.BOOK_MARK_EXTRA, clone);

    }

    public void clearNull() {

        for (int i = 0; i < bookMarks.size(); i++) {
            if (bookMarks.get(i) == null) {
                bookMarks.remove(i);
                // recheck the element that shifted into this index
                i--;
            }
        }
    }

    public List<BookMark> getBookMarks() {
        return bookMarks;
    }

    /**
     * Replaces only this field. bookmarkList keeps its own list, and that list is what save
     * serialises.
     */
    public void setBookMarks(List<BookMark> bookMarks) {
        this.bookMarks = bookMarks;
    }
}
