/*
 * Root object that BookmarkManager converts to and from JSON with Gson. The list starts empty, so
 * a new instance has no bookmarks rather than null.
 */
package com.telberex.tamkeen.models;

import java.util.ArrayList;
import java.util.List;

public class BookmarkList {
    private List<BookMark> pagesBookmarks = new ArrayList<>();

    public List<BookMark> getPagesBookmarks() {
        return pagesBookmarks;
    }

    public void setPagesBookmarks(List<BookMark> pagesBookmarks) {
        this.pagesBookmarks = pagesBookmarks;
    }
}
