/*
 * Delivers recognized speech to a page. The page fragment acts only when pageNumber equals its
 * zero-based position, then passes the text and partial flag to its page view. With no
 * constructor, fields stay 0, false and null until set.
 */
package com.telberex.tamkeen.events;

public class SpokenTextEvent {

    private int pageNumber;
    private boolean partialResult;

    private String spokenText;

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isPartialResult() {
        return partialResult;
    }

    public void setPartialResult(boolean partialResult) {
        this.partialResult = partialResult;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getSpokenText() {
        return spokenText;
    }

    public void setSpokenText(String spokenText) {
        this.spokenText = spokenText;
    }

}
