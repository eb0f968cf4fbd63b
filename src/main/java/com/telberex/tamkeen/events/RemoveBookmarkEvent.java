package com.telberex.tamkeen.events;

/**
 * Asks the main screen to remove the bookmark of a Mushaf page.
 */
public class RemoveBookmarkEvent {
    private int pageNumber;

    public RemoveBookmarkEvent(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
