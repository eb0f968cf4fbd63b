/*
 * Mutable holder for a snapshot of recognized speech: the spoken text plus two word indexes, one
 * for the last word drawn and one for the word currently spoken. All three values are set together
 * by the constructor and can each be replaced through setters. No checks are made, so null text or
 * negative indexes are stored as given.
 */
package com.telberex.tamkeen.events;

public class DebugRecordingEvent {

    private String spokenText;
    private int lastDrawnWordIndex;
    private int currentSpokenWordIndex;

    public DebugRecordingEvent(String spokenText, int lastDrawnWordIndex, int currentSpokenWordIndex) {
        this.spokenText = spokenText;
        this.lastDrawnWordIndex = lastDrawnWordIndex;
        this.currentSpokenWordIndex = currentSpokenWordIndex;
    }

    public String getSpokenText() {
        return spokenText;
    }

    public void setSpokenText(String spokenText) {
        this.spokenText = spokenText;
    }

    public int getLastDrawnWordIndex() {
        return lastDrawnWordIndex;
    }

    public void setLastDrawnWordIndex(int lastDrawnWordIndex) {
        this.lastDrawnWordIndex = lastDrawnWordIndex;
    }

    public int getCurrentSpokenWordIndex() {
        return currentSpokenWordIndex;
    }

    public void setCurrentSpokenWordIndex(int currentSpokenWordIndex) {
        this.currentSpokenWordIndex = currentSpokenWordIndex;
    }
}
