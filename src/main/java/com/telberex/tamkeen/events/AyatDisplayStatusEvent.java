/*
 * Holds whether ayat should be shown and which zero-based page requested it. The constructor sets
 * only the flag, so pageNumber stays 0 until setPageNumber is called.
 */
package com.telberex.tamkeen.events;

public class AyatDisplayStatusEvent {

    private boolean showAyat;

    private int pageNumber;

    public AyatDisplayStatusEvent(boolean showAyat) {
        this.showAyat = showAyat;
    }

    public boolean isShowAyat() {
        return showAyat;
    }

    public void setShowAyat(boolean showAyat) {
        this.showAyat = showAyat;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }


}
