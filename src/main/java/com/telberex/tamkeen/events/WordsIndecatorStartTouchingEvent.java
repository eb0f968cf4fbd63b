/*
 * Empty marker posted on every touch callback of the word indicator.
 */
package com.telberex.tamkeen.events;

public class WordsIndecatorStartTouchingEvent {
}
