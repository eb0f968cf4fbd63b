package com.telberex.tamkeen.events;

/**
 * Asks the main screen to open a Mushaf page (1-based).
 */
public class MoveToPageEvent {
    private int pageNumber;

    public MoveToPageEvent(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
