/*
 * Carries one int visibility value, fixed at construction and readable only through its getter.
 */
package com.telberex.tamkeen.events;

public class ShowHideOfWordsIndecator {
    int visiblity;

    public ShowHideOfWordsIndecator(int visiblity) {
        this.visiblity = visiblity;
    }

    public int getVisiblity() {
        return visiblity;
    }
}
