package com.telberex.tamkeen.models;

/**
 * A bookmarked Mushaf page; Gson stores it inside BookmarkList.
 */
public class BookMark {
    private int pageNumber;

    public BookMark(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
