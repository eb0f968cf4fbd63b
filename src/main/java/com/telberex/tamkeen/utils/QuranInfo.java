/*
 * Holds the constant page total, 604, as a shared static value.
 */
package com.telberex.tamkeen.utils;

public class QuranInfo {
    public static final int QURAN_PAGES_NUMBER = 604;
}
